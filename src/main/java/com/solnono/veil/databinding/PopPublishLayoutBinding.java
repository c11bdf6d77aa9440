/*
 * Binds the pop_publish_layout layout: a CardView root holding two MyImageView children and two
 * LinearLayout children, paired by the name suffixes dt and hd. inflate builds the tree and hands
 * it to bind. bind finds the four by ID in the order iv_dt, iv_hd, ly_dt, ly_hd and stops at the
 * first missing one.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class PopPublishLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MyImageView ivDt;

  @NonNull
  public final MyImageView ivHd;

  @NonNull
  public final LinearLayout lyDt;

  @NonNull
  public final LinearLayout lyHd;

  private PopPublishLayoutBinding(@NonNull CardView rootView, @NonNull MyImageView ivDt,
      @NonNull MyImageView ivHd, @NonNull LinearLayout lyDt, @NonNull LinearLayout lyHd) {
    this.rootView = rootView;
    this.ivDt = ivDt;
    this.ivHd = ivHd;
    this.lyDt = lyDt;
    this.lyHd = lyHd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_publish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPublishLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Only the return inside the block yields a binding. Every break falls through to the error
    // path with id set to the lookup that failed.
    missingId: {
      id = R.id.iv_dt;
      MyImageView ivDt = rootView.findViewById(id);
      if (ivDt == null) {
        break missingId;
      }

      id = R.id.iv_hd;
      MyImageView ivHd = rootView.findViewById(id);
      if (ivHd == null) {
        break missingId;
      }

      id = R.id.ly_dt;
      LinearLayout lyDt = rootView.findViewById(id);
      if (lyDt == null) {
        break missingId;
      }

      id = R.id.ly_hd;
      LinearLayout lyHd = rootView.findViewById(id);
      if (lyHd == null) {
        break missingId;
      }

      // All four views are non-null by this point, as the @NonNull fields promise. The root itself
      // must be a CardView.
      return new PopPublishLayoutBinding((CardView) rootView, ivDt, ivHd, lyDt, lyHd);
    }
    // Example: if iv_dt is present but iv_hd is not, the message reports iv_hd, and ly_dt and
    // ly_hd are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

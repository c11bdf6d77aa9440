/*
 * Binds item_user_history, whose root is a ConstraintLayout, to four child views: a FrameLayout,
 * an ImageView and two TextViews. Creation always ends in bind, which looks up fly_root, iv_head,
 * tv_name and tv_visit_time in that order and throws on the first one absent. Otherwise it passes
 * them, with the cast root, to the private constructor. getRoot returns that root for a caller or
 * adapter to place on screen.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemUserHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flyRoot is a child FrameLayout inside the tree, not the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout flyRoot;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVisitTime;

  private ItemUserHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyRoot, @NonNull ImageView ivHead, @NonNull TextView tvName,
      @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.flyRoot = flyRoot;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_history, parent, false);
    // A true flag requires a non-null parent; the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fly_root;
      FrameLayout flyRoot = rootView.findViewById(id);
      if (flyRoot == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = rootView.findViewById(id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view; rootView must itself be a
      // ConstraintLayout for the cast to succeed.
      return new ItemUserHistoryBinding((ConstraintLayout) rootView, flyRoot, ivHead, tvName,
          tvVisitTime);
    }
    // getResourceName turns the failed id into its full resource name, so a missing tv_visit_time
    // gives a message ending in id/tv_visit_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

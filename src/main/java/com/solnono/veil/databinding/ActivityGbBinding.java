/*
 * Binds the activity_gb layout, rooted in a RelativeLayout, to the two views it requires, ivBack
 * and ryTitle. Both inflate overloads create the tree and call bind. bind returns an instance only
 * when both ids are found and otherwise throws a NullPointerException naming the missing one.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityGbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final RelativeLayout ryTitle;

  private ActivityGbBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
      @NonNull RelativeLayout ryTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ryTitle = ryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // iv_back is checked before ry_title, so if both are missing the message names iv_back.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      return new ActivityGbBinding((RelativeLayout) rootView, ivBack, ryTitle);
    }
    // The numeric id becomes a full resource name, such as one ending in id/ry_title when only the
    // second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

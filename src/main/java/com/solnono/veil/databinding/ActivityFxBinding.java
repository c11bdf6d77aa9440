/*
 * Binds the activity_fx layout, which has a RelativeLayout root, to its two required children,
 * ivBack and ryTitle. inflate hands the inflated root to bind, which looks up both by id. bind
 * stops at the first one missing and throws a NullPointerException with its resource name.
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

public final class ActivityFxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final RelativeLayout ryTitle;

  private ActivityFxBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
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
  public static ActivityFxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; any attaching then goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If iv_back is missing, ry_title is never looked up and the message names iv_back.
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

      // The cast to RelativeLayout runs after both children are found; a root of another class
      // throws a ClassCastException here.
      return new ActivityFxBinding((RelativeLayout) rootView, ivBack, ryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

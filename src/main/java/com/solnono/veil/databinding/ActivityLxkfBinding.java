/*
 * Binds the activity_lxkf layout, whose root is a RelativeLayout, to its two required child views.
 * Both inflate overloads end in bind, which checks iv_back and then ry_title and throws naming the
 * first absent id. A returned instance therefore has both fields non-null.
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

public final class ActivityLxkfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final RelativeLayout ryTitle;

  private ActivityLxkfBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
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
  public static ActivityLxkfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLxkfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root and not the parent is bound; attachment,
    // when asked for, is done by addView with a parent that must not be null.
    View root = inflater.inflate(R.layout.activity_lxkf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLxkfBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // If iv_back is missing, id still holds R.id.iv_back at the break and ry_title is never
    // searched; if only ry_title is missing, the message names ry_title.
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

      // The root passed to bind must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityLxkfBinding((RelativeLayout) rootView, ivBack, ryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the spiner_dt_layout layout, whose binding holds nothing but its RelativeLayout root
 * because no child view is looked up. inflate builds and optionally attaches the tree, and bind
 * wraps whatever root it receives.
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

public final class SpinerDtLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SpinerDtLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerDtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerDtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is not attached here, so bind receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.spiner_dt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerDtLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is nothing else that could fail, so a null root is rejected here
    // with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new SpinerDtLayoutBinding((RelativeLayout) rootView);
  }
}

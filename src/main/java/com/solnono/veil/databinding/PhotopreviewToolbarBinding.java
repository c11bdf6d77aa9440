/*
 * Wraps the photopreview_toolbar layout, whose root is itself a Toolbar, so nothing is looked up
 * by ID. inflate builds the tree and hands it to bind, which only casts the root. getRoot and
 * pickerToolbar both return that same Toolbar.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class PhotopreviewToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar pickerToolbar;

  private PhotopreviewToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar pickerToolbar) {
    this.rootView = rootView;
    this.pickerToolbar = pickerToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotopreviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotopreviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater uses parent only to build the root's layout params.
    // The addView below attaches the root only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.photopreview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotopreviewToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a Toolbar.
    Toolbar pickerToolbar = (Toolbar) rootView;

    return new PhotopreviewToolbarBinding((Toolbar) rootView, pickerToolbar);
  }
}

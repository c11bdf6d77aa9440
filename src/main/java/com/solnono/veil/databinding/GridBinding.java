/*
 * Wraps the grid layout, whose root is itself the GridView, so there are no child fields and no id
 * lookups; both inflate overloads end in bind, which only null-checks and casts the root.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

/**
 * Simple implementation of the [ViewBinding] interface for layouts that have a single root
 * element of a [GridView].
 */
public final class GridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private GridBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the result stays unattached; when true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unnoticed, so this check throws first, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a GridView throws ClassCastException here.
    return new GridBinding((GridView) rootView);
  }
}

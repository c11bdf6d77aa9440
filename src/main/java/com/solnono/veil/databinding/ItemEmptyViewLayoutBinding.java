/*
 * Binds the item_empty_view_layout layout, whose FrameLayout root must contain one MyImageView
 * under iv_no_data. inflate builds the tree and hands it to bind, which either returns a binding
 * holding both views or throws NullPointerException naming the missing ID.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

/**
 * A view binding class for the layout resource R.layout.item_empty_view_layout.
 */
public final class ItemEmptyViewLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MyImageView ivNoData;

  /**
   * Only bind calls this, after confirming ivNoData is non-null.
   */
  private ItemEmptyViewLayoutBinding(FrameLayout rootView, MyImageView ivNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_data;
      MyImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemEmptyViewLayoutBinding((FrameLayout) rootView, ivNoData);
    }
    // With a single lookup, id can only be R.id.iv_no_data at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

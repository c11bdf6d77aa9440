/*
 * Binds the item_select_image layout, a FrameLayout root holding two ImageViews, a nested
 * FrameLayout and a plain View under R.id.checkmark, R.id.fly_cbk_root, R.id.image and R.id.mask.
 * bind checks the four ids in that order and builds the holder only when all of them resolve;
 * otherwise it throws, naming the first missing one.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemSelectImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final FrameLayout flyCbkRoot;

  @NonNull
  public final ImageView image;

  /**
   * Declared as a plain View, so any view type under R.id.mask satisfies the lookup.
   */
  @NonNull
  public final View mask;

  private ItemSelectImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkmark,
      @NonNull FrameLayout flyCbkRoot, @NonNull ImageView image, @NonNull View mask) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.flyCbkRoot = flyCbkRoot;
    this.image = image;
    this.mask = mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.checkmark;
      // The assignment casts the found view to ImageView, so a view of another type under this id
      // throws ClassCastException instead of the missing-id error.
      ImageView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.fly_cbk_root;
      FrameLayout flyCbkRoot = rootView.findViewById(id);
      if (flyCbkRoot == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemSelectImageBinding((FrameLayout) rootView, checkmark, flyCbkRoot, image, mask);
    }
    // Example: if checkmark and fly_cbk_root resolve but image does not, id is R.id.image and mask
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

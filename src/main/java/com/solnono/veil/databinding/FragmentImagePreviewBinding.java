/*
 * Binds the fragment_image_preview layout: a FrameLayout root holding one PinchImageView. inflate
 * builds the tree and bind looks up preview_image. With a single view to check, bind tests it
 * directly instead of using a labeled block.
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
import com.solnono.veil.tools.view.other.PinchImageView;

public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PinchImageView previewImage;

  private FragmentImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull PinchImageView previewImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own root even when parent is given.
    // Attaching is done only through addView below.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    // Found anywhere under rootView, since findViewById searches the full subtree. A view of
    // another class under this id throws ClassCastException at this assignment.
    PinchImageView previewImage = rootView.findViewById(R.id.preview_image);
    if (previewImage == null) {
      // The id is written out directly because only one lookup can fail, so no variable is needed
      // to track which id is missing.
      String missingId = rootView.getResources().getResourceName(R.id.preview_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only with a non-null previewImage; the root must be a FrameLayout for the cast to
    // succeed.
    return new FragmentImagePreviewBinding((FrameLayout) rootView, previewImage);
  }
}

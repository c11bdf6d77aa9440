/*
 * Binds the item_image_view layout: a SquareRelativeLayout root containing two MyImageView
 * children, imageView and myImageClose. Both inflate overloads funnel into bind, which locates the
 * children by ID and wraps them together with the root. getRoot returns that root typed as
 * SquareRelativeLayout.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.SquareRelativeLayout;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ItemImageViewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final MyImageView imageView;

  @NonNull
  public final MyImageView myImageClose;

  private ItemImageViewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull MyImageView imageView, @NonNull MyImageView myImageClose) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.myImageClose = myImageClose;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the root. The addView below does that, only when requested, and it
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageView;
      MyImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // This lookup runs only after imageView was found. The cast to SquareRelativeLayout below
      // happens only after both children are found.
      id = R.id.myImage_close;
      MyImageView myImageClose = rootView.findViewById(id);
      if (myImageClose == null) {
        break missingId;
      }

      return new ItemImageViewBinding((SquareRelativeLayout) rootView, imageView, myImageClose);
    }
    // The message carries the resource name of whichever of the two IDs failed, because id was set
    // just before that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

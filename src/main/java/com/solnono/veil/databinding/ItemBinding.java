/*
 * Binds the item layout, a SquareRelativeLayout root holding two MyImageView children, to a typed
 * object. inflate inflates R.layout.item and calls bind. bind finds imageView and then
 * myImage_close, returning the binding only if both exist and otherwise throwing a
 * NullPointerException naming the first one missing.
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

public final class ItemBinding implements ViewBinding {
  /**
   * The root's type is the project's SquareRelativeLayout, and getRoot returns it as that type
   * rather than a plain View.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final MyImageView imageView;

  @NonNull
  public final MyImageView myImageClose;

  private ItemBinding(@NonNull SquareRelativeLayout rootView, @NonNull MyImageView imageView,
      @NonNull MyImageView myImageClose) {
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
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params. With attachToParent true
    // the parent must be non-null, or the addView below throws.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView;
      MyImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The layout ID is mixed-case, myImage_close, while the field name drops the underscore as
      // myImageClose.
      id = R.id.myImage_close;
      MyImageView myImageClose = rootView.findViewById(id);
      if (myImageClose == null) {
        break missingId;
      }

      // The root is cast to SquareRelativeLayout, so a root of any other class throws
      // ClassCastException even with both IDs present.
      return new ItemBinding((SquareRelativeLayout) rootView, imageView, myImageClose);
    }
    // Only a break reaches this line, so id is imageView or myImage_close, whichever was looked up
    // first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

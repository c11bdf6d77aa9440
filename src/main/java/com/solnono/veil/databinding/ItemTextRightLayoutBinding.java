/*
 * Gives typed access to the one message TextView of item_text_right_layout, rooted at a
 * FrameLayout. It is built the same way as the left-side binding in this package and differs only
 * in the layout resource it inflates.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemTextRightLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMsgText;

  private ItemTextRightLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMsgText) {
    this.rootView = rootView;
    this.tvMsgText = tvMsgText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must add getRoot() to a parent; with no parent,
    // the inflater does not apply the root's layout attributes against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextRightLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvMsgText;
      // Both this class and the left-side binding look up R.id.tvMsgText on a FrameLayout root, so
      // bind accepts a view from either layout without error.
      TextView tvMsgText = rootView.findViewById(id);
      if (tvMsgText == null) {
        break missingId;
      }

      return new ItemTextRightLayoutBinding((FrameLayout) rootView, tvMsgText);
    }
    // id is the resource that failed, so the exception text carries its full resource name ending
    // in id/tvMsgText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated item_black_user_list layout: a RelativeLayout root plus four required
 * children (a FrameLayout, an ImageView and two TextViews), exposed as public final fields. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up each child by id and
 * throws on the first one absent, so a constructed instance never holds a null child. bind can
 * also wrap a tree inflated elsewhere, as long as its root is a RelativeLayout.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemBlackUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flyRoot;

  @NonNull
  public final ImageView ivBlackHead;

  @NonNull
  public final TextView tvBlackCancel;

  @NonNull
  public final TextView tvBlackName;

  private ItemBlackUserListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flyRoot,
      @NonNull ImageView ivBlackHead, @NonNull TextView tvBlackCancel,
      @NonNull TextView tvBlackName) {
    this.rootView = rootView;
    this.flyRoot = flyRoot;
    this.ivBlackHead = ivBlackHead;
    this.tvBlackCancel = tvBlackCancel;
    this.tvBlackName = tvBlackName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root's layout parameters be generated for
    // that parent without adding it. The manual addView below attaches it only when asked, so
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_black_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fly_root;
      FrameLayout flyRoot = rootView.findViewById(id);
      if (flyRoot == null) {
        break missingId;
      }

      id = R.id.iv_black_head;
      ImageView ivBlackHead = rootView.findViewById(id);
      if (ivBlackHead == null) {
        break missingId;
      }

      id = R.id.tv_black_cancel;
      TextView tvBlackCancel = rootView.findViewById(id);
      if (tvBlackCancel == null) {
        break missingId;
      }

      id = R.id.tv_black_name;
      TextView tvBlackName = rootView.findViewById(id);
      if (tvBlackName == null) {
        break missingId;
      }

      // All four lookups succeeded; the root's type is checked only here, and a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view message.
      return new ItemBlackUserListBinding((RelativeLayout) rootView, flyRoot, ivBlackHead,
          tvBlackCancel, tvBlackName);
    }
    // Example: if only tv_black_cancel is absent, fly_root and iv_black_head resolve, id holds
    // R.id.tv_black_cancel, tv_black_name is never looked up, and the message ends in
    // id/tv_black_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

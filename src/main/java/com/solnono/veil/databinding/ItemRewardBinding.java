/*
 * Binds the item_reward layout, a RelativeLayout root with a nested RelativeLayout under R.id.ry
 * and a TextView under R.id.tv_mb_count. The constructor is private, so every instance comes from
 * bind after both ids resolve, checked one after the other.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final TextView tvMbCount;

  private ItemRewardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ry,
      @NonNull TextView tvMbCount) {
    this.rootView = rootView;
    this.ry = ry;
    this.tvMbCount = tvMbCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching keeps the returned view as the inflated root, which bind
    // needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ry;
      // ry is found by id, not taken from the root, so the layout must declare R.id.ry on some
      // view in the tree.
      RelativeLayout ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.tv_mb_count;
      TextView tvMbCount = rootView.findViewById(id);
      if (tvMbCount == null) {
        break missingId;
      }

      return new ItemRewardBinding((RelativeLayout) rootView, ry, tvMbCount);
    }
    // Reached only through a break, when id holds whichever of the two ids came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

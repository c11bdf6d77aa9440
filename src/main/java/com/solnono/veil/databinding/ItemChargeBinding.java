/*
 * Binds the item_charge layout: a RelativeLayout root holding a circular image, an inner
 * RelativeLayout and three TextViews. inflate builds the tree and calls bind, which resolves each
 * child by id in a fixed order and throws NullPointerException naming the first one missing. The
 * ry field is not looked up by id; bind sets it to the root itself, so ry and getRoot() return the
 * same object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Same instance as rootView; bind assigns it from the root, not by id.
   */
  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryCharge;

  @NonNull
  public final TextView tvMbCount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemChargeBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull RelativeLayout ry, @NonNull RelativeLayout ryCharge, @NonNull TextView tvMbCount,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ry = ry;
    this.ryCharge = ryCharge;
    this.tvMbCount = tvMbCount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // No lookup here, so this step cannot fail the missing-id check and leaves id unchanged. A
      // root of another type throws ClassCastException at this cast, before ry_charge is searched.
      RelativeLayout ry = (RelativeLayout) rootView;

      id = R.id.ry_charge;
      RelativeLayout ryCharge = rootView.findViewById(id);
      if (ryCharge == null) {
        break missingId;
      }

      id = R.id.tv_mb_count;
      TextView tvMbCount = rootView.findViewById(id);
      if (tvMbCount == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemChargeBinding((RelativeLayout) rootView, ivHead, ry, ryCharge, tvMbCount,
          tvOldPrice, tvPrice);
    }
    // Example: if tv_mb_count is missing, iv_head and ry_charge were already found, id is
    // R.id.tv_mb_count, the message ends in id/tv_mb_count, and tv_old_price and tv_price are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_coupon_layout: a ConstraintLayout root with a Guideline, an ImageView and two
 * TextViews, all required. inflate builds the tree and delegates to bind. bind looks up the four
 * children in a fixed order, throws NullPointerException naming the first absent id, and casts the
 * root last. Callers reach the children through the public final fields.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is required like the other children, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline gul1;

  @NonNull
  public final ImageView ivCouponSelect;

  @NonNull
  public final TextView tvCouponEndTime;

  @NonNull
  public final TextView tvCouponMoney;

  private ItemCouponLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gul1,
      @NonNull ImageView ivCouponSelect, @NonNull TextView tvCouponEndTime,
      @NonNull TextView tvCouponMoney) {
    this.rootView = rootView;
    this.gul1 = gul1;
    this.ivCouponSelect = ivCouponSelect;
    this.tvCouponEndTime = tvCouponEndTime;
    this.tvCouponMoney = tvCouponMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gul1;
      Guideline gul1 = rootView.findViewById(id);
      if (gul1 == null) {
        break missingId;
      }

      // Unlike the snake_case ids in the other item layouts, these three ids are camelCase, so the
      // resource names match the field names exactly.
      id = R.id.ivCouponSelect;
      ImageView ivCouponSelect = rootView.findViewById(id);
      if (ivCouponSelect == null) {
        break missingId;
      }

      id = R.id.tvCouponEndTime;
      TextView tvCouponEndTime = rootView.findViewById(id);
      if (tvCouponEndTime == null) {
        break missingId;
      }

      id = R.id.tvCouponMoney;
      TextView tvCouponMoney = rootView.findViewById(id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new ItemCouponLayoutBinding((ConstraintLayout) rootView, gul1, ivCouponSelect,
          tvCouponEndTime, tvCouponMoney);
    }
    // Example: with gul1 and ivCouponSelect present and tvCouponEndTime absent, the message ends
    // in id/tvCouponEndTime, and tvCouponMoney is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

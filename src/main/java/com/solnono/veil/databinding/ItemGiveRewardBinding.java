/*
 * Binds the item_give_reward layout, exposing its ImageView rbSelectMonery and TextView tvMonery
 * under a RelativeLayout root. Both inflate overloads end in bind, which requires both children to
 * exist and the root to be a RelativeLayout.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemGiveRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rbSelectMonery;

  @NonNull
  public final TextView tvMonery;

  private ItemGiveRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rbSelectMonery, @NonNull TextView tvMonery) {
    this.rootView = rootView;
    this.rbSelectMonery = rbSelectMonery;
    this.tvMonery = tvMonery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiveRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies layout params here. The optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_give_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveRewardBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.rb_select_monery;
      ImageView rbSelectMonery = rootView.findViewById(id);
      if (rbSelectMonery == null) {
        break missingId;
      }

      id = R.id.tv_monery;
      TextView tvMonery = rootView.findViewById(id);
      if (tvMonery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when both children were found.
      return new ItemGiveRewardBinding((RelativeLayout) rootView, rbSelectMonery, tvMonery);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    // Reaching here means one of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

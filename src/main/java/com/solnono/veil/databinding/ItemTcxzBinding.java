/*
 * Wraps a view tree inflated from item_tcxz, with a FrameLayout root, and exposes its image,
 * container and three text views as final fields. Callers either inflate through one of the two
 * overloads, which both delegate to bind, or call bind on a view they already hold, such as a
 * recycled item view. bind checks the five IDs in declaration order and stops at the first absent
 * one, so a layout missing both tv_money and tv_time reports only tv_money.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemTcxzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgVipTuijian;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOldMoney;

  @NonNull
  public final TextView tvTime;

  private ItemTcxzBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgVipTuijian,
      @NonNull LinearLayout ly, @NonNull TextView tvMoney, @NonNull TextView tvOldMoney,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgVipTuijian = imgVipTuijian;
    this.ly = ly;
    this.tvMoney = tvMoney;
    this.tvOldMoney = tvOldMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTcxzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTcxzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own
    // FrameLayout and not the parent, which is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.item_tcxz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTcxzBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imgVipTuijian;
      ImageView imgVipTuijian = rootView.findViewById(id);
      if (imgVipTuijian == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_old_money;
      TextView tvOldMoney = rootView.findViewById(id);
      if (tvOldMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Assumes the view passed to bind is the FrameLayout root of item_tcxz; any other root type
      // throws ClassCastException here.
      return new ItemTcxzBinding((FrameLayout) rootView, imgVipTuijian, ly, tvMoney, tvOldMoney,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_hy layout, a LinearLayout root with eleven required child views, to final
 * typed fields. Callers go through inflate, which creates the tree and may add it to a parent, or
 * call bind directly on a tree they already have. Either way bind checks every ID before
 * constructing the object, so no field is null once an instance exists. getRoot hands back the
 * root view itself.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityHyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivHy;

  @NonNull
  public final LinearLayout lyHy;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final RecyclerView rvTcxz;

  @NonNull
  public final RecyclerView srcHyt;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvNoHy;

  @NonNull
  public final TextView tvOverTime;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvVipState;

  @NonNull
  public final TextView tvZunguihuiyuan;

  private ActivityHyBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivHy,
      @NonNull LinearLayout lyHy, @NonNull RelativeLayout rlSubmit, @NonNull RecyclerView rvTcxz,
      @NonNull RecyclerView srcHyt, @NonNull TextView tvCharge, @NonNull TextView tvNoHy,
      @NonNull TextView tvOverTime, @NonNull TextView tvPayCount, @NonNull TextView tvVipState,
      @NonNull TextView tvZunguihuiyuan) {
    this.rootView = rootView;
    this.ivHy = ivHy;
    this.lyHy = lyHy;
    this.rlSubmit = rlSubmit;
    this.rvTcxz = rvTcxz;
    this.srcHyt = srcHyt;
    this.tvCharge = tvCharge;
    this.tvNoHy = tvNoHy;
    this.tvOverTime = tvOverTime;
    this.tvPayCount = tvPayCount;
    this.tvVipState = tvVipState;
    this.tvZunguihuiyuan = tvZunguihuiyuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of the inflated root that bind expects.
    View root = inflater.inflate(R.layout.activity_hy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHyBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends in the exception below.
    int id;
    // The labeled block gives every failed lookup one exit to the error path below; a full success
    // returns from inside the block and never reaches it.
    missingId: {
      id = R.id.iv_hy;
      MyImageView ivHy = rootView.findViewById(id);
      if (ivHy == null) {
        break missingId;
      }

      id = R.id.ly_hy;
      LinearLayout lyHy = rootView.findViewById(id);
      if (lyHy == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.rv_tcxz;
      RecyclerView rvTcxz = rootView.findViewById(id);
      if (rvTcxz == null) {
        break missingId;
      }

      id = R.id.src_hyt;
      RecyclerView srcHyt = rootView.findViewById(id);
      if (srcHyt == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_no_hy;
      TextView tvNoHy = rootView.findViewById(id);
      if (tvNoHy == null) {
        break missingId;
      }

      id = R.id.tv_over_time;
      TextView tvOverTime = rootView.findViewById(id);
      if (tvOverTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = rootView.findViewById(id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tvVipState;
      TextView tvVipState = rootView.findViewById(id);
      if (tvVipState == null) {
        break missingId;
      }

      id = R.id.tv_zunguihuiyuan;
      TextView tvZunguihuiyuan = rootView.findViewById(id);
      if (tvZunguihuiyuan == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityHyBinding((LinearLayout) rootView, ivHy, lyHy, rlSubmit, rvTcxz, srcHyt,
          tvCharge, tvNoHy, tvOverTime, tvPayCount, tvVipState, tvZunguihuiyuan);
    }
    // Worked case: if iv_hy through rv_tcxz are found but src_hyt is not, id equals R.id.src_hyt,
    // and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

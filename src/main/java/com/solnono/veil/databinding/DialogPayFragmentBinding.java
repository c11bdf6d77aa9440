/*
 * Holds typed references to the views of the dialog_pay_fragment layout, whose root is a
 * FrameLayout. Both inflate methods end in bind, and callers that already have an inflated root
 * can call bind directly. bind looks up all nine required children by id and creates an instance
 * only when every one is found. After that, the public fields and getRoot give direct access
 * without any further lookups.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.widget.MaxHeightRecyclerView;

public final class DialogPayFragmentBinding implements ViewBinding {
  /**
   * Keeps the exact view given to bind. getRoot returns it, so this is the view to attach or show,
   * while the public fields point into its subtree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton aliPay;

  @NonNull
  public final MaxHeightRecyclerView mRecycleView;

  @NonNull
  public final RadioButton msPay;

  @NonNull
  public final RadioGroup payGroup;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvPayMonery;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final FrameLayout viewLoading;

  @NonNull
  public final RadioButton wxPay;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private DialogPayFragmentBinding(@NonNull FrameLayout rootView, @NonNull RadioButton aliPay,
      @NonNull MaxHeightRecyclerView mRecycleView, @NonNull RadioButton msPay,
      @NonNull RadioGroup payGroup, @NonNull TextView tvGoPay, @NonNull TextView tvPayMonery,
      @NonNull TextView tvTitleLabel, @NonNull FrameLayout viewLoading,
      @NonNull RadioButton wxPay) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.mRecycleView = mRecycleView;
    this.msPay = msPay;
    this.payGroup = payGroup;
    this.tvGoPay = tvGoPay;
    this.tvPayMonery = tvPayMonery;
    this.tvTitleLabel = tvTitleLabel;
    this.viewLoading = viewLoading;
    this.wxPay = wxPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned view is the layout root and not the
    // parent; parent still supplies the layout params. Attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id holds the
    // first id in this order that findViewById could not find under rootView. For example, if
    // aliPay and mRecycleView exist but msPay does not, id is R.id.msPay at the break.
    missingId: {
      id = R.id.aliPay;
      RadioButton aliPay = rootView.findViewById(id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      MaxHeightRecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.msPay;
      RadioButton msPay = rootView.findViewById(id);
      if (msPay == null) {
        break missingId;
      }

      id = R.id.payGroup;
      RadioGroup payGroup = rootView.findViewById(id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.tvGoPay;
      TextView tvGoPay = rootView.findViewById(id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tvPayMonery;
      TextView tvPayMonery = rootView.findViewById(id);
      if (tvPayMonery == null) {
        break missingId;
      }

      id = R.id.tvTitleLabel;
      TextView tvTitleLabel = rootView.findViewById(id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      FrameLayout viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.wxPay;
      RadioButton wxPay = rootView.findViewById(id);
      if (wxPay == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a FrameLayout, even when every
      // child was found.
      return new DialogPayFragmentBinding((FrameLayout) rootView, aliPay, mRecycleView, msPay,
          payGroup, tvGoPay, tvPayMonery, tvTitleLabel, viewLoading, wxPay);
    }
    // getResourceName turns the id into its package:type/entry name for the message, so the
    // exception names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

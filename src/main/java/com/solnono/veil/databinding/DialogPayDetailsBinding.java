/*
 * Binds the dialog_pay_details layout, a RelativeLayout root with ten required child views, to
 * final typed fields. Both inflate methods end in bind, which looks up each ID in a fixed order
 * and builds the binding only when all ten are found. On the first missing ID it stops and throws
 * a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

/**
 * Instances are created only by bind, because the constructor is private, so all ten public fields
 * are non-null.
 */
public final class DialogPayDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout ryClose;

  @NonNull
  public final RelativeLayout ryMember;

  @NonNull
  public final RelativeLayout ryPay;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSure;

  /**
   * The constructor stores the references without checks and relies on bind to have verified each
   * one.
   */
  private DialogPayDetailsBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivClose,
      @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose, @NonNull RelativeLayout ryMember,
      @NonNull RelativeLayout ryPay, @NonNull TextView tvCharge, @NonNull TextView tvMember,
      @NonNull TextView tvNum, @NonNull TextView tvPay, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryMember = ryMember;
    this.ryPay = ryPay;
    this.tvCharge = tvCharge;
    this.tvMember = tvMember;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, so the caller must place the returned
    // root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which addView then
    // attaches on request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out here, and id then holds that ID for the error message below.
    missingId: {
      id = R.id.iv_close;
      MyImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.ry_close;
      RelativeLayout ryClose = rootView.findViewById(id);
      if (ryClose == null) {
        break missingId;
      }

      id = R.id.ry_member;
      RelativeLayout ryMember = rootView.findViewById(id);
      if (ryMember == null) {
        break missingId;
      }

      id = R.id.ry_pay;
      RelativeLayout ryPay = rootView.findViewById(id);
      if (ryPay == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // tv_sure is checked last, so a missing tv_sure is reported only when all nine earlier views
      // exist.
      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws a ClassCastException after every
      // lookup has succeeded.
      return new DialogPayDetailsBinding((RelativeLayout) rootView, ivClose, ly, ryClose, ryMember,
          ryPay, tvCharge, tvMember, tvNum, tvPay, tvSure);
    }
    // For example, the message ends in "com.solnono.veil:id/tv_pay" when tv_pay is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

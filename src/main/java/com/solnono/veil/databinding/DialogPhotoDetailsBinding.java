/*
 * Holds typed references to the eight required views of the dialog_photo_details layout, whose
 * root is a RelativeLayout. Inflating through either inflate method, or passing an existing root
 * to bind, ends in the same lookup. That lookup either returns a fully populated binding or
 * throws, naming the first missing id.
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

public final class DialogPhotoDetailsBinding implements ViewBinding {
  /**
   * The root given to bind, returned as-is by getRoot; every public field lies inside its subtree.
   */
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
  public final TextView tvHy;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNum;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private DialogPhotoDetailsBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivClose,
      @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose, @NonNull RelativeLayout ryMember,
      @NonNull RelativeLayout ryPay, @NonNull TextView tvHy, @NonNull TextView tvMember,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryMember = ryMember;
    this.ryPay = ryPay;
    this.tvHy = tvHy;
    this.tvMember = tvMember;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is always the layout root; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_photo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and overwrite id each time, so a break leaves id naming the
    // first absent view. With R.id.ry_member missing, for example, ivClose, ly and ryClose are
    // found first, then the break reports ry_member.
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

      id = R.id.tv_hy;
      TextView tvHy = rootView.findViewById(id);
      if (tvHy == null) {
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

      // Casting rootView to RelativeLayout fails with ClassCastException if bind is given a root
      // of another type.
      return new DialogPhotoDetailsBinding((RelativeLayout) rootView, ivClose, ly, ryClose,
          ryMember, ryPay, tvHy, tvMember, tvNum);
    }
    // The resource name is looked up only on failure, so successful binds pay no cost for building
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

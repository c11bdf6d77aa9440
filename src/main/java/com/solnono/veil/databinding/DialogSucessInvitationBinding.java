/*
 * Binds the invitation dialog layout, a RelativeLayout root, to ten typed children: one
 * MyImageView, one LinearLayout, four RelativeLayouts and four TextViews. Each inflate overload
 * produces the tree and passes it to bind. bind checks the ten ids one by one and calls the
 * private constructor only when none is missing, so the returned object never holds a null view.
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

public final class DialogSucessInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout ly;

  /**
   * Found under its own id, ry, and distinct from ryClose, ryMember and ryPay, even though all
   * four share the RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryClose;

  @NonNull
  public final RelativeLayout ryMember;

  @NonNull
  public final RelativeLayout ryPay;

  @NonNull
  public final TextView tvMember;

  /**
   * A TextView found by the id tv_num; the binding only holds it and sets no text.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSure;

  /**
   * Arguments follow field order, the same order bind finds them in; swapping two same-typed
   * arguments, such as the RelativeLayouts, would still compile but attach fields to the wrong
   * views.
   */
  private DialogSucessInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView ivClose, @NonNull LinearLayout ly, @NonNull RelativeLayout ry,
      @NonNull RelativeLayout ryClose, @NonNull RelativeLayout ryMember,
      @NonNull RelativeLayout ryPay, @NonNull TextView tvMember, @NonNull TextView tvNum,
      @NonNull TextView tvPay, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ry = ry;
    this.ryClose = ryClose;
    this.ryMember = ryMember;
    this.ryPay = ryPay;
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
  public static DialogSucessInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root carries only the layout params the inflater can
    // build without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSucessInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent decides below whether the root is added
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_sucess_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSucessInvitationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so an id holds the failing view's id only when all earlier ones
    // succeeded; with ten required views, the first absent one ends the search.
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

      id = R.id.ry;
      RelativeLayout ry = rootView.findViewById(id);
      if (ry == null) {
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

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is then cast to RelativeLayout,
      // which throws ClassCastException if the layout's root is of another class.
      return new DialogSucessInvitationBinding((RelativeLayout) rootView, ivClose, ly, ry, ryClose,
          ryMember, ryPay, tvMember, tvNum, tvPay, tvSure);
    }
    // For example, a layout lacking tv_sure gets through nine lookups, breaks on the tenth, and
    // the message names tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

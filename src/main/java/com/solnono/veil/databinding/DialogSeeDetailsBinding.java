/*
 * Holds typed references to the ten required views of the dialog_see_details layout, whose root is
 * a RelativeLayout. Both inflate overloads produce a view tree and hand its root to bind, which
 * callers can also use directly. bind looks up each child by id in sequence and creates the
 * binding only if all ten are found. Otherwise it throws, naming the first missing id.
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

public final class DialogSeeDetailsBinding implements ViewBinding {
  /**
   * Keeps the view that bind received; getRoot returns it, and each public field refers to a
   * descendant of it.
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
  public final TextView tvMember;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUpdateMember;

  /**
   * Because the constructor is private, bind is the only way to create an instance, and its checks
   * ensure that no field is null.
   */
  private DialogSeeDetailsBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivClose,
      @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose, @NonNull RelativeLayout ryMember,
      @NonNull RelativeLayout ryPay, @NonNull TextView tvMember, @NonNull TextView tvNum,
      @NonNull TextView tvPay, @NonNull TextView tvSure, @NonNull TextView tvUpdateMember) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryMember = ryMember;
    this.ryPay = ryPay;
    this.tvMember = tvMember;
    this.tvNum = tvNum;
    this.tvPay = tvPay;
    this.tvSure = tvSure;
    this.tvUpdateMember = tvUpdateMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the layout root; attaching is done by hand below,
    // and a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_see_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each findViewById means a break reports the view that was just searched
    // for. If R.id.tv_pay is missing, for example, the seven lookups before it succeed and id is
    // R.id.tv_pay when the block exits. A matching id on a view of the wrong type throws
    // ClassCastException instead.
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

      id = R.id.tv_updateMember;
      TextView tvUpdateMember = rootView.findViewById(id);
      if (tvUpdateMember == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new DialogSeeDetailsBinding((RelativeLayout) rootView, ivClose, ly, ryClose, ryMember,
          ryPay, tvMember, tvNum, tvPay, tvSure, tvUpdateMember);
    }
    // Turns id into its resource entry name, so the NullPointerException message says which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

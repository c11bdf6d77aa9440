/*
 * Binds the twelve views of the activity_register_phone_code layout to final fields under a
 * RelativeLayout root. They are four EditTexts, three MyImageViews, the ry_next and ry_title
 * RelativeLayouts, a LinearLayout and two TextViews. inflate builds the tree and always routes
 * through bind, which resolves the ids one by one and throws on the first absent one. Every field
 * of a returned instance is therefore non-null, and the binding keeps no state besides these
 * references.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityRegisterPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editYQCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivCloseOpen;

  @NonNull
  public final MyImageView ivPwdClear;

  @NonNull
  public final LinearLayout lyCo;

  @NonNull
  public final RelativeLayout ryNext;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvHint;

  /**
   * Argument order in bind must match this parameter list. Four adjacent EditText parameters mean
   * a swap would still compile and mix up the fields.
   */
  private ActivityRegisterPhoneCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editYQCode, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull MyImageView ivBack, @NonNull MyImageView ivCloseOpen,
      @NonNull MyImageView ivPwdClear, @NonNull LinearLayout lyCo, @NonNull RelativeLayout ryNext,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvGetCode, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.editYQCode = editYQCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivCloseOpen = ivCloseOpen;
    this.ivPwdClear = ivPwdClear;
    this.lyCo = lyCo;
    this.ryNext = ryNext;
    this.ryTitle = ryTitle;
    this.tvGetCode = tvGetCode;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied but attach set to false, the inflater derives the root's layout params
    // from parent. addView follows only when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_register_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPhoneCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Twelve lookups run in field order; each break leaves id naming the view that failed, and the
    // views after it are not searched.
    missingId: {
      id = R.id.editYQCode;
      EditText editYQCode = rootView.findViewById(id);
      if (editYQCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      // Searched only under rootView, so sharing the iv_back id with other layouts such as
      // activity_pj does not cause a clash.
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_open;
      MyImageView ivCloseOpen = rootView.findViewById(id);
      if (ivCloseOpen == null) {
        break missingId;
      }

      id = R.id.iv_pwd_clear;
      MyImageView ivPwdClear = rootView.findViewById(id);
      if (ivPwdClear == null) {
        break missingId;
      }

      id = R.id.ly_co;
      LinearLayout lyCo = rootView.findViewById(id);
      if (lyCo == null) {
        break missingId;
      }

      id = R.id.ry_next;
      RelativeLayout ryNext = rootView.findViewById(id);
      if (ryNext == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Runs only after all twelve views were found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityRegisterPhoneCodeBinding((RelativeLayout) rootView, editYQCode, etCode,
          etPhone, etPwd, ivBack, ivCloseOpen, ivPwdClear, lyCo, ryNext, ryTitle, tvGetCode, tvHint);
    }
    // Worked case: if et_pwd is absent, the three lookups before it succeed and id stays
    // R.id.et_pwd. The message then ends in a name like package:id/et_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_forget_pwd layout: three EditText fields, three
 * MyImageView views, two LinearLayouts, two RelativeLayouts and one TextView, all under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind looks up all
 * eleven ids in order and throws a NullPointerException naming the first one it does not find. An
 * instance is built only when every lookup succeeds, and all its fields are final.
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

public final class ActivityForgetPwdBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout lyC;

  @NonNull
  public final LinearLayout lyCo;

  @NonNull
  public final RelativeLayout ryNext;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Called only by bind, after each view has been confirmed non-null.
   */
  private ActivityForgetPwdBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivCloseOpen, @NonNull MyImageView ivPwdClear, @NonNull LinearLayout lyC,
      @NonNull LinearLayout lyCo, @NonNull RelativeLayout ryNext, @NonNull RelativeLayout ryTitle,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivCloseOpen = ivCloseOpen;
    this.ivPwdClear = ivPwdClear;
    this.lyC = lyC;
    this.lyCo = lyCo;
    this.ryNext = ryNext;
    this.ryTitle = ryTitle;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the value handed to bind is the layout root and not the
    // parent; the root still takes layout params from parent when one is given.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so a break leaves it pointing at the absent view. et_code
    // is checked first, so it is the one named when several are absent.
    missingId: {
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

      id = R.id.ly_c;
      LinearLayout lyC = rootView.findViewById(id);
      if (lyC == null) {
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

      // The root is cast only here, so a root of another class ends in a ClassCastException rather
      // than the missing-view message.
      return new ActivityForgetPwdBinding((RelativeLayout) rootView, etCode, etPhone, etPwd, ivBack,
          ivCloseOpen, ivPwdClear, lyC, lyCo, ryNext, ryTitle, tvGetCode);
    }
    // getResourceName gives the full name, for example one ending in id/tv_get_code when only the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

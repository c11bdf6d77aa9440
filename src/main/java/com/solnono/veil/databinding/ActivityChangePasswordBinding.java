/*
 * Binds the activity_change_password layout, whose root is a RelativeLayout, giving typed access
 * to eight required child views: two EditTexts, a MyImageView, a LinearLayout and four
 * RelativeLayouts. Inflate builds the tree and calls bind. Bind looks up each id in turn and
 * either constructs the binding with all of them or throws a NullPointerException naming the first
 * missing one.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * getRoot is declared to return RelativeLayout, matching this field, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final LinearLayout lyC;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryNext;

  @NonNull
  public final RelativeLayout ryPublish;

  @NonNull
  public final RelativeLayout ryTitle;

  /**
   * Argument order must follow the call in bind. Several RelativeLayout parameters sit in a row,
   * so a swapped pair would still compile.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNewPwd, @NonNull EditText etOldPwd, @NonNull MyImageView ivBack,
      @NonNull LinearLayout lyC, @NonNull RelativeLayout ry, @NonNull RelativeLayout ryNext,
      @NonNull RelativeLayout ryPublish, @NonNull RelativeLayout ryTitle) {
    this.rootView = rootView;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.ivBack = ivBack;
    this.lyC = lyC;
    this.ry = ry;
    this.ryNext = ryNext;
    this.ryPublish = ryPublish;
    this.ryTitle = ryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the next lines so that the
    // returned root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups go in the order below and stop at the first miss. If et_new_pwd and et_old_pwd
      // exist but iv_back does not, id holds R.id.iv_back when the block is left, and the message
      // ends in id/iv_back.
      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ly_c;
      LinearLayout lyC = rootView.findViewById(id);
      if (lyC == null) {
        break missingId;
      }

      id = R.id.ry;
      RelativeLayout ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.ry_next;
      RelativeLayout ryNext = rootView.findViewById(id);
      if (ryNext == null) {
        break missingId;
      }

      id = R.id.ry_publish;
      RelativeLayout ryPublish = rootView.findViewById(id);
      if (ryPublish == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. rootView must be a RelativeLayout for the
      // cast to succeed.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, etNewPwd, etOldPwd,
          ivBack, lyC, ry, ryNext, ryPublish, ryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six required views of the activity_login_register layout to public final fields, with
 * a RelativeLayout as the root. Both inflate overloads inflate the layout and delegate to bind.
 * bind looks each view up by id, stops at the first one not found and throws with its resource
 * name. Only when all six are present does it call the private constructor, so every field of a
 * returned instance is non-null.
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

public final class ActivityLoginRegisterBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout lyUserAp;

  @NonNull
  public final RelativeLayout ryLogin;

  @NonNull
  public final RelativeLayout ryRegister;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private ActivityLoginRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView ivClose, @NonNull LinearLayout lyUserAp,
      @NonNull RelativeLayout ryLogin, @NonNull RelativeLayout ryRegister,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lyUserAp = lyUserAp;
    this.ryLogin = ryLogin;
    this.ryRegister = ryRegister;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment, so the returned root is detached and its
    // XML layout parameters have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so the inflated view itself, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // If iv_close and ly_user_ap are found but ry_login is missing, id is R.id.ry_login when the
    // break fires, and ry_register and both text views are never searched.
    missingId: {
      id = R.id.iv_close;
      MyImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ly_user_ap;
      LinearLayout lyUserAp = rootView.findViewById(id);
      if (lyUserAp == null) {
        break missingId;
      }

      id = R.id.ry_login;
      RelativeLayout ryLogin = rootView.findViewById(id);
      if (ryLogin == null) {
        break missingId;
      }

      id = R.id.ry_register;
      RelativeLayout ryRegister = rootView.findViewById(id);
      if (ryRegister == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginRegisterBinding((RelativeLayout) rootView, ivClose, lyUserAp,
          ryLogin, ryRegister, tvPrivacyPolicy, tvUserAgreement);
    }
    // Converts the failing id to its resource name, and Resources throws its own NotFoundException
    // if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

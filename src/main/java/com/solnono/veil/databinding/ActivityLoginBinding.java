/*
 * Holds direct references to the views of the activity_login layout so callers do not repeat id
 * lookups. A caller either inflates the layout through one of the two inflate methods or passes an
 * already inflated tree to bind, and both paths end in bind. bind finds each of the twelve
 * required views by id and only then calls the private constructor. A missing view aborts binding
 * with an exception naming its id, so a returned instance has every field set. getRoot returns the
 * RelativeLayout at the top of the tree.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, it is final and assigned once by the constructor, so a holder
   * can keep it for the life of the binding.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final LinearLayout lyForgetPwd;

  @NonNull
  public final LinearLayout lyLxkf;

  @NonNull
  public final LinearLayout lyUserAp;

  @NonNull
  public final RelativeLayout ryLogin;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvErrorHit;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * none of these arguments is null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etPwd, @NonNull MyImageView ivBack, @NonNull LinearLayout lyForgetPwd,
      @NonNull LinearLayout lyLxkf, @NonNull LinearLayout lyUserAp,
      @NonNull RelativeLayout ryLogin, @NonNull RelativeLayout ryTitle,
      @NonNull TextView tvErrorHit, @NonNull TextView tvHint, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.lyForgetPwd = lyForgetPwd;
    this.lyLxkf = lyLxkf;
    this.lyUserAp = lyUserAp;
    this.ryLogin = ryLogin;
    this.ryTitle = ryTitle;
    this.tvErrorHit = tvErrorHit;
    this.tvHint = tvHint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return the
    // parent instead of the inflated root; a given parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that contains the listed ids, because
   * findViewById searches the root and its descendants. If a found view has a different class than
   * its field, the assignment throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id holding the lookup that failed. For example, if et_account is found but
    // et_pwd is not, id is R.id.et_pwd, the remaining ten lookups are skipped, and the message
    // names et_pwd.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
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

      id = R.id.ly_forget_pwd;
      LinearLayout lyForgetPwd = rootView.findViewById(id);
      if (lyForgetPwd == null) {
        break missingId;
      }

      id = R.id.ly_lxkf;
      LinearLayout lyLxkf = rootView.findViewById(id);
      if (lyLxkf == null) {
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

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_hit;
      TextView tvErrorHit = rootView.findViewById(id);
      if (tvErrorHit == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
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

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, etAccount, etPwd, ivBack,
          lyForgetPwd, lyLxkf, lyUserAp, ryLogin, ryTitle, tvErrorHit, tvHint, tvPrivacyPolicy,
          tvUserAgreement);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

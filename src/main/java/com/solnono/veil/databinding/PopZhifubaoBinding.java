/*
 * Binds the pop_zhifubao layout, a LinearLayout root with a Button, two EditTexts, a MyImageView
 * and a RelativeLayout. inflate produces the tree and always ends in bind. bind resolves the five
 * children by ID and either returns a binding holding all of them or throws, naming the first ID
 * it could not find.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class PopZhifubaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPopSubmmit;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final RelativeLayout ryClose;

  private PopZhifubaoBinding(@NonNull LinearLayout rootView, @NonNull Button btPopSubmmit,
      @NonNull EditText etAccount, @NonNull EditText etName, @NonNull MyImageView ivClose,
      @NonNull RelativeLayout ryClose) {
    this.rootView = rootView;
    this.btPopSubmmit = btPopSubmmit;
    this.etAccount = etAccount;
    this.etName = etName;
    this.ivClose = ivClose;
    this.ryClose = ryClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopZhifubaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopZhifubaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When LayoutInflater attaches a view itself, it returns the parent. Attaching by hand below
    // makes sure bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.pop_zhifubao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopZhifubaoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order: bt_pop_submmit, et_account, et_name, iv_close, ry_close.
    // Reordering them changes which ID is reported when several are missing.
    missingId: {
      id = R.id.bt_pop_submmit;
      Button btPopSubmmit = rootView.findViewById(id);
      if (btPopSubmmit == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      MyImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ry_close;
      RelativeLayout ryClose = rootView.findViewById(id);
      if (ryClose == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is a different view
      // class.
      return new PopZhifubaoBinding((LinearLayout) rootView, btPopSubmmit, etAccount, etName,
          ivClose, ryClose);
    }
    // Example: a layout missing both et_name and iv_close breaks at et_name, so only et_name's
    // resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

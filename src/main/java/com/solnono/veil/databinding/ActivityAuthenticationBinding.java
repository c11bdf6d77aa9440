/*
 * Binds the authentication layout: a RelativeLayout root with two MyImageViews, two nested
 * RelativeLayouts, a RecyclerView and three text views. Inflation through either inflate overload
 * ends in bind, and bind also accepts a view inflated elsewhere. bind resolves the eight children
 * once and only constructs the object when all of them are present; otherwise it throws and names
 * the first one missing. After that, callers read the public final fields directly.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final RelativeLayout ryRz;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final RecyclerView srcHyt;

  @NonNull
  public final TextView tvAuthentInfo;

  @NonNull
  public final TextView tvPrivilege;

  @NonNull
  public final TextView tvRzzx;

  /**
   * Private constructor; bind reaches it only after all eight lookups return non-null views.
   */
  private ActivityAuthenticationBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView iv,
      @NonNull MyImageView ivBack, @NonNull RelativeLayout ryRz, @NonNull RelativeLayout ryTitle,
      @NonNull RecyclerView srcHyt, @NonNull TextView tvAuthentInfo, @NonNull TextView tvPrivilege,
      @NonNull TextView tvRzzx) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ryRz = ryRz;
    this.ryTitle = ryTitle;
    this.srcHyt = srcHyt;
    this.tvAuthentInfo = tvAuthentInfo;
    this.tvPrivilege = tvPrivilege;
    this.tvRzzx = tvRzzx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned without being
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // the parent; the optional attach follows, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv, iv_back, ry_rz, ry_title, src_hyt, tv_authent_info,
    // tvPrivilege, tv_rzzx. For example, if src_hyt is missing, id holds R.id.src_hyt at the
    // break, and the last three views are never searched for. The search covers rootView and its
    // descendants, so the views can be nested at any depth.
    missingId: {
      id = R.id.iv;
      MyImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ry_rz;
      RelativeLayout ryRz = rootView.findViewById(id);
      if (ryRz == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.src_hyt;
      RecyclerView srcHyt = rootView.findViewById(id);
      if (srcHyt == null) {
        break missingId;
      }

      id = R.id.tv_authent_info;
      TextView tvAuthentInfo = rootView.findViewById(id);
      if (tvAuthentInfo == null) {
        break missingId;
      }

      id = R.id.tvPrivilege;
      TextView tvPrivilege = rootView.findViewById(id);
      if (tvPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_rzzx;
      TextView tvRzzx = rootView.findViewById(id);
      if (tvRzzx == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityAuthenticationBinding((RelativeLayout) rootView, iv, ivBack, ryRz, ryTitle,
          srcHyt, tvAuthentInfo, tvPrivilege, tvRzzx);
    }
    // Maps the ID left in id to its resource name for the exception text; this path always ends in
    // a throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

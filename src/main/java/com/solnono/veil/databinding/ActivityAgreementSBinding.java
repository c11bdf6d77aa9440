/*
 * Binds a layout that has a title view, a LollipopFixedWebView and a LinearLayout with two text
 * views, all under a RelativeLayout root. Callers can inflate through either inflate overload, or
 * hand an existing view to bind; both paths end in bind. bind checks all five children before it
 * constructs the object, so a caller never gets a binding with some views missing. Lookups happen
 * only once, inside bind.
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
import com.solnono.veil.tools.view.widget.CommonTitleView;
import com.solnono.veil.tools.view.widget.LollipopFixedWebView;

public final class ActivityAgreementSBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llbotom;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final LollipopFixedWebView mWebView;

  @NonNull
  public final TextView ryAgreen;

  @NonNull
  public final TextView ryNoagreen;

  /**
   * Only bind calls this, and only after all five lookups have returned non-null views.
   */
  private ActivityAgreementSBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llbotom, @NonNull CommonTitleView mCommTitle,
      @NonNull LollipopFixedWebView mWebView, @NonNull TextView ryAgreen,
      @NonNull TextView ryNoagreen) {
    this.rootView = rootView;
    this.llbotom = llbotom;
    this.mCommTitle = mCommTitle;
    this.mWebView = mWebView;
    this.ryAgreen = ryAgreen;
    this.ryNoagreen = ryNoagreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementSBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams, so the
    // root's own layout_ attributes have no effect until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agreement_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementSBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order llbotom, mCommTitle, mWebView, ry_agreen, ry_noagreen; if several
    // are absent, only the first one reaches the exception message.
    missingId: {
      id = R.id.llbotom;
      LinearLayout llbotom = rootView.findViewById(id);
      if (llbotom == null) {
        break missingId;
      }

      id = R.id.mCommTitle;
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.mWebView;
      LollipopFixedWebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.ry_agreen;
      TextView ryAgreen = rootView.findViewById(id);
      if (ryAgreen == null) {
        break missingId;
      }

      id = R.id.ry_noagreen;
      TextView ryNoagreen = rootView.findViewById(id);
      if (ryNoagreen == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityAgreementSBinding((RelativeLayout) rootView, llbotom, mCommTitle, mWebView,
          ryAgreen, ryNoagreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a complete binding or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the banner-details layout: a RelativeLayout root with a back image, a progress bar, a
 * title bar, a title text view and a LollipopFixedWebView. Either inflate overload can create the
 * view. Both end in bind, which also works on a view inflated elsewhere. bind checks all five
 * children before constructing the binding, so every public field is non-null afterward, and no
 * further lookups are made.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.widget.LollipopFixedWebView;

public final class ActivityBannerDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Private, so a binding exists only after bind has found all five views.
   */
  private ActivityBannerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView ivBack, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvWebTitle,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressbar = progressbar;
    this.ryTitle = ryTitle;
    this.tvWebTitle = tvWebTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is returned unattached, and the caller adds
    // getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself; parent, if present, only
    // provides layout parameters at this point.
    View root = inflater.inflate(R.layout.activity_banner_details, parent, false);
    // Attaching is done by hand only on request, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view, checked in the
    // order iv_back, progressbar, ry_title, tv_web_title, webView.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = rootView.findViewById(id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityBannerDetailsBinding((RelativeLayout) rootView, ivBack, progressbar,
          ryTitle, tvWebTitle, webView);
    }
    // Reached only through a break; the resource name of the missing ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sign_up layout, a RelativeLayout root with a MyImageView, an ImageView, two
 * nested RelativeLayouts and a TextView. bind resolves iv_baoming, iv_head, ry, ry_detail and
 * tv_publish_dt in that order, and the private constructor stores them in final fields. Callers
 * therefore get either a complete holder or a NullPointerException naming the first id that was
 * absent.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ItemSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBaoming;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryDetail;

  @NonNull
  public final TextView tvPublishDt;

  private ItemSignUpBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBaoming,
      @NonNull ImageView ivHead, @NonNull RelativeLayout ry, @NonNull RelativeLayout ryDetail,
      @NonNull TextView tvPublishDt) {
    this.rootView = rootView;
    this.ivBaoming = ivBaoming;
    this.ivHead = ivHead;
    this.ry = ry;
    this.ryDetail = ryDetail;
    this.tvPublishDt = tvPublishDt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root; attaching here
    // would make inflate return parent instead, which bind could not use as this root.
    View root = inflater.inflate(R.layout.item_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run top to bottom, so when several ids are missing only the first one is reported,
      // which is iv_baoming if it is absent.
      id = R.id.iv_baoming;
      MyImageView ivBaoming = rootView.findViewById(id);
      if (ivBaoming == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ry;
      RelativeLayout ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.ry_detail;
      RelativeLayout ryDetail = rootView.findViewById(id);
      if (ryDetail == null) {
        break missingId;
      }

      // Reached only once the four earlier views resolved, so a failure here reports
      // tv_publish_dt.
      id = R.id.tv_publish_dt;
      TextView tvPublishDt = rootView.findViewById(id);
      if (tvPublishDt == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after all five
      // lookups have succeeded.
      return new ItemSignUpBinding((RelativeLayout) rootView, ivBaoming, ivHead, ry, ryDetail,
          tvPublishDt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

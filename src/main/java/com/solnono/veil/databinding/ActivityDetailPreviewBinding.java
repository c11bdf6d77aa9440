/*
 * Wraps the inflated photo preview layout and exposes its seven required child views as typed
 * final fields. Both inflate overloads pass their inflated tree to bind, which can also take a
 * view inflated elsewhere. bind looks the children up in a fixed order and throws on the first one
 * it cannot find, so a binding object never holds a partial set of views.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

public final class ActivityDetailPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in bind and cannot be reassigned; callers may change a view's
   * state but not which view the binding points to.
   */
  @NonNull
  public final CheckBox cbBurn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvChooseTotalNum;

  @NonNull
  public final ViewPagerFixed vpPhotos;

  private ActivityDetailPreviewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBurn,
      @NonNull CheckBox checkBox, @NonNull MyImageView ivBack, @NonNull LinearLayout lyBottom,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvChooseTotalNum,
      @NonNull ViewPagerFixed vpPhotos) {
    this.rootView = rootView;
    this.cbBurn = cbBurn;
    this.checkBox = checkBox;
    this.ivBack = ivBack;
    this.lyBottom = lyBottom;
    this.ryTitle = ryTitle;
    this.tvChooseTotalNum = tvChooseTotalNum;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // parent; a non-null parent only supplies layout params. The view is added afterwards, so the
    // returned binding always wraps the layout root. A true attachToParent with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_detail_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailPreviewBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found. Lookups run in field order, so if cb_burn and vp_photos are both absent the exception
    // names cb_burn.
    missingId: {
      id = R.id.cb_burn;
      CheckBox cbBurn = rootView.findViewById(R.id.cb_burn);
      if (cbBurn == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The lookup result is assigned to the declared type, so a view of a different class under
      // iv_back throws a ClassCastException here instead of the missing-view exception.
      MyImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = rootView.findViewById(R.id.ly_bottom);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(R.id.ry_title);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_total_num;
      TextView tvChooseTotalNum = rootView.findViewById(R.id.tv_choose_total_num);
      if (tvChooseTotalNum == null) {
        break missingId;
      }

      id = R.id.vp_photos;
      ViewPagerFixed vpPhotos = rootView.findViewById(R.id.vp_photos);
      if (vpPhotos == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityDetailPreviewBinding((LinearLayout) rootView, cbBurn, checkBox, ivBack,
          lyBottom, ryTitle, tvChooseTotalNum, vpPhotos);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

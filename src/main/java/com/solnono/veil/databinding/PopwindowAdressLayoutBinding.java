/*
 * Binds the popwindow_adress_layout layout, which has twelve required children under a
 * LinearLayout root: four plain Views, a LinearLayout, three WheelViews, two RecyclerViews and two
 * RelativeLayouts. inflate creates the tree and passes it to bind, which finds each child by ID in
 * a fixed order. The binding is built only when all twelve are present. A missing child stops the
 * search at once and raises a NullPointerException carrying that child's resource name.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.auxTools.WheelView;

public final class PopwindowAdressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under the line IDs. Callers can use
   * only View methods on these four fields without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineM;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout lyOther;

  /**
   * The three WheelView fields need views of that class under their IDs. findViewById's result is
   * cast on assignment, so another class there throws ClassCastException in bind.
   */
  @NonNull
  public final WheelView popupwindowDatePickerFirstWv;

  @NonNull
  public final WheelView popupwindowDatePickerSecondWv;

  @NonNull
  public final WheelView popupwindowDatePickerThirdWv;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryBottom;

  private PopwindowAdressLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull View lineBottom, @NonNull View lineM, @NonNull View lineTop,
      @NonNull LinearLayout lyOther, @NonNull WheelView popupwindowDatePickerFirstWv,
      @NonNull WheelView popupwindowDatePickerSecondWv,
      @NonNull WheelView popupwindowDatePickerThirdWv, @NonNull RecyclerView rvCity,
      @NonNull RecyclerView rvProvince, @NonNull RelativeLayout ry,
      @NonNull RelativeLayout ryBottom) {
    this.rootView = rootView;
    this.line = line;
    this.lineBottom = lineBottom;
    this.lineM = lineM;
    this.lineTop = lineTop;
    this.lyOther = lyOther;
    this.popupwindowDatePickerFirstWv = popupwindowDatePickerFirstWv;
    this.popupwindowDatePickerSecondWv = popupwindowDatePickerSecondWv;
    this.popupwindowDatePickerThirdWv = popupwindowDatePickerThirdWv;
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
    this.ry = ry;
    this.ryBottom = ryBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowAdressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAdressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView because LayoutInflater returns the parent, not the
    // layout root, when it attaches, and bind must receive the root.
    View root = inflater.inflate(R.layout.popwindow_adress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowAdressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The label lets any of the twelve failed lookups skip past the return to the shared error
    // code with one break, instead of twelve nested branches.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_m;
      View lineM = rootView.findViewById(id);
      if (lineM == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ly_other;
      LinearLayout lyOther = rootView.findViewById(id);
      if (lyOther == null) {
        break missingId;
      }

      id = R.id.popupwindow_date_picker_first_wv;
      WheelView popupwindowDatePickerFirstWv = rootView.findViewById(id);
      if (popupwindowDatePickerFirstWv == null) {
        break missingId;
      }

      id = R.id.popupwindow_date_picker_second_wv;
      WheelView popupwindowDatePickerSecondWv = rootView.findViewById(id);
      if (popupwindowDatePickerSecondWv == null) {
        break missingId;
      }

      id = R.id.popupwindow_date_picker_third_wv;
      WheelView popupwindowDatePickerThirdWv = rootView.findViewById(id);
      if (popupwindowDatePickerThirdWv == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = rootView.findViewById(id);
      if (rvProvince == null) {
        break missingId;
      }

      // The ry lookup runs after rv_province, so if both are missing, only rv_province is
      // reported.
      id = R.id.ry;
      RelativeLayout ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.ry_bottom;
      RelativeLayout ryBottom = rootView.findViewById(id);
      if (ryBottom == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above, which keeps the @NonNull promise on
      // each field. The constructor itself does no checks.
      return new PopwindowAdressLayoutBinding((LinearLayout) rootView, line, lineBottom, lineM,
          lineTop, lyOther, popupwindowDatePickerFirstWv, popupwindowDatePickerSecondWv,
          popupwindowDatePickerThirdWv, rvCity, rvProvince, ry, ryBottom);
    }
    // Example: with line, line_bottom and line_m found but line_top absent, id is R.id.line_top,
    // and the remaining eight IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

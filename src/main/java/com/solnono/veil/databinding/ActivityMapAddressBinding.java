/*
 * Binds the activity_map_address layout: a LinearLayout root with a MapView, a keyword TextView, a
 * FrameLayout, a ListView and a CommonTitleView. Either inflate overload inflates the layout and
 * hands the root to bind. bind resolves the five ids in a fixed order, stops at the first absent
 * view with an exception naming it, and otherwise builds the holder through the private
 * constructor.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.solnono.veil.R;
import com.solnono.veil.tools.view.widget.CommonTitleView;

public final class ActivityMapAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class only stores the reference and makes no MapView lifecycle calls of its own.
   */
  @NonNull
  public final MapView bmapView;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under et_keyword, including an
   * EditText.
   */
  @NonNull
  public final TextView etKeyword;

  @NonNull
  public final FrameLayout frlMoveCurrent;

  /**
   * The ListView under id lv_searchAddress; this class stores it and sets no adapter.
   */
  @NonNull
  public final ListView lvSearchAddress;

  @NonNull
  public final CommonTitleView mCommTitle;

  private ActivityMapAddressBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull TextView etKeyword, @NonNull FrameLayout frlMoveCurrent,
      @NonNull ListView lvSearchAddress, @NonNull CommonTitleView mCommTitle) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.etKeyword = etKeyword;
    this.frlMoveCurrent = frlMoveCurrent;
    this.lvSearchAddress = lvSearchAddress;
    this.mCommTitle = mCommTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps the inflated root as the value given to bind; a
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // If bmapView and et_keyword are found but frlMoveCurrent is not, id is R.id.frlMoveCurrent at
    // the break, so neither lv_searchAddress nor mCommTitle is searched and the message names
    // frlMoveCurrent.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      TextView etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.frlMoveCurrent;
      FrameLayout frlMoveCurrent = rootView.findViewById(id);
      if (frlMoveCurrent == null) {
        break missingId;
      }

      id = R.id.lv_searchAddress;
      ListView lvSearchAddress = rootView.findViewById(id);
      if (lvSearchAddress == null) {
        break missingId;
      }

      id = R.id.mCommTitle;
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityMapAddressBinding((LinearLayout) rootView, bmapView, etKeyword,
          frlMoveCurrent, lvSearchAddress, mCommTitle);
    }
    // Resources resolves the failing id to its full name, and throws NotFoundException itself if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the photopicker_toolbar layout, whose root is an androidx Toolbar holding a LinearLayout,
 * a RelativeLayout and a TextView. inflate passes its root to bind. bind looks up three ids,
 * stores the root itself as pickerToolbar, and creates the binding only if every lookup succeeds.
 * pickerToolbar, rootView and getRoot therefore all refer to the same Toolbar.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class PhotopickerToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout lyNum;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final Toolbar pickerToolbar;

  @NonNull
  public final RelativeLayout ryChooseNum;

  @NonNull
  public final TextView tvChooseTotalNum;

  private PhotopickerToolbarBinding(@NonNull Toolbar rootView, @NonNull LinearLayout lyNum,
      @NonNull Toolbar pickerToolbar, @NonNull RelativeLayout ryChooseNum,
      @NonNull TextView tvChooseTotalNum) {
    this.rootView = rootView;
    this.lyNum = lyNum;
    this.pickerToolbar = pickerToolbar;
    this.ryChooseNum = ryChooseNum;
    this.tvChooseTotalNum = tvChooseTotalNum;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotopickerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotopickerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photopicker_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotopickerToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ly_num;
      LinearLayout lyNum = (LinearLayout) rootView.findViewById(id);
      if (lyNum == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing ly_num is reported before a non-Toolbar root
      // fails with ClassCastException, while a missing ry_choose_num can only be reported once
      // this cast has succeeded.
      Toolbar pickerToolbar = (Toolbar) rootView;

      id = R.id.ry_choose_num;
      RelativeLayout ryChooseNum = (RelativeLayout) rootView.findViewById(id);
      if (ryChooseNum == null) {
        break missingId;
      }

      id = R.id.tv_choose_total_num;
      TextView tvChooseTotalNum = (TextView) rootView.findViewById(id);
      if (tvChooseTotalNum == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the root is passed twice, once as
      // rootView and once as pickerToolbar.
      return new PhotopickerToolbarBinding((Toolbar) rootView, lyNum, pickerToolbar, ryChooseNum,
          tvChooseTotalNum);
    }
    // Reached only by a break; getResourceName gives the missing view's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

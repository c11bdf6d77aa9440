/*
 * Binds the prebar_toolbar layout, whose root is a Toolbar containing two RelativeLayouts, a
 * LinearLayout and two TextViews. inflate builds the tree and hands it to bind, which finds five
 * children by ID. The sixth field, preToolbar, is not looked up: it is the root itself cast to
 * Toolbar, so getRoot and preToolbar return one object.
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

public final class PrebarToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout lyNum;

  @NonNull
  public final RelativeLayout myImageBack;

  /**
   * The same instance as rootView, so changes made through either reference affect the one
   * Toolbar.
   */
  @NonNull
  public final Toolbar preToolbar;

  @NonNull
  public final RelativeLayout ryChooseNum;

  @NonNull
  public final TextView tvChooseTotalNum;

  @NonNull
  public final TextView tvNum;

  private PrebarToolbarBinding(@NonNull Toolbar rootView, @NonNull LinearLayout lyNum,
      @NonNull RelativeLayout myImageBack, @NonNull Toolbar preToolbar,
      @NonNull RelativeLayout ryChooseNum, @NonNull TextView tvChooseTotalNum,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.lyNum = lyNum;
    this.myImageBack = myImageBack;
    this.preToolbar = preToolbar;
    this.ryChooseNum = ryChooseNum;
    this.tvChooseTotalNum = tvChooseTotalNum;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PrebarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrebarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the addView below calls it
    // directly.
    View root = inflater.inflate(R.layout.prebar_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrebarToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in the order ly_num, myImage_back, ry_choose_num, tv_choose_total_num, tv_num,
    // and the first null ends the block.
    missingId: {
      id = R.id.ly_num;
      LinearLayout lyNum = rootView.findViewById(id);
      if (lyNum == null) {
        break missingId;
      }

      id = R.id.myImage_back;
      RelativeLayout myImageBack = rootView.findViewById(id);
      if (myImageBack == null) {
        break missingId;
      }

      // id is not updated here because nothing can fail without a lookup, and the next failure
      // point assigns ry_choose_num first. The cast throws ClassCastException when the root is not
      // a Toolbar.
      Toolbar preToolbar = (Toolbar) rootView;

      id = R.id.ry_choose_num;
      RelativeLayout ryChooseNum = rootView.findViewById(id);
      if (ryChooseNum == null) {
        break missingId;
      }

      id = R.id.tv_choose_total_num;
      TextView tvChooseTotalNum = rootView.findViewById(id);
      if (tvChooseTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new PrebarToolbarBinding((Toolbar) rootView, lyNum, myImageBack, preToolbar,
          ryChooseNum, tvChooseTotalNum, tvNum);
    }
    // Example: if tv_choose_total_num is absent, id holds R.id.tv_choose_total_num, and tv_num is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

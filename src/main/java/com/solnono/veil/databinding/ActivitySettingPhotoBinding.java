/*
 * Gives typed, final references to the views of the activity_setting_photo layout: two check
 * boxes, two linear layouts, a RecyclerView and a ViewPagerFixed under a LinearLayout root. Either
 * inflate overload builds that layout and passes its root to bind. bind resolves each child by ID
 * in a fixed order and hands them to the private constructor, and it also accepts a tree inflated
 * elsewhere. getRoot exposes the root that contains all six child views.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

public final class ActivitySettingPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBurn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyHb;

  @NonNull
  public final RecyclerView recycleViewPre;

  @NonNull
  public final ViewPagerFixed viewpagerPre;

  private ActivitySettingPhotoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBurn,
      @NonNull CheckBox checkBox, @NonNull LinearLayout lyBottom, @NonNull LinearLayout lyHb,
      @NonNull RecyclerView recycleViewPre, @NonNull ViewPagerFixed viewpagerPre) {
    this.rootView = rootView;
    this.cbBurn = cbBurn;
    this.checkBox = checkBox;
    this.lyBottom = lyBottom;
    this.lyHb = lyHb;
    this.recycleViewPre = recycleViewPre;
    this.viewpagerPre = viewpagerPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent the root's XML layout parameters are dropped, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView does that instead, so bind sees the same
    // root in both cases. Passing true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_setting_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cb_burn;
      CheckBox cbBurn = rootView.findViewById(id);
      if (cbBurn == null) {
        break missingId;
      }

      // cbBurn and checkBox share a type, so only their distinct IDs keep the two fields from
      // being mixed up.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = rootView.findViewById(id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_hb;
      LinearLayout lyHb = rootView.findViewById(id);
      if (lyHb == null) {
        break missingId;
      }

      id = R.id.recycleView_pre;
      RecyclerView recycleViewPre = rootView.findViewById(id);
      if (recycleViewPre == null) {
        break missingId;
      }

      id = R.id.viewpager_pre;
      ViewPagerFixed viewpagerPre = rootView.findViewById(id);
      if (viewpagerPre == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root handed to bind is itself a
      // LinearLayout.
      return new ActivitySettingPhotoBinding((LinearLayout) rootView, cbBurn, checkBox, lyBottom,
          lyHb, recycleViewPre, viewpagerPre);
    }
    // The break leaves id holding the first missing view's ID, which is resolved to its resource
    // name for the message; views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

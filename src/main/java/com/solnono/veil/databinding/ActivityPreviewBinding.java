/*
 * Wraps the activity_preview layout, whose LinearLayout root holds a check box, a bottom bar, a
 * RecyclerView and a ViewPagerFixed pager. Inflation and binding are split so a caller can bind an
 * existing tree through bind directly. Either path ends in bind, which checks all four views and
 * only then builds the instance, so no field is left null.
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

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final RecyclerView recycleViewPre;

  @NonNull
  public final ViewPagerFixed viewpagerPre;

  private ActivityPreviewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout lyBottom, @NonNull RecyclerView recycleViewPre,
      @NonNull ViewPagerFixed viewpagerPre) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.lyBottom = lyBottom;
    this.recycleViewPre = recycleViewPre;
    this.viewpagerPre = viewpagerPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the error names the
      // earliest one, starting with checkBox.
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

      // Requires the root passed to bind to be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new ActivityPreviewBinding((LinearLayout) rootView, checkBox, lyBottom,
          recycleViewPre, viewpagerPre);
    }
    // id holds the failing lookup; for example, a missing viewpager_pre gives a name like
    // package:id/viewpager_pre after the first three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the active-list screen in typed references: a LinearLayout root holding a filter bar, a
 * title view, a refresh container and a RecyclerView. Both inflate overloads end in bind, and bind
 * can also be called directly on a view inflated elsewhere. bind looks each child up once and
 * builds the object only when all four are found, so every public field is non-null from then on.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.menu.FilterMenuBar;
import com.solnono.veil.tools.view.widget.CommonTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityActiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterMenuBar filterBar;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView srcFindList;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityActiveListBinding(@NonNull LinearLayout rootView,
      @NonNull FilterMenuBar filterBar, @NonNull CommonTitleView mCommTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView srcFindList) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.mCommTitle = mCommTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.srcFindList = srcFindList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; parent, if given, only supplies
    // layout parameters, and the returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.activity_active_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first view not found,
    // checked in the order filterBar, mCommTitle, smartRefreshLayout, src_find_list.
    missingId: {
      id = R.id.filterBar;
      FilterMenuBar filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.mCommTitle;
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.src_find_list;
      RecyclerView srcFindList = rootView.findViewById(id);
      if (srcFindList == null) {
        break missingId;
      }

      return new ActivityActiveListBinding((LinearLayout) rootView, filterBar, mCommTitle,
          smartRefreshLayout, srcFindList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_find layout: a LinearLayout root with a title view, an app bar, a banner, a
 * filter bar, an invitation icon, a SmartRefreshLayout and two recycler views. inflate builds the
 * view tree and hands the root to bind. bind looks up the eight children in a fixed order and
 * returns a binding only when every one exists; otherwise it throws a NullPointerException naming
 * the first id not found. The fields are final and set once.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solnono.veil.R;
import com.solnono.veil.tools.view.banner.MyBanner;
import com.solnono.veil.tools.view.menu.FilterMenuBar;
import com.solnono.veil.tools.view.widget.CommonTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each field's type must match the view in the layout. bind assigns every findViewById result to
 * the declared type, so a view of another class under the same id throws ClassCastException.
 */
public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final FilterMenuBar filterBar;

  @NonNull
  public final ImageView ivInvitationIcon;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView srcFind;

  @NonNull
  public final RecyclerView srcFindList;

  private FragmentFindBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MyBanner banner,
      @NonNull FilterMenuBar filterBar, @NonNull ImageView ivInvitationIcon,
      @NonNull CommonTitleView mCommTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView srcFind, @NonNull RecyclerView srcFindList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.filterBar = filterBar;
    this.ivInvitationIcon = ivInvitationIcon;
    this.mCommTitle = mCommTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.srcFind = srcFind;
    this.srcFindList = srcFindList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so each id is found however deeply
      // it is nested.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      MyBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.filterBar;
      FilterMenuBar filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.ivInvitationIcon;
      ImageView ivInvitationIcon = rootView.findViewById(id);
      if (ivInvitationIcon == null) {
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

      // Both recycler views are required. If only src_find_list is missing, id ends as
      // R.id.src_find_list and the message names it.
      id = R.id.src_find;
      RecyclerView srcFind = rootView.findViewById(id);
      if (srcFind == null) {
        break missingId;
      }

      id = R.id.src_find_list;
      RecyclerView srcFindList = rootView.findViewById(id);
      if (srcFindList == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The argument order must follow the
      // constructor's parameters: srcFind and srcFindList are both RecyclerView, and swapping them
      // would still compile.
      return new FragmentFindBinding((LinearLayout) rootView, appBarLayout, banner, filterBar,
          ivInvitationIcon, mCommTitle, smartRefreshLayout, srcFind, srcFindList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so inflate raises this same exception whenever the layout lacks one of
    // these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

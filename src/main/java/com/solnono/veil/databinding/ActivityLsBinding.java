/*
 * Binds the activity_ls layout: a RelativeLayout root holding two MyImageView views, a title
 * RelativeLayout, a SmartRefreshLayout and a RecyclerView. inflate builds the tree and passes it
 * to bind. bind finds the five views by id in a fixed order and throws on the first one absent. It
 * then builds the holder through the private constructor, so every public field of a returned
 * instance is set.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivNoData;

  @NonNull
  public final RelativeLayout ryTitle;

  /**
   * Typed as the refresh-layout library's class, so a view with this id of another class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The RecyclerView found under id src_user_list; the field name follows the id, not the view
   * type.
   */
  @NonNull
  public final RecyclerView srcUserList;

  private ActivityLsBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivNoData, @NonNull RelativeLayout ryTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView srcUserList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ryTitle = ryTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.srcUserList = srcUserList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the return value, so it is that view,
    // not the parent, that bind receives.
    View root = inflater.inflate(R.layout.activity_ls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // With iv_back, iv_no_data and ry_title present but smartRefreshLayout absent, the break
    // leaves id at R.id.smartRefreshLayout, and src_user_list is not looked up.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      MyImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.src_user_list;
      RecyclerView srcUserList = rootView.findViewById(id);
      if (srcUserList == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, otherwise the cast throws ClassCastException.
      return new ActivityLsBinding((RelativeLayout) rootView, ivBack, ivNoData, ryTitle,
          smartRefreshLayout, srcUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

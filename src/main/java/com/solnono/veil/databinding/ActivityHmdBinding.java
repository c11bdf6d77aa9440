/*
 * Binds the activity_hmd layout to typed view fields. inflate builds the view tree from that
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up six child
 * views by ID and throws if any is absent. The resulting object keeps the root RelativeLayout and
 * each child as a final reference, so callers reach views through fields rather than repeated
 * lookups.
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

public final class ActivityHmdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivNoData;

  @NonNull
  public final MyImageView ivNoNet;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView srcUserList;

  /**
   * Private so instances only come from bind, after every view has been found.
   */
  private ActivityHmdBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivNoData, @NonNull MyImageView ivNoNet,
      @NonNull RelativeLayout ryTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView srcUserList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ivNoNet = ivNoNet;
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
  public static ActivityHmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false stops it from
    // attaching, so the View returned is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_hmd, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmdBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends in the exception below.
    int id;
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

      id = R.id.iv_no_net;
      MyImageView ivNoNet = rootView.findViewById(id);
      if (ivNoNet == null) {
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

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityHmdBinding((RelativeLayout) rootView, ivBack, ivNoData, ivNoNet, ryTitle,
          smartRefreshLayout, srcUserList);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching:
    // with iv_back found and iv_no_data missing, the message names iv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

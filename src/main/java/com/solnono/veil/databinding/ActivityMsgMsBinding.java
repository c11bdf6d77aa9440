/*
 * Inflates or wraps activity_msg_ms and holds its root RelativeLayout with six child views: back,
 * no-data and no-network images, a title bar, a SmartRefreshLayout and a RecyclerView. Both
 * inflate overloads funnel into bind, which checks the IDs one after another and throws on the
 * first absent one. A built instance therefore never carries a null field, and it keeps no state
 * beyond these final references.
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

public final class ActivityMsgMsBinding implements ViewBinding {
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

  private ActivityMsgMsBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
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
  public static ActivityMsgMsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root's XML width
    // and height are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgMsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets the parent supply layout params
    // without being attached twice. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_ms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgMsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first miss. For example, if iv_back and
    // iv_no_data exist but iv_no_net does not, id is left at R.id.iv_no_net, and ry_title,
    // smartRefreshLayout and src_user_list are never looked up.
    missingId: {
      id = R.id.iv_back;
      // The typed findViewById casts the result. A view with this ID but of the wrong class throws
      // ClassCastException here instead of reaching the missing-view message.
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

      return new ActivityMsgMsBinding((RelativeLayout) rootView, ivBack, ivNoData, ivNoNet,
          ryTitle, smartRefreshLayout, srcUserList);
    }
    // getResourceName turns the integer ID back into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sys_msg_child_layout layout, a LinearLayout root with six required views: a
 * FrameLayout, an ImageView, three TextViews and a plain View. bind resolves
 * fly_sys_msg_child_left, iv_sys_msg_child_icon, iv_sys_msg_child_info, iv_sys_msg_child_time,
 * iv_sys_msg_child_title and vFlag in that order, and constructs the holder only when none is
 * null. The views are stored once in final fields, so the holder stays bound to the tree it was
 * built from.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemSysMsgChildLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flySysMsgChildLeft;

  @NonNull
  public final ImageView ivSysMsgChildIcon;

  /**
   * Typed TextView, like the time and title fields, so its lookup casts the found view to
   * TextView.
   */
  @NonNull
  public final TextView ivSysMsgChildInfo;

  @NonNull
  public final TextView ivSysMsgChildTime;

  @NonNull
  public final TextView ivSysMsgChildTitle;

  /**
   * Typed as a plain View, so any kind of view under R.id.vFlag passes the lookup.
   */
  @NonNull
  public final View vFlag;

  private ItemSysMsgChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flySysMsgChildLeft, @NonNull ImageView ivSysMsgChildIcon,
      @NonNull TextView ivSysMsgChildInfo, @NonNull TextView ivSysMsgChildTime,
      @NonNull TextView ivSysMsgChildTitle, @NonNull View vFlag) {
    this.rootView = rootView;
    this.flySysMsgChildLeft = flySysMsgChildLeft;
    this.ivSysMsgChildIcon = ivSysMsgChildIcon;
    this.ivSysMsgChildInfo = ivSysMsgChildInfo;
    this.ivSysMsgChildTime = ivSysMsgChildTime;
    this.ivSysMsgChildTitle = ivSysMsgChildTitle;
    this.vFlag = vFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysMsgChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysMsgChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the layout parameters even though inflation never
    // attaches; attachment, if requested, happens through addView next.
    View root = inflater.inflate(R.layout.item_sys_msg_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysMsgChildLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.fly_sys_msg_child_left;
      FrameLayout flySysMsgChildLeft = rootView.findViewById(id);
      if (flySysMsgChildLeft == null) {
        break missingId;
      }

      id = R.id.iv_sys_msg_child_icon;
      ImageView ivSysMsgChildIcon = rootView.findViewById(id);
      if (ivSysMsgChildIcon == null) {
        break missingId;
      }

      // A view under this id that is not a TextView throws ClassCastException at the assignment
      // rather than reaching the missing-id path.
      id = R.id.iv_sys_msg_child_info;
      TextView ivSysMsgChildInfo = rootView.findViewById(id);
      if (ivSysMsgChildInfo == null) {
        break missingId;
      }

      id = R.id.iv_sys_msg_child_time;
      TextView ivSysMsgChildTime = rootView.findViewById(id);
      if (ivSysMsgChildTime == null) {
        break missingId;
      }

      id = R.id.iv_sys_msg_child_title;
      TextView ivSysMsgChildTitle = rootView.findViewById(id);
      if (ivSysMsgChildTitle == null) {
        break missingId;
      }

      // This id is written in camelCase, R.id.vFlag, so a failure message here ends in id/vFlag.
      id = R.id.vFlag;
      View vFlag = rootView.findViewById(id);
      if (vFlag == null) {
        break missingId;
      }

      return new ItemSysMsgChildLayoutBinding((LinearLayout) rootView, flySysMsgChildLeft,
          ivSysMsgChildIcon, ivSysMsgChildInfo, ivSysMsgChildTime, ivSysMsgChildTitle, vFlag);
    }
    // Example: if every view except iv_sys_msg_child_time resolves, the block breaks there and id
    // holds R.id.iv_sys_msg_child_time. The title and vFlag lookups are skipped, and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

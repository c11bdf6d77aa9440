/*
 * Binds the activity_sys layout: a RelativeLayout root with ten required children, among them a
 * ListView, a SmartRefreshLayout and several MyImageView views. inflate builds the tree from
 * resources and passes it to bind, and callers that already hold an inflated tree can call bind
 * directly. bind checks each id in turn and throws a NullPointerException naming the first one
 * absent, so a returned binding has every field set. Callers read the public final fields
 * directly; only the root goes through getRoot.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView chatList;

  /**
   * Declared as View, so the lookup accepts whatever widget carries gray_layout.
   */
  @NonNull
  public final View grayLayout;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivMore;

  @NonNull
  public final MyImageView ivNoData;

  @NonNull
  public final MyImageView ivNoNet;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView toChatName;

  /**
   * Argument order must match what bind passes by position. Several parameters share a type, so
   * swapping two MyImageView or two RelativeLayout arguments would still compile.
   */
  private ActivitySysBinding(@NonNull RelativeLayout rootView, @NonNull ListView chatList,
      @NonNull View grayLayout, @NonNull MyImageView ivBack, @NonNull MyImageView ivMore,
      @NonNull MyImageView ivNoData, @NonNull MyImageView ivNoNet, @NonNull RelativeLayout ry,
      @NonNull RelativeLayout ryTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView toChatName) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.grayLayout = grayLayout;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivNoData = ivNoData;
    this.ivNoNet = ivNoNet;
    this.ry = ry;
    this.ryTitle = ryTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toChatName = toChatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout root gets no layout params for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attaching happens separately so bind receives the layout root,
    // not the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.activity_sys, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_list;
      // The inferred generic type inserts a cast, so a view that is not a ListView under chat_list
      // throws ClassCastException instead of breaking out.
      ListView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.gray_layout;
      View grayLayout = rootView.findViewById(id);
      if (grayLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      MyImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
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

      id = R.id.ry;
      RelativeLayout ry = rootView.findViewById(id);
      if (ry == null) {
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

      id = R.id.to_chat_name;
      TextView toChatName = rootView.findViewById(id);
      if (toChatName == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout fails here even when all ten children
      // are present.
      return new ActivitySysBinding((RelativeLayout) rootView, chatList, grayLayout, ivBack, ivMore,
          ivNoData, ivNoNet, ry, ryTitle, smartRefreshLayout, toChatName);
    }
    // Example: a tree with every id except to_chat_name arrives here with id still set to
    // R.id.to_chat_name, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

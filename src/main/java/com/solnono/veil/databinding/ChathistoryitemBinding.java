/*
 * Wraps the views of the chathistoryitem layout so callers get typed references instead of
 * repeated lookups. Callers either use one of the inflate methods, both of which end in bind, or
 * call bind directly on a tree that already holds this layout. bind resolves eight ids under the
 * root in a fixed order and passes every view to the private constructor, so an instance exists
 * only when all eight lookups succeeded. The fields are final and set once, so a binding stays
 * tied to the tree it was built from.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ChathistoryitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgSendFail;

  @NonNull
  public final Button pttMsgBtn;

  @NonNull
  public final TextView pttlenth;

  /**
   * rlHistory is never looked up by id. bind sets it to the root itself, so this field and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final ImageView rricon;

  @NonNull
  public final TextView tvHistoryName;

  @NonNull
  public final TextView tvHistoryTime;

  @NonNull
  public final TextView tvMsgItem;

  private ChathistoryitemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMsg,
      @NonNull ImageView imgSendFail, @NonNull Button pttMsgBtn, @NonNull TextView pttlenth,
      @NonNull RelativeLayout rlHistory, @NonNull ImageView rricon,
      @NonNull TextView tvHistoryName, @NonNull TextView tvHistoryTime,
      @NonNull TextView tvMsgItem) {
    this.rootView = rootView;
    this.imgMsg = imgMsg;
    this.imgSendFail = imgSendFail;
    this.pttMsgBtn = pttMsgBtn;
    this.pttlenth = pttlenth;
    this.rlHistory = rlHistory;
    this.rricon = rricon;
    this.tvHistoryName = tvHistoryName;
    this.tvHistoryTime = tvHistoryTime;
    this.tvMsgItem = tvMsgItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChathistoryitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChathistoryitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root's
    // layout attributes, while adding the view is left to the branch below. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.chathistoryitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChathistoryitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so the code after the block names exactly the
    // view that failed. Lookups run in the listed order, so only the first absent id is reported.
    missingId: {
      id = R.id.imgMsg;
      ImageView imgMsg = rootView.findViewById(id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.imgSendFail;
      ImageView imgSendFail = rootView.findViewById(id);
      if (imgSendFail == null) {
        break missingId;
      }

      id = R.id.pttMsgBtn;
      Button pttMsgBtn = rootView.findViewById(id);
      if (pttMsgBtn == null) {
        break missingId;
      }

      id = R.id.pttlenth;
      TextView pttlenth = rootView.findViewById(id);
      if (pttlenth == null) {
        break missingId;
      }

      // This step does no lookup. The root is cast directly, which throws ClassCastException if
      // the bound view is not a RelativeLayout, before the remaining ids are checked.
      RelativeLayout rlHistory = (RelativeLayout) rootView;

      id = R.id.rricon;
      ImageView rricon = rootView.findViewById(id);
      if (rricon == null) {
        break missingId;
      }

      id = R.id.tvHistoryName;
      TextView tvHistoryName = rootView.findViewById(id);
      if (tvHistoryName == null) {
        break missingId;
      }

      id = R.id.tvHistoryTime;
      TextView tvHistoryTime = rootView.findViewById(id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.tvMsgItem;
      TextView tvMsgItem = rootView.findViewById(id);
      if (tvMsgItem == null) {
        break missingId;
      }

      return new ChathistoryitemBinding((RelativeLayout) rootView, imgMsg, imgSendFail, pttMsgBtn,
          pttlenth, rlHistory, rricon, tvHistoryName, tvHistoryTime, tvMsgItem);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message, and the NullPointerException signals a layout that lacks a required
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_chat_setting layout, rooted in a LinearLayout, to fifteen required child
 * views: a ConstraintLayout, five MyImageViews, two LinearLayouts, a RelativeLayout, a
 * ToggleButton and five TextViews. Construction goes inflate, then bind, then the private
 * constructor. Bind resolves each id in a fixed order and creates the binding only if every view
 * was found; otherwise it throws a NullPointerException naming the first missing id. The resulting
 * object keeps only these references and never reassigns them.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contUserInfoRoot;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivHead;

  @NonNull
  public final MyImageView ivRz;

  @NonNull
  public final MyImageView ivVip;

  @NonNull
  public final MyImageView ivXb;

  @NonNull
  public final LinearLayout llDeleteUser;

  @NonNull
  public final LinearLayout llInfoRoot;

  @NonNull
  public final RelativeLayout ryTitle;

  /**
   * The binding only exposes this ToggleButton; its checked state lives in the view and is neither
   * read nor set here.
   */
  @NonNull
  public final ToggleButton tbWz;

  @NonNull
  public final TextView tvClearMessage;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvUserName;

  /**
   * Sixteen parameters, root first, must line up with the call at the end of bind. The five
   * MyImageView parameters and the five TextView parameters could each be swapped among themselves
   * without a compile error.
   */
  private ActivityChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contUserInfoRoot, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivHead, @NonNull MyImageView ivRz, @NonNull MyImageView ivVip,
      @NonNull MyImageView ivXb, @NonNull LinearLayout llDeleteUser,
      @NonNull LinearLayout llInfoRoot, @NonNull RelativeLayout ryTitle,
      @NonNull ToggleButton tbWz, @NonNull TextView tvClearMessage, @NonNull TextView tvDelete,
      @NonNull TextView tvNickName, @NonNull TextView tvReport, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.contUserInfoRoot = contUserInfoRoot;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivRz = ivRz;
    this.ivVip = ivVip;
    this.ivXb = ivXb;
    this.llDeleteUser = llDeleteUser;
    this.llInfoRoot = llInfoRoot;
    this.ryTitle = ryTitle;
    this.tbWz = tbWz;
    this.tvClearMessage = tvClearMessage;
    this.tvDelete = tvDelete;
    this.tvNickName = tvNickName;
    this.tvReport = tvReport;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. It also keeps the return value as this layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, returning the first match if an id
      // repeats. A view found with the wrong class, such as a plain view where the ToggleButton is
      // expected, throws ClassCastException at its assignment instead of reaching the missing-id
      // path.
      id = R.id.contUserInfoRoot;
      ConstraintLayout contUserInfoRoot = rootView.findViewById(id);
      if (contUserInfoRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      MyImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_rz;
      MyImageView ivRz = rootView.findViewById(id);
      if (ivRz == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MyImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_xb;
      MyImageView ivXb = rootView.findViewById(id);
      if (ivXb == null) {
        break missingId;
      }

      id = R.id.ll_delete_user;
      LinearLayout llDeleteUser = rootView.findViewById(id);
      if (llDeleteUser == null) {
        break missingId;
      }

      id = R.id.ll_info_root;
      LinearLayout llInfoRoot = rootView.findViewById(id);
      if (llInfoRoot == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      // If every view before tb_wz was found but tb_wz is absent, id is R.id.tb_wz when the block
      // is left, and the message names it. The five TextView lookups after it never run.
      id = R.id.tb_wz;
      ToggleButton tbWz = rootView.findViewById(id);
      if (tbWz == null) {
        break missingId;
      }

      id = R.id.tv_clear_message;
      TextView tvClearMessage = rootView.findViewById(id);
      if (tvClearMessage == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeed.
      return new ActivityChatSettingBinding((LinearLayout) rootView, contUserInfoRoot, ivBack,
          ivHead, ivRz, ivVip, ivXb, llDeleteUser, llInfoRoot, ryTitle, tbWz, tvClearMessage,
          tvDelete, tvNickName, tvReport, tvUserName);
    }
    // Builds the message from the resource name rather than the raw integer, so the failing id is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

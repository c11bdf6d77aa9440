/*
 * Keeps typed references to the seventeen required views of the activity_msg_enage_layout layout,
 * under a LinearLayout root. Either inflate overload builds the tree and hands its root to bind.
 * bind resolves each id with findViewById in a fixed order and passes every view to the private
 * constructor. At the first id not found, it throws a NullPointerException naming that id. Callers
 * reach the children through the public final fields and the root through getRoot.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.MyGridView;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityMsgEnageLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUserinfoRoot;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final MyImageView ivBack;

  /**
   * Held as a TextView, like ivEnageTime. If iv_enage_address is some other class in the layout,
   * bind's assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivEnageAddress;

  /**
   * A plain ImageView, unlike the MyImageView fields around it, so any ImageView subclass in the
   * layout satisfies bind.
   */
  @NonNull
  public final ImageView ivEnageIcon;

  @NonNull
  public final MyImageView ivEnageRz;

  @NonNull
  public final TextView ivEnageTime;

  @NonNull
  public final MyImageView ivEnageVip;

  /**
   * Only this container is found by bind; its children are not bound here.
   */
  @NonNull
  public final LinearLayout layEnageLabls;

  @NonNull
  public final TextView tvApplyAgree;

  @NonNull
  public final TextView tvApplyImchat;

  @NonNull
  public final TextView tvApplyNo;

  @NonNull
  public final TextView tvEnageMonery;

  @NonNull
  public final TextView tvEnageName;

  @NonNull
  public final TextView tvEnageTitle;

  @NonNull
  public final TextView tvSystemChildTitle;

  @NonNull
  public final TextView tvbottomTips;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private ActivityMsgEnageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUserinfoRoot, @NonNull MyGridView gridView,
      @NonNull MyImageView ivBack, @NonNull TextView ivEnageAddress, @NonNull ImageView ivEnageIcon,
      @NonNull MyImageView ivEnageRz, @NonNull TextView ivEnageTime,
      @NonNull MyImageView ivEnageVip, @NonNull LinearLayout layEnageLabls,
      @NonNull TextView tvApplyAgree, @NonNull TextView tvApplyImchat, @NonNull TextView tvApplyNo,
      @NonNull TextView tvEnageMonery, @NonNull TextView tvEnageName,
      @NonNull TextView tvEnageTitle, @NonNull TextView tvSystemChildTitle,
      @NonNull TextView tvbottomTips) {
    this.rootView = rootView;
    this.clUserinfoRoot = clUserinfoRoot;
    this.gridView = gridView;
    this.ivBack = ivBack;
    this.ivEnageAddress = ivEnageAddress;
    this.ivEnageIcon = ivEnageIcon;
    this.ivEnageRz = ivEnageRz;
    this.ivEnageTime = ivEnageTime;
    this.ivEnageVip = ivEnageVip;
    this.layEnageLabls = layEnageLabls;
    this.tvApplyAgree = tvApplyAgree;
    this.tvApplyImchat = tvApplyImchat;
    this.tvApplyNo = tvApplyNo;
    this.tvEnageMonery = tvEnageMonery;
    this.tvEnageName = tvEnageName;
    this.tvEnageTitle = tvEnageTitle;
    this.tvSystemChildTitle = tvSystemChildTitle;
    this.tvbottomTips = tvbottomTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgEnageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgEnageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated root itself. The manual addView
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_enage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgEnageLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A break skips the return, leaving id at the lookup that returned null. Example: if
    // tv_apply_no is absent, the eleven lookups before it succeed, id holds R.id.tv_apply_no, and
    // the throw below names it. Later ids are never checked, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.cl_userinfo_root;
      ConstraintLayout clUserinfoRoot = rootView.findViewById(id);
      if (clUserinfoRoot == null) {
        break missingId;
      }

      id = R.id.gridView;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_enage_address;
      TextView ivEnageAddress = rootView.findViewById(id);
      if (ivEnageAddress == null) {
        break missingId;
      }

      id = R.id.iv_enage_icon;
      // A failed type check here surfaces as ClassCastException, not as the NullPointerException
      // used for missing ids.
      ImageView ivEnageIcon = rootView.findViewById(id);
      if (ivEnageIcon == null) {
        break missingId;
      }

      id = R.id.iv_enage_rz;
      MyImageView ivEnageRz = rootView.findViewById(id);
      if (ivEnageRz == null) {
        break missingId;
      }

      id = R.id.iv_enage_time;
      TextView ivEnageTime = rootView.findViewById(id);
      if (ivEnageTime == null) {
        break missingId;
      }

      id = R.id.iv_enage_vip;
      MyImageView ivEnageVip = rootView.findViewById(id);
      if (ivEnageVip == null) {
        break missingId;
      }

      id = R.id.lay_enage_labls;
      LinearLayout layEnageLabls = rootView.findViewById(id);
      if (layEnageLabls == null) {
        break missingId;
      }

      id = R.id.tv_apply_agree;
      TextView tvApplyAgree = rootView.findViewById(id);
      if (tvApplyAgree == null) {
        break missingId;
      }

      id = R.id.tv_apply_imchat;
      TextView tvApplyImchat = rootView.findViewById(id);
      if (tvApplyImchat == null) {
        break missingId;
      }

      id = R.id.tv_apply_no;
      TextView tvApplyNo = rootView.findViewById(id);
      if (tvApplyNo == null) {
        break missingId;
      }

      id = R.id.tv_enage_monery;
      TextView tvEnageMonery = rootView.findViewById(id);
      if (tvEnageMonery == null) {
        break missingId;
      }

      id = R.id.tv_enage_name;
      TextView tvEnageName = rootView.findViewById(id);
      if (tvEnageName == null) {
        break missingId;
      }

      id = R.id.tv_enage_title;
      TextView tvEnageTitle = rootView.findViewById(id);
      if (tvEnageTitle == null) {
        break missingId;
      }

      id = R.id.tvSystemChildTitle;
      TextView tvSystemChildTitle = rootView.findViewById(id);
      if (tvSystemChildTitle == null) {
        break missingId;
      }

      id = R.id.tvbottomTips;
      TextView tvbottomTips = rootView.findViewById(id);
      if (tvbottomTips == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the layout's root
      // element to be a LinearLayout.
      return new ActivityMsgEnageLayoutBinding((LinearLayout) rootView, clUserinfoRoot, gridView,
          ivBack, ivEnageAddress, ivEnageIcon, ivEnageRz, ivEnageTime, ivEnageVip, layEnageLabls,
          tvApplyAgree, tvApplyImchat, tvApplyNo, tvEnageMonery, tvEnageName, tvEnageTitle,
          tvSystemChildTitle, tvbottomTips);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps activity_new_message and exposes its root RelativeLayout, a back image, a
 * title bar and six ToggleButtons. Both inflate overloads end in bind, which resolves all eight
 * child IDs in a fixed order and throws on the first missing one. A constructed instance therefore
 * has every field set; the caller reads the toggles directly from the public fields.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityNewMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final ToggleButton tbApplyOn;

  @NonNull
  public final ToggleButton tbChatOn;

  @NonNull
  public final ToggleButton tbCommentOn;

  @NonNull
  public final ToggleButton tbDynamicOn;

  @NonNull
  public final ToggleButton tbLikeOn;

  @NonNull
  public final ToggleButton tbSignOn;

  private ActivityNewMessageBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
      @NonNull RelativeLayout ryTitle, @NonNull ToggleButton tbApplyOn,
      @NonNull ToggleButton tbChatOn, @NonNull ToggleButton tbCommentOn,
      @NonNull ToggleButton tbDynamicOn, @NonNull ToggleButton tbLikeOn,
      @NonNull ToggleButton tbSignOn) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ryTitle = ryTitle;
    this.tbApplyOn = tbApplyOn;
    this.tbChatOn = tbChatOn;
    this.tbCommentOn = tbCommentOn;
    this.tbDynamicOn = tbDynamicOn;
    this.tbLikeOn = tbLikeOn;
    this.tbSignOn = tbSignOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means the parent contributes layout params but
    // the root is added at most once. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMessageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if the first four views resolve but
    // tb_commentOn does not, id is left at R.id.tb_commentOn, and tb_dynamicOn, tb_likeOn and
    // tb_signOn are never searched.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tb_applyOn;
      // A view with this ID that is not a ToggleButton throws ClassCastException on this
      // assignment rather than producing the missing-view message.
      ToggleButton tbApplyOn = rootView.findViewById(id);
      if (tbApplyOn == null) {
        break missingId;
      }

      id = R.id.tb_chat_on;
      ToggleButton tbChatOn = rootView.findViewById(id);
      if (tbChatOn == null) {
        break missingId;
      }

      id = R.id.tb_commentOn;
      ToggleButton tbCommentOn = rootView.findViewById(id);
      if (tbCommentOn == null) {
        break missingId;
      }

      id = R.id.tb_dynamicOn;
      ToggleButton tbDynamicOn = rootView.findViewById(id);
      if (tbDynamicOn == null) {
        break missingId;
      }

      id = R.id.tb_likeOn;
      ToggleButton tbLikeOn = rootView.findViewById(id);
      if (tbLikeOn == null) {
        break missingId;
      }

      id = R.id.tb_signOn;
      ToggleButton tbSignOn = rootView.findViewById(id);
      if (tbSignOn == null) {
        break missingId;
      }

      // The six toggles share one type, so swapping two of these arguments would still compile but
      // bind each field to the wrong widget; the order must match the constructor's parameter
      // order.
      return new ActivityNewMessageBinding((RelativeLayout) rootView, ivBack, ryTitle, tbApplyOn,
          tbChatOn, tbCommentOn, tbDynamicOn, tbLikeOn, tbSignOn);
    }
    // getResourceName converts the ID to its package:type/entry name for the message, and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_chat layout under a LinearLayout root to five required child views: two
 * MyImageViews, two RelativeLayouts and a TextView. Creation always flows through bind, which
 * resolves the ids in order. It either builds the binding with every view or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivMore;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so every instance comes from bind with non-null views. Parameter order must match
   * bind's final call.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivMore, @NonNull RelativeLayout ry, @NonNull RelativeLayout ryTitle,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ry = ry;
    this.ryTitle = ryTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets this layout's root rather than the parent. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // For example, a tree with iv_back and iv_more but no ry leaves the block with id set to
      // R.id.ry, and the message reports that name; no later id is looked up.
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

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, ivBack, ivMore, ry, ryTitle,
          tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

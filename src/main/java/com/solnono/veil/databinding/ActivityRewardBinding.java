/*
 * Exposes the seven required views of the activity_reward layout as final typed fields under a
 * RelativeLayout root. inflate hands the inflated root to bind, which fetches each id in order. It
 * gives up at the first missing one with a NullPointerException naming it, and otherwise calls the
 * private constructor.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityRewardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so a layout with another
   * top-level class cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivNoData;

  @NonNull
  public final RelativeLayout ryIgnoreRewards;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final RecyclerView srcUserList;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvMbCount;

  private ActivityRewardBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivNoData, @NonNull RelativeLayout ryIgnoreRewards,
      @NonNull RelativeLayout ryTitle, @NonNull RecyclerView srcUserList, @NonNull TextView tv,
      @NonNull TextView tvMbCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ryIgnoreRewards = ryIgnoreRewards;
    this.ryTitle = ryTitle;
    this.srcUserList = srcUserList;
    this.tv = tv;
    this.tvMbCount = tvMbCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the caller to place getRoot() into a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent, when given, only supplies
    // layout parameters until the addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Failed lookups leave via break with id set to the missing id; the block ends in a return, so
    // the code after it runs only on failure.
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

      id = R.id.ry_ignore_rewards;
      RelativeLayout ryIgnoreRewards = rootView.findViewById(id);
      if (ryIgnoreRewards == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.src_user_list;
      RecyclerView srcUserList = rootView.findViewById(id);
      if (srcUserList == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_mb_count;
      TextView tvMbCount = rootView.findViewById(id);
      if (tvMbCount == null) {
        break missingId;
      }

      return new ActivityRewardBinding((RelativeLayout) rootView, ivBack, ivNoData,
          ryIgnoreRewards, ryTitle, srcUserList, tv, tvMbCount);
    }
    // With the seven ids checked in order, a missing tv_mb_count is found last, after six
    // successful lookups, and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_mine_hd layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind can also be called directly on a tree that is already inflated: it resolves twenty
 * child ids with findViewById in a fixed order and passes the results to the private constructor.
 * Every field is final and set once, so a binding reflects the tree as it was at bind time. If any
 * id is absent, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.widget.CommonTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMineHdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to LinearLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under gray_layout satisfies bind.
   */
  @NonNull
  public final View grayLayout;

  @NonNull
  public final MyImageView ivNoData;

  @NonNull
  public final MyImageView ivNoNet;

  @NonNull
  public final MyImageView ivUpAll;

  @NonNull
  public final MyImageView ivUpDq;

  @NonNull
  public final MyImageView ivUpPublish;

  @NonNull
  public final MyImageView ivUpXb;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final LinearLayout lyAll;

  @NonNull
  public final LinearLayout lyDq;

  @NonNull
  public final LinearLayout lyPublish;

  @NonNull
  public final LinearLayout lySex;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Looked up separately from srcFindList. Neither list is configured here, so setting adapters
   * and layout managers is left to the caller.
   */
  @NonNull
  public final RecyclerView srcFilter;

  @NonNull
  public final RecyclerView srcFindList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDq;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvXb;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMineHdBinding(@NonNull LinearLayout rootView, @NonNull View grayLayout,
      @NonNull MyImageView ivNoData, @NonNull MyImageView ivNoNet, @NonNull MyImageView ivUpAll,
      @NonNull MyImageView ivUpDq, @NonNull MyImageView ivUpPublish, @NonNull MyImageView ivUpXb,
      @NonNull LinearLayout ly, @NonNull LinearLayout lyAll, @NonNull LinearLayout lyDq,
      @NonNull LinearLayout lyPublish, @NonNull LinearLayout lySex,
      @NonNull CommonTitleView mCommTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView srcFilter, @NonNull RecyclerView srcFindList, @NonNull TextView tvAll,
      @NonNull TextView tvDq, @NonNull TextView tvPublish, @NonNull TextView tvXb) {
    this.rootView = rootView;
    this.grayLayout = grayLayout;
    this.ivNoData = ivNoData;
    this.ivNoNet = ivNoNet;
    this.ivUpAll = ivUpAll;
    this.ivUpDq = ivUpDq;
    this.ivUpPublish = ivUpPublish;
    this.ivUpXb = ivUpXb;
    this.ly = ly;
    this.lyAll = lyAll;
    this.lyDq = lyDq;
    this.lyPublish = lyPublish;
    this.lySex = lySex;
    this.mCommTitle = mCommTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.srcFilter = srcFilter;
    this.srcFindList = srcFindList;
    this.tvAll = tvAll;
    this.tvDq = tvDq;
    this.tvPublish = tvPublish;
    this.tvXb = tvXb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not resolved against any container.
   * Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ActivityMineHdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, and attaching is done by hand below. That way the parent
    // only supplies LayoutParams, and bind always receives the inflated root rather than the
    // parent. When attachToParent is true, parent must be non-null, because addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.activity_mine_hd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineHdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A break skips the return below, and id still holds the value assigned just before the failed
    // lookup. Example: if iv_up_dq is absent, the four lookups before it succeed, id is set to
    // R.id.iv_up_dq, findViewById returns null, and the thrown message names iv_up_dq. When
    // several ids are missing, only the first in this order is reported.
    missingId: {
      id = R.id.gray_layout;
      View grayLayout = rootView.findViewById(id);
      if (grayLayout == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      // findViewById searches rootView and its descendants. Assigning the result to a narrower
      // type throws ClassCastException if the view found is of another class.
      MyImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_no_net;
      MyImageView ivNoNet = rootView.findViewById(id);
      if (ivNoNet == null) {
        break missingId;
      }

      id = R.id.iv_up_all;
      MyImageView ivUpAll = rootView.findViewById(id);
      if (ivUpAll == null) {
        break missingId;
      }

      id = R.id.iv_up_dq;
      MyImageView ivUpDq = rootView.findViewById(id);
      if (ivUpDq == null) {
        break missingId;
      }

      id = R.id.iv_up_publish;
      MyImageView ivUpPublish = rootView.findViewById(id);
      if (ivUpPublish == null) {
        break missingId;
      }

      id = R.id.iv_up_xb;
      MyImageView ivUpXb = rootView.findViewById(id);
      if (ivUpXb == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.ly_all;
      LinearLayout lyAll = rootView.findViewById(id);
      if (lyAll == null) {
        break missingId;
      }

      id = R.id.ly_dq;
      LinearLayout lyDq = rootView.findViewById(id);
      if (lyDq == null) {
        break missingId;
      }

      id = R.id.ly_publish;
      LinearLayout lyPublish = rootView.findViewById(id);
      if (lyPublish == null) {
        break missingId;
      }

      id = R.id.ly_sex;
      LinearLayout lySex = rootView.findViewById(id);
      if (lySex == null) {
        break missingId;
      }

      id = R.id.mCommTitle;
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The refresh container comes from the SmartRefreshLayout library and is only looked up
      // here, not configured.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.src_filter;
      RecyclerView srcFilter = rootView.findViewById(id);
      if (srcFilter == null) {
        break missingId;
      }

      id = R.id.src_find_list;
      RecyclerView srcFindList = rootView.findViewById(id);
      if (srcFindList == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_dq;
      TextView tvDq = rootView.findViewById(id);
      if (tvDq == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_xb;
      TextView tvXb = rootView.findViewById(id);
      if (tvXb == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed.
      return new ActivityMineHdBinding((LinearLayout) rootView, grayLayout, ivNoData, ivNoNet,
          ivUpAll, ivUpDq, ivUpPublish, ivUpXb, ly, lyAll, lyDq, lyPublish, lySex, mCommTitle,
          smartRefreshLayout, srcFilter, srcFindList, tvAll, tvDq, tvPublish, tvXb);
    }
    // getResourceName gives the full package:type/entry form, so the message shows the id's name
    // rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

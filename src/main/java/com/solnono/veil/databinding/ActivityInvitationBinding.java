/*
 * Binds the activity_invitation layout, whose root is a RelativeLayout, to seven typed child
 * fields including a CommonTitleView and a RecyclerView. Construction flows from inflate to bind,
 * and bind can also be used alone on an existing tree. It resolves each ID in order and throws on
 * the first absent view, so an instance exists only when all seven were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.widget.CommonTitleView;

public final class ActivityInvitationBinding implements ViewBinding {
  /**
   * Returned by getRoot; held privately because the public fields cover only the children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final TextView tvDidian;

  @NonNull
  public final TextView tvJsContent;

  @NonNull
  public final TextView tvSendData;

  @NonNull
  public final TextView tvShijian;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ActivityInvitationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ly,
      @NonNull CommonTitleView mCommTitle, @NonNull RecyclerView mRecycleView,
      @NonNull TextView tvDidian, @NonNull TextView tvJsContent, @NonNull TextView tvSendData,
      @NonNull TextView tvShijian) {
    this.rootView = rootView;
    this.ly = ly;
    this.mCommTitle = mCommTitle;
    this.mRecycleView = mRecycleView;
    this.tvDidian = tvDidian;
    this.tvJsContent = tvJsContent;
    this.tvSendData = tvSendData;
    this.tvShijian = tvShijian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told not to attach so that it returns the inflated root; the parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.mCommTitle;
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_didian;
      TextView tvDidian = rootView.findViewById(id);
      if (tvDidian == null) {
        break missingId;
      }

      id = R.id.tv_js_content;
      TextView tvJsContent = rootView.findViewById(id);
      if (tvJsContent == null) {
        break missingId;
      }

      id = R.id.tv_send_data;
      TextView tvSendData = rootView.findViewById(id);
      if (tvSendData == null) {
        break missingId;
      }

      id = R.id.tv_shijian;
      TextView tvShijian = rootView.findViewById(id);
      if (tvShijian == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityInvitationBinding((RelativeLayout) rootView, ly, mCommTitle, mRecycleView,
          tvDidian, tvJsContent, tvSendData, tvShijian);
    }
    // If ly and mCommTitle are found but mRecycleView is not, id is R.id.mRecycleView, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

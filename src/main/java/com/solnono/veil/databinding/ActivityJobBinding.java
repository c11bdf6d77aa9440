/*
 * Binds the activity_job layout, a RelativeLayout root with six required children: three
 * MyImageView widgets, two RecyclerView lists and a RelativeLayout. inflate creates the tree and
 * passes it to bind. bind resolves each ID in a fixed order and throws, naming the first ID it
 * cannot find.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivNoData;

  @NonNull
  public final MyImageView ivNoNet;

  @NonNull
  public final RecyclerView rvFirst;

  @NonNull
  public final RecyclerView rvSecond;

  @NonNull
  public final RelativeLayout ryTitle;

  /**
   * Private; bind calls it only after all six views are non-null.
   */
  private ActivityJobBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivNoData, @NonNull MyImageView ivNoNet, @NonNull RecyclerView rvFirst,
      @NonNull RecyclerView rvSecond, @NonNull RelativeLayout ryTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ivNoNet = ivNoNet;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.ryTitle = ryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the inflated root rather than the parent, which
    // bind needs; the parent, if any, still provides layout params.
    View root = inflater.inflate(R.layout.activity_job, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends in the exception below.
    int id;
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

      id = R.id.iv_no_net;
      MyImageView ivNoNet = rootView.findViewById(id);
      if (ivNoNet == null) {
        break missingId;
      }

      id = R.id.rv_first;
      RecyclerView rvFirst = rootView.findViewById(id);
      if (rvFirst == null) {
        break missingId;
      }

      id = R.id.rv_second;
      RecyclerView rvSecond = rootView.findViewById(id);
      if (rvSecond == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ActivityJobBinding((RelativeLayout) rootView, ivBack, ivNoData, ivNoNet, rvFirst,
          rvSecond, ryTitle);
    }
    // Traced: with iv_back, iv_no_data, iv_no_net and rv_first found but rv_second missing, id
    // equals R.id.rv_second, and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

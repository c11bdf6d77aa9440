/*
 * Binds the activity_map layout: a LinearLayout root holding a MapView, two MyImageView views and
 * two RelativeLayout views. The inflate overloads build the tree and pass it to bind. bind finds
 * the five views by id in order and throws on the first one absent. Then the private constructor
 * fills the public final fields.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivDw;

  @NonNull
  public final RelativeLayout ryTitle;

  /**
   * Holds the RelativeLayout under id view; it is separate from rootView, which is the
   * LinearLayout root.
   */
  @NonNull
  public final RelativeLayout view;

  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivDw, @NonNull RelativeLayout ryTitle,
      @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.ivBack = ivBack;
    this.ivDw = ivDw;
    this.ryTitle = ryTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater, so bind gets the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // With bmapView, iv_back and iv_dw found but ry_title absent, id is R.id.ry_title at the
    // break, so the lookup of view is skipped and the message names ry_title.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dw;
      MyImageView ivDw = rootView.findViewById(id);
      if (ivDw == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      // A view of another class under this id fails the assignment with ClassCastException instead
      // of the missing-view exception.
      id = R.id.view;
      RelativeLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityMapBinding((LinearLayout) rootView, bmapView, ivBack, ivDw, ryTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

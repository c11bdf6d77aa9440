/*
 * Gives typed access to the seven required views of the activity_search layout, among them a
 * SmartRefreshLayout and a RecyclerView. Both inflate overloads route through bind, which resolves
 * the ids in a fixed order and builds the binding only when all are present; otherwise it throws
 * before construction. The instance's fields are final and non-null and refer into one inflated
 * view tree.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; typed RelativeLayout to match the cast applied in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivSearch;

  @NonNull
  public final RelativeLayout rySearch;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView srcUserList;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivSearch, @NonNull RelativeLayout rySearch,
      @NonNull RelativeLayout ryTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView srcUserList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rySearch = rySearch;
    this.ryTitle = ryTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.srcUserList = srcUserList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the returned view; parent only lends layout parameters, and
    // the addView below performs any attach, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any null lookup breaks to the error path with id still holding that id; the return inside
    // the block is the only successful exit.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      MyImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ry_search;
      RelativeLayout rySearch = rootView.findViewById(id);
      if (rySearch == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The declared type drives findViewById's inferred cast, so a view with this id of a
      // different class causes ClassCastException instead of the missing-view error.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.src_user_list;
      RecyclerView srcUserList = rootView.findViewById(id);
      if (srcUserList == null) {
        break missingId;
      }

      return new ActivitySearchBinding((RelativeLayout) rootView, etSearch, ivBack, ivSearch,
          rySearch, ryTitle, smartRefreshLayout, srcUserList);
    }
    // For example, a layout without src_user_list passes six lookups, breaks at the seventh and
    // reports that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

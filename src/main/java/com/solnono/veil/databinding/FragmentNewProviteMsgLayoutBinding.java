/*
 * Gives typed access to the fragment_new_provite_msg_layout views: a search field, a search icon,
 * a search row, a list inside a SmartRefreshLayout, and the LinearLayout root. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up five views by id and
 * reuses the root itself as a sixth field. It builds the instance only if every lookup succeeds,
 * and otherwise throws, naming the first missing id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewProviteMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MyImageView ivSearch;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llProviteRoot;

  @NonNull
  public final RecyclerView rvRecycleView;

  @NonNull
  public final RelativeLayout rySearch;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentNewProviteMsgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull MyImageView ivSearch,
      @NonNull LinearLayout llProviteRoot, @NonNull RecyclerView rvRecycleView,
      @NonNull RelativeLayout rySearch, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.llProviteRoot = llProviteRoot;
    this.rvRecycleView = rvRecycleView;
    this.rySearch = rySearch;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProviteMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProviteMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_provite_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProviteMsgLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order: et_search, iv_search, rvRecycleView, ry_search,
    // smartRefreshLayout. The error names the first one that is absent.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // iv_search is also looked up in fragment_index; because each search starts at this
      // binding's own root, the same id in two layouts does not clash.
      id = R.id.iv_search;
      MyImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // The root is the llProviteRoot view, so no lookup is needed and it cannot be missing. id is
      // not changed here and still holds iv_search, which is fine because no break can follow
      // before the next assignment. The cast throws ClassCastException for a non-LinearLayout
      // root.
      LinearLayout llProviteRoot = (LinearLayout) rootView;

      id = R.id.rvRecycleView;
      RecyclerView rvRecycleView = rootView.findViewById(id);
      if (rvRecycleView == null) {
        break missingId;
      }

      id = R.id.ry_search;
      RelativeLayout rySearch = rootView.findViewById(id);
      if (rySearch == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the root and llProviteRoot are
      // stored as the same object.
      return new FragmentNewProviteMsgLayoutBinding((LinearLayout) rootView, etSearch, ivSearch,
          llProviteRoot, rvRecycleView, rySearch, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

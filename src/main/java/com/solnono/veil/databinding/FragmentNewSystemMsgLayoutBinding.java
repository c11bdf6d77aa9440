/*
 * Gives typed access to the fragment_new_system_msg_layout views: a RecyclerView and a
 * SmartRefreshLayout under a FrameLayout root. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds both views by id and returns an instance only if both are present;
 * otherwise it throws, naming the first missing id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewSystemMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSysView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentNewSystemMsgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSysView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.rvSysView = rvSysView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSystemMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params. The single addView below
    // attaches the view, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_system_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSystemMsgLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // rv_sys_view is checked before smartRefreshLayout, so when both are missing, the message
    // names rv_sys_view.
    missingId: {
      id = R.id.rv_sys_view;
      RecyclerView rvSysView = rootView.findViewById(id);
      if (rvSysView == null) {
        break missingId;
      }

      // smartRefreshLayout is also used as an id in other layouts; the lookup is scoped to this
      // root, so only the view in this tree is found.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Unlike most layouts here, this root must be a FrameLayout; a LinearLayout root would throw
      // ClassCastException.
      return new FragmentNewSystemMsgLayoutBinding((FrameLayout) rootView, rvSysView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_double_layout layout: a LinearLayout root holding two list views,
 * mLeftListView and mRightListView. inflate builds the tree and passes its root to bind. bind
 * looks up both lists by id and builds the binding only when both exist; otherwise it throws,
 * naming the first one missing.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class FragmentDoubleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView mLeftListView;

  @NonNull
  public final ListView mRightListView;

  private FragmentDoubleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView mLeftListView, @NonNull ListView mRightListView) {
    this.rootView = rootView;
    this.mLeftListView = mLeftListView;
    this.mRightListView = mRightListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so placing the returned root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoubleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_double_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoubleLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // The left list is looked up first, so its absence is the one reported even if the right
      // list is missing too.
      id = R.id.mLeftListView;
      ListView mLeftListView = rootView.findViewById(id);
      if (mLeftListView == null) {
        break missingId;
      }

      id = R.id.mRightListView;
      ListView mRightListView = rootView.findViewById(id);
      if (mRightListView == null) {
        break missingId;
      }

      // No adapters or listeners are set here. The binding only hands out the two list views for
      // the caller to configure, and the cast requires a LinearLayout root.
      return new FragmentDoubleLayoutBinding((LinearLayout) rootView, mLeftListView, mRightListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

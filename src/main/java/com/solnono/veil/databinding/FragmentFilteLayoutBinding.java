/*
 * Binds the fragment_filte_layout layout, whose root is itself a ListView. Because of that, bind
 * does no id lookups: it casts the given view and exposes it both as the root and as mList.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class FragmentFilteLayoutBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView mList;

  private FragmentFilteLayoutBinding(@NonNull ListView rootView, @NonNull ListView mList) {
    this.rootView = rootView;
    this.mList = mList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filte_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilteLayoutBinding bind(@NonNull View rootView) {
    // This null test is the only check bind makes, since there are no child views to look up. A
    // root that is not a ListView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mList and rootView refer to the same object, so configuring mList changes the very view that
    // getRoot returns.
    ListView mList = (ListView) rootView;
    return new FragmentFilteLayoutBinding((ListView) rootView, mList);
  }
}

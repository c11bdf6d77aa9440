/*
 * Gives typed access to the fragment_message layout: a LinearLayout root holding a FrameLayout and
 * a TabLayout. Both inflate overloads inflate the layout and hand its root to bind. bind returns
 * an instance only when both views are found under that root, and otherwise throws, naming the
 * missing id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.solnono.veil.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentMessage;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentMessage, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentMessage = fragmentMessage;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; the addView below does the attaching, and
    // a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // fragment_message is checked before tabLayout, so if both are missing, the error names
    // fragment_message.
    missingId: {
      id = R.id.fragment_message;
      FrameLayout fragmentMessage = rootView.findViewById(id);
      if (fragmentMessage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentMessageBinding((LinearLayout) rootView, fragmentMessage, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main layout: a LinearLayout root containing a FrameLayout and a
 * BottomNavigationView. The inflate overloads build the view tree and delegate to bind. bind
 * resolves both ids in order and throws on the first one not found before building the holder.
 * getRoot returns the LinearLayout itself.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solnono.veil.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind, so getRoot returns it without further
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentGroup;

  @NonNull
  public final BottomNavigationView mBottomNavigationView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentGroup,
      @NonNull BottomNavigationView mBottomNavigationView) {
    this.rootView = rootView;
    this.fragmentGroup = fragmentGroup;
    this.mBottomNavigationView = mBottomNavigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated root; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // If fragment_group is missing, id is R.id.fragment_group at the break and
    // mBottomNavigationView is not searched; if only the navigation view is missing, the message
    // names mBottomNavigationView.
    missingId: {
      id = R.id.fragment_group;
      FrameLayout fragmentGroup = rootView.findViewById(id);
      if (fragmentGroup == null) {
        break missingId;
      }

      id = R.id.mBottomNavigationView;
      BottomNavigationView mBottomNavigationView = rootView.findViewById(id);
      if (mBottomNavigationView == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the login bindings; passing another root type
      // to bind throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentGroup, mBottomNavigationView);
    }
    // The numeric id is turned into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight required views of the fragment_index layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind, and callers
 * holding an already inflated tree can call bind directly. bind looks each view up by id under
 * that root and calls the private constructor only after every lookup succeeds, so each public
 * field is non-null in any instance. If a view is missing, bind throws instead of returning a
 * partial binding.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solnono.veil.R;
import com.solnono.veil.tools.view.menu.FilterMenuBar;
import com.solnono.veil.tools.view.other.MyImageView;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterMenuBar filterBar;

  @NonNull
  public final MyImageView ivChoose;

  @NonNull
  public final ImageView ivInvitationIcon;

  @NonNull
  public final MyImageView ivSearch;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final TextView ryHint;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull FilterMenuBar filterBar,
      @NonNull MyImageView ivChoose, @NonNull ImageView ivInvitationIcon,
      @NonNull MyImageView ivSearch, @NonNull TabLayout mTabLayout, @NonNull TextView ryHint,
      @NonNull RelativeLayout ryTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.ivChoose = ivChoose;
    this.ivInvitationIcon = ivInvitationIcon;
    this.ivSearch = ivSearch;
    this.mTabLayout = mTabLayout;
    this.ryHint = ryHint;
    this.ryTitle = ryTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are not applied; the caller must attach the view and give it params
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // inflate returns the layout's root rather than the parent. The addView below then attaches it
    // once. attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the view
    // that failed. Views are checked in field order, so if both filterBar and viewPager are
    // absent, the error reports filterBar.
    missingId: {
      id = R.id.filterBar;
      FilterMenuBar filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      MyImageView ivChoose = rootView.findViewById(id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivInvitationIcon;
      ImageView ivInvitationIcon = rootView.findViewById(id);
      if (ivInvitationIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      MyImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.ry_hint;
      TextView ryHint = rootView.findViewById(id);
      if (ryHint == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups passed.
      return new FragmentIndexBinding((LinearLayout) rootView, filterBar, ivChoose,
          ivInvitationIcon, ivSearch, mTabLayout, ryHint, ryTitle, viewPager);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

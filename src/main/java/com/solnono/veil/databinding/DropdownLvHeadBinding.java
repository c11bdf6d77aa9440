/*
 * Binds the dropdown_lv_head layout, whose root is a FrameLayout, and exposes its three required
 * children: a LinearLayout, a plain View and a ProgressBar. inflate builds the hierarchy and
 * passes it to bind, which checks each child in turn and throws on the first one that is absent.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class DropdownLvHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dropDownHead;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loading;

  private DropdownLvHeadBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout dropDownHead,
      @NonNull View line, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.dropDownHead = dropDownHead;
    this.line = line;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownLvHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownLvHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root layout params from parent, and
    // inflate still returns the root view, which bind needs to search.
    View root = inflater.inflate(R.layout.dropdown_lv_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownLvHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drop_down_head;
      LinearLayout dropDownHead = rootView.findViewById(id);
      if (dropDownHead == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so any widget carrying this ID satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      return new DropdownLvHeadBinding((FrameLayout) rootView, dropDownHead, line, loading);
    }
    // Reached only through a break; id then names the child that was missing, for example
    // id/loading if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

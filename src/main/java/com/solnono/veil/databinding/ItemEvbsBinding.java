/*
 * Binds the item_evbs layout: a RelativeLayout root holding a LinearLayout and two TextViews found
 * by ID. inflate builds the tree and passes it to bind, which checks ly, tv_name and tv_num in
 * that order. A missing view makes bind throw NullPointerException naming its ID; otherwise the
 * private constructor stores all four views for direct use.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

/**
 * A view binding class for the layout resource R.layout.item_evbs.
 */
public final class ItemEvbsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout ly;

  public final TextView tvName;

  public final TextView tvNum;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private ItemEvbsBinding(RelativeLayout rootView, LinearLayout ly, TextView tvName,
      TextView tvNum) {
    this.rootView = rootView;
    this.ly = ly;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Adding happens below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_evbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvbsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ly and tv_num were absent, ly is the one reported, because it is checked first.
      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemEvbsBinding((RelativeLayout) rootView, ly, tvName, tvNum);
    }
    // For example, "com.solnono.veil:id/tv_num" if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the LinearLayout and name TextView of the item_two_job layout, whose root is a
 * RelativeLayout. bind finds ly and then tv_name. If either is absent it throws, naming it;
 * otherwise it returns a binding whose three views stay fixed for its life.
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

public final class ItemTwoJobBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView tvName;

  private ItemTwoJobBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ly,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ly = ly;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; add getRoot() to a container to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout parameters; attaching happens below
    // so that bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.item_two_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoJobBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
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

      // The root must be a RelativeLayout; a view from another layout that happens to contain ly
      // and tv_name passes the lookups but fails this cast unless it is one.
      return new ItemTwoJobBinding((RelativeLayout) rootView, ly, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

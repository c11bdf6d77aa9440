/*
 * Binds the item_inviation_monery layout: an ImageView icInviationIcon and two TextViews,
 * tvInviationMonery and tvInviationName, under a ConstraintLayout root. The two inflate overloads
 * create the tree and call bind. bind finds the three children in field order and returns an
 * instance only when all of them exist. The fields refer to the same view objects as the
 * hierarchy, so writing through a field changes what is shown.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemInviationMoneryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icInviationIcon;

  @NonNull
  public final TextView tvInviationMonery;

  @NonNull
  public final TextView tvInviationName;

  private ItemInviationMoneryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icInviationIcon, @NonNull TextView tvInviationMonery,
      @NonNull TextView tvInviationName) {
    this.rootView = rootView;
    this.icInviationIcon = icInviationIcon;
    this.tvInviationMonery = tvInviationMonery;
    this.tvInviationName = tvInviationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviationMoneryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviationMoneryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToParent false in every case. Attaching, if asked for, is
    // the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_inviation_monery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviationMoneryBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.icInviationIcon;
      ImageView icInviationIcon = rootView.findViewById(id);
      if (icInviationIcon == null) {
        break missingId;
      }

      id = R.id.tvInviationMonery;
      TextView tvInviationMonery = rootView.findViewById(id);
      if (tvInviationMonery == null) {
        break missingId;
      }

      // Reached only after icInviationIcon and tvInviationMonery were found. If this lookup fails,
      // id stays R.id.tvInviationName for the error below.
      id = R.id.tvInviationName;
      TextView tvInviationName = rootView.findViewById(id);
      if (tvInviationName == null) {
        break missingId;
      }

      return new ItemInviationMoneryBinding((ConstraintLayout) rootView, icInviationIcon,
          tvInviationMonery, tvInviationName);
    }
    // Any one missing child ends construction here, so a partly found set of views is never
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

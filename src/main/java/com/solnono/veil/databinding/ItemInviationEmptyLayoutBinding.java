/*
 * Binds the item_inviation_empty_layout layout, exposing its single TextView tvShareInviation
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which looks up
 * that one child and throws if it is absent.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemInviationEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShareInviation;

  private ItemInviationEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvShareInviation) {
    this.rootView = rootView;
    this.tvShareInviation = tvShareInviation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviationEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root carries no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviationEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inviation_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviationEmptyLayoutBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing it is reported by its ID.
    int id;
    // The labeled block holds a single lookup. Breaking leaves id at R.id.tvShareInviation, which
    // is the only ID the error can name.
    missingId: {
      id = R.id.tvShareInviation;
      TextView tvShareInviation = rootView.findViewById(id);
      if (tvShareInviation == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when bind is given a view of another
      // type.
      return new ItemInviationEmptyLayoutBinding((ConstraintLayout) rootView, tvShareInviation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_simple_spinner_layout layout: a RelativeLayout root, exposed both as the root and
 * as ryGk, with a RadioButton under R.id.rb_select and a TextView under R.id.tv_monery. bind
 * performs only these two lookups and derives ryGk from the root itself.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemSimpleSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbSelect;

  /**
   * Holds the same object as rootView, set from the cast root rather than found by id.
   */
  @NonNull
  public final RelativeLayout ryGk;

  @NonNull
  public final TextView tvMonery;

  private ItemSimpleSpinnerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbSelect, @NonNull RelativeLayout ryGk, @NonNull TextView tvMonery) {
    this.rootView = rootView;
    this.rbSelect = rbSelect;
    this.ryGk = ryGk;
    this.tvMonery = tvMonery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent: the root gets no parent-based layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSpinnerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.rb_select;
      RadioButton rbSelect = rootView.findViewById(id);
      if (rbSelect == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing rb_select is reported first, while a root
      // that is not a RelativeLayout throws ClassCastException before tv_monery is checked.
      RelativeLayout ryGk = (RelativeLayout) rootView;

      id = R.id.tv_monery;
      TextView tvMonery = rootView.findViewById(id);
      // On failure id holds R.id.tv_monery, since the ryGk step leaves id unchanged.
      if (tvMonery == null) {
        break missingId;
      }

      return new ItemSimpleSpinnerLayoutBinding((RelativeLayout) rootView, rbSelect, ryGk,
          tvMonery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

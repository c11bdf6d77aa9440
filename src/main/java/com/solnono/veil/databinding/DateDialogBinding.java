/*
 * Gives typed handles for the date_dialog layout, a DatePicker and a TextView inside a
 * LinearLayout root. inflate creates the tree detached and optionally attaches it to a parent.
 * bind then resolves both ids, date first, and throws a NullPointerException naming the first one
 * missing.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class DateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * DatetimeDialogBinding also looks up R.id.date, but each binding searches only its own root's
   * subtree, so the shared id does not mix the two trees.
   */
  @NonNull
  public final DatePicker date;

  @NonNull
  public final TextView txerr;

  private DateDialogBinding(@NonNull LinearLayout rootView, @NonNull DatePicker date,
      @NonNull TextView txerr) {
    this.rootView = rootView;
    this.date = date;
    this.txerr = txerr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Adding it to the parent happens below only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      DatePicker date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.txerr;
      TextView txerr = rootView.findViewById(id);
      if (txerr == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. A different root type throws ClassCastException
      // here, after both lookups have passed.
      return new DateDialogBinding((LinearLayout) rootView, date, txerr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds datetime_dialog, a LinearLayout holding a DatePicker and a TimePicker, so callers can read
 * both pickers through final fields. inflate builds the tree and passes it to bind. bind finds the
 * date picker, then the time picker, and only then builds the binding.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class DatetimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker date;

  @NonNull
  public final TimePicker time;

  private DatetimeDialogBinding(@NonNull LinearLayout rootView, @NonNull DatePicker date,
      @NonNull TimePicker time) {
    this.rootView = rootView;
    this.date = date;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatetimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the root's layout attributes, while the
    // attachToParent flag alone decides whether the view is added.
    View root = inflater.inflate(R.layout.datetime_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatetimeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      DatePicker date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.time;
      TimePicker time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. If R.id.time resolves to a view that
      // is not a TimePicker, the assignment above throws ClassCastException instead of the
      // missing-view error.
      return new DatetimeDialogBinding((LinearLayout) rootView, date, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

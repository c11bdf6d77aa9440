/*
 * Binds the his_bill_data_view layout to a typed object exposing its one required TextView,
 * tvYearTitle. inflate builds the layout and calls bind. bind looks up the ID and either returns a
 * binding or throws a NullPointerException naming the missing ID.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class HisBillDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvYearTitle;

  /**
   * Private, so bind is the only path to an instance. Both references are stored unchanged.
   */
  private HisBillDataViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvYearTitle) {
    this.rootView = rootView;
    this.tvYearTitle = tvYearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HisBillDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HisBillDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false. Adding the root to
    // parent is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.his_bill_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HisBillDataViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This ID is camelCase in the layout, unlike most IDs in these bindings, and the field name
      // matches it as written.
      id = R.id.tvYearTitle;
      TextView tvYearTitle = rootView.findViewById(id);
      if (tvYearTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HisBillDataViewBinding((LinearLayout) rootView, tvYearTitle);
    }
    // If tvYearTitle is missing, the message ends in "com.solnono.veil:id/tvYearTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

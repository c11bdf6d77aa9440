/*
 * Binds the history_bill_item_view layout to a typed object with four required TextViews: hbBills,
 * hbPics, hbTime and hbType. inflate builds the layout and hands the root to bind. bind looks the
 * IDs up in order and stops at the first one missing, throwing a NullPointerException that names
 * it. A returned binding therefore has all four fields set.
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

public final class HistoryBillItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hbBills;

  @NonNull
  public final TextView hbPics;

  @NonNull
  public final TextView hbTime;

  @NonNull
  public final TextView hbType;

  /**
   * Private, so every instance comes from bind. Each argument goes to one field unchanged.
   */
  private HistoryBillItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView hbBills,
      @NonNull TextView hbPics, @NonNull TextView hbTime, @NonNull TextView hbType) {
    this.rootView = rootView;
    this.hbBills = hbBills;
    this.hbPics = hbPics;
    this.hbTime = hbTime;
    this.hbType = hbType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBillItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBillItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params and the inflated root is
    // returned. A null parent is fine here but not in the addView call below.
    View root = inflater.inflate(R.layout.history_bill_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBillItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of lookups is hb_bills, hb_pics, hb_time, hb_type. If hb_pics and hb_type are
      // both absent, only hb_pics is named, because the first failure breaks out.
      id = R.id.hb_bills;
      TextView hbBills = rootView.findViewById(id);
      if (hbBills == null) {
        break missingId;
      }

      id = R.id.hb_pics;
      TextView hbPics = rootView.findViewById(id);
      if (hbPics == null) {
        break missingId;
      }

      id = R.id.hb_time;
      TextView hbTime = rootView.findViewById(id);
      if (hbTime == null) {
        break missingId;
      }

      id = R.id.hb_type;
      TextView hbType = rootView.findViewById(id);
      if (hbType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException even when all four IDs resolve.
      return new HistoryBillItemViewBinding((LinearLayout) rootView, hbBills, hbPics, hbTime,
          hbType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_charge layout. inflate creates the LinearLayout-rooted tree, and bind finds four
 * Buttons, a MyImageView and a RelativeLayout by ID and stores them in final fields. The views are
 * searched in a fixed order, and the first absent one stops the search and throws, so a binding
 * exists only when all six were found.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class PopChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final MyImageView ivClosecharge;

  @NonNull
  public final RelativeLayout ryClosecharge;

  private PopChargeBinding(@NonNull LinearLayout rootView, @NonNull Button bt1,
      @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4,
      @NonNull MyImageView ivClosecharge, @NonNull RelativeLayout ryClosecharge) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.ivClosecharge = ivClosecharge;
    this.ryClosecharge = ryClosecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it. When attachToParent is true,
    // the explicit addView attaches it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // One labeled block replaces six nested ifs. Each failed lookup breaks out with id still
    // holding the ID that failed, and success returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.bt_1;
      Button bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      Button bt2 = rootView.findViewById(id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      Button bt3 = rootView.findViewById(id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      Button bt4 = rootView.findViewById(id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.iv_closecharge;
      MyImageView ivClosecharge = rootView.findViewById(id);
      if (ivClosecharge == null) {
        break missingId;
      }

      id = R.id.ry_closecharge;
      RelativeLayout ryClosecharge = rootView.findViewById(id);
      if (ryClosecharge == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopChargeBinding((LinearLayout) rootView, bt1, bt2, bt3, bt4, ivClosecharge,
          ryClosecharge);
    }
    // Example: if bt_1 and bt_2 are found but bt_3 is not, id holds R.id.bt_3 here, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

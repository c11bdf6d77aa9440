/*
 * Binds the activity_update_phone layout, a LinearLayout root with two EditText and three TextView
 * children, to public final fields. Both inflate overloads end in bind, which finds the five ids
 * in order and builds the binding only when all are found; otherwise it throws a
 * NullPointerException with the missing resource's name. It holds references only and sets no
 * listeners or text.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  /**
   * Reached through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtInputCode;

  @NonNull
  public final EditText edtInputPhone;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSendData;

  /**
   * The two EditText and three TextView parameters are matched by position. bind's call must keep
   * this order, since a swap between same-typed arguments still compiles.
   */
  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtInputCode, @NonNull EditText edtInputPhone, @NonNull TextView tvLable,
      @NonNull TextView tvSendCode, @NonNull TextView tvSendData) {
    this.rootView = rootView;
    this.edtInputCode = edtInputCode;
    this.edtInputPhone = edtInputPhone;
    this.tvLable = tvLable;
    this.tvSendCode = tvSendCode;
    this.tvSendData = tvSendData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller must add getRoot to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the layout root, which bind requires; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edtInputCode;
      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root.
      EditText edtInputCode = rootView.findViewById(id);
      if (edtInputCode == null) {
        break missingId;
      }

      id = R.id.edtInputPhone;
      EditText edtInputPhone = rootView.findViewById(id);
      if (edtInputPhone == null) {
        break missingId;
      }

      id = R.id.tvLable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvSendData;
      TextView tvSendData = rootView.findViewById(id);
      if (tvSendData == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, edtInputCode, edtInputPhone,
          tvLable, tvSendCode, tvSendData);
    }
    // Example: a tree missing only tvSendData, the last check, leaves id at R.id.tvSendData, and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

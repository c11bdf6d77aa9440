/*
 * Binds the acy_changeaccountph layout, a LinearLayout root with a CommonTitleView and three text
 * views. inflate produces the tree and passes it to bind. bind finds mCommTitle, tvLable,
 * tvShowPhone and tvUpdatePhone in that order and either builds the binding or throws, naming the
 * first missing id.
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
import com.solnono.veil.tools.view.widget.CommonTitleView;

public final class AcyChangeaccountphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvShowPhone;

  @NonNull
  public final TextView tvUpdatePhone;

  private AcyChangeaccountphBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView mCommTitle, @NonNull TextView tvLable, @NonNull TextView tvShowPhone,
      @NonNull TextView tvUpdatePhone) {
    this.rootView = rootView;
    this.mCommTitle = mCommTitle;
    this.tvLable = tvLable;
    this.tvShowPhone = tvShowPhone;
    this.tvUpdatePhone = tvUpdatePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcyChangeaccountphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcyChangeaccountphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acy_changeaccountph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the tree whether or not it was attached, so a missing view throws after the
    // addView above has already put the root into the parent.
    return bind(root);
  }

  @NonNull
  public static AcyChangeaccountphBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.mCommTitle;
      // findViewById only matches the id. A view of another class under mCommTitle would fail at
      // this assignment with ClassCastException, not through the null check.
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.tvLable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tvShowPhone;
      TextView tvShowPhone = rootView.findViewById(id);
      if (tvShowPhone == null) {
        break missingId;
      }

      id = R.id.tvUpdatePhone;
      TextView tvUpdatePhone = rootView.findViewById(id);
      if (tvUpdatePhone == null) {
        break missingId;
      }

      return new AcyChangeaccountphBinding((LinearLayout) rootView, mCommTitle, tvLable,
          tvShowPhone, tvUpdatePhone);
    }
    // The message joins the fixed prefix with the resource name. For example, a missing
    // tvShowPhone reads as that prefix followed by the full name of R.id.tvShowPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

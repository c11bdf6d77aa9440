/*
 * Gives typed access to three TextViews in the fragment_share_friend layout, under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * TextView by id and returns an instance only when all three exist; otherwise it throws, naming
 * the first missing id.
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

public final class FragmentShareFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShareLableIncome;

  @NonNull
  public final TextView tvShareLablePay;

  @NonNull
  public final TextView tvShareOneDayMonery;

  private FragmentShareFriendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShareLableIncome, @NonNull TextView tvShareLablePay,
      @NonNull TextView tvShareOneDayMonery) {
    this.rootView = rootView;
    this.tvShareLableIncome = tvShareLableIncome;
    this.tvShareLablePay = tvShareLablePay;
    this.tvShareOneDayMonery = tvShareOneDayMonery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params from that
    // parent. Attaching is done separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareFriendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order tvShareLableIncome, tvShareLablePay, tvShareOneDayMonery. The id
    // left in id when a break happens is the one the exception names.
    missingId: {
      id = R.id.tvShareLableIncome;
      TextView tvShareLableIncome = rootView.findViewById(id);
      if (tvShareLableIncome == null) {
        break missingId;
      }

      id = R.id.tvShareLablePay;
      TextView tvShareLablePay = rootView.findViewById(id);
      if (tvShareLablePay == null) {
        break missingId;
      }

      id = R.id.tvShareOneDayMonery;
      TextView tvShareOneDayMonery = rootView.findViewById(id);
      if (tvShareOneDayMonery == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException after all
      // three lookups succeed.
      return new FragmentShareFriendBinding((LinearLayout) rootView, tvShareLableIncome,
          tvShareLablePay, tvShareOneDayMonery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the rl_submit RelativeLayout, the RecyclerView and the TextView of the activity_recharge
 * layout under a LinearLayout root. The two inflate overloads create the tree and end in bind,
 * which requires all three ids to resolve before calling the private constructor. Callers
 * therefore never see a partly bound instance.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final RecyclerView srcEva;

  @NonNull
  public final TextView tvMb;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSubmit, @NonNull RecyclerView srcEva, @NonNull TextView tvMb) {
    this.rootView = rootView;
    this.rlSubmit = rlSubmit;
    this.srcEva = srcEva;
    this.tvMb = tvMb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params; attachment is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_submit;
      RelativeLayout rlSubmit = rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      // Reached only if rl_submit was found; a missing rl_submit means src_eva and tv_mb are never
      // checked.
      id = R.id.src_eva;
      RecyclerView srcEva = rootView.findViewById(id);
      if (srcEva == null) {
        break missingId;
      }

      id = R.id.tv_mb;
      TextView tvMb = rootView.findViewById(id);
      if (tvMb == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityRechargeBinding((LinearLayout) rootView, rlSubmit, srcEva, tvMb);
    }
    // id is the first lookup that returned null; for example, R.id.tv_mb gives a name like
    // package:id/tv_mb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

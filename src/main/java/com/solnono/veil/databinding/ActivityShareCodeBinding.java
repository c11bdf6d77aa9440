/*
 * Gives typed, final references to the views of the activity_share_code layout, whose root is a
 * ConstraintLayout holding three guidelines, a LinearLayout and three text views. The inflate
 * overloads create the tree and pass its root to bind. bind finds each child by ID in declaration
 * order and builds the instance through the private constructor. A missing child stops
 * construction with an exception, so an instance always has every field set.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ActivityShareCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gul1;

  @NonNull
  public final Guideline gul2;

  @NonNull
  public final Guideline gul3;

  @NonNull
  public final LinearLayout laycode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvShareCode;

  @NonNull
  public final TextView tvSloag;

  private ActivityShareCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gul1,
      @NonNull Guideline gul2, @NonNull Guideline gul3, @NonNull LinearLayout laycode,
      @NonNull TextView tvCode, @NonNull TextView tvShareCode, @NonNull TextView tvSloag) {
    this.rootView = rootView;
    this.gul1 = gul1;
    this.gul2 = gul2;
    this.gul3 = gul3;
    this.laycode = laycode;
    this.tvCode = tvCode;
    this.tvShareCode = tvShareCode;
    this.tvSloag = tvSloag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent, the inflater cannot apply the root's XML layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView, which
    // throws a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_share_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findViewById's result is cast to the declared type on assignment. A view of another class
      // under gul1 or any later ID throws ClassCastException instead of breaking out.
      id = R.id.gul1;
      Guideline gul1 = rootView.findViewById(id);
      if (gul1 == null) {
        break missingId;
      }

      id = R.id.gul2;
      Guideline gul2 = rootView.findViewById(id);
      if (gul2 == null) {
        break missingId;
      }

      id = R.id.gul3;
      Guideline gul3 = rootView.findViewById(id);
      if (gul3 == null) {
        break missingId;
      }

      id = R.id.laycode;
      LinearLayout laycode = rootView.findViewById(id);
      if (laycode == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvShareCode;
      TextView tvShareCode = rootView.findViewById(id);
      if (tvShareCode == null) {
        break missingId;
      }

      id = R.id.tvSloag;
      TextView tvSloag = rootView.findViewById(id);
      if (tvSloag == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root passed in is itself a ConstraintLayout.
      return new ActivityShareCodeBinding((ConstraintLayout) rootView, gul1, gul2, gul3, laycode,
          tvCode, tvShareCode, tvSloag);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly the first
    // absent view and none after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

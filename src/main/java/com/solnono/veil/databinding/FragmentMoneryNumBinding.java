/*
 * Gives typed access to the fragment_monery_num layout: a LinearLayout root with a RecyclerView
 * and a TextView beneath it. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds both views by id and builds the instance only if neither lookup returns null;
 * otherwise it throws, naming the first missing id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class FragmentMoneryNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final TextView tvShareSexLale;

  private FragmentMoneryNumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycleView, @NonNull TextView tvShareSexLale) {
    this.rootView = rootView;
    this.mRecycleView = mRecycleView;
    this.tvShareSexLale = tvShareSexLale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneryNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneryNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it.
    // Attaching is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monery_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneryNumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // mRecycleView is checked first, so when both views are absent, the exception names
    // mRecycleView.
    missingId: {
      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.tvShareSexLale;
      TextView tvShareSexLale = rootView.findViewById(id);
      if (tvShareSexLale == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentMoneryNumBinding((LinearLayout) rootView, mRecycleView, tvShareSexLale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

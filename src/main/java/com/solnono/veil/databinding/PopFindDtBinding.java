/*
 * Binds the pop_find_dt layout, exposing its LinearLayout root plus the ly_other LinearLayout and
 * the rv_pop RecyclerView. inflate builds the tree and always delegates to bind, which finds both
 * children by ID and throws, naming the first one absent.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class PopFindDtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyOther;

  @NonNull
  public final RecyclerView rvPop;

  private PopFindDtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyOther,
      @NonNull RecyclerView rvPop) {
    this.rootView = rootView;
    this.lyOther = lyOther;
    this.rvPop = rvPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFindDtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFindDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_find_dt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFindDtBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ly_other;
      // findViewById also matches the root itself. Its result is cast to the declared type on
      // assignment, so a view of another class under ly_other throws ClassCastException rather
      // than returning null.
      LinearLayout lyOther = rootView.findViewById(id);
      if (lyOther == null) {
        break missingId;
      }

      id = R.id.rv_pop;
      RecyclerView rvPop = rootView.findViewById(id);
      if (rvPop == null) {
        break missingId;
      }

      return new PopFindDtBinding((LinearLayout) rootView, lyOther, rvPop);
    }
    // Reached only by a break. With rv_pop missing, id equals R.id.rv_pop, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

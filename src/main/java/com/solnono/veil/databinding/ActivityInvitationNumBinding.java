/*
 * Binds the activity_invitation_num layout to typed fields: a LinearLayout root plus six children,
 * including a SmartRefreshLayout, a RecyclerView and two TextViews. inflate builds the tree and
 * hands its root to bind. bind checks the six IDs in order and throws on the first that is absent,
 * so a returned binding always has every field set.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvitationNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout laymbi;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final TextView tvShareMyMonery;

  @NonNull
  public final TextView tvSharetemp;

  @NonNull
  public final View viewgrild;

  /**
   * Reached only from bind, once all six lookups succeed.
   */
  private ActivityInvitationNumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout laymbi, @NonNull RecyclerView mRecycleView,
      @NonNull SmartRefreshLayout mSmartRefresh, @NonNull TextView tvShareMyMonery,
      @NonNull TextView tvSharetemp, @NonNull View viewgrild) {
    this.rootView = rootView;
    this.laymbi = laymbi;
    this.mRecycleView = mRecycleView;
    this.mSmartRefresh = mSmartRefresh;
    this.tvShareMyMonery = tvShareMyMonery;
    this.tvSharetemp = tvSharetemp;
    this.viewgrild = viewgrild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationNumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root; attaching, if asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_invitation_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationNumBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.laymbi;
      LinearLayout laymbi = rootView.findViewById(id);
      if (laymbi == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      SmartRefreshLayout mSmartRefresh = rootView.findViewById(id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      id = R.id.tvShareMyMonery;
      TextView tvShareMyMonery = rootView.findViewById(id);
      if (tvShareMyMonery == null) {
        break missingId;
      }

      id = R.id.tvSharetemp;
      TextView tvSharetemp = rootView.findViewById(id);
      if (tvSharetemp == null) {
        break missingId;
      }

      id = R.id.viewgrild;
      // Looked up as a plain View, so a widget of any type with this ID passes; only its presence
      // is checked.
      View viewgrild = rootView.findViewById(id);
      if (viewgrild == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityInvitationNumBinding((LinearLayout) rootView, laymbi, mRecycleView,
          mSmartRefresh, tvShareMyMonery, tvSharetemp, viewgrild);
    }
    // id holds the last ID assigned, which is the one that failed: with laymbi found and
    // mRecycleView missing, the message names mRecycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

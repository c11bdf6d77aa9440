/*
 * Binds the activity_system_message_child layout, whose root is a LinearLayout, to three required
 * views: a CommonTitleView, a RecyclerView and a SmartRefreshLayout. inflate creates the tree, and
 * bind finds each id under the root, throwing with the resource name of the first one absent.
 * Instances exist only through bind, so each public field is non-null.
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
import com.solnono.veil.tools.view.widget.CommonTitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySystemMessageChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final RecyclerView recySystemChild;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivitySystemMessageChildBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView mCommTitle, @NonNull RecyclerView recySystemChild,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.mCommTitle = mCommTitle;
    this.recySystemChild = recySystemChild;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent.
    // Attaching is done by hand next, so the return value stays the layout root.
    View root = inflater.inflate(R.layout.activity_system_message_child, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessageChildBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mCommTitle;
      // Searches rootView itself and every descendant; if several views share this id, the first
      // one found in the traversal is taken.
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.recySystemChild;
      RecyclerView recySystemChild = rootView.findViewById(id);
      if (recySystemChild == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; otherwise it throws ClassCastException.
      return new ActivitySystemMessageChildBinding((LinearLayout) rootView, mCommTitle,
          recySystemChild, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

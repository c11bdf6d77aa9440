/*
 * Inflates or wraps activity_new_chat_layout, whose LinearLayout root holds one required
 * RecyclerView. bind looks that view up and throws a NullPointerException naming its ID when it is
 * absent; otherwise it returns a holder with both references set.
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

public final class ActivityNewChatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatRecycleView;

  private ActivityNewChatLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatRecycleView) {
    this.rootView = rootView;
    this.chatRecycleView = chatRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done separately and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_new_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewChatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only when the lookup fails, since there is one view to check. The
      // message produced on a miss is the same form as in the other bind methods.
      RecyclerView chatRecycleView = rootView.findViewById(R.id.chatRecycleView);
      if (chatRecycleView == null) {
        id = R.id.chatRecycleView;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNewChatLayoutBinding((LinearLayout) rootView, chatRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

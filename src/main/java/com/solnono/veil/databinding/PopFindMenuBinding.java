/*
 * Binds the pop_find_menu layout, whose CardView root holds one required TextView, tvFindAction.
 * inflate creates the tree and passes it to bind, which throws a NullPointerException naming
 * tvFindAction if the layout lacks that ID.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class PopFindMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvFindAction;

  private PopFindMenuBinding(@NonNull CardView rootView, @NonNull TextView tvFindAction) {
    this.rootView = rootView;
    this.tvFindAction = tvFindAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFindMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFindMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, or from the one-argument inflate where parent is null, the root
    // comes back unattached, and the caller must add it to a hierarchy.
    View root = inflater.inflate(R.layout.pop_find_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFindMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvFindAction;
      TextView tvFindAction = rootView.findViewById(id);
      if (tvFindAction == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new PopFindMenuBinding((CardView) rootView, tvFindAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

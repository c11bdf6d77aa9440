/*
 * Binds the tab_message_layout layout: a LinearLayout root with two TextViews, tv_tab_red and
 * tv_tab_title. inflate builds the tree, attaches it to a parent only if asked, and hands it to
 * bind. bind finds both text views in that order and builds the binding, or throws naming the
 * first one missing.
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

public final class TabMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabRed;

  @NonNull
  public final TextView tvTabTitle;

  private TabMessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabRed,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabRed = tvTabRed;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.tab_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMessageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view, so id holds R.id.tv_tab_red if that one is absent,
    // even when tv_tab_title is also missing.
    missingId: {
      id = R.id.tv_tab_red;
      TextView tvTabRed = rootView.findViewById(id);
      if (tvTabRed == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      // Only reached once tv_tab_red exists; a miss here leaves id at R.id.tv_tab_title for the
      // message.
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both lookups
      // succeed.
      return new TabMessageLayoutBinding((LinearLayout) rootView, tvTabRed, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

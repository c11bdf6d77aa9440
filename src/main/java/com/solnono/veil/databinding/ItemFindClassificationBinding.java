/*
 * Binds the item_find_classification layout: a LinearLayout root with a MyImageView icon and a
 * TextView name. inflate builds the tree and passes it to bind, which looks up the icon and then
 * the name. A missing view makes bind throw NullPointerException naming its ID; otherwise the
 * private constructor stores the views in final public fields.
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
import com.solnono.veil.tools.view.other.MyImageView;

/**
 * A view binding class for the layout resource R.layout.item_find_classification.
 */
public final class ItemFindClassificationBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MyImageView itemIvIcon;

  public final TextView itemTvName;

  /**
   * Private, so it is reached only through bind, after both child views have been confirmed
   * non-null.
   */
  private ItemFindClassificationBinding(LinearLayout rootView, MyImageView itemIvIcon,
      TextView itemTvName) {
    this.rootView = rootView;
    this.itemIvIcon = itemIvIcon;
    this.itemTvName = itemTvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does that, and it throws NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_find_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindClassificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so when both views are absent the icon's ID is the one
      // reported.
      id = R.id.item_iv_icon;
      MyImageView itemIvIcon = rootView.findViewById(id);
      if (itemIvIcon == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // pass.
      return new ItemFindClassificationBinding((LinearLayout) rootView, itemIvIcon, itemTvName);
    }
    // For example, "com.solnono.veil:id/item_tv_name" when the icon exists but the name view does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

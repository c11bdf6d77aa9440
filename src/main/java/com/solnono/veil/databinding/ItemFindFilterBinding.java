/*
 * Binds the item_find_filter layout: a RelativeLayout root with a TextView under item_tv_name and
 * a MyImageView under iv_up_downs. inflate builds the tree and passes it to bind. bind looks up
 * both views in turn, throws NullPointerException naming the first missing one, and otherwise
 * builds the binding.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

/**
 * A view binding class for the layout resource R.layout.item_find_filter.
 */
public final class ItemFindFilterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView itemTvName;

  public final MyImageView ivUpDowns;

  /**
   * Only bind calls this, and only once both children are known to exist.
   */
  private ItemFindFilterBinding(RelativeLayout rootView, TextView itemTvName,
      MyImageView ivUpDowns) {
    this.rootView = rootView;
    this.itemTvName = itemTvName;
    this.ivUpDowns = ivUpDowns;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout parameters here, and attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_find_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_tv_name is the same ID constant used by the classification item; the lookup is
      // limited to this root.
      id = R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.iv_up_downs;
      MyImageView ivUpDowns = rootView.findViewById(id);
      if (ivUpDowns == null) {
        break missingId;
      }

      return new ItemFindFilterBinding((RelativeLayout) rootView, itemTvName, ivUpDowns);
    }
    // id holds the ID whose lookup returned null: item_tv_name if it failed first, otherwise
    // iv_up_downs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

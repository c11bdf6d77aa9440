/*
 * Binds the item_menu_layout layout, whose root is itself a TextView. bind does no ID lookup: the
 * root serves both as the root and as tvTitle.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemMenuLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuLayoutBinding bind(@NonNull View rootView) {
    // A null root is reported here, before the casts, since there is no lookup that would catch
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as tvTitle, so getRoot() and tvTitle return the same object. The cast
    // throws ClassCastException unless the root is a TextView.
    TextView tvTitle = (TextView) rootView;

    return new ItemMenuLayoutBinding((TextView) rootView, tvTitle);
  }
}

/*
 * Wraps the my_notice_item layout, whose LinearLayout root holds four TextViews and one ImageView.
 * inflate builds the tree and passes its root to bind. bind searches the five ids in order and
 * builds the binding only if all exist; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class MyNoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newContent;

  @NonNull
  public final TextView newDate;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView paopao;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
   * binding's whole life.
   */
  private MyNoticeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView newContent,
      @NonNull TextView newDate, @NonNull ImageView newIcon, @NonNull TextView newTitle,
      @NonNull TextView paopao) {
    this.rootView = rootView;
    this.newContent = newContent;
    this.newDate = newDate;
    this.newIcon = newIcon;
    this.newTitle = newTitle;
    this.paopao = paopao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams, and attaching is done by addView. With
   * attachToParent true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static MyNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Search order is new_content, new_date, new_icon, new_title, paopao. If new_icon and paopao are
   * both absent, the first two are found, new_icon triggers the break, paopao is never searched,
   * and only new_icon is reported.
   */
  @NonNull
  public static MyNoticeItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.new_content;
      TextView newContent = (TextView) rootView.findViewById(id);
      if (newContent == null) {
        break missingId;
      }

      id = R.id.new_date;
      TextView newDate = (TextView) rootView.findViewById(id);
      if (newDate == null) {
        break missingId;
      }

      id = R.id.new_icon;
      ImageView newIcon = (ImageView) rootView.findViewById(id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.new_title;
      TextView newTitle = (TextView) rootView.findViewById(id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.paopao;
      TextView paopao = (TextView) rootView.findViewById(id);
      if (paopao == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, though only after all five
      // children were found.
      return new MyNoticeItemBinding((LinearLayout) rootView, newContent, newDate, newIcon,
          newTitle, paopao);
    }
    // The resource name replaces the raw integer id in the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

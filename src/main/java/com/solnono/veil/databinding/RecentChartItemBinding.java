/*
 * Binds the recent_chart_item layout, a LinearLayout root with four text views and one image view,
 * into final typed fields. Both inflate methods end in bind. bind looks up the five children by id
 * in order and throws a NullPointerException naming the first one absent.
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

public final class RecentChartItemBinding implements ViewBinding {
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
   * Only bind calls this constructor, and it passes every argument already checked for null.
   */
  private RecentChartItemBinding(@NonNull LinearLayout rootView, @NonNull TextView newContent,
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
  public static RecentChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only shapes layout params. A true attachToParent
   * requires a non-null parent for the addView call.
   */
  @NonNull
  public static RecentChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast to succeed. A child that matches an id but
   * has a different class fails with ClassCastException.
   */
  @NonNull
  public static RecentChartItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported after the block.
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

      // This is the last lookup. If paopao is the only missing view, four lookups pass and id
      // still holds R.id.paopao when the block is left.
      id = R.id.paopao;
      TextView paopao = (TextView) rootView.findViewById(id);
      if (paopao == null) {
        break missingId;
      }

      return new RecentChartItemBinding((LinearLayout) rootView, newContent, newDate, newIcon,
          newTitle, paopao);
    }
    // Reached only through a break; the id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

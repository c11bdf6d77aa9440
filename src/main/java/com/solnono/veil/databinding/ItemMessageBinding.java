/*
 * Binds the item_message layout: a LinearLayout root with TextViews newContent, newDate, newTitle
 * and paopao, a CircleImageView newIcon, and RelativeLayouts ryHead and ryPaopao. inflate creates
 * the tree and calls bind. bind takes ly from the root itself and then finds the seven other views
 * by ID in a fixed order. The instance is built only after every lookup succeeds, so a returned
 * binding has every field set.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, not to a separate child; bind assigns it by casting the
   * root.
   */
  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView newContent;

  @NonNull
  public final TextView newDate;

  @NonNull
  public final CircleImageView newIcon;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView paopao;

  @NonNull
  public final RelativeLayout ryHead;

  @NonNull
  public final RelativeLayout ryPaopao;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ly,
      @NonNull TextView newContent, @NonNull TextView newDate, @NonNull CircleImageView newIcon,
      @NonNull TextView newTitle, @NonNull TextView paopao, @NonNull RelativeLayout ryHead,
      @NonNull RelativeLayout ryPaopao) {
    this.rootView = rootView;
    this.ly = ly;
    this.newContent = newContent;
    this.newDate = newDate;
    this.newIcon = newIcon;
    this.newTitle = newTitle;
    this.paopao = paopao;
    this.ryHead = ryHead;
    this.ryPaopao = ryPaopao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. With attachToParent true, the addView below requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // ly is the root cast to LinearLayout rather than a lookup, so it can never be the missing
      // view. A root of another type throws ClassCastException here, before any ID is checked.
      LinearLayout ly = (LinearLayout) rootView;

      id = R.id.new_content;
      TextView newContent = rootView.findViewById(id);
      if (newContent == null) {
        break missingId;
      }

      id = R.id.new_date;
      TextView newDate = rootView.findViewById(id);
      if (newDate == null) {
        break missingId;
      }

      id = R.id.new_icon;
      CircleImageView newIcon = rootView.findViewById(id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.new_title;
      TextView newTitle = rootView.findViewById(id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.paopao;
      TextView paopao = rootView.findViewById(id);
      if (paopao == null) {
        break missingId;
      }

      // By this point the five text and icon views have been found. The two RelativeLayouts,
      // ryHead and ryPaopao, are checked last, so a missing ry_paopao is reported only if
      // everything before it exists.
      id = R.id.ry_head;
      RelativeLayout ryHead = rootView.findViewById(id);
      if (ryHead == null) {
        break missingId;
      }

      id = R.id.ry_paopao;
      RelativeLayout ryPaopao = rootView.findViewById(id);
      if (ryPaopao == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayout) rootView, ly, newContent, newDate, newIcon,
          newTitle, paopao, ryHead, ryPaopao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

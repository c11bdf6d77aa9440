/*
 * Holds direct references to the views of the item_sys_notice layout so callers can fill a notice
 * row without repeated lookups. Both inflate overloads end in bind, which finds each of seven
 * child views by ID and passes them, with the LinearLayout root, to the private constructor.
 * getRoot hands that root back for adding to a list or parent. Instances come only from bind, so
 * once an object exists every public field is set and final, and a layout lacking any required ID
 * fails at bind time instead of later.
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
import com.solnono.veil.tools.view.other.MyImageView;

public final class ItemSysNoticeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newContent;

  @NonNull
  public final TextView newDate;

  /**
   * Declared as the app's MyImageView, so the view with ID new_icon must be that class or the
   * typed result of findViewById throws ClassCastException.
   */
  @NonNull
  public final MyImageView newIcon;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView paopao;

  @NonNull
  public final RelativeLayout ryHead;

  @NonNull
  public final RelativeLayout ryPaopao;

  private ItemSysNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView newContent,
      @NonNull TextView newDate, @NonNull MyImageView newIcon, @NonNull TextView newTitle,
      @NonNull TextView paopao, @NonNull RelativeLayout ryHead, @NonNull RelativeLayout ryPaopao) {
    this.rootView = rootView;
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
  public static ItemSysNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is not attached anywhere; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built for it; false keeps
    // the inflater from attaching, and the addView below does that instead. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_sys_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysNoticeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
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
      MyImageView newIcon = rootView.findViewById(id);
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

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ItemSysNoticeBinding((LinearLayout) rootView, newContent, newDate, newIcon,
          newTitle, paopao, ryHead, ryPaopao);
    }
    // id still holds the lookup that failed, so the message names the first missing view; if only
    // paopao is absent, the text ends in id/paopao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

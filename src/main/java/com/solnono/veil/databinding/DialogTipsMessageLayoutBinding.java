/*
 * Wraps the tips message layout, whose LinearLayout root holds two required TextViews. bind finds
 * both by id or throws, and the inflate overloads are thin paths into bind.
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

public final class DialogTipsMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id tv_tips_message_confir; never null once an instance exists.
   */
  @NonNull
  public final TextView tvTipsMessageConfir;

  @NonNull
  public final TextView tvTipsMessageTitle;

  private DialogTipsMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTipsMessageConfir, @NonNull TextView tvTipsMessageTitle) {
    this.rootView = rootView;
    this.tvTipsMessageConfir = tvTipsMessageConfir;
    this.tvTipsMessageTitle = tvTipsMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attachToParent true adds the root to parent afterwards and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tips_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups: if the first fails, the second is never tried and the message names the
    // first.
    missingId: {
      id = R.id.tv_tips_message_confir;
      TextView tvTipsMessageConfir = rootView.findViewById(id);
      if (tvTipsMessageConfir == null) {
        break missingId;
      }

      id = R.id.tv_tips_message_title;
      TextView tvTipsMessageTitle = rootView.findViewById(id);
      if (tvTipsMessageTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only after both children are
      // found.
      return new DialogTipsMessageLayoutBinding((LinearLayout) rootView, tvTipsMessageConfir,
          tvTipsMessageTitle);
    }
    // With tv_tips_message_title missing, id still holds that id and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

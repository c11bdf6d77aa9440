/*
 * Binds the dialog_pay_chat_tips layout, a LinearLayout root with a FrameLayout and three
 * TextViews, to final typed fields. inflate leads to bind, which resolves the four IDs in order
 * and either returns the binding or throws a NullPointerException naming the first ID that was not
 * found.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

/**
 * Only bind creates instances, through the private constructor, so every public field is non-null.
 */
public final class DialogPayChatTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyCloseRoot;

  @NonNull
  public final TextView tvTipsMonery;

  @NonNull
  public final TextView tvTipsPrivileges;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * The constructor does no validation; bind has already null-checked each view.
   */
  private DialogPayChatTipsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyCloseRoot, @NonNull TextView tvTipsMonery,
      @NonNull TextView tvTipsPrivileges, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.flyCloseRoot = flyCloseRoot;
    this.tvTipsMonery = tvTipsMonery;
    this.tvTipsPrivileges = tvTipsPrivileges;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayChatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attachment, so adding the returned root to
    // a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayChatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned View is this layout's root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_chat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayChatTipsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // When a lookup returns null, the break exits this block and id keeps that ID for the error
    // message.
    missingId: {
      id = R.id.fly_close_root;
      FrameLayout flyCloseRoot = rootView.findViewById(id);
      if (flyCloseRoot == null) {
        break missingId;
      }

      // The ID is spelled tvTipsMonery, and it must match the layout's spelling exactly, or the
      // lookup returns null.
      id = R.id.tvTipsMonery;
      TextView tvTipsMonery = rootView.findViewById(id);
      if (tvTipsMonery == null) {
        break missingId;
      }

      id = R.id.tvTipsPrivileges;
      TextView tvTipsPrivileges = rootView.findViewById(id);
      if (tvTipsPrivileges == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with a ClassCastException.
      return new DialogPayChatTipsBinding((LinearLayout) rootView, flyCloseRoot, tvTipsMonery,
          tvTipsPrivileges, tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if fly_close_root and tvTipsMonery exist but tvTipsPrivileges does not, the
    // message names tvTipsPrivileges and tvTipsTitle is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

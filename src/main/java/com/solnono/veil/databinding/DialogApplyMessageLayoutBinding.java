/*
 * Gives typed access to dialog_apply_message_layout, whose CardView root holds one ImageView and
 * three TextViews. A caller either inflates the layout or binds an existing tree, and either way
 * bind resolves iv_apply_icon, tv_apply_agree, tv_apply_jubao and tv_apply_no in that order. If
 * any view is absent, a NullPointerException reports the first missing one. Otherwise all four
 * views plus the root are stored in final fields.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class DialogApplyMessageLayoutBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot, which returns it as a CardView rather
   * than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivApplyIcon;

  @NonNull
  public final TextView tvApplyAgree;

  @NonNull
  public final TextView tvApplyJubao;

  @NonNull
  public final TextView tvApplyNo;

  private DialogApplyMessageLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView ivApplyIcon, @NonNull TextView tvApplyAgree,
      @NonNull TextView tvApplyJubao, @NonNull TextView tvApplyNo) {
    this.rootView = rootView;
    this.ivApplyIcon = ivApplyIcon;
    this.tvApplyAgree = tvApplyAgree;
    this.tvApplyJubao = tvApplyJubao;
    this.tvApplyNo = tvApplyNo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches the view. The branch below adds it only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_apply_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyMessageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_apply_icon;
      ImageView ivApplyIcon = rootView.findViewById(id);
      if (ivApplyIcon == null) {
        break missingId;
      }

      id = R.id.tv_apply_agree;
      TextView tvApplyAgree = rootView.findViewById(id);
      if (tvApplyAgree == null) {
        break missingId;
      }

      id = R.id.tv_apply_jubao;
      TextView tvApplyJubao = rootView.findViewById(id);
      if (tvApplyJubao == null) {
        break missingId;
      }

      id = R.id.tv_apply_no;
      TextView tvApplyNo = rootView.findViewById(id);
      if (tvApplyNo == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even though all four
      // child lookups passed.
      return new DialogApplyMessageLayoutBinding((CardView) rootView, ivApplyIcon, tvApplyAgree,
          tvApplyJubao, tvApplyNo);
    }
    // For example, if tv_apply_no is missing but the others are present, the fourth lookup breaks
    // out and id names tv_apply_no here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

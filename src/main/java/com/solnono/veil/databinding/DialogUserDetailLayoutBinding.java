/*
 * Binds the user detail menu layout, whose LinearLayout root holds five required TextViews. Either
 * inflate overload creates the tree and passes it to bind, which checks the five ids in field
 * order. bind builds the binding only when all are present, so callers can use every field without
 * null checks.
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

public final class DialogUserDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five public fields are TextViews found by id; the binding reads none of their text.
   */
  @NonNull
  public final TextView tvBeizhu;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeimingdan;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNimingjubao;

  /**
   * Private; arguments arrive from bind in field order, and five same-typed TextViews mean a
   * swapped argument would compile silently.
   */
  private DialogUserDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBeizhu,
      @NonNull TextView tvCancel, @NonNull TextView tvHeimingdan, @NonNull TextView tvLike,
      @NonNull TextView tvNimingjubao) {
    this.rootView = rootView;
    this.tvBeizhu = tvBeizhu;
    this.tvCancel = tvCancel;
    this.tvHeimingdan = tvHeimingdan;
    this.tvLike = tvLike;
    this.tvNimingjubao = tvNimingjubao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whether or not a parent is given; attachToParent true adds the root
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id ends the block; for example, without tv_like, tv_beizhu through
    // tv_heimingdan are found and tv_nimingjubao is never looked up.
    missingId: {
      id = R.id.tv_beizhu;
      TextView tvBeizhu = rootView.findViewById(id);
      if (tvBeizhu == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_heimingdan;
      TextView tvHeimingdan = rootView.findViewById(id);
      if (tvHeimingdan == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_nimingjubao;
      TextView tvNimingjubao = rootView.findViewById(id);
      if (tvNimingjubao == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all five lookups succeed.
      return new DialogUserDetailLayoutBinding((LinearLayout) rootView, tvBeizhu, tvCancel,
          tvHeimingdan, tvLike, tvNimingjubao);
    }
    // The message names the first missing view by its resource name, such as one ending in
    // id/tv_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

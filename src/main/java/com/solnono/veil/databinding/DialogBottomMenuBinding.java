/*
 * Holds typed references to the five TextViews of dialog_bottom_menu under its LinearLayout root.
 * inflate builds the tree, attaches it to a parent only on request, and passes it to bind. bind
 * looks up tvBottomCanel, tvBottomLike, tvBottomMenuBlack, tvBottomMenuJuBao and
 * tvBottomMenuremark in that order. The first absent id ends the lookups and is reported in a
 * NullPointerException, so a returned binding always has all five views.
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

public final class DialogBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomCanel;

  @NonNull
  public final TextView tvBottomLike;

  @NonNull
  public final TextView tvBottomMenuBlack;

  @NonNull
  public final TextView tvBottomMenuJuBao;

  @NonNull
  public final TextView tvBottomMenuremark;

  private DialogBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomCanel, @NonNull TextView tvBottomLike,
      @NonNull TextView tvBottomMenuBlack, @NonNull TextView tvBottomMenuJuBao,
      @NonNull TextView tvBottomMenuremark) {
    this.rootView = rootView;
    this.tvBottomCanel = tvBottomCanel;
    this.tvBottomLike = tvBottomLike;
    this.tvBottomMenuBlack = tvBottomMenuBlack;
    this.tvBottomMenuJuBao = tvBottomMenuJuBao;
    this.tvBottomMenuremark = tvBottomMenuremark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflater creates no layout params from the root's layout attributes. The
   * three-argument form supplies them when a parent is passed.
   */
  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Changing the order here changes which id is reported when several views are absent, but not
    // whether binding fails.
    missingId: {
      id = R.id.tvBottomCanel;
      TextView tvBottomCanel = rootView.findViewById(id);
      if (tvBottomCanel == null) {
        break missingId;
      }

      id = R.id.tvBottomLike;
      TextView tvBottomLike = rootView.findViewById(id);
      if (tvBottomLike == null) {
        break missingId;
      }

      id = R.id.tvBottomMenuBlack;
      TextView tvBottomMenuBlack = rootView.findViewById(id);
      if (tvBottomMenuBlack == null) {
        break missingId;
      }

      id = R.id.tvBottomMenuJuBao;
      TextView tvBottomMenuJuBao = rootView.findViewById(id);
      if (tvBottomMenuJuBao == null) {
        break missingId;
      }

      id = R.id.tvBottomMenuremark;
      TextView tvBottomMenuremark = rootView.findViewById(id);
      if (tvBottomMenuremark == null) {
        break missingId;
      }

      return new DialogBottomMenuBinding((LinearLayout) rootView, tvBottomCanel, tvBottomLike,
          tvBottomMenuBlack, tvBottomMenuJuBao, tvBottomMenuremark);
    }
    // id was overwritten before each lookup, so it names the view that broke out, and the message
    // points to the one missing view among the five.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_mark_ts layout, a RelativeLayout root with six required child views, to final
 * typed fields. Both inflate methods call bind, which checks each ID in a fixed order and returns
 * a complete binding only when every view exists. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

/**
 * The private constructor means bind is the only source of instances, so no public field is ever
 * null.
 */
public final class DialogMarkTsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The generic findViewById in bind returns this custom image type directly, with no cast.
   */
  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout ryClose;

  @NonNull
  public final RelativeLayout ryMember;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor just stores the references that bind has already checked.
   */
  private DialogMarkTsBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivClose,
      @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose, @NonNull RelativeLayout ryMember,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryMember = ryMember;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkTsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is returned unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkTsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which may then be added to
    // the parent. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_mark_ts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkTsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The id variable is declared outside this block so that the code after it can read the ID
    // that failed.
    missingId: {
      id = R.id.iv_close;
      MyImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.ry_close;
      RelativeLayout ryClose = rootView.findViewById(id);
      if (ryClose == null) {
        break missingId;
      }

      id = R.id.ry_member;
      RelativeLayout ryMember = rootView.findViewById(id);
      if (ryMember == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all six
      // lookups succeed.
      return new DialogMarkTsBinding((RelativeLayout) rootView, ivClose, ly, ryClose, ryMember,
          tvSure, tvTitle);
    }
    // The message names the resource rather than its numeric value, for example
    // "com.solnono.veil:id/ry_member".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

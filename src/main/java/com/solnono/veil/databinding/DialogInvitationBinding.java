/*
 * Binds the dialog_invitation layout, a RelativeLayout root with seven required child views, to
 * final typed fields. Both inflate methods end in bind, which checks every ID in order and either
 * returns a complete binding or throws a NullPointerException naming the first ID it could not
 * find.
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
 * Instances are built only by bind, through the private constructor, so every public field is
 * non-null.
 */
public final class DialogInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById is generic here, so the lookup returns this custom view type with no explicit
   * cast.
   */
  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout ryClose;

  @NonNull
  public final RelativeLayout ryInput;

  @NonNull
  public final RelativeLayout rySure;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no checks and relies on bind having verified every argument.
   */
  private DialogInvitationBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivClose,
      @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose, @NonNull RelativeLayout ryInput,
      @NonNull RelativeLayout rySure, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryInput = ryInput;
    this.rySure = rySure;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root, and addView
    // then attaches it on request. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The id variable is declared outside this block so that the error path after it can still
    // read the last ID tried.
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

      id = R.id.ry_input;
      RelativeLayout ryInput = rootView.findViewById(id);
      if (ryInput == null) {
        break missingId;
      }

      id = R.id.ry_sure;
      RelativeLayout rySure = rootView.findViewById(id);
      if (rySure == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a RelativeLayout, even
      // when every child was found.
      return new DialogInvitationBinding((RelativeLayout) rootView, ivClose, ly, ryClose, ryInput,
          rySure, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_close, ly and ry_close are found but ry_input is not, the message names
    // ry_input, and ry_sure, tv_content and tv_title are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

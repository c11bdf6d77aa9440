/*
 * Holds typed references to the seven required views of the dialog_remark layout, including an
 * EditText, under a RelativeLayout root. Inflation by either overload leads into bind, which finds
 * every child by id. bind returns a complete binding, or throws as soon as one lookup comes back
 * null.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class DialogRemarkBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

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
  public final TextView tvTitle;

  /**
   * Only called by bind, once all seven lookups have succeeded.
   */
  private DialogRemarkBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull MyImageView ivClose, @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose,
      @NonNull RelativeLayout ryInput, @NonNull RelativeLayout rySure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryInput = ryInput;
    this.rySure = rySure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout root; addView below
    // attaches it and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in a fixed order, and id is overwritten before each search, so a break
    // leaves it pointing at the first missing view. For example, if only R.id.tv_title is absent,
    // the first six lookups pass and the break reports tv_title.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new DialogRemarkBinding((RelativeLayout) rootView, etContent, ivClose, ly, ryClose,
          ryInput, rySure, tvTitle);
    }
    // The resource name is resolved only on this failure path, and the exception carries that name
    // to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

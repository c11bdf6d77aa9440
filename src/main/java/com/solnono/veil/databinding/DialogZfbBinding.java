/*
 * Holds direct references to the views of the dialog_zfb layout, so callers do not have to look
 * them up again. Both inflate overloads build the view tree and pass it to bind. bind finds twelve
 * required child views by ID and creates an instance only after every one is found, so a binding
 * never holds a null view. The constructor is private, which makes bind the only way to get an
 * instance, and getRoot returns the RelativeLayout that bind received.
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

public final class DialogZfbBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout ryClose;

  @NonNull
  public final RelativeLayout ryInput1;

  @NonNull
  public final RelativeLayout ryInput2;

  @NonNull
  public final RelativeLayout rySure;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAliInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checking them; the non-null guarantee comes from bind, which
   * calls this only after every lookup has succeeded.
   */
  private DialogZfbBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etName, @NonNull MyImageView ivClose, @NonNull LinearLayout ly,
      @NonNull RelativeLayout ryClose, @NonNull RelativeLayout ryInput1,
      @NonNull RelativeLayout ryInput2, @NonNull RelativeLayout rySure, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull TextView tvAliInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryInput1 = ryInput1;
    this.ryInput2 = ryInput2;
    this.rySure = rySure;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvAliInfo = tvAliInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZfbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so inflate returns the inflated root itself rather than
    // the parent, and that root is what bind searches; parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_zfb, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is dereferenced here, so a caller passing true must also
      // pass a non-null parent or get a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZfbBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the ID that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if both et_name and tv are
      // absent, the error names et_name because it is checked first.
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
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

      id = R.id.ry_input1;
      RelativeLayout ryInput1 = rootView.findViewById(id);
      if (ryInput1 == null) {
        break missingId;
      }

      id = R.id.ry_input2;
      RelativeLayout ryInput2 = rootView.findViewById(id);
      if (ryInput2 == null) {
        break missingId;
      }

      id = R.id.ry_sure;
      RelativeLayout rySure = rootView.findViewById(id);
      if (rySure == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_ali_info;
      TextView tvAliInfo = rootView.findViewById(id);
      if (tvAliInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-ID error.
      return new DialogZfbBinding((RelativeLayout) rootView, etAccount, etName, ivClose, ly,
          ryClose, ryInput1, ryInput2, rySure, tv, tv2, tvAliInfo, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // et_account gives a message ending in id/et_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

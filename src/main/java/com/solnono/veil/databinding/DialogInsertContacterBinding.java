/*
 * Binds the views of the dialog_insert_contacter layout to typed fields: a RelativeLayout root
 * holding two EditTexts, five TextViews and one plain View. Both inflate methods end in bind, and
 * callers that already hold an inflated root can call bind directly. bind builds an instance only
 * when all eight views are found, so no field of a built binding is null. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

/**
 * The constructor is private, so instances come only from bind. Every reference is final, so a
 * binding stays tied to the view tree it was built from.
 */
public final class DialogInsertContacterBinding implements ViewBinding {
  /**
   * This field is exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogInsertContacterCancel;

  @NonNull
  public final TextView dialogInsertContacterEnsure;

  @NonNull
  public final EditText dialogInsertContacterEtAccount;

  @NonNull
  public final EditText dialogInsertContacterEtName;

  @NonNull
  public final TextView dialogInsertTv1;

  @NonNull
  public final TextView dialogInsertTv2;

  @NonNull
  public final TextView insertDialogTvTitle;

  /**
   * It is typed as a plain View, so a widget of any class with this ID satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * The constructor only stores references; bind has already checked each one for null before
   * calling it.
   */
  private DialogInsertContacterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogInsertContacterCancel, @NonNull TextView dialogInsertContacterEnsure,
      @NonNull EditText dialogInsertContacterEtAccount,
      @NonNull EditText dialogInsertContacterEtName, @NonNull TextView dialogInsertTv1,
      @NonNull TextView dialogInsertTv2, @NonNull TextView insertDialogTvTitle,
      @NonNull View line) {
    this.rootView = rootView;
    this.dialogInsertContacterCancel = dialogInsertContacterCancel;
    this.dialogInsertContacterEnsure = dialogInsertContacterEnsure;
    this.dialogInsertContacterEtAccount = dialogInsertContacterEtAccount;
    this.dialogInsertContacterEtName = dialogInsertContacterEtName;
    this.dialogInsertTv1 = dialogInsertTv1;
    this.dialogInsertTv2 = dialogInsertTv2;
    this.insertDialogTvTitle = insertDialogTvTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertContacterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertContacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, while
    // the parent, if given, still supplies layout params. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_insert_contacter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertContacterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor call and goes to the throw below,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.dialog_insert_contacter_cancel;
      TextView dialogInsertContacterCancel = rootView.findViewById(id);
      if (dialogInsertContacterCancel == null) {
        break missingId;
      }

      id = R.id.dialog_insert_contacter_ensure;
      TextView dialogInsertContacterEnsure = rootView.findViewById(id);
      if (dialogInsertContacterEnsure == null) {
        break missingId;
      }

      id = R.id.dialog_insert_contacter_et_account;
      EditText dialogInsertContacterEtAccount = rootView.findViewById(id);
      if (dialogInsertContacterEtAccount == null) {
        break missingId;
      }

      id = R.id.dialog_insert_contacter_et_name;
      EditText dialogInsertContacterEtName = rootView.findViewById(id);
      if (dialogInsertContacterEtName == null) {
        break missingId;
      }

      id = R.id.dialog_insert_tv1;
      TextView dialogInsertTv1 = rootView.findViewById(id);
      if (dialogInsertTv1 == null) {
        break missingId;
      }

      id = R.id.dialog_insert_tv2;
      TextView dialogInsertTv2 = rootView.findViewById(id);
      if (dialogInsertTv2 == null) {
        break missingId;
      }

      id = R.id.insert_dialog_tv_title;
      TextView insertDialogTvTitle = rootView.findViewById(id);
      if (insertDialogTvTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A root of another class passes every lookup and then
      // fails here with a ClassCastException.
      return new DialogInsertContacterBinding((RelativeLayout) rootView,
          dialogInsertContacterCancel, dialogInsertContacterEnsure, dialogInsertContacterEtAccount,
          dialogInsertContacterEtName, dialogInsertTv1, dialogInsertTv2, insertDialogTvTitle,
          line);
    }
    // The name has the form "package:type/entry", for example "com.solnono.veil:id/line".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so later IDs are never checked. For example, if only
    // et_account is absent, cancel and ensure are found and the message names
    // dialog_insert_contacter_et_account.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_invite_success_layout layout, a LinearLayout root with one FrameLayout and two
 * TextViews, to final fields. inflate delegates to bind, which returns a binding only when all
 * three IDs resolve and otherwise throws a NullPointerException naming the first that did not.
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
 * The constructor is private, so bind is the only way to build an instance, and every field it
 * sets is non-null.
 */
public final class DialogInviteSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyCloseRoot;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvSure;

  /**
   * The constructor only stores the references; bind has already checked them for null.
   */
  private DialogInviteSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyCloseRoot, @NonNull TextView tvMember, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.flyCloseRoot = flyCloseRoot;
    this.tvMember = tvMember;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root itself. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_invite_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteSuccessLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, and id then holds the ID that was missing.
    missingId: {
      id = R.id.fly_close_root;
      FrameLayout flyCloseRoot = rootView.findViewById(id);
      if (flyCloseRoot == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all
      // lookups succeed.
      return new DialogInviteSuccessLayoutBinding((LinearLayout) rootView, flyCloseRoot, tvMember,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if fly_close_root exists but tv_member does not, the message names tv_member
    // and tv_sure is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

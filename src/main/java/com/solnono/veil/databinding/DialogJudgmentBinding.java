/*
 * Binds the dialog_judgment layout, a LinearLayout root with a FrameLayout and two TextViews, to
 * final typed fields. Both inflate methods funnel into bind, which looks up the three IDs in order
 * and either builds the binding or throws a NullPointerException with the name of the first ID it
 * could not find.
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
 * Instances are created only through bind, so all three public fields are guaranteed non-null.
 */
public final class DialogJudgmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyCloseRoot;

  @NonNull
  public final TextView tvTipsPrivileges;

  @NonNull
  public final TextView tvTipsTitle;

  private DialogJudgmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyCloseRoot, @NonNull TextView tvTipsPrivileges,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.flyCloseRoot = flyCloseRoot;
    this.tvTipsPrivileges = tvTipsPrivileges;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJudgmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, so placing the root in a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJudgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and not the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_judgment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJudgmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The same fly_close_root name appears in other dialog layouts; R.id values are app-wide, but
    // each bind searches only inside its own root.
    missingId: {
      id = R.id.fly_close_root;
      FrameLayout flyCloseRoot = rootView.findViewById(id);
      if (flyCloseRoot == null) {
        break missingId;
      }

      // This ID is written in camelCase in the layout, unlike fly_close_root above, so both naming
      // styles must stay in step with the XML.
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

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new DialogJudgmentBinding((LinearLayout) rootView, flyCloseRoot, tvTipsPrivileges,
          tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvTipsPrivileges is absent, the message names it and tvTipsTitle is never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

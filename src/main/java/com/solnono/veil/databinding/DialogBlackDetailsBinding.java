/*
 * Binds dialog_black_details, a RelativeLayout root containing a MyImageView, a LinearLayout and
 * two RelativeLayouts. Both inflate overloads hand the new tree to bind, which looks up iv_close,
 * ly, ry_close and ry_pay in order. bind throws a NullPointerException naming the first one
 * missing, and since all checks pass before construction, every public field of an instance is
 * non-null.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class DialogBlackDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as MyImageView, so the view under iv_close must be that class or a
   * subclass, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout ryClose;

  @NonNull
  public final RelativeLayout ryPay;

  private DialogBlackDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView ivClose, @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose,
      @NonNull RelativeLayout ryPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryPay = ryPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. With attachToRoot true the inflater would return
    // the parent instead, so keeping it false ensures bind receives the new root.
    View root = inflater.inflate(R.layout.dialog_black_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      id = R.id.ry_pay;
      RelativeLayout ryPay = rootView.findViewById(id);
      if (ryPay == null) {
        break missingId;
      }

      return new DialogBlackDetailsBinding((RelativeLayout) rootView, ivClose, ly, ryClose, ryPay);
    }
    // This is reached only by a break from one of the four lookups. The resource name of id makes
    // the message point at the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

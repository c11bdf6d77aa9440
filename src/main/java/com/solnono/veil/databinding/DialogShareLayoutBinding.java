/*
 * Exposes the share dialog layout's LinearLayout root and its four RelativeLayout children as
 * typed fields. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * every child by id before the private constructor runs, and it also accepts a tree that was
 * inflated elsewhere.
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

public final class DialogShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final; bind refuses to construct an instance without this view, so it is never null
   * on a built binding.
   */
  @NonNull
  public final RelativeLayout ryPyq;

  @NonNull
  public final RelativeLayout ryQq;

  @NonNull
  public final RelativeLayout ryWeibo;

  @NonNull
  public final RelativeLayout ryWx;

  private DialogShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ryPyq,
      @NonNull RelativeLayout ryQq, @NonNull RelativeLayout ryWeibo, @NonNull RelativeLayout ryWx) {
    this.rootView = rootView;
    this.ryPyq = ryPyq;
    this.ryQq = ryQq;
    this.ryWeibo = ryWeibo;
    this.ryWx = ryWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by hand below,
    // so an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the first view that could not
      // be found; lookups run in field order.
      id = R.id.ry_pyq;
      RelativeLayout ryPyq = rootView.findViewById(id);
      if (ryPyq == null) {
        break missingId;
      }

      id = R.id.ry_qq;
      RelativeLayout ryQq = rootView.findViewById(id);
      if (ryQq == null) {
        break missingId;
      }

      id = R.id.ry_weibo;
      RelativeLayout ryWeibo = rootView.findViewById(id);
      if (ryWeibo == null) {
        break missingId;
      }

      id = R.id.ry_wx;
      RelativeLayout ryWx = rootView.findViewById(id);
      if (ryWx == null) {
        break missingId;
      }

      return new DialogShareLayoutBinding((LinearLayout) rootView, ryPyq, ryQq, ryWeibo, ryWx);
    }
    // For example, if ry_qq is absent, id still holds R.id.ry_qq and the message ends with that
    // resource's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_time layout, rooted at a RelativeLayout, to eight typed child views: an image, a
 * LinearLayout, three RelativeLayouts, a RecyclerView and two TextViews. Both inflate overloads
 * delegate to bind, which checks each ID in declaration order and constructs the binding only when
 * every lookup has returned a view. The RecyclerView field is only a reference: this binding sets
 * no adapter or layout manager, so the code using it must supply them before the list shows
 * anything.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ItemTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final RelativeLayout ryClose;

  @NonNull
  public final RelativeLayout ryEva;

  @NonNull
  public final RelativeLayout ryJubao;

  @NonNull
  public final RecyclerView srcFindDialog;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  private ItemTimeBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivClose,
      @NonNull LinearLayout ly, @NonNull RelativeLayout ryClose, @NonNull RelativeLayout ryEva,
      @NonNull RelativeLayout ryJubao, @NonNull RecyclerView srcFindDialog,
      @NonNull TextView tvName, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ly = ly;
    this.ryClose = ryClose;
    this.ryEva = ryEva;
    this.ryJubao = ryJubao;
    this.srcFindDialog = srcFindDialog;
    this.tvName = tvName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the RelativeLayout root itself; with true it would
    // return the parent, and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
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

      id = R.id.ry_eva;
      RelativeLayout ryEva = rootView.findViewById(id);
      if (ryEva == null) {
        break missingId;
      }

      id = R.id.ry_jubao;
      RelativeLayout ryJubao = rootView.findViewById(id);
      if (ryJubao == null) {
        break missingId;
      }

      // src_find_dialog must be an androidx RecyclerView; a different view class under that ID
      // fails the typed assignment with ClassCastException.
      id = R.id.src_find_dialog;
      RecyclerView srcFindDialog = rootView.findViewById(id);
      if (srcFindDialog == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, where three RelativeLayout
      // parameters sit side by side; swapping ryClose, ryEva or ryJubao would still compile but
      // bind the wrong views.
      return new ItemTimeBinding((RelativeLayout) rootView, ivClose, ly, ryClose, ryEva, ryJubao,
          srcFindDialog, tvName, tvSure);
    }
    // Only the first missing ID is reported: if ry_eva and tv_sure are both absent, the lookups
    // stop at ry_eva and the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sys_msg_layout layout, a LinearLayout root holding a MyImageView under
 * R.id.iv_head, a RelativeLayout under R.id.ry_head, and TextViews under R.id.tv_name and
 * R.id.tv_xz. bind looks these up in that order. Every field is final and set only by the private
 * constructor, which bind calls once all four resolve.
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

public final class ItemSysMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivHead;

  @NonNull
  public final RelativeLayout ryHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvXz;

  private ItemSysMsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivHead,
      @NonNull RelativeLayout ryHead, @NonNull TextView tvName, @NonNull TextView tvXz) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ryHead = ryHead;
    this.tvName = tvName;
    this.tvXz = tvXz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root, which bind casts to LinearLayout; attaching
    // afterwards keeps that return value while still adding the view to parent.
    View root = inflater.inflate(R.layout.item_sys_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysMsgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_head;
      MyImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ry_head;
      RelativeLayout ryHead = rootView.findViewById(id);
      if (ryHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last lookup, so a null here means the first three resolved and the exception
      // names tv_xz.
      id = R.id.tv_xz;
      TextView tvXz = rootView.findViewById(id);
      if (tvXz == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast is the only type check on it and runs only
      // after all lookups pass.
      return new ItemSysMsgLayoutBinding((LinearLayout) rootView, ivHead, ryHead, tvName, tvXz);
    }
    // The message joins a fixed prefix with the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

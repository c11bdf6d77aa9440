/*
 * Binds the view_titleview_common layout, whose root must be a RelativeLayout. The binding exposes
 * an ImageView, a TextView and a FrameLayout looked up by id, a second TextView for the title, and
 * the root again as rlParent. inflate builds the tree, optionally attaches it to a parent, and
 * calls bind. bind is the only path to the private constructor, so every field of a returned
 * binding is non-null.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ViewTitleviewCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnTitleLeft;

  /**
   * The view with id btn_title_right is looked up and stored as a TextView, not as an ImageView
   * like its left counterpart.
   */
  @NonNull
  public final TextView btnTitleRight;

  @NonNull
  public final FrameLayout frlLeftRoot;

  /**
   * Filled by bind with the root itself, so it is the same object as getRoot and not a separate
   * child.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvTitle;

  private ViewTitleviewCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnTitleLeft, @NonNull TextView btnTitleRight,
      @NonNull FrameLayout frlLeftRoot, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.frlLeftRoot = frlLeftRoot;
    this.rlParent = rlParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleviewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the method returns the binding for the inflated root
    // whether or not it was added to the parent.
    View root = inflater.inflate(R.layout.view_titleview_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleviewCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, leaving that view's id for the
    // resource-name lookup after the block.
    missingId: {
      id = R.id.btn_title_left;
      ImageView btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      TextView btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.frl_left_root;
      FrameLayout frlLeftRoot = rootView.findViewById(id);
      if (frlLeftRoot == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException here,
      // before tv_title is searched for.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when the four lookups succeeded; rootView and rlParent end up holding the
      // same object.
      return new ViewTitleviewCommonBinding((RelativeLayout) rootView, btnTitleLeft, btnTitleRight,
          frlLeftRoot, rlParent, tvTitle);
    }
    // For example, if frl_left_root is absent, id still holds R.id.frl_left_root and the message
    // names it, while tv_title is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

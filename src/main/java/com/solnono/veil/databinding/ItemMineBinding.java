/*
 * Binds the item_mine layout: a FrameLayout root, a RoundImageView imageView, three MyImageViews
 * (ivHb, ivJf and myImageClose) and a TextView tvIsMeself. inflate creates the tree and passes it
 * to bind. bind uses the root itself as frlRoot and finds the other five views by ID, returning an
 * instance only when all are present.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.RoundImageView;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ItemMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; bind assigns it from the root rather than by ID.
   */
  @NonNull
  public final FrameLayout frlRoot;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final MyImageView ivHb;

  @NonNull
  public final MyImageView ivJf;

  @NonNull
  public final MyImageView myImageClose;

  @NonNull
  public final TextView tvIsMeself;

  private ItemMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frlRoot,
      @NonNull RoundImageView imageView, @NonNull MyImageView ivHb, @NonNull MyImageView ivJf,
      @NonNull MyImageView myImageClose, @NonNull TextView tvIsMeself) {
    this.rootView = rootView;
    this.frlRoot = frlRoot;
    this.imageView = imageView;
    this.ivHb = ivHb;
    this.ivJf = ivJf;
    this.myImageClose = myImageClose;
    this.tvIsMeself = tvIsMeself;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. attachToParent is honored by the addView below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if all children exist.
      FrameLayout frlRoot = (FrameLayout) rootView;

      // The same ID name, imageView, is looked up as a MyImageView in ItemImageViewBinding; here
      // the lookup expects a RoundImageView.
      id = R.id.imageView;
      RoundImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_hb;
      MyImageView ivHb = rootView.findViewById(id);
      if (ivHb == null) {
        break missingId;
      }

      id = R.id.iv_jf;
      MyImageView ivJf = rootView.findViewById(id);
      if (ivJf == null) {
        break missingId;
      }

      id = R.id.myImage_close;
      MyImageView myImageClose = rootView.findViewById(id);
      if (myImageClose == null) {
        break missingId;
      }

      id = R.id.tv_is_meself;
      TextView tvIsMeself = rootView.findViewById(id);
      if (tvIsMeself == null) {
        break missingId;
      }

      return new ItemMineBinding((FrameLayout) rootView, frlRoot, imageView, ivHb, ivJf,
          myImageClose, tvIsMeself);
    }
    // id holds the last ID tried, so the message names the first missing view. For example, if
    // iv_jf is absent, myImage_close and tv_is_meself are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

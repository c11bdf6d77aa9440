/*
 * Binds the item_active layout to typed references: a grid view, a circular head image, four
 * MyImageView icons, a detail LinearLayout, a RelativeLayout and three TextViews. The inflate
 * overloads inflate R.layout.item_active and call bind. bind checks each ID in declaration order
 * and builds the binding only when all eleven are found. Otherwise it throws a
 * NullPointerException naming the first ID missing.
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
import com.solnono.veil.tools.auxTools.CircleImageView;
import com.solnono.veil.tools.view.auxViews.MyGridView;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ItemActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's MyGridView. A view under R.id.gridView of another class fails in bind
   * with a ClassCastException.
   */
  @NonNull
  public final MyGridView gridView;

  /**
   * Typed as CircleImageView, so the view under iv_head must be of that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final MyImageView ivMore;

  @NonNull
  public final MyImageView ivRz;

  @NonNull
  public final MyImageView ivShuoshuo;

  @NonNull
  public final MyImageView ivXb;

  @NonNull
  public final LinearLayout lyDetail;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSj;

  /**
   * Private, so instances are created only by bind. The constructor just stores each reference it
   * is given.
   */
  private ItemActiveBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gridView,
      @NonNull CircleImageView ivHead, @NonNull MyImageView ivMore, @NonNull MyImageView ivRz,
      @NonNull MyImageView ivShuoshuo, @NonNull MyImageView ivXb, @NonNull LinearLayout lyDetail,
      @NonNull RelativeLayout ry, @NonNull TextView tvHd, @NonNull TextView tvName,
      @NonNull TextView tvSj) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivRz = ivRz;
    this.ivShuoshuo = ivShuoshuo;
    this.ivXb = ivXb;
    this.lyDetail = lyDetail;
    this.ry = ry;
    this.tvHd = tvHd;
    this.tvName = tvName;
    this.tvSj = tvSj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item_active root and leaves attaching to
    // the check below. That check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out, id is the one that failed.
    // With gridView and tv_name both missing, gridView is reported, because it is checked first.
    missingId: {
      id = R.id.gridView;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      MyImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_rz;
      MyImageView ivRz = rootView.findViewById(id);
      if (ivRz == null) {
        break missingId;
      }

      id = R.id.iv_shuoshuo;
      MyImageView ivShuoshuo = rootView.findViewById(id);
      if (ivShuoshuo == null) {
        break missingId;
      }

      id = R.id.iv_xb;
      MyImageView ivXb = rootView.findViewById(id);
      if (ivXb == null) {
        break missingId;
      }

      id = R.id.ly_detail;
      LinearLayout lyDetail = rootView.findViewById(id);
      if (lyDetail == null) {
        break missingId;
      }

      id = R.id.ry;
      RelativeLayout ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      TextView tvHd = rootView.findViewById(id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = rootView.findViewById(id);
      if (tvSj == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new ItemActiveBinding((LinearLayout) rootView, gridView, ivHead, ivMore, ivRz,
          ivShuoshuo, ivXb, lyDetail, ry, tvHd, tvName, tvSj);
    }
    // For example, if tv_sj is absent, the message ends in "com.solnono.veil:id/tv_sj".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

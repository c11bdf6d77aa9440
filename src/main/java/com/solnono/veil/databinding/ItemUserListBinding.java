/*
 * Inflates or wraps the item_user_list layout and exposes its RelativeLayout root plus seventeen
 * child views as final fields, so callers can reach them without their own findViewById calls.
 * Both inflate overloads end in bind, which is the only caller of the private constructor. bind
 * looks up each id under the given root, casts the result to the field's type, and passes every
 * reference to the constructor. A missing view stops binding with a NullPointerException naming
 * that id, and a view of another type fails its cast with ClassCastException. An instance holds
 * nothing beyond these view references.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.RoundImageView;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ItemUserListBinding implements ViewBinding {
  /**
   * Root view that bind received, cast to RelativeLayout; getRoot returns this same object, and
   * every other field was found by searching from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivGqvip;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final MyImageView ivMore;

  @NonNull
  public final MyImageView ivRz;

  @NonNull
  public final MyImageView ivVip;

  @NonNull
  public final LinearLayout llyIconCountRoot;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ry1;

  @NonNull
  public final LinearLayout ryAge;

  @NonNull
  public final FrameLayout ryHead;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvJl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserStatus;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each final field
   * is set once and is never null.
   */
  private ItemUserListBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView ivGqvip,
      @NonNull RoundImageView ivHead, @NonNull MyImageView ivMore, @NonNull MyImageView ivRz,
      @NonNull MyImageView ivVip, @NonNull LinearLayout llyIconCountRoot,
      @NonNull RelativeLayout ry, @NonNull RelativeLayout ry1, @NonNull LinearLayout ryAge,
      @NonNull FrameLayout ryHead, @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvImageCount, @NonNull TextView tvJl, @NonNull TextView tvName,
      @NonNull TextView tvRemark, @NonNull TextView tvUserStatus) {
    this.rootView = rootView;
    this.ivGqvip = ivGqvip;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivRz = ivRz;
    this.ivVip = ivVip;
    this.llyIconCountRoot = llyIconCountRoot;
    this.ry = ry;
    this.ry1 = ry1;
    this.ryAge = ryAge;
    this.ryHead = ryHead;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvImageCount = tvImageCount;
    this.tvJl = tvJl;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvUserStatus = tvUserStatus;
  }

  /**
   * Returns the stored root itself, not a copy, so whatever the caller does to it affects the
   * views the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build LayoutParams from and the root's own
   * layout_ attributes go unused; the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets LayoutParams that suit it.
   * attachToRoot is always false, so inflate returns the new root rather than the parent, and
   * attaching is done afterwards with addView. With attachToParent true, parent must not be null,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the fixed order below, and only the first absent one is reported; for
   * example, if both iv_more and tv_name are missing, the message names iv_more and tv_name is
   * never searched. findViewById also matches rootView itself if it carries the id.
   */
  @NonNull
  public static ItemUserListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_gqvip;
      MyImageView ivGqvip = (MyImageView) rootView.findViewById(id);
      if (ivGqvip == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundImageView ivHead = (RoundImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      MyImageView ivMore = (MyImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_rz;
      MyImageView ivRz = (MyImageView) rootView.findViewById(id);
      if (ivRz == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MyImageView ivVip = (MyImageView) rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.lly_icon_count_root;
      LinearLayout llyIconCountRoot = (LinearLayout) rootView.findViewById(id);
      if (llyIconCountRoot == null) {
        break missingId;
      }

      id = R.id.ry;
      RelativeLayout ry = (RelativeLayout) rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.ry1;
      RelativeLayout ry1 = (RelativeLayout) rootView.findViewById(id);
      if (ry1 == null) {
        break missingId;
      }

      id = R.id.ry_age;
      LinearLayout ryAge = (LinearLayout) rootView.findViewById(id);
      if (ryAge == null) {
        break missingId;
      }

      id = R.id.ry_head;
      FrameLayout ryHead = (FrameLayout) rootView.findViewById(id);
      if (ryHead == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = (TextView) rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_jl;
      TextView tvJl = (TextView) rootView.findViewById(id);
      if (tvJl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_user_status;
      TextView tvUserStatus = (TextView) rootView.findViewById(id);
      if (tvUserStatus == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast can still throw
      // ClassCastException if the root is not a RelativeLayout, even though every child was found.
      return new ItemUserListBinding((RelativeLayout) rootView, ivGqvip, ivHead, ivMore, ivRz,
          ivVip, llyIconCountRoot, ry, ry1, ryAge, ryHead, tvAge, tvCity, tvImageCount, tvJl,
          tvName, tvRemark, tvUserStatus);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_dynamic layout's views to typed fields: a grid, image views, layout containers
 * and text views, all under a LinearLayout root. Both inflate overloads build the tree and pass
 * its root to bind. bind looks up every child by ID in a fixed order and throws
 * NullPointerException naming the first ID it cannot find. Only when all are present does it call
 * the private constructor. Callers then read the public fields directly and use getRoot to place
 * the whole item.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.MyGridView;
import com.solnono.veil.tools.view.other.MyImageView;

/**
 * A view binding class for the layout resource R.layout.item_dynamic.
 */
public final class ItemDynamicBinding implements ViewBinding {
  /**
   * The root as cast to LinearLayout in bind; getRoot returns this same object.
   */
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the private constructor after bind has found its
   * view, so none is null on a built binding.
   */
  public final MyGridView gridView;

  public final MyImageView ivBaoming;

  public final MyImageView ivDianzan;

  /**
   * Unlike the neighbouring image fields, this is a plain ImageView, so the view under iv_head
   * need only be an ImageView or a subclass of it.
   */
  public final ImageView ivHead;

  public final MyImageView ivMore;

  public final MyImageView ivRz;

  public final MyImageView ivVip;

  public final MyImageView ivXb;

  public final MyImageView ivlocation;

  public final LinearLayout lltype;

  public final LinearLayout lyDetail;

  public final LinearLayout lyDtPinglun;

  public final LinearLayout lyGv;

  public final LinearLayout lyHdBaoming;

  public final LinearLayout lyHdPinglun;

  public final LinearLayout lyPublishHd;

  public final LinearLayout lyZan;

  public final RelativeLayout rldtloction;

  public final RelativeLayout ryPublishDt;

  public final TextView tvBaoming;

  public final TextView tvBaomingCount;

  public final TextView tvCommitFront;

  public final TextView tvDianzanCount;

  public final TextView tvDtPinglunCount;

  public final TextView tvDtloction;

  public final TextView tvHd;

  public final TextView tvName;

  public final TextView tvObj;

  public final TextView tvPinglunCount;

  public final TextView tvRq;

  public final TextView tvSj;

  public final TextView tvWz;

  public final TextView tvdtText;

  public final TextView tvdtType;

  /**
   * Arguments must arrive in exactly this order. Fifteen are TextView and eight are LinearLayout,
   * so swapping two of the same type still compiles but wires a field to the wrong view.
   */
  private ItemDynamicBinding(LinearLayout rootView, MyGridView gridView, MyImageView ivBaoming,
      MyImageView ivDianzan, ImageView ivHead, MyImageView ivMore, MyImageView ivRz,
      MyImageView ivVip, MyImageView ivXb, MyImageView ivlocation, LinearLayout lltype,
      LinearLayout lyDetail, LinearLayout lyDtPinglun, LinearLayout lyGv, LinearLayout lyHdBaoming,
      LinearLayout lyHdPinglun, LinearLayout lyPublishHd, LinearLayout lyZan,
      RelativeLayout rldtloction, RelativeLayout ryPublishDt, TextView tvBaoming,
      TextView tvBaomingCount, TextView tvCommitFront, TextView tvDianzanCount,
      TextView tvDtPinglunCount, TextView tvDtloction, TextView tvHd, TextView tvName, TextView tvObj,
      TextView tvPinglunCount, TextView tvRq, TextView tvSj, TextView tvWz, TextView tvdtText,
      TextView tvdtType) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivBaoming = ivBaoming;
    this.ivDianzan = ivDianzan;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivRz = ivRz;
    this.ivVip = ivVip;
    this.ivXb = ivXb;
    this.ivlocation = ivlocation;
    this.lltype = lltype;
    this.lyDetail = lyDetail;
    this.lyDtPinglun = lyDtPinglun;
    this.lyGv = lyGv;
    this.lyHdBaoming = lyHdBaoming;
    this.lyHdPinglun = lyHdPinglun;
    this.lyPublishHd = lyPublishHd;
    this.lyZan = lyZan;
    this.rldtloction = rldtloction;
    this.ryPublishDt = ryPublishDt;
    this.tvBaoming = tvBaoming;
    this.tvBaomingCount = tvBaomingCount;
    this.tvCommitFront = tvCommitFront;
    this.tvDianzanCount = tvDianzanCount;
    this.tvDtPinglunCount = tvDtPinglunCount;
    this.tvDtloction = tvDtloction;
    this.tvHd = tvHd;
    this.tvName = tvName;
    this.tvObj = tvObj;
    this.tvPinglunCount = tvPinglunCount;
    this.tvRq = tvRq;
    this.tvSj = tvSj;
    this.tvWz = tvWz;
    this.tvdtText = tvdtText;
    this.tvdtType = tvdtType;
  }

  /**
   * Returns the root stored at construction rather than looking it up again.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root gets no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. parent only shapes layout parameters during inflation,
    // and attaching happens solely through the addView below.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown while
    // the root may already be a child of parent.
    return bind(root);
  }

  /**
   * Checks 34 child views in a fixed order and fails fast: the first null result ends the search,
   * and no binding is created.
   */
  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the failing lookup's ID survives the break and
    // can be turned into a resource name.
    int id;
    missingId: {
      // findViewById searches this root and its descendants, and the result is cast to the
      // declared type. A view of an unrelated class under this ID therefore throws
      // ClassCastException here instead of being reported as missing.
      id = R.id.gridView;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_baoming;
      MyImageView ivBaoming = rootView.findViewById(id);
      if (ivBaoming == null) {
        break missingId;
      }

      id = R.id.iv_dianzan;
      MyImageView ivDianzan = rootView.findViewById(id);
      if (ivDianzan == null) {
        break missingId;
      }

      // The result only has to be an ImageView; the image lookups around it require MyImageView.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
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

      id = R.id.iv_vip;
      MyImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_xb;
      MyImageView ivXb = rootView.findViewById(id);
      if (ivXb == null) {
        break missingId;
      }

      id = R.id.ivlocation;
      MyImageView ivlocation = rootView.findViewById(id);
      if (ivlocation == null) {
        break missingId;
      }

      id = R.id.lltype;
      LinearLayout lltype = rootView.findViewById(id);
      if (lltype == null) {
        break missingId;
      }

      id = R.id.ly_detail;
      LinearLayout lyDetail = rootView.findViewById(id);
      if (lyDetail == null) {
        break missingId;
      }

      id = R.id.ly_dt_pinglun;
      LinearLayout lyDtPinglun = rootView.findViewById(id);
      if (lyDtPinglun == null) {
        break missingId;
      }

      id = R.id.ly_gv;
      LinearLayout lyGv = rootView.findViewById(id);
      if (lyGv == null) {
        break missingId;
      }

      id = R.id.ly_hd_baoming;
      LinearLayout lyHdBaoming = rootView.findViewById(id);
      if (lyHdBaoming == null) {
        break missingId;
      }

      id = R.id.ly_hd_pinglun;
      LinearLayout lyHdPinglun = rootView.findViewById(id);
      if (lyHdPinglun == null) {
        break missingId;
      }

      id = R.id.ly_publish_hd;
      LinearLayout lyPublishHd = rootView.findViewById(id);
      if (lyPublishHd == null) {
        break missingId;
      }

      id = R.id.ly_zan;
      LinearLayout lyZan = rootView.findViewById(id);
      if (lyZan == null) {
        break missingId;
      }

      id = R.id.rldtloction;
      RelativeLayout rldtloction = rootView.findViewById(id);
      if (rldtloction == null) {
        break missingId;
      }

      id = R.id.ry_publish_dt;
      RelativeLayout ryPublishDt = rootView.findViewById(id);
      if (ryPublishDt == null) {
        break missingId;
      }

      id = R.id.tv_baoming;
      TextView tvBaoming = rootView.findViewById(id);
      if (tvBaoming == null) {
        break missingId;
      }

      id = R.id.tv_baoming_count;
      TextView tvBaomingCount = rootView.findViewById(id);
      if (tvBaomingCount == null) {
        break missingId;
      }

      id = R.id.tvCommitFront;
      TextView tvCommitFront = rootView.findViewById(id);
      if (tvCommitFront == null) {
        break missingId;
      }

      id = R.id.tv_dianzan_count;
      TextView tvDianzanCount = rootView.findViewById(id);
      if (tvDianzanCount == null) {
        break missingId;
      }

      id = R.id.tv_dt_pinglun_count;
      TextView tvDtPinglunCount = rootView.findViewById(id);
      if (tvDtPinglunCount == null) {
        break missingId;
      }

      id = R.id.tv_dtloction;
      TextView tvDtloction = rootView.findViewById(id);
      if (tvDtloction == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      TextView tvHd = rootView.findViewById(id);
      if (tvHd == null) {
        break missingId;
      }

      // tv_name is the same R.id constant used by other item layouts; the search is confined to
      // this root, so those layouts do not interfere.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_obj;
      TextView tvObj = rootView.findViewById(id);
      if (tvObj == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_count;
      TextView tvPinglunCount = rootView.findViewById(id);
      if (tvPinglunCount == null) {
        break missingId;
      }

      id = R.id.tv_rq;
      TextView tvRq = rootView.findViewById(id);
      if (tvRq == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = rootView.findViewById(id);
      if (tvSj == null) {
        break missingId;
      }

      id = R.id.tv_wz;
      TextView tvWz = rootView.findViewById(id);
      if (tvWz == null) {
        break missingId;
      }

      id = R.id.tvdtText;
      TextView tvdtText = rootView.findViewById(id);
      if (tvdtText == null) {
        break missingId;
      }

      // Last of the checks; getting past it means all 34 lookups returned a view.
      id = R.id.tvdtType;
      TextView tvdtType = rootView.findViewById(id);
      if (tvdtType == null) {
        break missingId;
      }

      // The root is cast only now, so a wrongly typed root is noticed after every child has been
      // found.
      return new ItemDynamicBinding((LinearLayout) rootView, gridView, ivBaoming, ivDianzan, ivHead,
          ivMore, ivRz, ivVip, ivXb, ivlocation, lltype, lyDetail, lyDtPinglun, lyGv, lyHdBaoming,
          lyHdPinglun, lyPublishHd, lyZan, rldtloction, ryPublishDt, tvBaoming, tvBaomingCount,
          tvCommitFront, tvDianzanCount, tvDtPinglunCount, tvDtloction, tvHd, tvName, tvObj,
          tvPinglunCount, tvRq, tvSj, tvWz, tvdtText, tvdtType);
    }
    // For example, "com.solnono.veil:id/gridView" if the grid is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

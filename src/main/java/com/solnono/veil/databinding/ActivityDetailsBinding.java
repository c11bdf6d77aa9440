/*
 * Wraps the inflated details screen layout and exposes forty-nine required child views as typed
 * public final fields, plus the RelativeLayout root through getRoot. Callers either inflate the
 * layout through one of the two inflate overloads, which both finish in bind, or hand bind a view
 * tree inflated elsewhere. bind resolves every child in a fixed order. It stops at the first id it
 * cannot find and throws, so a binding object only exists once all forty-nine lookups have
 * succeeded. The class keeps no state beyond these references and sets no listeners, adapters or
 * text.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.auxTools.CircleImageView;
import com.solnono.veil.tools.view.auxViews.MyGridView;
import com.solnono.veil.tools.view.other.MyImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind accepts it only if it is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field is final and non-null once construction finishes. Callers may change what a
   * view shows, but not which view the field refers to.
   */
  @NonNull
  public final EditText etComment;

  @NonNull
  public final MyGridView gridView;

  /**
   * iv is held as a CircleImageView, ivHead as a plain ImageView and the other image fields as
   * MyImageView. Each lookup is assigned to its declared type, so a layout that uses a different
   * class under one of these ids makes bind throw a ClassCastException, not the missing-view
   * exception.
   */
  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivBaoming;

  @NonNull
  public final MyImageView ivDianzan;

  @NonNull
  public final MyImageView ivDtPinglun;

  @NonNull
  public final MyImageView ivGqvip;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final MyImageView ivMore;

  @NonNull
  public final MyImageView ivNoData;

  @NonNull
  public final MyImageView ivRz;

  @NonNull
  public final MyImageView ivVip;

  @NonNull
  public final MyImageView ivXb;

  @NonNull
  public final MyImageView ivlocation;

  @NonNull
  public final LinearLayout llHideSoft;

  @NonNull
  public final LinearLayout lltype;

  @NonNull
  public final RelativeLayout lyComment;

  @NonNull
  public final LinearLayout lyDetail;

  @NonNull
  public final LinearLayout lyDtPinglun;

  @NonNull
  public final LinearLayout lyHdBaoming;

  @NonNull
  public final LinearLayout lyHdPinglun;

  @NonNull
  public final LinearLayout lyPublishHd;

  @NonNull
  public final LinearLayout lyZan;

  @NonNull
  public final RelativeLayout rldtloction;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryPublishDt;

  @NonNull
  public final RelativeLayout rySend;

  @NonNull
  public final RelativeLayout ryTitle;

  /**
   * Only references to the scroll and refresh containers are held; this class attaches no scroll
   * or refresh listeners, so any such behaviour has to be wired up by the caller after bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayoutS;

  /**
   * bind attaches no adapter or layout manager to this list; any setup beyond what the XML
   * declares is left to the caller.
   */
  @NonNull
  public final RecyclerView srcFindList;

  @NonNull
  public final TextView tvBaoming;

  @NonNull
  public final TextView tvBaomingCount;

  @NonNull
  public final TextView tvDianzanCount;

  @NonNull
  public final TextView tvDtPinglunCount;

  @NonNull
  public final TextView tvDtloction;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvHdPinglunCount;

  @NonNull
  public final TextView tvHdPinglunFront;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvObj;

  @NonNull
  public final TextView tvRq;

  @NonNull
  public final TextView tvRqD;

  @NonNull
  public final TextView tvSj;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWz;

  @NonNull
  public final TextView tvdtText;

  @NonNull
  public final TextView tvdtType;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Arguments follow field order, and bind passes them in that same order.
   */
  private ActivityDetailsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComment,
      @NonNull MyGridView gridView, @NonNull CircleImageView iv, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivBaoming, @NonNull MyImageView ivDianzan,
      @NonNull MyImageView ivDtPinglun, @NonNull MyImageView ivGqvip, @NonNull ImageView ivHead,
      @NonNull MyImageView ivMore, @NonNull MyImageView ivNoData, @NonNull MyImageView ivRz,
      @NonNull MyImageView ivVip, @NonNull MyImageView ivXb, @NonNull MyImageView ivlocation,
      @NonNull LinearLayout llHideSoft, @NonNull LinearLayout lltype,
      @NonNull RelativeLayout lyComment, @NonNull LinearLayout lyDetail,
      @NonNull LinearLayout lyDtPinglun, @NonNull LinearLayout lyHdBaoming,
      @NonNull LinearLayout lyHdPinglun, @NonNull LinearLayout lyPublishHd,
      @NonNull LinearLayout lyZan, @NonNull RelativeLayout rldtloction, @NonNull RelativeLayout ry,
      @NonNull RelativeLayout ryPublishDt, @NonNull RelativeLayout rySend,
      @NonNull RelativeLayout ryTitle, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRefreshLayoutS, @NonNull RecyclerView srcFindList,
      @NonNull TextView tvBaoming, @NonNull TextView tvBaomingCount,
      @NonNull TextView tvDianzanCount, @NonNull TextView tvDtPinglunCount,
      @NonNull TextView tvDtloction, @NonNull TextView tvHd, @NonNull TextView tvHdPinglunCount,
      @NonNull TextView tvHdPinglunFront, @NonNull TextView tvName, @NonNull TextView tvObj,
      @NonNull TextView tvRq, @NonNull TextView tvRqD, @NonNull TextView tvSj,
      @NonNull TextView tvTitle, @NonNull TextView tvWz, @NonNull TextView tvdtText,
      @NonNull TextView tvdtType) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.gridView = gridView;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivBaoming = ivBaoming;
    this.ivDianzan = ivDianzan;
    this.ivDtPinglun = ivDtPinglun;
    this.ivGqvip = ivGqvip;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivNoData = ivNoData;
    this.ivRz = ivRz;
    this.ivVip = ivVip;
    this.ivXb = ivXb;
    this.ivlocation = ivlocation;
    this.llHideSoft = llHideSoft;
    this.lltype = lltype;
    this.lyComment = lyComment;
    this.lyDetail = lyDetail;
    this.lyDtPinglun = lyDtPinglun;
    this.lyHdBaoming = lyHdBaoming;
    this.lyHdPinglun = lyHdPinglun;
    this.lyPublishHd = lyPublishHd;
    this.lyZan = lyZan;
    this.rldtloction = rldtloction;
    this.ry = ry;
    this.ryPublishDt = ryPublishDt;
    this.rySend = rySend;
    this.ryTitle = ryTitle;
    this.scrollView = scrollView;
    this.smartRefreshLayoutS = smartRefreshLayoutS;
    this.srcFindList = srcFindList;
    this.tvBaoming = tvBaoming;
    this.tvBaomingCount = tvBaomingCount;
    this.tvDianzanCount = tvDianzanCount;
    this.tvDtPinglunCount = tvDtPinglunCount;
    this.tvDtloction = tvDtloction;
    this.tvHd = tvHd;
    this.tvHdPinglunCount = tvHdPinglunCount;
    this.tvHdPinglunFront = tvHdPinglunFront;
    this.tvName = tvName;
    this.tvObj = tvObj;
    this.tvRq = tvRq;
    this.tvRqD = tvRqD;
    this.tvSj = tvSj;
    this.tvTitle = tvTitle;
    this.tvWz = tvWz;
    this.tvdtText = tvdtText;
    this.tvdtType = tvdtType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout rather than View, so callers can use RelativeLayout methods on
    // the root without casting.
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent layout params; the caller is
    // expected to attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; if it were true it
    // would return parent, and bind would then search the whole parent tree and cast parent to
    // RelativeLayout. The manual addView keeps the returned binding wrapped around the layout
    // root. Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs forty-nine separate findViewById searches over the tree, so it should be called once per
   * inflated tree and the resulting binding reused, not called again on each update.
   */
  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    // break inside this labelled block jumps straight to the code after it with id still set,
    // which avoids nesting forty-nine if statements. Only a full pass reaches the return.
    missingId: {
      // id is stored before each lookup so that, if the next check breaks, it already names the
      // view being sought; Java's definite-assignment rule is met because every break follows an
      // assignment.
      id = R.id.et_comment;
      // findViewById searches rootView itself and all of its descendants; if the layout repeats an
      // id, whichever match the search reaches first is the one bound.
      EditText etComment = rootView.findViewById(R.id.et_comment);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.gridView;
      MyGridView gridView = rootView.findViewById(R.id.gridView);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv;
      CircleImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      // Lookups follow field order, so the reported id depends on that order. If both iv_back and
      // tv_name are missing, the exception names iv_back, because it is checked first and the
      // block is left at once.
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_baoming;
      MyImageView ivBaoming = rootView.findViewById(R.id.iv_baoming);
      if (ivBaoming == null) {
        break missingId;
      }

      id = R.id.iv_dianzan;
      MyImageView ivDianzan = rootView.findViewById(R.id.iv_dianzan);
      if (ivDianzan == null) {
        break missingId;
      }

      id = R.id.iv_dt_pinglun;
      MyImageView ivDtPinglun = rootView.findViewById(R.id.iv_dt_pinglun);
      if (ivDtPinglun == null) {
        break missingId;
      }

      id = R.id.iv_gqvip;
      MyImageView ivGqvip = rootView.findViewById(R.id.iv_gqvip);
      if (ivGqvip == null) {
        break missingId;
      }

      // ivHead is the only image field typed as a plain ImageView, so any View subclass of
      // ImageView placed under iv_head satisfies this assignment.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      MyImageView ivMore = rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      MyImageView ivNoData = rootView.findViewById(R.id.iv_no_data);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_rz;
      MyImageView ivRz = rootView.findViewById(R.id.iv_rz);
      if (ivRz == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MyImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_xb;
      MyImageView ivXb = rootView.findViewById(R.id.iv_xb);
      if (ivXb == null) {
        break missingId;
      }

      id = R.id.ivlocation;
      MyImageView ivlocation = rootView.findViewById(R.id.ivlocation);
      if (ivlocation == null) {
        break missingId;
      }

      id = R.id.llHideSoft;
      LinearLayout llHideSoft = rootView.findViewById(R.id.llHideSoft);
      if (llHideSoft == null) {
        break missingId;
      }

      id = R.id.lltype;
      LinearLayout lltype = rootView.findViewById(R.id.lltype);
      if (lltype == null) {
        break missingId;
      }

      // lyComment is a RelativeLayout even though the other ly fields are LinearLayouts; bind
      // checks the class only through this assignment.
      id = R.id.ly_comment;
      RelativeLayout lyComment = rootView.findViewById(R.id.ly_comment);
      if (lyComment == null) {
        break missingId;
      }

      id = R.id.ly_detail;
      LinearLayout lyDetail = rootView.findViewById(R.id.ly_detail);
      if (lyDetail == null) {
        break missingId;
      }

      id = R.id.ly_dt_pinglun;
      LinearLayout lyDtPinglun = rootView.findViewById(R.id.ly_dt_pinglun);
      if (lyDtPinglun == null) {
        break missingId;
      }

      id = R.id.ly_hd_baoming;
      LinearLayout lyHdBaoming = rootView.findViewById(R.id.ly_hd_baoming);
      if (lyHdBaoming == null) {
        break missingId;
      }

      id = R.id.ly_hd_pinglun;
      LinearLayout lyHdPinglun = rootView.findViewById(R.id.ly_hd_pinglun);
      if (lyHdPinglun == null) {
        break missingId;
      }

      id = R.id.ly_publish_hd;
      LinearLayout lyPublishHd = rootView.findViewById(R.id.ly_publish_hd);
      if (lyPublishHd == null) {
        break missingId;
      }

      id = R.id.ly_zan;
      LinearLayout lyZan = rootView.findViewById(R.id.ly_zan);
      if (lyZan == null) {
        break missingId;
      }

      id = R.id.rldtloction;
      RelativeLayout rldtloction = rootView.findViewById(R.id.rldtloction);
      if (rldtloction == null) {
        break missingId;
      }

      id = R.id.ry;
      RelativeLayout ry = rootView.findViewById(R.id.ry);
      if (ry == null) {
        break missingId;
      }

      id = R.id.ry_publish_dt;
      RelativeLayout ryPublishDt = rootView.findViewById(R.id.ry_publish_dt);
      if (ryPublishDt == null) {
        break missingId;
      }

      id = R.id.ry_send;
      RelativeLayout rySend = rootView.findViewById(R.id.ry_send);
      if (rySend == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(R.id.ry_title);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      // Field names follow the ids with underscores dropped and the next letter upper-cased, as
      // smartRefreshLayout_s becomes smartRefreshLayoutS; the id constant is what findViewById
      // uses, never the field name.
      id = R.id.smartRefreshLayout_s;
      SmartRefreshLayout smartRefreshLayoutS = rootView.findViewById(R.id.smartRefreshLayout_s);
      if (smartRefreshLayoutS == null) {
        break missingId;
      }

      id = R.id.src_find_list;
      RecyclerView srcFindList = rootView.findViewById(R.id.src_find_list);
      if (srcFindList == null) {
        break missingId;
      }

      id = R.id.tv_baoming;
      TextView tvBaoming = rootView.findViewById(R.id.tv_baoming);
      if (tvBaoming == null) {
        break missingId;
      }

      id = R.id.tv_baoming_count;
      TextView tvBaomingCount = rootView.findViewById(R.id.tv_baoming_count);
      if (tvBaomingCount == null) {
        break missingId;
      }

      id = R.id.tv_dianzan_count;
      TextView tvDianzanCount = rootView.findViewById(R.id.tv_dianzan_count);
      if (tvDianzanCount == null) {
        break missingId;
      }

      id = R.id.tv_dt_pinglun_count;
      TextView tvDtPinglunCount = rootView.findViewById(R.id.tv_dt_pinglun_count);
      if (tvDtPinglunCount == null) {
        break missingId;
      }

      id = R.id.tv_dtloction;
      TextView tvDtloction = rootView.findViewById(R.id.tv_dtloction);
      if (tvDtloction == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      TextView tvHd = rootView.findViewById(R.id.tv_hd);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_hd_pinglun_count;
      TextView tvHdPinglunCount = rootView.findViewById(R.id.tv_hd_pinglun_count);
      if (tvHdPinglunCount == null) {
        break missingId;
      }

      id = R.id.tv_hd_pinglun_front;
      TextView tvHdPinglunFront = rootView.findViewById(R.id.tv_hd_pinglun_front);
      if (tvHdPinglunFront == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_obj;
      TextView tvObj = rootView.findViewById(R.id.tv_obj);
      if (tvObj == null) {
        break missingId;
      }

      id = R.id.tv_rq;
      TextView tvRq = rootView.findViewById(R.id.tv_rq);
      if (tvRq == null) {
        break missingId;
      }

      id = R.id.tv_rq_d;
      TextView tvRqD = rootView.findViewById(R.id.tv_rq_d);
      if (tvRqD == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = rootView.findViewById(R.id.tv_sj);
      if (tvSj == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wz;
      TextView tvWz = rootView.findViewById(R.id.tv_wz);
      if (tvWz == null) {
        break missingId;
      }

      id = R.id.tvdtText;
      TextView tvdtText = rootView.findViewById(R.id.tvdtText);
      if (tvdtText == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local view is non-null and control falls
      // through to the constructor call.
      id = R.id.tvdtType;
      TextView tvdtType = rootView.findViewById(R.id.tvdtType);
      if (tvdtType == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // a ClassCastException here, after all the child lookups have already succeeded. Arguments
      // must stay in constructor order, since most share a type and a swap would still compile.
      return new ActivityDetailsBinding((RelativeLayout) rootView, etComment, gridView, iv, ivBack,
          ivBaoming, ivDianzan, ivDtPinglun, ivGqvip, ivHead, ivMore, ivNoData, ivRz, ivVip, ivXb,
          ivlocation, llHideSoft, lltype, lyComment, lyDetail, lyDtPinglun, lyHdBaoming,
          lyHdPinglun, lyPublishHd, lyZan, rldtloction, ry, ryPublishDt, rySend, ryTitle,
          scrollView, smartRefreshLayoutS, srcFindList, tvBaoming, tvBaomingCount, tvDianzanCount,
          tvDtPinglunCount, tvDtloction, tvHd, tvHdPinglunCount, tvHdPinglunFront, tvName, tvObj,
          tvRq, tvRqD, tvSj, tvTitle, tvWz, tvdtText, tvdtType);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, so a missing tv_name gives a message ending in id/tv_name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the NonNull contract on bind and stops callers
    // from getting a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

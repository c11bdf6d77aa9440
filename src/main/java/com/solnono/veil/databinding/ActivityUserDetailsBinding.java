/*
 * Holds typed references to the views of the activity_user_details layout, built either by
 * inflating that layout or by looking up ids in a view tree that already exists. inflate creates
 * the view hierarchy, adds it to a parent if asked, and then hands it to bind. bind finds each
 * required view by id in a fixed order. It either returns a binding that holds all of them or
 * throws an exception naming the first id it could not find. The root must be a RelativeLayout,
 * and once built the binding only stores references and does no further lookups.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so callers can treat it generically through getRoot. Instances can only
 * come from the static factories, because the constructor is private.
 */
public final class ActivityUserDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * it is the same object the caller passed in or the one inflate created.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, so it stays tied to the
   * view tree this binding was made from. bind has already rejected nulls, so none of these fields
   * is ever null.
   */
  @NonNull
  public final ImageView blurringView;

  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Declared as the app's own MyGridView type. bind assigns the result of findViewById straight to
   * this type, so the layout must hold that class or a subclass under the gridView id.
   */
  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView imgBlurringGallery;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivHead;

  @NonNull
  public final MyImageView ivLock;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRz;

  @NonNull
  public final MyImageView ivVip;

  @NonNull
  public final LinearLayout layCartRoot;

  @NonNull
  public final LinearLayout lyDengdai;

  @NonNull
  public final LinearLayout lyM;

  @NonNull
  public final LinearLayout lyZiliaoSuo;

  @NonNull
  public final TextView ryDt;

  @NonNull
  public final TextView ryEva;

  @NonNull
  public final RelativeLayout ryHas;

  @NonNull
  public final TextView ryHd;

  @NonNull
  public final RelativeLayout ryLock;

  @NonNull
  public final LinearLayout ryMyphoto;

  @NonNull
  public final RelativeLayout ryNoPhoto;

  @NonNull
  public final FrameLayout ryPhoto;

  @NonNull
  public final FrameLayout ryPhotoLock;

  @NonNull
  public final TextView ryShejiao;

  @NonNull
  public final TextView rySiliao;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final RelativeLayout ryUpload;

  @NonNull
  public final RelativeLayout ryW;

  @NonNull
  public final TextView ryYaoyue;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvChangzhuchengshi;

  @NonNull
  public final TextView tvChengshiContent;

  @NonNull
  public final TextView tvDeng;

  @NonNull
  public final TextView tvGerenjieshao;

  @NonNull
  public final TextView tvGerenjieshaoContent;

  @NonNull
  public final TextView tvJuli;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPhotoDetail;

  @NonNull
  public final TextView tvPhotoSetting;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqContent;

  @NonNull
  public final TextView tvQqSq;

  @NonNull
  public final TextView tvSendText;

  @NonNull
  public final TextView tvShengao;

  @NonNull
  public final TextView tvShengaoContent;

  @NonNull
  public final TextView tvTizhong;

  @NonNull
  public final TextView tvTizhongContent;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUserCert;

  @NonNull
  public final TextView tvUserDetailBottomParam;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWeixinContent;

  @NonNull
  public final TextView tvWeixinSq;

  @NonNull
  public final TextView tvZhiye;

  @NonNull
  public final TextView tvZhiyeContent;

  @NonNull
  public final TextView tvZiliaosuo;

  @NonNull
  public final TextView tvZiliaosuoD;

  /**
   * Takes one argument per field, in the same order as the field list, and stores them without
   * checks. The only caller is bind, which passes rootView cast to RelativeLayout and only views
   * it has already found to be non-null. Adding a view means adding a field, a parameter here in
   * the matching position, an assignment, a lookup in bind and an argument in bind's return.
   */
  private ActivityUserDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blurringView,
      @NonNull FrameLayout fLayout, @NonNull FrameLayout frameLayout, @NonNull MyGridView gridView,
      @NonNull ImageView imgBlurringGallery, @NonNull MyImageView ivBack, @NonNull MyImageView ivHead,
      @NonNull MyImageView ivLock, @NonNull ImageView ivMore, @NonNull ImageView ivRz,
      @NonNull MyImageView ivVip, @NonNull LinearLayout layCartRoot, @NonNull LinearLayout lyDengdai,
      @NonNull LinearLayout lyM, @NonNull LinearLayout lyZiliaoSuo, @NonNull TextView ryDt,
      @NonNull TextView ryEva, @NonNull RelativeLayout ryHas, @NonNull TextView ryHd,
      @NonNull RelativeLayout ryLock, @NonNull LinearLayout ryMyphoto,
      @NonNull RelativeLayout ryNoPhoto, @NonNull FrameLayout ryPhoto,
      @NonNull FrameLayout ryPhotoLock, @NonNull TextView ryShejiao, @NonNull TextView rySiliao,
      @NonNull RelativeLayout ryTitle, @NonNull RelativeLayout ryUpload, @NonNull RelativeLayout ryW,
      @NonNull TextView ryYaoyue, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvChangzhuchengshi, @NonNull TextView tvChengshiContent,
      @NonNull TextView tvDeng, @NonNull TextView tvGerenjieshao,
      @NonNull TextView tvGerenjieshaoContent, @NonNull TextView tvJuli,
      @NonNull TextView tvLocation, @NonNull TextView tvMark, @NonNull TextView tvOnline,
      @NonNull TextView tvPhotoDetail, @NonNull TextView tvPhotoSetting, @NonNull TextView tvQq,
      @NonNull TextView tvQqContent, @NonNull TextView tvQqSq, @NonNull TextView tvSendText,
      @NonNull TextView tvShengao, @NonNull TextView tvShengaoContent, @NonNull TextView tvTizhong,
      @NonNull TextView tvTizhongContent, @NonNull TextView tvUnlock, @NonNull TextView tvUserCert,
      @NonNull TextView tvUserDetailBottomParam, @NonNull TextView tvUserInfo,
      @NonNull TextView tvUsername, @NonNull TextView tvWeixin, @NonNull TextView tvWeixinContent,
      @NonNull TextView tvWeixinSq, @NonNull TextView tvZhiye, @NonNull TextView tvZhiyeContent,
      @NonNull TextView tvZiliaosuo, @NonNull TextView tvZiliaosuoD) {
    // Plain reference assignments: the views are not copied, so the binding shares them with the
    // live view hierarchy.
    this.rootView = rootView;
    this.blurringView = blurringView;
    this.fLayout = fLayout;
    this.frameLayout = frameLayout;
    this.gridView = gridView;
    this.imgBlurringGallery = imgBlurringGallery;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivLock = ivLock;
    this.ivMore = ivMore;
    this.ivRz = ivRz;
    this.ivVip = ivVip;
    this.layCartRoot = layCartRoot;
    this.lyDengdai = lyDengdai;
    this.lyM = lyM;
    this.lyZiliaoSuo = lyZiliaoSuo;
    this.ryDt = ryDt;
    this.ryEva = ryEva;
    this.ryHas = ryHas;
    this.ryHd = ryHd;
    this.ryLock = ryLock;
    this.ryMyphoto = ryMyphoto;
    this.ryNoPhoto = ryNoPhoto;
    this.ryPhoto = ryPhoto;
    this.ryPhotoLock = ryPhotoLock;
    this.ryShejiao = ryShejiao;
    this.rySiliao = rySiliao;
    this.ryTitle = ryTitle;
    this.ryUpload = ryUpload;
    this.ryW = ryW;
    this.ryYaoyue = ryYaoyue;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvChangzhuchengshi = tvChangzhuchengshi;
    this.tvChengshiContent = tvChengshiContent;
    this.tvDeng = tvDeng;
    this.tvGerenjieshao = tvGerenjieshao;
    this.tvGerenjieshaoContent = tvGerenjieshaoContent;
    this.tvJuli = tvJuli;
    this.tvLocation = tvLocation;
    this.tvMark = tvMark;
    this.tvOnline = tvOnline;
    this.tvPhotoDetail = tvPhotoDetail;
    this.tvPhotoSetting = tvPhotoSetting;
    this.tvQq = tvQq;
    this.tvQqContent = tvQqContent;
    this.tvQqSq = tvQqSq;
    this.tvSendText = tvSendText;
    this.tvShengao = tvShengao;
    this.tvShengaoContent = tvShengaoContent;
    this.tvTizhong = tvTizhong;
    this.tvTizhongContent = tvTizhongContent;
    this.tvUnlock = tvUnlock;
    this.tvUserCert = tvUserCert;
    this.tvUserDetailBottomParam = tvUserDetailBottomParam;
    this.tvUserInfo = tvUserInfo;
    this.tvUsername = tvUsername;
    this.tvWeixin = tvWeixin;
    this.tvWeixinContent = tvWeixinContent;
    this.tvWeixinSq = tvWeixinSq;
    this.tvZhiye = tvZhiye;
    this.tvZhiyeContent = tvZhiyeContent;
    this.tvZiliaosuo = tvZiliaosuo;
    this.tvZiliaosuoD = tvZiliaosuoD;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to RelativeLayout, so callers can
   * use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: inflate(inflater, null, false) creates a detached tree. With a null
   * parent, the layout_ attributes on the root element are not turned into layout params.
   */
  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_user_details and binds it. parent must be non-null whenever attachToParent
   * is true, because it is then passed to addView.
   */
  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true,
    // LayoutInflater would return parent instead of the new root, and bind needs the new root.
    // Passing parent still lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_user_details, parent, false);
    // Attaching after inflation keeps the layout params set by inflate. For example,
    // inflate(inflater, container, true) inflates against container, appends the root to it and
    // then binds that root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any view is missing, the exception comes from bind after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. rootView must be the layout's RelativeLayout root;
   * otherwise the cast in the final return throws ClassCastException, but only after every lookup
   * has succeeded.
   */
  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block works like a goto. Each failed lookup breaks out with id still holding
    // the id just tried, while success returns from inside the block, so the code after the block
    // runs only on failure. Lookups follow the field order, so when several views are absent the
    // error names the first one in this order; for example, iv_head is reported before tv_qq.
    missingId: {
      // findViewById searches rootView and its descendants, and assigning its generic result to
      // ImageView inserts a cast. A view with this id but an unrelated type therefore throws
      // ClassCastException here instead of taking the missing-view path.
      id = R.id.blurringView;
      ImageView blurringView = rootView.findViewById(id);
      if (blurringView == null) {
        break missingId;
      }

      id = R.id.fLayout;
      FrameLayout fLayout = rootView.findViewById(id);
      if (fLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The layout must declare MyGridView, or a subclass of it, at gridView for this assignment
      // to succeed.
      id = R.id.gridView;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.imgBlurringGallery;
      ImageView imgBlurringGallery = rootView.findViewById(id);
      if (imgBlurringGallery == null) {
        break missingId;
      }

      // Each lookup pairs a camelCase local with its R.id constant. A mismatched pair would bind
      // the wrong view with no error, as long as the types fit.
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      MyImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      MyImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_rz;
      ImageView ivRz = rootView.findViewById(id);
      if (ivRz == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      MyImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.lay_cart_root;
      LinearLayout layCartRoot = rootView.findViewById(id);
      if (layCartRoot == null) {
        break missingId;
      }

      id = R.id.ly_dengdai;
      LinearLayout lyDengdai = rootView.findViewById(id);
      if (lyDengdai == null) {
        break missingId;
      }

      id = R.id.ly_m;
      LinearLayout lyM = rootView.findViewById(id);
      if (lyM == null) {
        break missingId;
      }

      id = R.id.ly_ziliao_suo;
      LinearLayout lyZiliaoSuo = rootView.findViewById(id);
      if (lyZiliaoSuo == null) {
        break missingId;
      }

      id = R.id.ry_dt;
      TextView ryDt = rootView.findViewById(id);
      if (ryDt == null) {
        break missingId;
      }

      id = R.id.ry_eva;
      TextView ryEva = rootView.findViewById(id);
      if (ryEva == null) {
        break missingId;
      }

      id = R.id.ry_has;
      RelativeLayout ryHas = rootView.findViewById(id);
      if (ryHas == null) {
        break missingId;
      }

      id = R.id.ry_hd;
      TextView ryHd = rootView.findViewById(id);
      if (ryHd == null) {
        break missingId;
      }

      id = R.id.ry_lock;
      RelativeLayout ryLock = rootView.findViewById(id);
      if (ryLock == null) {
        break missingId;
      }

      id = R.id.ry_myphoto;
      LinearLayout ryMyphoto = rootView.findViewById(id);
      if (ryMyphoto == null) {
        break missingId;
      }

      id = R.id.ry_no_photo;
      RelativeLayout ryNoPhoto = rootView.findViewById(id);
      if (ryNoPhoto == null) {
        break missingId;
      }

      id = R.id.ry_photo;
      FrameLayout ryPhoto = rootView.findViewById(id);
      if (ryPhoto == null) {
        break missingId;
      }

      id = R.id.ry_photo_lock;
      FrameLayout ryPhotoLock = rootView.findViewById(id);
      if (ryPhotoLock == null) {
        break missingId;
      }

      id = R.id.ry_shejiao;
      TextView ryShejiao = rootView.findViewById(id);
      if (ryShejiao == null) {
        break missingId;
      }

      id = R.id.ry_siliao;
      TextView rySiliao = rootView.findViewById(id);
      if (rySiliao == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.ry_upload;
      RelativeLayout ryUpload = rootView.findViewById(id);
      if (ryUpload == null) {
        break missingId;
      }

      id = R.id.ry_w;
      RelativeLayout ryW = rootView.findViewById(id);
      if (ryW == null) {
        break missingId;
      }

      id = R.id.ry_yaoyue;
      TextView ryYaoyue = rootView.findViewById(id);
      if (ryYaoyue == null) {
        break missingId;
      }

      // As with the other lookups, the layout's view at this id must be a SmartRefreshLayout, or
      // the assignment throws ClassCastException.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_changzhuchengshi;
      TextView tvChangzhuchengshi = rootView.findViewById(id);
      if (tvChangzhuchengshi == null) {
        break missingId;
      }

      id = R.id.tv_chengshi_content;
      TextView tvChengshiContent = rootView.findViewById(id);
      if (tvChengshiContent == null) {
        break missingId;
      }

      id = R.id.tv_deng;
      TextView tvDeng = rootView.findViewById(id);
      if (tvDeng == null) {
        break missingId;
      }

      id = R.id.tv_gerenjieshao;
      TextView tvGerenjieshao = rootView.findViewById(id);
      if (tvGerenjieshao == null) {
        break missingId;
      }

      id = R.id.tv_gerenjieshao_content;
      TextView tvGerenjieshaoContent = rootView.findViewById(id);
      if (tvGerenjieshaoContent == null) {
        break missingId;
      }

      id = R.id.tv_juli;
      TextView tvJuli = rootView.findViewById(id);
      if (tvJuli == null) {
        break missingId;
      }

      // R.id.tvLocation is camelCase, unlike its snake_case neighbours, so renaming this id in the
      // layout means changing this constant and not just matching the snake_case pattern.
      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_photo_detail;
      TextView tvPhotoDetail = rootView.findViewById(id);
      if (tvPhotoDetail == null) {
        break missingId;
      }

      id = R.id.tv_photo_setting;
      TextView tvPhotoSetting = rootView.findViewById(id);
      if (tvPhotoSetting == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_content;
      TextView tvQqContent = rootView.findViewById(id);
      if (tvQqContent == null) {
        break missingId;
      }

      id = R.id.tv_qq_sq;
      TextView tvQqSq = rootView.findViewById(id);
      if (tvQqSq == null) {
        break missingId;
      }

      id = R.id.tv_send_text;
      TextView tvSendText = rootView.findViewById(id);
      if (tvSendText == null) {
        break missingId;
      }

      id = R.id.tv_shengao;
      TextView tvShengao = rootView.findViewById(id);
      if (tvShengao == null) {
        break missingId;
      }

      id = R.id.tv_shengao_content;
      TextView tvShengaoContent = rootView.findViewById(id);
      if (tvShengaoContent == null) {
        break missingId;
      }

      id = R.id.tv_tizhong;
      TextView tvTizhong = rootView.findViewById(id);
      if (tvTizhong == null) {
        break missingId;
      }

      id = R.id.tv_tizhong_content;
      TextView tvTizhongContent = rootView.findViewById(id);
      if (tvTizhongContent == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_user_cert;
      TextView tvUserCert = rootView.findViewById(id);
      if (tvUserCert == null) {
        break missingId;
      }

      // Another camelCase id. The same pairing rule applies: the constant must name exactly the id
      // used in the layout.
      id = R.id.tvUserDetailBottomParam;
      TextView tvUserDetailBottomParam = rootView.findViewById(id);
      if (tvUserDetailBottomParam == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_weixin_content;
      TextView tvWeixinContent = rootView.findViewById(id);
      if (tvWeixinContent == null) {
        break missingId;
      }

      id = R.id.tv_weixin_sq;
      TextView tvWeixinSq = rootView.findViewById(id);
      if (tvWeixinSq == null) {
        break missingId;
      }

      id = R.id.tv_zhiye;
      TextView tvZhiye = rootView.findViewById(id);
      if (tvZhiye == null) {
        break missingId;
      }

      id = R.id.tv_zhiye_content;
      TextView tvZhiyeContent = rootView.findViewById(id);
      if (tvZhiyeContent == null) {
        break missingId;
      }

      id = R.id.tv_ziliaosuo;
      TextView tvZiliaosuo = rootView.findViewById(id);
      if (tvZiliaosuo == null) {
        break missingId;
      }

      // Last required lookup. If it passes, every local holds a non-null view and control reaches
      // the return below.
      id = R.id.tv_ziliaosuo_d;
      TextView tvZiliaosuoD = rootView.findViewById(id);
      if (tvZiliaosuoD == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups. A root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityUserDetailsBinding((RelativeLayout) rootView, blurringView, fLayout,
          frameLayout, gridView, imgBlurringGallery, ivBack, ivHead, ivLock, ivMore, ivRz, ivVip,
          layCartRoot, lyDengdai, lyM, lyZiliaoSuo, ryDt, ryEva, ryHas, ryHd, ryLock, ryMyphoto,
          ryNoPhoto, ryPhoto, ryPhotoLock, ryShejiao, rySiliao, ryTitle, ryUpload, ryW, ryYaoyue,
          smartRefreshLayout, tvChangzhuchengshi, tvChengshiContent, tvDeng, tvGerenjieshao,
          tvGerenjieshaoContent, tvJuli, tvLocation, tvMark, tvOnline, tvPhotoDetail,
          tvPhotoSetting, tvQq, tvQqContent, tvQqSq, tvSendText, tvShengao, tvShengaoContent,
          tvTizhong, tvTizhongContent, tvUnlock, tvUserCert, tvUserDetailBottomParam, tvUserInfo,
          tvUsername, tvWeixin, tvWeixinContent, tvWeixinSq, tvZhiye, tvZhiyeContent, tvZiliaosuo,
          tvZiliaosuoD);
    }
    // Reached only through a break, so id holds the first missing one. getResourceName turns it
    // into a readable name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced. Callers that catch
    // failures of bind must expect this type, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

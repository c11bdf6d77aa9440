package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.widget.CommonTitleView;

/**
 * Typed references to the 25 views of the activity_qb layout. Every one is required, and every
 * field is non-null after bind returns.
 */
public final class ActivityQbBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView hisBill;

  @NonNull
  public final ImageView imgScore;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final LinearLayout lyMan;

  @NonNull
  public final LinearLayout lyWoman;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final TextView rlCharge;

  @NonNull
  public final TextView rlTocash;

  @NonNull
  public final RelativeLayout ryMemner;

  @NonNull
  public final TextView tvDay0;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay6;

  @NonNull
  public final TextView tvLianxu;

  @NonNull
  public final TextView tvLimitAct;

  @NonNull
  public final TextView tvLimitRule;

  @NonNull
  public final TextView tvMbTocash;

  @NonNull
  public final TextView tvMbTotal;

  @NonNull
  public final TextView tvMemberStatus;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWalletInfo;

  private ActivityQbBinding(@NonNull ScrollView rootView, @NonNull TextView hisBill,
      @NonNull ImageView imgScore, @NonNull LinearLayout ly, @NonNull LinearLayout lyMan,
      @NonNull LinearLayout lyWoman, @NonNull CommonTitleView mCommTitle,
      @NonNull RecyclerView mRecycleView, @NonNull TextView rlCharge, @NonNull TextView rlTocash,
      @NonNull RelativeLayout ryMemner, @NonNull TextView tvDay0, @NonNull TextView tvDay1,
      @NonNull TextView tvDay2, @NonNull TextView tvDay3, @NonNull TextView tvDay4,
      @NonNull TextView tvDay5, @NonNull TextView tvDay6, @NonNull TextView tvLianxu,
      @NonNull TextView tvLimitAct, @NonNull TextView tvLimitRule, @NonNull TextView tvMbTocash,
      @NonNull TextView tvMbTotal, @NonNull TextView tvMemberStatus, @NonNull TextView tvSign,
      @NonNull TextView tvWalletInfo) {
    this.rootView = rootView;
    this.hisBill = hisBill;
    this.imgScore = imgScore;
    this.ly = ly;
    this.lyMan = lyMan;
    this.lyWoman = lyWoman;
    this.mCommTitle = mCommTitle;
    this.mRecycleView = mRecycleView;
    this.rlCharge = rlCharge;
    this.rlTocash = rlTocash;
    this.ryMemner = ryMemner;
    this.tvDay0 = tvDay0;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvLianxu = tvLianxu;
    this.tvLimitAct = tvLimitAct;
    this.tvLimitRule = tvLimitRule;
    this.tvMbTocash = tvMbTocash;
    this.tvMbTotal = tvMbTotal;
    this.tvMemberStatus = tvMemberStatus;
    this.tvSign = tvSign;
    this.tvWalletInfo = tvWalletInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML have nothing to resolve against
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's own root. Letting it attach would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_qb, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQbBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first missing view. Only that one is
    // reported, even when several are absent.
    missingId: {
      id = R.id.his_bill;
      TextView hisBill = rootView.findViewById(id);
      if (hisBill == null) {
        break missingId;
      }

      id = R.id.img_score;
      ImageView imgScore = rootView.findViewById(id);
      if (imgScore == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.ly_man;
      LinearLayout lyMan = rootView.findViewById(id);
      if (lyMan == null) {
        break missingId;
      }

      id = R.id.ly_woman;
      LinearLayout lyWoman = rootView.findViewById(id);
      if (lyWoman == null) {
        break missingId;
      }

      id = R.id.mCommTitle;
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.rl_charge;
      TextView rlCharge = rootView.findViewById(id);
      if (rlCharge == null) {
        break missingId;
      }

      id = R.id.rl_tocash;
      TextView rlTocash = rootView.findViewById(id);
      if (rlTocash == null) {
        break missingId;
      }

      id = R.id.ry_memner;
      RelativeLayout ryMemner = rootView.findViewById(id);
      if (ryMemner == null) {
        break missingId;
      }

      // The seven views tv_day0 to tv_day6 are looked up one by one. A layout lacking any one of
      // them makes bind throw.
      id = R.id.tv_day0;
      TextView tvDay0 = rootView.findViewById(id);
      if (tvDay0 == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      TextView tvDay1 = rootView.findViewById(id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day2;
      TextView tvDay2 = rootView.findViewById(id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tv_day3;
      TextView tvDay3 = rootView.findViewById(id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tv_day4;
      TextView tvDay4 = rootView.findViewById(id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tv_day5;
      TextView tvDay5 = rootView.findViewById(id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tv_day6;
      TextView tvDay6 = rootView.findViewById(id);
      if (tvDay6 == null) {
        break missingId;
      }

      id = R.id.tv_lianxu;
      TextView tvLianxu = rootView.findViewById(id);
      if (tvLianxu == null) {
        break missingId;
      }

      id = R.id.tv_limit_act;
      TextView tvLimitAct = rootView.findViewById(id);
      if (tvLimitAct == null) {
        break missingId;
      }

      id = R.id.tv_limit_rule;
      TextView tvLimitRule = rootView.findViewById(id);
      if (tvLimitRule == null) {
        break missingId;
      }

      id = R.id.tv_mb_tocash;
      TextView tvMbTocash = rootView.findViewById(id);
      if (tvMbTocash == null) {
        break missingId;
      }

      id = R.id.tv_mb_total;
      TextView tvMbTotal = rootView.findViewById(id);
      if (tvMbTotal == null) {
        break missingId;
      }

      id = R.id.tv_member_status;
      TextView tvMemberStatus = rootView.findViewById(id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_wallet_info;
      TextView tvWalletInfo = rootView.findViewById(id);
      if (tvWalletInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most of them are TextView, so two
      // swapped views still compile and only show up wrong at run time.
      return new ActivityQbBinding((ScrollView) rootView, hisBill, imgScore, ly, lyMan,
          lyWoman, mCommTitle, mRecycleView, rlCharge, rlTocash, ryMemner, tvDay0, tvDay1, tvDay2,
          tvDay3, tvDay4, tvDay5, tvDay6, tvLianxu, tvLimitAct, tvLimitRule, tvMbTocash, tvMbTotal,
          tvMemberStatus, tvSign, tvWalletInfo);
    }
    // Reached only through a break, which leaves id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_bj layout. Each inflate overload builds the view tree from that resource and
 * passes its root to bind. Bind looks up twenty-two required child views by id and only then calls
 * the private constructor to store them in final fields. A tree lacking any one of them produces a
 * NullPointerException naming the first absent id, so no binding ever exists with a missing view.
 * After construction the object holds no other state and its fields never change.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.widget.CommonTitleView;

public final class ActivityBjBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. Bind obtains it by a cast, so a layout whose
   * top element is not a LinearLayout fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGrjs;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etWeixin;

  @NonNull
  public final MyImageView ivSg;

  @NonNull
  public final MyImageView ivTz;

  @NonNull
  public final MyImageView ivZhiye;

  @NonNull
  public final MyImageView ivZz;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final RelativeLayout ryDuixiang;

  @NonNull
  public final RelativeLayout ryJm;

  @NonNull
  public final RelativeLayout rySg;

  @NonNull
  public final RelativeLayout rySr;

  @NonNull
  public final RelativeLayout ryTz;

  @NonNull
  public final RelativeLayout ryZhiye;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDuixiang;

  @NonNull
  public final TextView tvJm;

  @NonNull
  public final TextView tvSg;

  @NonNull
  public final TextView tvShengri;

  @NonNull
  public final TextView tvTz;

  @NonNull
  public final TextView tvZhiye;

  /**
   * Private, so bind is the only place that creates a binding. Its argument order must match the
   * call at the end of bind, because many parameters share a type and a swap would compile yet
   * wire the wrong view.
   */
  private ActivityBjBinding(@NonNull LinearLayout rootView, @NonNull EditText etGrjs,
      @NonNull EditText etNickName, @NonNull EditText etQq, @NonNull EditText etWeixin,
      @NonNull MyImageView ivSg, @NonNull MyImageView ivTz, @NonNull MyImageView ivZhiye,
      @NonNull MyImageView ivZz, @NonNull CommonTitleView mCommTitle,
      @NonNull RelativeLayout ryDuixiang, @NonNull RelativeLayout ryJm, @NonNull RelativeLayout rySg,
      @NonNull RelativeLayout rySr, @NonNull RelativeLayout ryTz, @NonNull RelativeLayout ryZhiye,
      @NonNull TextView tv, @NonNull TextView tvDuixiang, @NonNull TextView tvJm,
      @NonNull TextView tvSg, @NonNull TextView tvShengri, @NonNull TextView tvTz,
      @NonNull TextView tvZhiye) {
    this.rootView = rootView;
    this.etGrjs = etGrjs;
    this.etNickName = etNickName;
    this.etQq = etQq;
    this.etWeixin = etWeixin;
    this.ivSg = ivSg;
    this.ivTz = ivTz;
    this.ivZhiye = ivZhiye;
    this.ivZz = ivZz;
    this.mCommTitle = mCommTitle;
    this.ryDuixiang = ryDuixiang;
    this.ryJm = ryJm;
    this.rySg = rySg;
    this.rySr = rySr;
    this.ryTz = ryTz;
    this.ryZhiye = ryZhiye;
    this.tv = tv;
    this.tvDuixiang = tvDuixiang;
    this.tvJm = tvJm;
    this.tvSg = tvSg;
    this.tvShengri = tvShengri;
    this.tvTz = tvTz;
    this.tvZhiye = tvZhiye;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and the
   * root is left unattached.
   */
  @NonNull
  public static ActivityBjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is used
   * directly.
   */
  @NonNull
  public static ActivityBjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it generate layout params for the root, while false stops the
    // inflater from attaching. With true the inflater would return the parent instead of the root,
    // but bind needs this layout's own root, so attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_bj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBjBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so at any break id names the view that failed.
      // For example, if et_grjs and et_nick_name are found but et_qq is not, the block exits with
      // id equal to R.id.et_qq and the two found views are dropped.
      id = R.id.et_grjs;
      EditText etGrjs = rootView.findViewById(id);
      if (etGrjs == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = rootView.findViewById(id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_qq;
      EditText etQq = rootView.findViewById(id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.et_weixin;
      EditText etWeixin = rootView.findViewById(id);
      if (etWeixin == null) {
        break missingId;
      }

      id = R.id.iv_sg;
      MyImageView ivSg = rootView.findViewById(id);
      if (ivSg == null) {
        break missingId;
      }

      id = R.id.iv_tz;
      MyImageView ivTz = rootView.findViewById(id);
      if (ivTz == null) {
        break missingId;
      }

      id = R.id.iv_zhiye;
      MyImageView ivZhiye = rootView.findViewById(id);
      if (ivZhiye == null) {
        break missingId;
      }

      id = R.id.iv_zz;
      MyImageView ivZz = rootView.findViewById(id);
      if (ivZz == null) {
        break missingId;
      }

      id = R.id.mCommTitle;
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.ry_duixiang;
      RelativeLayout ryDuixiang = rootView.findViewById(id);
      if (ryDuixiang == null) {
        break missingId;
      }

      id = R.id.ry_jm;
      RelativeLayout ryJm = rootView.findViewById(id);
      if (ryJm == null) {
        break missingId;
      }

      id = R.id.ry_sg;
      RelativeLayout rySg = rootView.findViewById(id);
      if (rySg == null) {
        break missingId;
      }

      id = R.id.ry_sr;
      RelativeLayout rySr = rootView.findViewById(id);
      if (rySr == null) {
        break missingId;
      }

      id = R.id.ry_tz;
      RelativeLayout ryTz = rootView.findViewById(id);
      if (ryTz == null) {
        break missingId;
      }

      id = R.id.ry_zhiye;
      RelativeLayout ryZhiye = rootView.findViewById(id);
      if (ryZhiye == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_duixiang;
      TextView tvDuixiang = rootView.findViewById(id);
      if (tvDuixiang == null) {
        break missingId;
      }

      id = R.id.tv_jm;
      TextView tvJm = rootView.findViewById(id);
      if (tvJm == null) {
        break missingId;
      }

      id = R.id.tv_sg;
      TextView tvSg = rootView.findViewById(id);
      if (tvSg == null) {
        break missingId;
      }

      id = R.id.tv_shengri;
      TextView tvShengri = rootView.findViewById(id);
      if (tvShengri == null) {
        break missingId;
      }

      id = R.id.tv_tz;
      TextView tvTz = rootView.findViewById(id);
      if (tvTz == null) {
        break missingId;
      }

      id = R.id.tv_zhiye;
      TextView tvZhiye = rootView.findViewById(id);
      if (tvZhiye == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. findViewById also matches rootView
      // itself and returns the first match when an id repeats.
      return new ActivityBjBinding((LinearLayout) rootView, etGrjs, etNickName, etQq, etWeixin,
          ivSg, ivTz, ivZhiye, ivZz, mCommTitle, ryDuixiang, ryJm, rySg, rySr, ryTz, ryZhiye, tv,
          tvDuixiang, tvJm, tvSg, tvShengri, tvTz, tvZhiye);
    }
    // getResourceName gives the form package:type/entry, so the example above reports a name
    // ending in id/et_qq. An id with no resource name makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

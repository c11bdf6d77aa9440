/*
 * Inflates or wraps activity_normal_preview, whose LinearLayout root holds a back image, a title
 * bar, a TextView and a ViewPagerFixed. Both inflate overloads reach bind, which checks the four
 * IDs in order and builds the holder only when all resolve. Otherwise it throws a
 * NullPointerException naming the first missing ID, so a built instance never carries a null
 * field.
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
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

public final class ActivityNormalPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvChooseTotalNum;

  @NonNull
  public final ViewPagerFixed vpPhotos;

  private ActivityNormalPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivBack, @NonNull RelativeLayout ryTitle,
      @NonNull TextView tvChooseTotalNum, @NonNull ViewPagerFixed vpPhotos) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ryTitle = ryTitle;
    this.tvChooseTotalNum = tvChooseTotalNum;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are created for the root, so its XML size attributes
    // wait until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; the branch below attaches it only on request and
    // needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_normal_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first miss. For example, with iv_back and ry_title present but
    // tv_choose_total_num absent, the exception names tv_choose_total_num and vp_photos is not
    // looked up.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_total_num;
      TextView tvChooseTotalNum = rootView.findViewById(id);
      if (tvChooseTotalNum == null) {
        break missingId;
      }

      id = R.id.vp_photos;
      // The typed lookup requires the view with this ID to be a ViewPagerFixed; any other class
      // throws ClassCastException here.
      ViewPagerFixed vpPhotos = rootView.findViewById(id);
      if (vpPhotos == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityNormalPreviewBinding((LinearLayout) rootView, ivBack, ryTitle,
          tvChooseTotalNum, vpPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

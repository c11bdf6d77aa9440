/*
 * Binds the activity_image_preview layout to typed fields: nine required child views under a
 * LinearLayout root, among them two CheckedTextView widgets and a ViewPagerFixed. inflate creates
 * the tree from the layout resource and defers to bind. bind searches the whole tree by ID in a
 * fixed order and stops at the first miss. Only a complete set of views produces an instance, so
 * each public field can be used without a null check.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView cbBurn;

  @NonNull
  public final CheckedTextView checkBox;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final LinearLayout layMoneryRoot;

  @NonNull
  public final LinearLayout layfreRoot;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvChooseTotalNum;

  @NonNull
  public final ViewPagerFixed vpPhotos;

  /**
   * Takes views already found by bind; it does no lookups or checks itself.
   */
  private ActivityImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView cbBurn, @NonNull CheckedTextView checkBox,
      @NonNull MyImageView ivBack, @NonNull LinearLayout layMoneryRoot,
      @NonNull LinearLayout layfreRoot, @NonNull LinearLayout lyBottom,
      @NonNull RelativeLayout ryTitle, @NonNull TextView tvChooseTotalNum,
      @NonNull ViewPagerFixed vpPhotos) {
    this.rootView = rootView;
    this.cbBurn = cbBurn;
    this.checkBox = checkBox;
    this.ivBack = ivBack;
    this.layMoneryRoot = layMoneryRoot;
    this.layfreRoot = layfreRoot;
    this.lyBottom = lyBottom;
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
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params; attaching is left to the step below, so
    // bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.cb_burn;
      // findViewById searches rootView and all its descendants, so a view anywhere in the tree
      // with this ID satisfies the check.
      CheckedTextView cbBurn = rootView.findViewById(id);
      if (cbBurn == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckedTextView checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layMoneryRoot;
      LinearLayout layMoneryRoot = rootView.findViewById(id);
      if (layMoneryRoot == null) {
        break missingId;
      }

      id = R.id.layfreRoot;
      LinearLayout layfreRoot = rootView.findViewById(id);
      if (layfreRoot == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      LinearLayout lyBottom = rootView.findViewById(id);
      if (lyBottom == null) {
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
      ViewPagerFixed vpPhotos = rootView.findViewById(id);
      if (vpPhotos == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityImagePreviewBinding((LinearLayout) rootView, cbBurn, checkBox, ivBack,
          layMoneryRoot, layfreRoot, lyBottom, ryTitle, tvChooseTotalNum, vpPhotos);
    }
    // For example, if cb_burn, checkBox and iv_back are present but layMoneryRoot is not, id still
    // equals R.id.layMoneryRoot here, and that resource name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

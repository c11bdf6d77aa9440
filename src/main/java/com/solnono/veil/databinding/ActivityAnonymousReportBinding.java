/*
 * Binds the anonymous-report layout: a LinearLayout root with an edit field, a MyGridView, a title
 * view, a reason RecyclerView, a FrameLayout and three text views. The inflate overloads create
 * the layout and delegate to bind, which can also be given a view inflated elsewhere. bind fetches
 * the eight children in a fixed order. It stops at the first one not found, and it constructs the
 * binding only when all eight exist. The fields are final and never looked up again.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.MyGridView;
import com.solnono.veil.tools.view.widget.CommonTitleView;

public final class ActivityAnonymousReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etXt;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final RecyclerView rvReportReason;

  @NonNull
  public final FrameLayout ryPhoto;

  @NonNull
  public final TextView tvJbContent;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; every argument has already passed a null check in bind, which is what backs the
   * NonNull annotations on the fields.
   */
  private ActivityAnonymousReportBinding(@NonNull LinearLayout rootView, @NonNull EditText etXt,
      @NonNull MyGridView gridView, @NonNull CommonTitleView mCommTitle,
      @NonNull RecyclerView rvReportReason, @NonNull FrameLayout ryPhoto,
      @NonNull TextView tvJbContent, @NonNull TextView tvMs, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etXt = etXt;
    this.gridView = gridView;
    this.mCommTitle = mCommTitle;
    this.rvReportReason = rvReportReason;
    this.ryPhoto = ryPhoto;
    this.tvJbContent = tvJbContent;
    this.tvMs = tvMs;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnonymousReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is then responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnonymousReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the result is always its own root; attaching, if
    // requested, happens on the next line, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_anonymous_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnonymousReportBinding bind(@NonNull View rootView) {
    int id;
    // For example, if ry_photo is absent but the four views before it exist, id equals
    // R.id.ry_photo when the break runs, tv_jb_content, tv_ms and tv_tip are never looked up, and
    // the message names ry_photo.
    missingId: {
      id = R.id.et_xt;
      EditText etXt = rootView.findViewById(id);
      if (etXt == null) {
        break missingId;
      }

      id = R.id.gridView;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.mCommTitle;
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.rv_report_reason;
      RecyclerView rvReportReason = rootView.findViewById(id);
      if (rvReportReason == null) {
        break missingId;
      }

      id = R.id.ry_photo;
      FrameLayout ryPhoto = rootView.findViewById(id);
      if (ryPhoto == null) {
        break missingId;
      }

      id = R.id.tv_jb_content;
      TextView tvJbContent = rootView.findViewById(id);
      if (tvJbContent == null) {
        break missingId;
      }

      id = R.id.tv_ms;
      TextView tvMs = rootView.findViewById(id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root element to be that type; otherwise a
      // ClassCastException is thrown.
      return new ActivityAnonymousReportBinding((LinearLayout) rootView, etXt, gridView, mCommTitle,
          rvReportReason, ryPhoto, tvJbContent, tvMs, tvTip);
    }
    // Converts the numeric ID held in id into its resource name, so the message identifies the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

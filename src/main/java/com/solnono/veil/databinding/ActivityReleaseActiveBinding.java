/*
 * Binds the activity_release_active layout to typed fields, so calling code can reach its fifteen
 * required views directly. Either inflate overload loads the layout and forwards its root to bind,
 * which resolves the views by id in a fixed sequence and passes them to the private constructor.
 * The lookups cover the project's MyImageView and CommonTitleView as well as RecyclerView,
 * NestedScrollView and ToggleButton, so the layout must declare each id with a matching class.
 * Once built, a binding never changes and all its fields are non-null.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.widget.CommonTitleView;

public final class ActivityReleaseActiveBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as RelativeLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivJs;

  @NonNull
  public final CommonTitleView mCommTitmeView;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final LinearLayout mReleaseBottom;

  @NonNull
  public final RelativeLayout ryJs;

  @NonNull
  public final RelativeLayout ryPublish;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ToggleButton tbHide;

  @NonNull
  public final ToggleButton tbLikeShown;

  @NonNull
  public final ToggleButton tbNoEva;

  @NonNull
  public final TextView tvDidian;

  @NonNull
  public final TextView tvDuixiang;

  @NonNull
  public final TextView tvJsContent;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShijian;

  /**
   * Only bind calls this, after confirming every view is present, so each field is set exactly
   * once to a non-null view.
   */
  private ActivityReleaseActiveBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView ivJs, @NonNull CommonTitleView mCommTitmeView,
      @NonNull RecyclerView mRecycleView, @NonNull LinearLayout mReleaseBottom,
      @NonNull RelativeLayout ryJs, @NonNull RelativeLayout ryPublish,
      @NonNull NestedScrollView scrollView, @NonNull ToggleButton tbHide,
      @NonNull ToggleButton tbLikeShown, @NonNull ToggleButton tbNoEva, @NonNull TextView tvDidian,
      @NonNull TextView tvDuixiang, @NonNull TextView tvJsContent, @NonNull TextView tvRemark,
      @NonNull TextView tvShijian) {
    this.rootView = rootView;
    this.ivJs = ivJs;
    this.mCommTitmeView = mCommTitmeView;
    this.mRecycleView = mRecycleView;
    this.mReleaseBottom = mReleaseBottom;
    this.ryJs = ryJs;
    this.ryPublish = ryPublish;
    this.scrollView = scrollView;
    this.tbHide = tbHide;
    this.tbLikeShown = tbLikeShown;
    this.tbNoEva = tbNoEva;
    this.tvDidian = tvDidian;
    this.tvDuixiang = tvDuixiang;
    this.tvJsContent = tvJsContent;
    this.tvRemark = tvRemark;
    this.tvShijian = tvShijian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: the returned root has no parent and no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false for attachToRoot lets the inflater derive layout parameters from the
    // container while still returning the layout's root; any attach is done by the addView below.
    View root = inflater.inflate(R.layout.activity_release_active, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so a null parent is acceptable only when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseActiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Labeled block: each null result breaks to the code after the block, carrying the failed id
    // in id; success leaves the block only through its return.
    missingId: {
      id = R.id.iv_js;
      MyImageView ivJs = rootView.findViewById(id);
      if (ivJs == null) {
        break missingId;
      }

      id = R.id.mCommTitmeView;
      // findViewById infers its return type from this declaration. If the view with this id is of
      // another class, the assignment fails with ClassCastException instead of taking the
      // missing-id path.
      CommonTitleView mCommTitmeView = rootView.findViewById(id);
      if (mCommTitmeView == null) {
        break missingId;
      }

      id = R.id.mRecycleView;
      RecyclerView mRecycleView = rootView.findViewById(id);
      if (mRecycleView == null) {
        break missingId;
      }

      id = R.id.mReleaseBottom;
      LinearLayout mReleaseBottom = rootView.findViewById(id);
      if (mReleaseBottom == null) {
        break missingId;
      }

      id = R.id.ry_js;
      RelativeLayout ryJs = rootView.findViewById(id);
      if (ryJs == null) {
        break missingId;
      }

      id = R.id.ry_publish;
      RelativeLayout ryPublish = rootView.findViewById(id);
      if (ryPublish == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tb_hide;
      ToggleButton tbHide = rootView.findViewById(id);
      if (tbHide == null) {
        break missingId;
      }

      id = R.id.tb_like_shown;
      ToggleButton tbLikeShown = rootView.findViewById(id);
      if (tbLikeShown == null) {
        break missingId;
      }

      id = R.id.tb_no_eva;
      ToggleButton tbNoEva = rootView.findViewById(id);
      if (tbNoEva == null) {
        break missingId;
      }

      id = R.id.tv_didian;
      TextView tvDidian = rootView.findViewById(id);
      if (tvDidian == null) {
        break missingId;
      }

      id = R.id.tv_duixiang;
      TextView tvDuixiang = rootView.findViewById(id);
      if (tvDuixiang == null) {
        break missingId;
      }

      id = R.id.tv_js_content;
      TextView tvJsContent = rootView.findViewById(id);
      if (tvJsContent == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_shijian;
      TextView tvShijian = rootView.findViewById(id);
      if (tvShijian == null) {
        break missingId;
      }

      // Built only after the fifteenth lookup succeeds; the cast to RelativeLayout fails with
      // ClassCastException if bind was handed a root of another type.
      return new ActivityReleaseActiveBinding((RelativeLayout) rootView, ivJs, mCommTitmeView,
          mRecycleView, mReleaseBottom, ryJs, ryPublish, scrollView, tbHide, tbLikeShown, tbNoEva,
          tvDidian, tvDuixiang, tvJsContent, tvRemark, tvShijian);
    }
    // Maps the numeric id left from the failed lookup to its full resource name, so the message
    // identifies the view. For example, a layout lacking tb_no_eva fails at the tenth lookup, and
    // the five lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

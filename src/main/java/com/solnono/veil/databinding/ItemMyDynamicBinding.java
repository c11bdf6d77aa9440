/*
 * Holds typed references to the views of one item_my_dynamic item: a nine-grid image view, six
 * text views and the layouts around them. inflate builds the tree and passes it to bind. bind
 * looks up ten children by ID in a fixed order and takes ry from the root itself. It throws a
 * NullPointerException naming the first ID it cannot find. A binding can also be made by calling
 * bind on a tree inflated elsewhere. The fields are final, so one binding stays tied to one tree.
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
import com.solnono.veil.tools.view.lqrnine.LQRNineGridImageView;

public final class ItemMyDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LQRNineGridImageView lqrGridImage;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final LinearLayout lyDate;

  /**
   * Same object as rootView; bind fills it from the root rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryDetail;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNumm;

  @NonNull
  public final TextView tvPublishDt;

  @NonNull
  public final TextView tvTitle;

  private ItemMyDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull LQRNineGridImageView lqrGridImage, @NonNull LinearLayout ly,
      @NonNull LinearLayout lyDate, @NonNull RelativeLayout ry, @NonNull RelativeLayout ryDetail,
      @NonNull TextView tvDateText, @NonNull TextView tvDay, @NonNull TextView tvMonth,
      @NonNull TextView tvNumm, @NonNull TextView tvPublishDt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lqrGridImage = lqrGridImage;
    this.ly = ly;
    this.lyDate = lyDate;
    this.ry = ry;
    this.ryDetail = ryDetail;
    this.tvDateText = tvDateText;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvNumm = tvNumm;
    this.tvPublishDt = tvPublishDt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root even when a parent is given;
    // the parent then only supplies layout params.
    View root = inflater.inflate(R.layout.item_my_dynamic, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDynamicBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw below can name the view that was absent.
    int id;
    missingId: {
      id = R.id.lqrGridImage;
      LQRNineGridImageView lqrGridImage = rootView.findViewById(id);
      if (lqrGridImage == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.ly_date;
      LinearLayout lyDate = rootView.findViewById(id);
      if (lyDate == null) {
        break missingId;
      }

      // This casts the root instead of looking it up. It runs after the first three lookups, so a
      // root of another type that has those children fails here with ClassCastException, not with
      // the missing-ID error.
      RelativeLayout ry = (RelativeLayout) rootView;

      id = R.id.ry_detail;
      RelativeLayout ryDetail = rootView.findViewById(id);
      if (ryDetail == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView tvDateText = rootView.findViewById(id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_numm;
      TextView tvNumm = rootView.findViewById(id);
      if (tvNumm == null) {
        break missingId;
      }

      id = R.id.tv_publish_dt;
      TextView tvPublishDt = rootView.findViewById(id);
      if (tvPublishDt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as ry.
      return new ItemMyDynamicBinding((RelativeLayout) rootView, lqrGridImage, ly, lyDate, ry,
          ryDetail, tvDateText, tvDay, tvMonth, tvNumm, tvPublishDt, tvTitle);
    }
    // For example, a tree lacking tv_month leaves id at R.id.tv_month, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

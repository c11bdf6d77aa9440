/*
 * Binds the item_detail_preview layout's views to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds eight child views by ID and stops at the first one that is absent. Only if all eight are
 * found does it call the private constructor, so a binding always holds views found under one
 * root, and getRoot hands that root back.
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
import com.solnono.veil.tools.view.auxViews.BlurringView;

import uk.co.senab.photoview.PhotoView;

/**
 * A view binding class for the layout resource R.layout.item_detail_preview.
 */
public final class ItemDetailPreviewBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; a root of another class makes bind throw
   * ClassCastException, but only after all eight lookups succeed.
   */
  private final LinearLayout rootView;

  public final BlurringView itemBlurringViewPhoto;

  public final PhotoView ivPager;

  public final LinearLayout lyFaHb;

  public final LinearLayout lySee;

  public final RelativeLayout ry;

  public final RelativeLayout ryFh;

  public final RelativeLayout ryPhotoLock;

  public final TextView tvUnlock;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private ItemDetailPreviewBinding(LinearLayout rootView, BlurringView itemBlurringViewPhoto,
      PhotoView ivPager, LinearLayout lyFaHb, LinearLayout lySee, RelativeLayout ry,
      RelativeLayout ryFh, RelativeLayout ryPhotoLock, TextView tvUnlock) {
    this.rootView = rootView;
    this.itemBlurringViewPhoto = itemBlurringViewPhoto;
    this.ivPager = ivPager;
    this.lyFaHb = lyFaHb;
    this.lySee = lySee;
    this.ry = ry;
    this.ryFh = ryFh;
    this.ryPhotoLock = ryPhotoLock;
    this.tvUnlock = tvUnlock;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets parent supply layout parameters, and this
    // method alone decides whether the view is added.
    View root = inflater.inflate(R.layout.item_detail_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's ID, and
    // the order of checks decides which ID is reported. The code after the block runs only on a
    // break, since success returns inside it.
    missingId: {
      id = R.id.item_blurring_view_photo;
      BlurringView itemBlurringViewPhoto = rootView.findViewById(id);
      if (itemBlurringViewPhoto == null) {
        break missingId;
      }

      id = R.id.iv_pager;
      PhotoView ivPager = rootView.findViewById(id);
      if (ivPager == null) {
        break missingId;
      }

      id = R.id.ly_fa_hb;
      LinearLayout lyFaHb = rootView.findViewById(id);
      if (lyFaHb == null) {
        break missingId;
      }

      id = R.id.ly_see;
      LinearLayout lySee = rootView.findViewById(id);
      if (lySee == null) {
        break missingId;
      }

      id = R.id.ry;
      RelativeLayout ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.ry_fh;
      RelativeLayout ryFh = rootView.findViewById(id);
      if (ryFh == null) {
        break missingId;
      }

      id = R.id.ry_photo_lock;
      RelativeLayout ryPhotoLock = rootView.findViewById(id);
      if (ryPhotoLock == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new ItemDetailPreviewBinding((LinearLayout) rootView, itemBlurringViewPhoto, ivPager,
          lyFaHb, lySee, ry, ryFh, ryPhotoLock, tvUnlock);
    }
    // The name has the form "package:type/entry", e.g. "com.solnono.veil:id/tv_unlock" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

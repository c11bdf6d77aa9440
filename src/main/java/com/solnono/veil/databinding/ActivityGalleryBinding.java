/*
 * Binds the activity_gallery layout, whose root is a LinearLayout, to nine typed child views: a
 * RecyclerView, an ImageView, a FrameLayout, a LinearLayout, four TextViews and a RelativeLayout.
 * inflate builds the tree and passes its root to bind. bind looks up each id in field order and
 * stops with a NullPointerException at the first one missing. On success it hands all nine views
 * with the root to the private constructor, whose final fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts the given view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final ImageView imgPictureArrow;

  @NonNull
  public final FrameLayout layFolderRoot;

  @NonNull
  public final LinearLayout layPicTitleRoot;

  @NonNull
  public final TextView pictureTvOk;

  @NonNull
  public final TextView pictureTvRight;

  @NonNull
  public final TextView pictureTvTitle;

  /**
   * bind looks this view up under R.id.rel_galleay_bottom, so the layout id must match that
   * spelling exactly.
   */
  @NonNull
  public final RelativeLayout relGalleayBottom;

  @NonNull
  public final TextView tvPicPreview;

  /**
   * Private; bind is its only caller and passes views already checked for null.
   */
  private ActivityGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView galleryRecyclerView, @NonNull ImageView imgPictureArrow,
      @NonNull FrameLayout layFolderRoot, @NonNull LinearLayout layPicTitleRoot,
      @NonNull TextView pictureTvOk, @NonNull TextView pictureTvRight,
      @NonNull TextView pictureTvTitle, @NonNull RelativeLayout relGalleayBottom,
      @NonNull TextView tvPicPreview) {
    this.rootView = rootView;
    this.galleryRecyclerView = galleryRecyclerView;
    this.imgPictureArrow = imgPictureArrow;
    this.layFolderRoot = layFolderRoot;
    this.layPicTitleRoot = layPicTitleRoot;
    this.pictureTvOk = pictureTvOk;
    this.pictureTvRight = pictureTvRight;
    this.pictureTvTitle = pictureTvTitle;
    this.relGalleayBottom = relGalleayBottom;
    this.tvPicPreview = tvPicPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root that bind needs rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it at the first absent view. With
    // galleryRecyclerView present but img_picture_arrow absent, the message names
    // img_picture_arrow.
    missingId: {
      id = R.id.galleryRecyclerView;
      RecyclerView galleryRecyclerView = rootView.findViewById(id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_picture_arrow;
      ImageView imgPictureArrow = rootView.findViewById(id);
      if (imgPictureArrow == null) {
        break missingId;
      }

      id = R.id.lay_folder_root;
      FrameLayout layFolderRoot = rootView.findViewById(id);
      if (layFolderRoot == null) {
        break missingId;
      }

      id = R.id.lay_pic_title_root;
      LinearLayout layPicTitleRoot = rootView.findViewById(id);
      if (layPicTitleRoot == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      TextView pictureTvOk = rootView.findViewById(id);
      if (pictureTvOk == null) {
        break missingId;
      }

      id = R.id.picture_tv_right;
      TextView pictureTvRight = rootView.findViewById(id);
      if (pictureTvRight == null) {
        break missingId;
      }

      id = R.id.picture_tv_title;
      TextView pictureTvTitle = rootView.findViewById(id);
      if (pictureTvTitle == null) {
        break missingId;
      }

      id = R.id.rel_galleay_bottom;
      RelativeLayout relGalleayBottom = rootView.findViewById(id);
      if (relGalleayBottom == null) {
        break missingId;
      }

      id = R.id.tv_pic_preview;
      TextView tvPicPreview = rootView.findViewById(id);
      if (tvPicPreview == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the LinearLayout cast happens last.
      return new ActivityGalleryBinding((LinearLayout) rootView, galleryRecyclerView,
          imgPictureArrow, layFolderRoot, layPicTitleRoot, pictureTvOk, pictureTvRight,
          pictureTvTitle, relGalleayBottom, tvPicPreview);
    }
    // getResourceName turns the id into its full name; an id unknown to the resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

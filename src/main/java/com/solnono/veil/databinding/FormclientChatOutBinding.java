/*
 * Binds the formclient_chat_out layout. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up each expected child id and, only when every lookup succeeds,
 * stores the root and all children in final fields. Callers then reach the row's text, image, GIF,
 * video, voice and location views through those fields instead of calling findViewById again. The
 * fields are set once and never change, so one instance belongs to exactly one inflated tree.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.gifview.GifView;
import com.solnono.veil.tools.view.other.MyImageView;

/**
 * The public fields are never null, because bind refuses to build an instance while any lookup
 * returns null.
 */
public final class FormclientChatOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView formclientRowDate;

  @NonNull
  public final ImageView gifImgView;

  @NonNull
  public final GifView gifView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final MyImageView ivJf;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout llvoide;

  @NonNull
  public final RelativeLayout lyLocation;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final MyImageView myImageFh;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout rlVideoImg;

  @NonNull
  public final TextView rlVideoImgTime;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryImgView;

  @NonNull
  public final TextView soundView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ImageView voiceView;

  /**
   * Private, so bind is the only path to an instance; that is what keeps the non-null guarantee of
   * every field.
   */
  private FormclientChatOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView formclientRowDate, @NonNull ImageView gifImgView,
      @NonNull GifView gifView, @NonNull ImageView headImg, @NonNull ImageView imgView,
      @NonNull MyImageView ivJf, @NonNull ImageView ivMap, @NonNull LinearLayout llvoide,
      @NonNull RelativeLayout lyLocation, @NonNull TextView msgView, @NonNull MyImageView myImageFh,
      @NonNull TextView nameView, @NonNull ImageView play, @NonNull RelativeLayout rlVideoImg,
      @NonNull TextView rlVideoImgTime, @NonNull RelativeLayout ry,
      @NonNull RelativeLayout ryImgView, @NonNull TextView soundView, @NonNull TextView timeView,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressName, @NonNull ImageView videoImg,
      @NonNull ImageView voiceView) {
    this.rootView = rootView;
    this.formclientRowDate = formclientRowDate;
    this.gifImgView = gifImgView;
    this.gifView = gifView;
    this.headImg = headImg;
    this.imgView = imgView;
    this.ivJf = ivJf;
    this.ivMap = ivMap;
    this.llvoide = llvoide;
    this.lyLocation = lyLocation;
    this.msgView = msgView;
    this.myImageFh = myImageFh;
    this.nameView = nameView;
    this.play = play;
    this.rlVideoImg = rlVideoImg;
    this.rlVideoImgTime = rlVideoImgTime;
    this.ry = ry;
    this.ryImgView = ryImgView;
    this.soundView = soundView;
    this.timeView = timeView;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.videoImg = videoImg;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FormclientChatOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormclientChatOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent. The parent still supplies layout parameters, and attaching happens separately below
    // through addView.
    View root = inflater.inflate(R.layout.formclient_chat_out, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when a view is missing the exception comes after the root
    // was already added to parent.
    return bind(root);
  }

  @NonNull
  public static FormclientChatOutBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.formclient_row_date;
      // findViewById's generic result is assigned to the declared type. A view of another class
      // under this id throws ClassCastException instead of taking the missing-view path.
      TextView formclientRowDate = rootView.findViewById(id);
      if (formclientRowDate == null) {
        break missingId;
      }

      id = R.id.gifImgView;
      ImageView gifImgView = rootView.findViewById(id);
      if (gifImgView == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_jf;
      MyImageView ivJf = rootView.findViewById(id);
      if (ivJf == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.llvoide;
      LinearLayout llvoide = rootView.findViewById(id);
      if (llvoide == null) {
        break missingId;
      }

      id = R.id.ly_location;
      RelativeLayout lyLocation = rootView.findViewById(id);
      if (lyLocation == null) {
        break missingId;
      }

      id = R.id.msgView;
      TextView msgView = rootView.findViewById(id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.myImage_fh;
      MyImageView myImageFh = rootView.findViewById(id);
      if (myImageFh == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rl_video_img;
      RelativeLayout rlVideoImg = rootView.findViewById(id);
      if (rlVideoImg == null) {
        break missingId;
      }

      id = R.id.rl_video_img_time;
      TextView rlVideoImgTime = rootView.findViewById(id);
      if (rlVideoImgTime == null) {
        break missingId;
      }

      id = R.id.ry;
      RelativeLayout ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.ry_imgView;
      RelativeLayout ryImgView = rootView.findViewById(id);
      if (ryImgView == null) {
        break missingId;
      }

      id = R.id.soundView;
      TextView soundView = rootView.findViewById(id);
      if (soundView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_addressName;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.voiceView;
      ImageView voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. The arguments must follow the constructor's
      // parameter order, because many share a type and a swap would still compile.
      return new FormclientChatOutBinding((LinearLayout) rootView, formclientRowDate, gifImgView,
          gifView, headImg, imgView, ivJf, ivMap, llvoide, lyLocation, msgView, myImageFh, nameView,
          play, rlVideoImg, rlVideoImgTime, ry, ryImgView, soundView, timeView, tvAddress,
          tvAddressName, videoImg, voiceView);
    }
    // Turns the numeric id into its full resource name, e.g. "com.solnono.veil:id/gifView", so the
    // message names the view. An id unknown to these resources throws Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved name, e.g. "Missing required view
    // with ID: com.solnono.veil:id/voiceView". Callers catching by type must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

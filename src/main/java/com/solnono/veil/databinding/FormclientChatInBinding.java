/*
 * Binds the formclient_chat_in layout, a LinearLayout root holding twenty-three required child
 * views. These are TextViews, ImageViews, one LinearLayout, several RelativeLayouts, and the
 * custom GifView and MyImageView from the app's tools package, which are matched by ID like
 * platform views. inflate builds the tree and passes it to bind, which finds each child in a fixed
 * order and creates the binding only when every lookup succeeds. Every field is required, so a
 * layout that leaves out any one of these views cannot be bound with this class.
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

public final class FormclientChatInBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the same object bind received and cast.
   */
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
   * Takes twenty-four parameters: the root first, then the children in the order bind passes them.
   * Many share a type, such as headImg and imgView, so reordering the parameters without matching
   * the call would still compile and silently swap references.
   */
  private FormclientChatInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView formclientRowDate, @NonNull ImageView gifImgView, @NonNull GifView gifView,
      @NonNull ImageView headImg, @NonNull ImageView imgView, @NonNull MyImageView ivJf,
      @NonNull ImageView ivMap, @NonNull LinearLayout llvoide, @NonNull RelativeLayout lyLocation,
      @NonNull TextView msgView, @NonNull MyImageView myImageFh, @NonNull TextView nameView,
      @NonNull ImageView play, @NonNull RelativeLayout rlVideoImg,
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
    return rootView;
  }

  @NonNull
  public static FormclientChatInBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller must place getRoot() into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormclientChatInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the LinearLayout root itself; attaching, when
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.formclient_chat_in, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormclientChatInBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so that after any break it identifies the missing
    // view for the error below.
    int id;
    missingId: {
      id = R.id.formclient_row_date;
      TextView formclientRowDate = rootView.findViewById(id);
      if (formclientRowDate == null) {
        break missingId;
      }

      // gifImgView and gifView are separate IDs with different types: the first is a plain
      // ImageView, and the second must be a GifView.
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

      // findViewById casts to the declared type, so a view with id iv_jf that is not a MyImageView
      // throws ClassCastException here instead of taking the missing-ID path.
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

      // rl_video_img_time is a TextView even though its name extends the RelativeLayout ID
      // rl_video_img; the two are looked up and checked separately.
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

      // Runs only when all twenty-three children were found; the root is cast last, so a
      // non-LinearLayout root fails here with ClassCastException.
      return new FormclientChatInBinding((LinearLayout) rootView, formclientRowDate, gifImgView,
          gifView, headImg, imgView, ivJf, ivMap, llvoide, lyLocation, msgView, myImageFh, nameView,
          play, rlVideoImg, rlVideoImgTime, ry, ryImgView, soundView, timeView, tvAddress,
          tvAddressName, videoImg, voiceView);
    }
    // Example: if every view exists except voiceView, all twenty-two earlier checks pass, the last
    // one breaks, and the message ends in id/voiceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

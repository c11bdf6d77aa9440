/*
 * Binds the row_chat_mine layout into final typed fields: a LinearLayout root, a GifView, a
 * CircularImage, and seven plain image and text views. Inflating through either inflate method
 * ends in bind. bind checks the nine children by id in a fixed order and fails on the first absent
 * one. It looks up the same nine ids as RowChatBinding, but against the row_chat_mine layout.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.CircularImage;
import com.solnono.veil.tools.view.gifview.GifView;

public final class RowChatMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gifImgView;

  @NonNull
  public final GifView gifView;

  @NonNull
  public final CircularImage headImg;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView soundView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ImageView voiceView;

  /**
   * Reached only from bind, which has already rejected any null view.
   */
  private RowChatMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView gifImgView,
      @NonNull GifView gifView, @NonNull CircularImage headImg, @NonNull ImageView imgView,
      @NonNull TextView msgView, @NonNull TextView nameView, @NonNull TextView soundView,
      @NonNull TextView timeView, @NonNull ImageView voiceView) {
    this.rootView = rootView;
    this.gifImgView = gifImgView;
    this.gifView = gifView;
    this.headImg = headImg;
    this.imgView = imgView;
    this.msgView = msgView;
    this.nameView = nameView;
    this.soundView = soundView;
    this.timeView = timeView;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not resolved against a parent and
   * nothing is attached.
   */
  @NonNull
  public static RowChatMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent provide layout params, while attaching
    // stays under the explicit check below.
    View root = inflater.inflate(R.layout.row_chat_mine, parent, false);
    // When this flag is true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root to LinearLayout and the casts to GifView and CircularImage throw
   * ClassCastException if the layout uses other classes. Only an absent view takes the
   * missing-view path.
   */
  @NonNull
  public static RowChatMineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported after the block.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. With voiceView
    // absent, eight lookups succeed and the message names voiceView.
    missingId: {
      id = R.id.gifImgView;
      ImageView gifImgView = (ImageView) rootView.findViewById(id);
      if (gifImgView == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifView gifView = (GifView) rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.headImg;
      CircularImage headImg = (CircularImage) rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = (ImageView) rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.msgView;
      TextView msgView = (TextView) rootView.findViewById(id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.soundView;
      TextView soundView = (TextView) rootView.findViewById(id);
      if (soundView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = (TextView) rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.voiceView;
      ImageView voiceView = (ImageView) rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      // Only reached once all nine children were found.
      return new RowChatMineBinding((LinearLayout) rootView, gifImgView, gifView, headImg, imgView,
          msgView, nameView, soundView, timeView, voiceView);
    }
    // Resolves the saved id to its resource name, which follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

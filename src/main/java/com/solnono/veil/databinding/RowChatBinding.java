/*
 * Binds the row_chat layout, a LinearLayout root with nine children, into final typed fields,
 * including one GifView and one CircularImage. Both inflate methods end in bind. bind finds each
 * child by id in a fixed order and throws on the first absent one, so every field of a returned
 * instance is non-null. The ids are the same ones RowChatMineBinding uses; only the inflated
 * layout differs.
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

public final class RowChatBinding implements ViewBinding {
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
   * Private constructor whose only caller is bind, which passes views already checked for null.
   */
  private RowChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView gifImgView,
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
   * Inflates with no parent, so the caller decides where the returned root goes.
   */
  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always false here, so the parent only supplies layout params. The attach below is done with
    // addView when asked.
    View root = inflater.inflate(R.layout.row_chat, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast to one for the constructor. The gifView and
   * headImg views must be inflated as GifView and CircularImage, or their casts throw
   * ClassCastException.
   */
  @NonNull
  public static RowChatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported after the block.
    int id;
    // id is rewritten before each lookup. If headImg were missing, say, the first two lookups
    // pass, id holds R.id.headImg, and that name reaches the message.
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

      // Reached only when all nine lookups returned non-null views.
      return new RowChatBinding((LinearLayout) rootView, gifImgView, gifView, headImg, imgView,
          msgView, nameView, soundView, timeView, voiceView);
    }
    // Turns the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

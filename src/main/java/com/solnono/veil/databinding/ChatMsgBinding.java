/*
 * Ties each required view of the chat_msg layout to a typed final field, most of them TextViews.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * root to bind. Both routes end in bind, which fetches the views in a fixed order and stops at the
 * first one that is absent. The chat_msg_face_v subtree is exposed as a FaceBinding rather than a
 * raw view, and the private constructor runs only after all lookups have succeeded.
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
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.expression.ExpressionView;
import com.solnono.veil.tools.view.auxViews.RecordButton;

public final class ChatMsgBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to LinearLayout and stores it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any view under this id that extends TextView satisfies bind; the same
   * holds for the other TextView fields.
   */
  @NonNull
  public final TextView chatMsgAudio;

  @NonNull
  public final RecordButton chatMsgAudioSend;

  @NonNull
  public final TextView chatMsgBtnSend;

  @NonNull
  public final TextView chatMsgChangeMenu;

  @NonNull
  public final EditText chatMsgEt;

  /**
   * A nested binding produced by FaceBinding.bind from the chat_msg_face_v view.
   */
  @NonNull
  public final FaceBinding chatMsgFaceV;

  @NonNull
  public final TextView chatMsgMore;

  @NonNull
  public final TextView chatMsgMoreHb;

  @NonNull
  public final TextView chatMsgMoreMenuAudio;

  @NonNull
  public final TextView chatMsgMoreMenuCamera;

  @NonNull
  public final TextView chatMsgMoreMenuFace;

  @NonNull
  public final TextView chatMsgMoreMenuImg;

  @NonNull
  public final TextView chatMsgMoreMenuLocation;

  @NonNull
  public final LinearLayout chatMsgMoreMenuV;

  @NonNull
  public final FrameLayout chatMsgMoreView;

  @NonNull
  public final TextView chatMsgMoreYhjf;

  @NonNull
  public final TextView chatMsgMoresAudio;

  @NonNull
  public final LinearLayout chatMsgView;

  @NonNull
  public final ExpressionView expView;

  private ChatMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView chatMsgAudio,
      @NonNull RecordButton chatMsgAudioSend, @NonNull TextView chatMsgBtnSend,
      @NonNull TextView chatMsgChangeMenu, @NonNull EditText chatMsgEt,
      @NonNull FaceBinding chatMsgFaceV, @NonNull TextView chatMsgMore,
      @NonNull TextView chatMsgMoreHb, @NonNull TextView chatMsgMoreMenuAudio,
      @NonNull TextView chatMsgMoreMenuCamera, @NonNull TextView chatMsgMoreMenuFace,
      @NonNull TextView chatMsgMoreMenuImg, @NonNull TextView chatMsgMoreMenuLocation,
      @NonNull LinearLayout chatMsgMoreMenuV, @NonNull FrameLayout chatMsgMoreView,
      @NonNull TextView chatMsgMoreYhjf, @NonNull TextView chatMsgMoresAudio,
      @NonNull LinearLayout chatMsgView, @NonNull ExpressionView expView) {
    this.rootView = rootView;
    this.chatMsgAudio = chatMsgAudio;
    this.chatMsgAudioSend = chatMsgAudioSend;
    this.chatMsgBtnSend = chatMsgBtnSend;
    this.chatMsgChangeMenu = chatMsgChangeMenu;
    this.chatMsgEt = chatMsgEt;
    this.chatMsgFaceV = chatMsgFaceV;
    this.chatMsgMore = chatMsgMore;
    this.chatMsgMoreHb = chatMsgMoreHb;
    this.chatMsgMoreMenuAudio = chatMsgMoreMenuAudio;
    this.chatMsgMoreMenuCamera = chatMsgMoreMenuCamera;
    this.chatMsgMoreMenuFace = chatMsgMoreMenuFace;
    this.chatMsgMoreMenuImg = chatMsgMoreMenuImg;
    this.chatMsgMoreMenuLocation = chatMsgMoreMenuLocation;
    this.chatMsgMoreMenuV = chatMsgMoreMenuV;
    this.chatMsgMoreView = chatMsgMoreView;
    this.chatMsgMoreYhjf = chatMsgMoreYhjf;
    this.chatMsgMoresAudio = chatMsgMoresAudio;
    this.chatMsgView = chatMsgView;
    this.expView = expView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; the root then carries
   * no parent layout parameters.
   */
  @NonNull
  public static ChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws NullPointerException at addView if attachToParent is true while parent is null.
   */
  @NonNull
  public static ChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false here so the inflater returns the layout root, not parent;
    // parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.chat_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the declaration order of the fields, and only the first absent id is reported
   * even if several are missing.
   */
  @NonNull
  public static ChatMsgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The id variable is assigned before each lookup, so the code after the block knows which one
    // failed.
    missingId: {
      id = R.id.chat_msg_audio;
      // findViewById covers rootView and its whole subtree; a view under this id that is not a
      // TextView fails with ClassCastException at this assignment, not with a null.
      TextView chatMsgAudio = rootView.findViewById(id);
      if (chatMsgAudio == null) {
        break missingId;
      }

      id = R.id.chat_msg_audio_send;
      RecordButton chatMsgAudioSend = rootView.findViewById(id);
      if (chatMsgAudioSend == null) {
        break missingId;
      }

      id = R.id.chat_msg_btn_send;
      TextView chatMsgBtnSend = rootView.findViewById(id);
      if (chatMsgBtnSend == null) {
        break missingId;
      }

      id = R.id.chat_msg_change_menu;
      TextView chatMsgChangeMenu = rootView.findViewById(id);
      if (chatMsgChangeMenu == null) {
        break missingId;
      }

      id = R.id.chat_msg_et;
      EditText chatMsgEt = rootView.findViewById(id);
      if (chatMsgEt == null) {
        break missingId;
      }

      id = R.id.chat_msg_face_v;
      // Fetched as a plain View, since it is only passed on to FaceBinding.bind.
      View chatMsgFaceV = rootView.findViewById(id);
      if (chatMsgFaceV == null) {
        break missingId;
      }
      // Happens before the later lookups, so a failure inside FaceBinding.bind would be raised
      // ahead of any missing id further down.
      FaceBinding binding_chatMsgFaceV = FaceBinding.bind(chatMsgFaceV);

      id = R.id.chat_msg_more;
      TextView chatMsgMore = rootView.findViewById(id);
      if (chatMsgMore == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_hb;
      TextView chatMsgMoreHb = rootView.findViewById(id);
      if (chatMsgMoreHb == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_audio;
      TextView chatMsgMoreMenuAudio = rootView.findViewById(id);
      if (chatMsgMoreMenuAudio == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_camera;
      TextView chatMsgMoreMenuCamera = rootView.findViewById(id);
      if (chatMsgMoreMenuCamera == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_face;
      TextView chatMsgMoreMenuFace = rootView.findViewById(id);
      if (chatMsgMoreMenuFace == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_img;
      TextView chatMsgMoreMenuImg = rootView.findViewById(id);
      if (chatMsgMoreMenuImg == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_location;
      TextView chatMsgMoreMenuLocation = rootView.findViewById(id);
      if (chatMsgMoreMenuLocation == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_v;
      LinearLayout chatMsgMoreMenuV = rootView.findViewById(id);
      if (chatMsgMoreMenuV == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_view;
      FrameLayout chatMsgMoreView = rootView.findViewById(id);
      if (chatMsgMoreView == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_yhjf;
      TextView chatMsgMoreYhjf = rootView.findViewById(id);
      if (chatMsgMoreYhjf == null) {
        break missingId;
      }

      id = R.id.chat_msg_mores_audio;
      TextView chatMsgMoresAudio = rootView.findViewById(id);
      if (chatMsgMoresAudio == null) {
        break missingId;
      }

      id = R.id.chat_msg_view;
      LinearLayout chatMsgView = rootView.findViewById(id);
      if (chatMsgView == null) {
        break missingId;
      }

      id = R.id.expView;
      ExpressionView expView = rootView.findViewById(id);
      if (expView == null) {
        break missingId;
      }

      // All nineteen views are present at this point; the cast is the one check on the root's own
      // type, and a root that is not a LinearLayout throws ClassCastException here.
      return new ChatMsgBinding((LinearLayout) rootView, chatMsgAudio, chatMsgAudioSend,
          chatMsgBtnSend, chatMsgChangeMenu, chatMsgEt, binding_chatMsgFaceV, chatMsgMore,
          chatMsgMoreHb, chatMsgMoreMenuAudio, chatMsgMoreMenuCamera, chatMsgMoreMenuFace,
          chatMsgMoreMenuImg, chatMsgMoreMenuLocation, chatMsgMoreMenuV, chatMsgMoreView,
          chatMsgMoreYhjf, chatMsgMoresAudio, chatMsgView, expView);
    }
    // Example: with chat_msg_more_hb absent, the seven earlier lookups succeed, id equals
    // R.id.chat_msg_more_hb, and the message ends with that id's package:id/chat_msg_more_hb name.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned in this case, so a constructed binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

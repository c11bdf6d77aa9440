/*
 * Holds typed references to the message-input views of the group_msg layout: the text field, the
 * send and record controls, the menu entries and the expression view. inflate builds the layout
 * and calls bind. bind finds each ID in a fixed order, wraps the chat_msg_face_v subtree in a
 * FaceBinding, and passes everything to the private constructor. GroupChatBinding.bind also calls
 * bind directly on its chat_msg_bottom view. That view must then be a LinearLayout holding all of
 * these IDs, or binding the outer layout fails as well.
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

public final class GroupMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three separate audio-named views. chat_msg_audio, chat_msg_more_menu_audio and
   * chat_msg_mores_audio are each bound on their own and must all exist.
   */
  @NonNull
  public final TextView chatMsgAudio;

  /**
   * Typed as the project's RecordButton. A chat_msg_audio_send view of another class fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RecordButton chatMsgAudioSend;

  @NonNull
  public final TextView chatMsgBtnSend;

  @NonNull
  public final TextView chatMsgChangeMenu;

  @NonNull
  public final EditText chatMsgEt;

  /**
   * A nested binding over the chat_msg_face_v subtree rather than the view itself. That view's own
   * children are reached through this object.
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

  /**
   * This LinearLayout under chat_msg_more_menu_v is distinct from the FrameLayout chatMsgMoreView.
   * The two IDs differ, and each is checked separately.
   */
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

  /**
   * The only ID here written in camelCase, expView. Renaming it in the layout changes this field
   * and the ID constant bind looks up.
   */
  @NonNull
  public final ExpressionView expView;

  /**
   * Private, so instances come only from bind. Every argument is stored as given, one field each.
   */
  private GroupMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView chatMsgAudio,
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

  @NonNull
  public static GroupMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params and returns the
    // inflated root. Attaching happens below.
    View root = inflater.inflate(R.layout.group_msg, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID that failed. The order
    // runs from chat_msg_audio through expView, so with several IDs missing only the earliest one
    // in that order is reported.
    missingId: {
      id = R.id.chat_msg_audio;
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
      // Fetched as a plain View because it is handed to FaceBinding.bind below rather than stored
      // directly.
      View chatMsgFaceV = rootView.findViewById(id);
      if (chatMsgFaceV == null) {
        break missingId;
      }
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

      // The root is cast to LinearLayout. Binding a view of any other type throws
      // ClassCastException after all lookups have succeeded.
      return new GroupMsgBinding((LinearLayout) rootView, chatMsgAudio, chatMsgAudioSend,
          chatMsgBtnSend, chatMsgChangeMenu, chatMsgEt, binding_chatMsgFaceV, chatMsgMore,
          chatMsgMoreHb, chatMsgMoreMenuAudio, chatMsgMoreMenuCamera, chatMsgMoreMenuFace,
          chatMsgMoreMenuImg, chatMsgMoreMenuLocation, chatMsgMoreMenuV, chatMsgMoreView,
          chatMsgMoreYhjf, chatMsgMoresAudio, chatMsgView, expView);
    }
    // getResourceName gives the package:type/name form. For example, an absent chat_msg_et yields
    // "com.solnono.veil:id/chat_msg_et".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing. A caller that wants to
    // recover from a layout mismatch must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

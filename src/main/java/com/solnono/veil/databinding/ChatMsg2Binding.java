/*
 * Binds the views of the chat_msg2 layout to typed final fields. Both inflate overloads inflate
 * that layout and hand its root to bind. bind looks up every required id in a fixed order, wraps
 * the chat_msg_face_v subtree in a FaceBinding, and only then calls the private constructor. A
 * binding exists only when all lookups succeed; otherwise bind throws naming the first missing id,
 * and the fields are never re-queried after construction.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.expression.ExpressionView;
import com.solnono.veil.tools.view.auxViews.RecordButton;

public final class ChatMsg2Binding implements ViewBinding {
  /**
   * Same object passed to bind, cast to LinearLayout there; getRoot returns it for the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once built, because bind calls the constructor only after
   * each lookup returned a view.
   */
  @NonNull
  public final Button chatMsgAudio;

  @NonNull
  public final RecordButton chatMsgAudioSend;

  @NonNull
  public final Button chatMsgBtnSend;

  @NonNull
  public final Button chatMsgChangeMenu;

  @NonNull
  public final EditText chatMsgEt;

  /**
   * Holds the nested binding built from chat_msg_face_v, not that view itself.
   */
  @NonNull
  public final FaceBinding chatMsgFaceV;

  @NonNull
  public final Button chatMsgMore;

  @NonNull
  public final Button chatMsgMoreHb;

  @NonNull
  public final Button chatMsgMoreMenuAudio;

  @NonNull
  public final Button chatMsgMoreMenuCamera;

  @NonNull
  public final Button chatMsgMoreMenuFace;

  @NonNull
  public final Button chatMsgMoreMenuImg;

  @NonNull
  public final Button chatMsgMoreMenuLocation;

  @NonNull
  public final LinearLayout chatMsgMoreMenuV;

  @NonNull
  public final FrameLayout chatMsgMoreView;

  @NonNull
  public final Button chatMsgMoreYhjf;

  @NonNull
  public final Button chatMsgMoresAudio;

  @NonNull
  public final LinearLayout chatMsgView;

  @NonNull
  public final ExpressionView expView;

  /**
   * Private, so every instance comes from bind with all arguments already checked.
   */
  private ChatMsg2Binding(@NonNull LinearLayout rootView, @NonNull Button chatMsgAudio,
      @NonNull RecordButton chatMsgAudioSend, @NonNull Button chatMsgBtnSend,
      @NonNull Button chatMsgChangeMenu, @NonNull EditText chatMsgEt,
      @NonNull FaceBinding chatMsgFaceV, @NonNull Button chatMsgMore, @NonNull Button chatMsgMoreHb,
      @NonNull Button chatMsgMoreMenuAudio, @NonNull Button chatMsgMoreMenuCamera,
      @NonNull Button chatMsgMoreMenuFace, @NonNull Button chatMsgMoreMenuImg,
      @NonNull Button chatMsgMoreMenuLocation, @NonNull LinearLayout chatMsgMoreMenuV,
      @NonNull FrameLayout chatMsgMoreView, @NonNull Button chatMsgMoreYhjf,
      @NonNull Button chatMsgMoresAudio, @NonNull LinearLayout chatMsgView,
      @NonNull ExpressionView expView) {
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
   * With no parent, the inflated root gets no layout parameters from one and is not added
   * anywhere.
   */
  @NonNull
  public static ChatMsg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static ChatMsg2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but false builds layout parameters from parent yet returns the
    // layout's own root; passing true would return parent instead, which bind would then search
    // and cast.
    View root = inflater.inflate(R.layout.chat_msg2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree holding the required ids, not only one from inflate, but rootView itself must
   * be a LinearLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ChatMsg2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Only the return leaves this block normally; each break jumps to the exception code below
    // with id still naming the failed lookup.
    missingId: {
      id = R.id.chat_msg_audio;
      // findViewById searches rootView and its descendants; because the result is assigned to
      // Button, a view of another class under this id throws ClassCastException instead of
      // yielding null.
      Button chatMsgAudio = rootView.findViewById(id);
      if (chatMsgAudio == null) {
        break missingId;
      }

      id = R.id.chat_msg_audio_send;
      RecordButton chatMsgAudioSend = rootView.findViewById(id);
      if (chatMsgAudioSend == null) {
        break missingId;
      }

      id = R.id.chat_msg_btn_send;
      Button chatMsgBtnSend = rootView.findViewById(id);
      if (chatMsgBtnSend == null) {
        break missingId;
      }

      id = R.id.chat_msg_change_menu;
      Button chatMsgChangeMenu = rootView.findViewById(id);
      if (chatMsgChangeMenu == null) {
        break missingId;
      }

      id = R.id.chat_msg_et;
      EditText chatMsgEt = rootView.findViewById(id);
      if (chatMsgEt == null) {
        break missingId;
      }

      id = R.id.chat_msg_face_v;
      View chatMsgFaceV = rootView.findViewById(id);
      if (chatMsgFaceV == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything FaceBinding.bind throws comes before later
      // missing ids are checked.
      FaceBinding binding_chatMsgFaceV = FaceBinding.bind(chatMsgFaceV);

      id = R.id.chat_msg_more;
      Button chatMsgMore = rootView.findViewById(id);
      if (chatMsgMore == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_hb;
      Button chatMsgMoreHb = rootView.findViewById(id);
      if (chatMsgMoreHb == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_audio;
      Button chatMsgMoreMenuAudio = rootView.findViewById(id);
      if (chatMsgMoreMenuAudio == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_camera;
      Button chatMsgMoreMenuCamera = rootView.findViewById(id);
      if (chatMsgMoreMenuCamera == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_face;
      Button chatMsgMoreMenuFace = rootView.findViewById(id);
      if (chatMsgMoreMenuFace == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_img;
      Button chatMsgMoreMenuImg = rootView.findViewById(id);
      if (chatMsgMoreMenuImg == null) {
        break missingId;
      }

      id = R.id.chat_msg_more_menu_location;
      Button chatMsgMoreMenuLocation = rootView.findViewById(id);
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
      Button chatMsgMoreYhjf = rootView.findViewById(id);
      if (chatMsgMoreYhjf == null) {
        break missingId;
      }

      id = R.id.chat_msg_mores_audio;
      Button chatMsgMoresAudio = rootView.findViewById(id);
      if (chatMsgMoresAudio == null) {
        break missingId;
      }

      id = R.id.chat_msg_view;
      LinearLayout chatMsgView = rootView.findViewById(id);
      if (chatMsgView == null) {
        break missingId;
      }

      id = R.id.expView;
      // Last of nineteen lookups; passing it means every required view was found.
      ExpressionView expView = rootView.findViewById(id);
      if (expView == null) {
        break missingId;
      }

      return new ChatMsg2Binding((LinearLayout) rootView, chatMsgAudio, chatMsgAudioSend,
          chatMsgBtnSend, chatMsgChangeMenu, chatMsgEt, binding_chatMsgFaceV, chatMsgMore,
          chatMsgMoreHb, chatMsgMoreMenuAudio, chatMsgMoreMenuCamera, chatMsgMoreMenuFace,
          chatMsgMoreMenuImg, chatMsgMoreMenuLocation, chatMsgMoreMenuV, chatMsgMoreView,
          chatMsgMoreYhjf, chatMsgMoresAudio, chatMsgView, expView);
    }
    // Example: if chat_msg_et is absent, the first four lookups pass, id holds R.id.chat_msg_et,
    // and getResourceName gives its package:id/chat_msg_et form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

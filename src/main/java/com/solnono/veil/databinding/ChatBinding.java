/*
 * Binds the chat layout, whose RelativeLayout root holds an EditText, a Button, a
 * DropdownListView, two MyImageViews, two TextViews, several RelativeLayout sections and an
 * included chat_msg_bottom subtree. inflate builds the tree and bind resolves each id in order,
 * wrapping the included subtree in its own ChatMsgBinding. Both rlImRoot and the private rootView
 * are the root itself rather than a looked-up child. Any missing id stops binding at that point
 * and is reported by name.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.auxViews.DropdownListView;
import com.solnono.veil.tools.view.other.MyImageView;

public final class ChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText chatContent;

  @NonNull
  public final DropdownListView chatList;

  /**
   * Holds a binding object, not a view, so callers reach the bottom panel's children through its
   * own fields.
   */
  @NonNull
  public final ChatMsgBinding chatMsgBottom;

  @NonNull
  public final Button chatSendbtn;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivMore;

  @NonNull
  public final LinearLayout lyInput;

  @NonNull
  public final RelativeLayout rlImContent;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlImRoot;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final RelativeLayout ryBlack;

  @NonNull
  public final RelativeLayout ryBottom;

  @NonNull
  public final RelativeLayout ryChat;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView toChatName;

  @NonNull
  public final TextView tvBlack;

  private ChatBinding(@NonNull RelativeLayout rootView, @NonNull EditText chatContent,
      @NonNull DropdownListView chatList, @NonNull ChatMsgBinding chatMsgBottom,
      @NonNull Button chatSendbtn, @NonNull MyImageView ivBack, @NonNull MyImageView ivMore,
      @NonNull LinearLayout lyInput, @NonNull RelativeLayout rlImContent,
      @NonNull RelativeLayout rlImRoot, @NonNull RelativeLayout ry, @NonNull RelativeLayout ryBlack,
      @NonNull RelativeLayout ryBottom, @NonNull RelativeLayout ryChat,
      @NonNull RelativeLayout ryTitle, @NonNull TextView toChatName, @NonNull TextView tvBlack) {
    this.rootView = rootView;
    this.chatContent = chatContent;
    this.chatList = chatList;
    this.chatMsgBottom = chatMsgBottom;
    this.chatSendbtn = chatSendbtn;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.lyInput = lyInput;
    this.rlImContent = rlImContent;
    this.rlImRoot = rlImRoot;
    this.ry = ry;
    this.ryBlack = ryBlack;
    this.ryBottom = ryBottom;
    this.ryChat = ryChat;
    this.ryTitle = ryTitle;
    this.toChatName = toChatName;
    this.tvBlack = tvBlack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachment off, so the addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.chat_content;
      EditText chatContent = rootView.findViewById(id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.chat_list;
      DropdownListView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chat_msg_bottom;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested bind call.
      View chatMsgBottom = rootView.findViewById(id);
      if (chatMsgBottom == null) {
        break missingId;
      }
      // The nested layout is bound before chat_sendbtn and the later ids are checked, so whatever
      // ChatMsgBinding.bind does about its own views happens first.
      ChatMsgBinding binding_chatMsgBottom = ChatMsgBinding.bind(chatMsgBottom);

      id = R.id.chat_sendbtn;
      Button chatSendbtn = rootView.findViewById(id);
      if (chatSendbtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      MyImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ly_input;
      LinearLayout lyInput = rootView.findViewById(id);
      if (lyInput == null) {
        break missingId;
      }

      id = R.id.rl_im_content;
      RelativeLayout rlImContent = rootView.findViewById(id);
      if (rlImContent == null) {
        break missingId;
      }

      // Taken from the root by cast instead of findViewById, so id is not changed and this step
      // cannot lead to the missing-view path.
      RelativeLayout rlImRoot = (RelativeLayout) rootView;

      id = R.id.ry;
      RelativeLayout ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.ry_black;
      RelativeLayout ryBlack = rootView.findViewById(id);
      if (ryBlack == null) {
        break missingId;
      }

      id = R.id.ry_bottom;
      RelativeLayout ryBottom = rootView.findViewById(id);
      if (ryBottom == null) {
        break missingId;
      }

      id = R.id.ry_chat;
      RelativeLayout ryChat = rootView.findViewById(id);
      if (ryChat == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.to_chat_name;
      TextView toChatName = rootView.findViewById(id);
      if (toChatName == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = rootView.findViewById(id);
      if (tvBlack == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw chatMsgBottom view, which is not kept.
      return new ChatBinding((RelativeLayout) rootView, chatContent, chatList, binding_chatMsgBottom,
          chatSendbtn, ivBack, ivMore, lyInput, rlImContent, rlImRoot, ry, ryBlack, ryBottom,
          ryChat, ryTitle, toChatName, tvBlack);
    }
    // Because id is reassigned before each lookup, a missing ry_black reports R.id.ry_black even
    // though rl_im_content and ry passed before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

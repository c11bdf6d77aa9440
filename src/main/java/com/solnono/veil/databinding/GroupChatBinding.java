/*
 * Holds typed references to the views of the group_chat layout, so callers do not look each one up
 * by ID. Both inflate overloads inflate R.layout.group_chat and pass the root to bind. bind
 * resolves every required ID under that root, hands the chat_msg_bottom subtree to
 * GroupMsgBinding.bind, and gives the results to the private constructor. The first ID that finds
 * no view ends binding with a NullPointerException that names it, so a binding that is returned
 * has every field set.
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

public final class GroupChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText chatContent;

  @NonNull
  public final DropdownListView chatList;

  /**
   * This is a nested binding, not a plain view. The inner views of chat_msg_bottom are reached
   * through it, and its getRoot is the view found under that ID.
   */
  @NonNull
  public final GroupMsgBinding chatMsgBottom;

  @NonNull
  public final Button chatSendbtn;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final LinearLayout lyInput;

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

  /**
   * Private, so bind is the only way to get an instance. It stores the references it receives and
   * does not check them itself.
   */
  private GroupChatBinding(@NonNull RelativeLayout rootView, @NonNull EditText chatContent,
      @NonNull DropdownListView chatList, @NonNull GroupMsgBinding chatMsgBottom,
      @NonNull Button chatSendbtn, @NonNull MyImageView ivBack, @NonNull LinearLayout lyInput,
      @NonNull RelativeLayout ryBlack, @NonNull RelativeLayout ryBottom,
      @NonNull RelativeLayout ryChat, @NonNull RelativeLayout ryTitle,
      @NonNull TextView toChatName, @NonNull TextView tvBlack) {
    this.rootView = rootView;
    this.chatContent = chatContent;
    this.chatList = chatList;
    this.chatMsgBottom = chatMsgBottom;
    this.chatSendbtn = chatSendbtn;
    this.ivBack = ivBack;
    this.lyInput = lyInput;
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
  public static GroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Because attachToRoot
    // is false here, the inflater returns the inflated root, and any attaching is done below
    // instead.
    View root = inflater.inflate(R.layout.group_chat, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path, and id still
    // holds the ID that failed. Lookups run in a fixed order, so only the first missing ID is
    // reported. For example, if both iv_back and tv_black are absent, the message names iv_back.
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
      View chatMsgBottom = rootView.findViewById(id);
      if (chatMsgBottom == null) {
        break missingId;
      }
      // The included subtree is bound before the outer IDs that follow it. A view missing inside
      // chat_msg_bottom therefore fails here, naming that inner ID, even if chat_sendbtn or a
      // later ID is also missing.
      GroupMsgBinding binding_chatMsgBottom = GroupMsgBinding.bind(chatMsgBottom);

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

      id = R.id.ly_input;
      LinearLayout lyInput = rootView.findViewById(id);
      if (lyInput == null) {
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

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when every ID is found.
      return new GroupChatBinding((RelativeLayout) rootView, chatContent, chatList,
          binding_chatMsgBottom, chatSendbtn, ivBack, lyInput, ryBlack, ryBottom, ryChat, ryTitle,
          toChatName, tvBlack);
    }
    // Only a break reaches this line, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

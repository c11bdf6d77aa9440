/*
 * Wraps comment_reply_item_layout, a LinearLayout root holding the TextViews replyItemContent and
 * replyItemUser. Both inflate overloads lead into bind, which resolves the two ids in turn. bind
 * then either constructs the binding or throws, naming the first id it could not find.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class CommentReplyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replyItemContent;

  @NonNull
  public final TextView replyItemUser;

  private CommentReplyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView replyItemContent, @NonNull TextView replyItemUser) {
    this.rootView = rootView;
    this.replyItemContent = replyItemContent;
    this.replyItemUser = replyItemUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params during inflation. When attachToParent is true the view is
    // then added to it, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.comment_reply_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup is checked before use, so the constructor never receives null and the @NonNull
    // fields hold true.
    missingId: {
      id = R.id.reply_item_content;
      TextView replyItemContent = rootView.findViewById(id);
      if (replyItemContent == null) {
        break missingId;
      }

      id = R.id.reply_item_user;
      TextView replyItemUser = rootView.findViewById(id);
      if (replyItemUser == null) {
        break missingId;
      }

      return new CommentReplyItemLayoutBinding((LinearLayout) rootView, replyItemContent,
          replyItemUser);
    }
    // id still holds the failing lookup, so if reply_item_user alone is absent the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

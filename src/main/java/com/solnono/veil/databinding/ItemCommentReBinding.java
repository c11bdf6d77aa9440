/*
 * Binds item_comment_re: a RelativeLayout root with an ImageView, four LinearLayouts, a nested
 * RelativeLayout, four TextViews and a plain View, all required. inflate builds the tree and
 * passes it to bind. bind resolves eleven children by id in declaration order, stopping at the
 * first absent one, and takes rlChatContent straight from the root. A caller gets either a binding
 * whose twelve public view fields are all non-null or a NullPointerException naming the missing
 * id.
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

public final class ItemCommentReBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llcontent;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyEva;

  @NonNull
  public final LinearLayout lyReply;

  /**
   * The root itself, not a looked-up child; getRoot() returns the same object.
   */
  @NonNull
  public final RelativeLayout rlChatContent;

  @NonNull
  public final RelativeLayout rlcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSender1;

  @NonNull
  public final TextView tvSj;

  /**
   * Typed as a plain View, so any view class carrying R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  private ItemCommentReBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llcontent, @NonNull LinearLayout lyContent,
      @NonNull LinearLayout lyEva, @NonNull LinearLayout lyReply,
      @NonNull RelativeLayout rlChatContent, @NonNull RelativeLayout rlcon,
      @NonNull TextView tvContent, @NonNull TextView tvReceive, @NonNull TextView tvSender1,
      @NonNull TextView tvSj, @NonNull View view) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llcontent = llcontent;
    this.lyContent = lyContent;
    this.lyEva = lyEva;
    this.lyReply = lyReply;
    this.rlChatContent = rlChatContent;
    this.rlcon = rlcon;
    this.tvContent = tvContent;
    this.tvReceive = tvReceive;
    this.tvSender1 = tvSender1;
    this.tvSj = tvSj;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true requires a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_comment_re, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // llcontent and ly_content are separate ids. Both must exist, and they fill the distinct
      // fields llcontent and lyContent.
      id = R.id.llcontent;
      LinearLayout llcontent = rootView.findViewById(id);
      if (llcontent == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_eva;
      LinearLayout lyEva = rootView.findViewById(id);
      if (lyEva == null) {
        break missingId;
      }

      id = R.id.ly_reply;
      LinearLayout lyReply = rootView.findViewById(id);
      if (lyReply == null) {
        break missingId;
      }

      // This is a cast of the root, with no lookup. id still holds R.id.ly_reply here but is
      // reassigned before the next check, so failure reporting is unaffected. A root of another
      // type throws ClassCastException at this step.
      RelativeLayout rlChatContent = (RelativeLayout) rootView;

      id = R.id.rlcon;
      RelativeLayout rlcon = rootView.findViewById(id);
      if (rlcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_sender1;
      TextView tvSender1 = rootView.findViewById(id);
      if (tvSender1 == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = rootView.findViewById(id);
      if (tvSj == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so this lookup passes if the root itself
      // carries R.id.view.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemCommentReBinding((RelativeLayout) rootView, ivHead, llcontent, lyContent,
          lyEva, lyReply, rlChatContent, rlcon, tvContent, tvReceive, tvSender1, tvSj, view);
    }
    // Example: if every lookup up to tv_receive succeeds and tv_sender1 is absent, id is
    // R.id.tv_sender1, tv_sj and view are never looked up, and the message ends in id/tv_sender1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

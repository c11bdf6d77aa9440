/*
 * Binds item_comment_reply: a RelativeLayout root with three LinearLayouts and five TextViews, all
 * required. inflate creates the tree and calls bind, which looks up the eight children in a fixed
 * order and throws NullPointerException naming the first missing id. The root's type is checked
 * only by the final cast, and no field refers to the root other than rootView.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyEva;

  @NonNull
  public final LinearLayout lyReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSender1;

  @NonNull
  public final TextView tvSender2;

  @NonNull
  public final TextView tvSj;

  private ItemCommentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyEva, @NonNull LinearLayout lyReply,
      @NonNull TextView tvContent, @NonNull TextView tvReceive, @NonNull TextView tvSender1,
      @NonNull TextView tvSender2, @NonNull TextView tvSj) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyEva = lyEva;
    this.lyReply = lyReply;
    this.tvContent = tvContent;
    this.tvReceive = tvReceive;
    this.tvSender1 = tvSender1;
    this.tvSender2 = tvSender2;
    this.tvSj = tvSj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are missing: with ly_content and
      // tv_sj both absent, only ly_content is named.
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

      // tv_sender1 and tv_sender2 are both required; a layout that has only the first sender text
      // fails here.
      id = R.id.tv_sender2;
      TextView tvSender2 = rootView.findViewById(id);
      if (tvSender2 == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = rootView.findViewById(id);
      if (tvSj == null) {
        break missingId;
      }

      // All eight lookups succeeded, but a root that is not a RelativeLayout still fails here with
      // ClassCastException.
      return new ItemCommentReplyBinding((RelativeLayout) rootView, lyContent, lyEva, lyReply,
          tvContent, tvReceive, tvSender1, tvSender2, tvSj);
    }
    // Converts the int id of the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

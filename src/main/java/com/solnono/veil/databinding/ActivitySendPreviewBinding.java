/*
 * Gives typed, final references to the views of the activity_send_preview layout. Both inflate
 * overloads build the tree from that layout and hand its root to bind. bind looks up every
 * required child by ID and passes them to the private constructor, and it can also be called on a
 * tree inflated elsewhere. getRoot returns the top LinearLayout, whose subtree contains every
 * other referenced view.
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
import com.solnono.veil.tools.view.other.MyImageView;
import com.solnono.veil.tools.view.photopicker.widget.ViewPagerFixed;

public final class ActivitySendPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final RelativeLayout ryChooseNum;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvChooseTotalNum;

  @NonNull
  public final ViewPagerFixed viewpagerPre;

  private ActivitySendPreviewBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivBack,
      @NonNull RelativeLayout ryChooseNum, @NonNull RelativeLayout ryTitle,
      @NonNull TextView tvChooseTotalNum, @NonNull ViewPagerFixed viewpagerPre) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ryChooseNum = ryChooseNum;
    this.ryTitle = ryTitle;
    this.tvChooseTotalNum = tvChooseTotalNum;
    this.viewpagerPre = viewpagerPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and the root's layout parameters
    // from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // is done by the explicit addView, and a true flag with a null parent makes that call throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_send_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its ID in id before searching, so a break leaves id naming the first
    // missing view, and views after it are never looked up.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ry_choose_num;
      RelativeLayout ryChooseNum = rootView.findViewById(id);
      if (ryChooseNum == null) {
        break missingId;
      }

      id = R.id.ry_title;
      RelativeLayout ryTitle = rootView.findViewById(id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_total_num;
      TextView tvChooseTotalNum = rootView.findViewById(id);
      if (tvChooseTotalNum == null) {
        break missingId;
      }

      id = R.id.viewpager_pre;
      ViewPagerFixed viewpagerPre = rootView.findViewById(id);
      if (viewpagerPre == null) {
        break missingId;
      }

      return new ActivitySendPreviewBinding((LinearLayout) rootView, ivBack, ryChooseNum, ryTitle,
          tvChooseTotalNum, viewpagerPre);
    }
    // Only reached by a break; the numeric ID is turned into its resource name, so the message
    // names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

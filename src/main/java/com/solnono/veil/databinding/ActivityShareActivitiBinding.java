/*
 * Gives typed, final references to the 21 views of the activity_share_activiti layout under a
 * RelativeLayout root: four FrameLayouts, three Guidelines, four ImageViews and ten TextViews.
 * Either inflate overload builds that layout and hands its root to bind. bind looks up every child
 * by ID in a fixed order and passes all of them to the private constructor, and it can also wrap a
 * tree inflated elsewhere. No instance exists unless every lookup succeeds, so every field is
 * non-null. getRoot returns the root whose subtree contains them all.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ActivityShareActivitiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flyFriendsRoot;

  @NonNull
  public final FrameLayout flyGoddessRoot;

  @NonNull
  public final FrameLayout flyTerribleRoot;

  @NonNull
  public final FrameLayout frlContent;

  /**
   * The guideline fields use the androidx ConstraintLayout Guideline class, so the views found
   * under the three guideLine IDs must be instances of it. A view of another class there makes
   * bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Guideline guideLineSelectType;

  @NonNull
  public final Guideline guideLineSelectType3;

  @NonNull
  public final Guideline guideLineTime;

  @NonNull
  public final ImageView ivFriends;

  @NonNull
  public final ImageView ivGoddess;

  @NonNull
  public final ImageView ivShareText;

  @NonNull
  public final ImageView ivTerrible;

  /**
   * The ten TextView fields are interchangeable by type, so only the IDs used in bind decide which
   * text view each one points to.
   */
  @NonNull
  public final TextView tvFriendsItem;

  @NonNull
  public final TextView tvFriendsMonery;

  @NonNull
  public final TextView tvGoddessItem;

  @NonNull
  public final TextView tvGoddessMonery;

  @NonNull
  public final TextView tvInviationText;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvTerribleItem;

  @NonNull
  public final TextView tvTerribleMonery;

  @NonNull
  public final TextView tvmInviation;

  /**
   * Parameter order must match the argument list built in bind. With four FrameLayouts, four
   * ImageViews and ten TextViews in that list, a swapped pair of the same type would still compile
   * but point fields at the wrong views.
   */
  private ActivityShareActivitiBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flyFriendsRoot, @NonNull FrameLayout flyGoddessRoot,
      @NonNull FrameLayout flyTerribleRoot, @NonNull FrameLayout frlContent,
      @NonNull Guideline guideLineSelectType, @NonNull Guideline guideLineSelectType3,
      @NonNull Guideline guideLineTime, @NonNull ImageView ivFriends, @NonNull ImageView ivGoddess,
      @NonNull ImageView ivShareText, @NonNull ImageView ivTerrible, @NonNull TextView tvFriendsItem,
      @NonNull TextView tvFriendsMonery, @NonNull TextView tvGoddessItem,
      @NonNull TextView tvGoddessMonery, @NonNull TextView tvInviationText,
      @NonNull TextView tvShare, @NonNull TextView tvShareTime, @NonNull TextView tvTerribleItem,
      @NonNull TextView tvTerribleMonery, @NonNull TextView tvmInviation) {
    this.rootView = rootView;
    this.flyFriendsRoot = flyFriendsRoot;
    this.flyGoddessRoot = flyGoddessRoot;
    this.flyTerribleRoot = flyTerribleRoot;
    this.frlContent = frlContent;
    this.guideLineSelectType = guideLineSelectType;
    this.guideLineSelectType3 = guideLineSelectType3;
    this.guideLineTime = guideLineTime;
    this.ivFriends = ivFriends;
    this.ivGoddess = ivGoddess;
    this.ivShareText = ivShareText;
    this.ivTerrible = ivTerrible;
    this.tvFriendsItem = tvFriendsItem;
    this.tvFriendsMonery = tvFriendsMonery;
    this.tvGoddessItem = tvGoddessItem;
    this.tvGoddessMonery = tvGoddessMonery;
    this.tvInviationText = tvInviationText;
    this.tvShare = tvShare;
    this.tvShareTime = tvShareTime;
    this.tvTerribleItem = tvTerribleItem;
    this.tvTerribleMonery = tvTerribleMonery;
    this.tvmInviation = tvmInviation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareActivitiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's XML layout parameters are
    // ignored and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareActivitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout parameters. Attaching is always
    // done by addView below, so bind receives the same root either way, and a true flag with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_share_activiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareActivitiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The 21 lookups run in field order, and each stores its ID in id first. The first one that
    // returns null breaks out with id naming that view, and every lookup after it is skipped. For
    // example, if frlContent is absent, only the three FrameLayouts before it have been found.
    missingId: {
      id = R.id.flyFriendsRoot;
      FrameLayout flyFriendsRoot = rootView.findViewById(id);
      if (flyFriendsRoot == null) {
        break missingId;
      }

      id = R.id.flyGoddessRoot;
      FrameLayout flyGoddessRoot = rootView.findViewById(id);
      if (flyGoddessRoot == null) {
        break missingId;
      }

      id = R.id.flyTerribleRoot;
      FrameLayout flyTerribleRoot = rootView.findViewById(id);
      if (flyTerribleRoot == null) {
        break missingId;
      }

      id = R.id.frlContent;
      FrameLayout frlContent = rootView.findViewById(id);
      if (frlContent == null) {
        break missingId;
      }

      id = R.id.guideLine_select_type;
      Guideline guideLineSelectType = rootView.findViewById(id);
      if (guideLineSelectType == null) {
        break missingId;
      }

      id = R.id.guideLine_select_type3;
      Guideline guideLineSelectType3 = rootView.findViewById(id);
      if (guideLineSelectType3 == null) {
        break missingId;
      }

      id = R.id.guideLine_time;
      Guideline guideLineTime = rootView.findViewById(id);
      if (guideLineTime == null) {
        break missingId;
      }

      id = R.id.ivFriends;
      ImageView ivFriends = rootView.findViewById(id);
      if (ivFriends == null) {
        break missingId;
      }

      id = R.id.ivGoddess;
      ImageView ivGoddess = rootView.findViewById(id);
      if (ivGoddess == null) {
        break missingId;
      }

      id = R.id.ivShareText;
      ImageView ivShareText = rootView.findViewById(id);
      if (ivShareText == null) {
        break missingId;
      }

      id = R.id.ivTerrible;
      ImageView ivTerrible = rootView.findViewById(id);
      if (ivTerrible == null) {
        break missingId;
      }

      id = R.id.tvFriendsItem;
      TextView tvFriendsItem = rootView.findViewById(id);
      if (tvFriendsItem == null) {
        break missingId;
      }

      id = R.id.tvFriendsMonery;
      TextView tvFriendsMonery = rootView.findViewById(id);
      if (tvFriendsMonery == null) {
        break missingId;
      }

      id = R.id.tvGoddessItem;
      TextView tvGoddessItem = rootView.findViewById(id);
      if (tvGoddessItem == null) {
        break missingId;
      }

      id = R.id.tvGoddessMonery;
      TextView tvGoddessMonery = rootView.findViewById(id);
      if (tvGoddessMonery == null) {
        break missingId;
      }

      id = R.id.tvInviationText;
      TextView tvInviationText = rootView.findViewById(id);
      if (tvInviationText == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareTime;
      TextView tvShareTime = rootView.findViewById(id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tvTerribleItem;
      TextView tvTerribleItem = rootView.findViewById(id);
      if (tvTerribleItem == null) {
        break missingId;
      }

      id = R.id.tvTerribleMonery;
      TextView tvTerribleMonery = rootView.findViewById(id);
      if (tvTerribleMonery == null) {
        break missingId;
      }

      id = R.id.tvmInviation;
      TextView tvmInviation = rootView.findViewById(id);
      if (tvmInviation == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root class fails here with
      // ClassCastException even when all 21 children exist.
      return new ActivityShareActivitiBinding((RelativeLayout) rootView, flyFriendsRoot,
          flyGoddessRoot, flyTerribleRoot, frlContent, guideLineSelectType, guideLineSelectType3,
          guideLineTime, ivFriends, ivGoddess, ivShareText, ivTerrible, tvFriendsItem,
          tvFriendsMonery, tvGoddessItem, tvGoddessMonery, tvInviationText, tvShare, tvShareTime,
          tvTerribleItem, tvTerribleMonery, tvmInviation);
    }
    // getResourceName turns the stored numeric ID into the resource's full name, so the message
    // ends with something like a name ending in id/frlContent for the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

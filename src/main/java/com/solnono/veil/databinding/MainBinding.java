/*
 * Wraps the main layout, whose RelativeLayout root holds five Buttons, one EditText and six
 * TextViews, and exposes each of them as a final field. inflate builds the tree and always hands
 * its root to bind. bind is the only path to the private constructor. It searches twelve ids in a
 * fixed order and stops at the first one missing, throwing NullPointerException with that id's
 * resource name. Once built, the binding only holds references and adds no behaviour of its own.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Button reference, not a method: reading it performs no action.
   */
  @NonNull
  public final Button getRegistrationId;

  @NonNull
  public final Button init;

  /**
   * The only EditText among the fields, so callers can read and change its text without casting.
   */
  @NonNull
  public final EditText msgRec;

  @NonNull
  public final Button resumePush;

  @NonNull
  public final Button setting;

  @NonNull
  public final Button stopPush;

  @NonNull
  public final TextView tvAppkey;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvRegId;

  @NonNull
  public final TextView tvVersion;

  /**
   * Receives views only from bind, after all twelve were found, so no field is ever null.
   */
  private MainBinding(@NonNull RelativeLayout rootView, @NonNull Button getRegistrationId,
      @NonNull Button init, @NonNull EditText msgRec, @NonNull Button resumePush,
      @NonNull Button setting, @NonNull Button stopPush, @NonNull TextView tvAppkey,
      @NonNull TextView tvDeviceId, @NonNull TextView tvImei, @NonNull TextView tvPackage,
      @NonNull TextView tvRegId, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.getRegistrationId = getRegistrationId;
    this.init = init;
    this.msgRec = msgRec;
    this.resumePush = resumePush;
    this.setting = setting;
    this.stopPush = stopPush;
    this.tvAppkey = tvAppkey;
    this.tvDeviceId = tvDeviceId;
    this.tvImei = tvImei;
    this.tvPackage = tvPackage;
    this.tvRegId = tvRegId;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams built from a parent, and nothing is attached;
   * the caller adds getRoot() wherever it belongs.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false on purpose so that inflate returns the new root and not the
   * parent; attaching is left to addView, which requires a non-null parent.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with msg_rec absent, only getRegistrationId and init are searched before the
   * break, the remaining nine ids are never looked up, and the message names msg_rec.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.getRegistrationId;
      Button getRegistrationId = (Button) rootView.findViewById(id);
      if (getRegistrationId == null) {
        break missingId;
      }

      id = R.id.init;
      Button init = (Button) rootView.findViewById(id);
      if (init == null) {
        break missingId;
      }

      id = R.id.msg_rec;
      EditText msgRec = (EditText) rootView.findViewById(id);
      if (msgRec == null) {
        break missingId;
      }

      id = R.id.resumePush;
      Button resumePush = (Button) rootView.findViewById(id);
      if (resumePush == null) {
        break missingId;
      }

      id = R.id.setting;
      Button setting = (Button) rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.stopPush;
      Button stopPush = (Button) rootView.findViewById(id);
      if (stopPush == null) {
        break missingId;
      }

      id = R.id.tv_appkey;
      TextView tvAppkey = (TextView) rootView.findViewById(id);
      if (tvAppkey == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = (TextView) rootView.findViewById(id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = (TextView) rootView.findViewById(id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = (TextView) rootView.findViewById(id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_regId;
      TextView tvRegId = (TextView) rootView.findViewById(id);
      if (tvRegId == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root that is not a
      // RelativeLayout would throw ClassCastException.
      return new MainBinding((RelativeLayout) rootView, getRegistrationId, init, msgRec, resumePush,
          setting, stopPush, tvAppkey, tvDeviceId, tvImei, tvPackage, tvRegId, tvVersion);
    }
    // Converts the numeric id into its resource name so that the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

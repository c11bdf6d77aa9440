/*
 * Binds the sixteen required views of the chathistory layout to typed final fields. The inflate
 * overloads inflate that layout and pass its root to bind, and bind can also be called on a tree
 * built elsewhere. bind looks up each id in order and leaves at the first absent one to throw with
 * its resource name. Otherwise it calls the private constructor, so every field is set once and
 * non-null.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;

public final class ChathistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.RelativeLayoutBottom and assigned as a LinearLayout, so a view of another
   * class under that id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout RelativeLayoutBottom;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonExport;

  @NonNull
  public final Button editBtn;

  /**
   * Declared TextView, so any TextView subclass under R.id.editTextPage passes the lookup in bind.
   */
  @NonNull
  public final TextView editTextPage;

  @NonNull
  public final LinearLayout elpageLayer;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageViewLeft;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final TextView ivTitleName;

  @NonNull
  public final ListView listViewHistory;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final TextView statusBarInfo;

  @NonNull
  public final TextView textViewMid;

  @NonNull
  public final TextView textViewPage;

  @NonNull
  public final ImageButton titleBack;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ChathistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RelativeLayoutBottom, @NonNull Button buttonDelete,
      @NonNull Button buttonExport, @NonNull Button editBtn, @NonNull TextView editTextPage,
      @NonNull LinearLayout elpageLayer, @NonNull ImageView imageView1,
      @NonNull ImageView imageViewLeft, @NonNull ImageView imageViewRight,
      @NonNull TextView ivTitleName, @NonNull ListView listViewHistory,
      @NonNull LinearLayout statusBar, @NonNull TextView statusBarInfo,
      @NonNull TextView textViewMid, @NonNull TextView textViewPage,
      @NonNull ImageButton titleBack) {
    this.rootView = rootView;
    this.RelativeLayoutBottom = RelativeLayoutBottom;
    this.buttonDelete = buttonDelete;
    this.buttonExport = buttonExport;
    this.editBtn = editBtn;
    this.editTextPage = editTextPage;
    this.elpageLayer = elpageLayer;
    this.imageView1 = imageView1;
    this.imageViewLeft = imageViewLeft;
    this.imageViewRight = imageViewRight;
    this.ivTitleName = ivTitleName;
    this.listViewHistory = listViewHistory;
    this.statusBar = statusBar;
    this.statusBarInfo = statusBarInfo;
    this.textViewMid = textViewMid;
    this.textViewPage = textViewPage;
    this.titleBack = titleBack;
  }

  /**
   * Returns the same LinearLayout handed to bind, with no further lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from one and stays
   * detached.
   */
  @NonNull
  public static ChathistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, which is used directly for addView.
   */
  @NonNull
  public static ChathistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, while parent still
    // shapes the layout parameters; the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.chathistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChathistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Leaving the block through break skips the return and reaches the throw with id naming the
    // lookup that came back null.
    missingId: {
      id = R.id.RelativeLayoutBottom;
      // findViewById searches rootView and all its descendants.
      LinearLayout RelativeLayoutBottom = rootView.findViewById(id);
      if (RelativeLayoutBottom == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      Button buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonExport;
      Button buttonExport = rootView.findViewById(id);
      if (buttonExport == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      Button editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editTextPage;
      TextView editTextPage = rootView.findViewById(id);
      if (editTextPage == null) {
        break missingId;
      }

      id = R.id.elpageLayer;
      LinearLayout elpageLayer = rootView.findViewById(id);
      if (elpageLayer == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageViewLeft;
      ImageView imageViewLeft = rootView.findViewById(id);
      if (imageViewLeft == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView imageViewRight = rootView.findViewById(id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.ivTitleName;
      TextView ivTitleName = rootView.findViewById(id);
      if (ivTitleName == null) {
        break missingId;
      }

      id = R.id.listViewHistory;
      // Lookups after this one, such as status_bar, are not checked if this id is absent.
      ListView listViewHistory = rootView.findViewById(id);
      if (listViewHistory == null) {
        break missingId;
      }

      id = R.id.status_bar;
      LinearLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_bar_info;
      TextView statusBarInfo = rootView.findViewById(id);
      if (statusBarInfo == null) {
        break missingId;
      }

      id = R.id.textViewMid;
      TextView textViewMid = rootView.findViewById(id);
      if (textViewMid == null) {
        break missingId;
      }

      id = R.id.textViewPage;
      TextView textViewPage = rootView.findViewById(id);
      if (textViewPage == null) {
        break missingId;
      }

      id = R.id.title_back;
      // Last of the sixteen lookups; getting past it means the constructor receives only non-null
      // views.
      ImageButton titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; otherwise ClassCastException
      // replaces the missing-view error.
      return new ChathistoryBinding((LinearLayout) rootView, RelativeLayoutBottom, buttonDelete,
          buttonExport, editBtn, editTextPage, elpageLayer, imageView1, imageViewLeft,
          imageViewRight, ivTitleName, listViewHistory, statusBar, statusBarInfo, textViewMid,
          textViewPage, titleBack);
    }
    // Example: a tree lacking only title_back passes fifteen lookups, and the message ends with
    // the package:id/title_back name of R.id.title_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

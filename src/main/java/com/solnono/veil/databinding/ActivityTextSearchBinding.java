/*
 * Binds the activity_text_search layout, a LinearLayout root holding an EditText, a
 * CommonTitleView and a ListView, to final fields. inflate builds the tree, and bind looks up the
 * three ids in order. It returns a binding only if each one is present and otherwise throws with
 * the first missing resource name.
 */
package com.solnono.veil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solnono.veil.R;
import com.solnono.veil.tools.view.widget.CommonTitleView;

public final class ActivityTextSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final CommonTitleView mCommTitle;

  @NonNull
  public final ListView mListView;

  /**
   * Called only by bind, after each argument has been checked for null.
   */
  private ActivityTextSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeyword,
      @NonNull CommonTitleView mCommTitle, @NonNull ListView mListView) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.mCommTitle = mCommTitle;
    this.mListView = mListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left until later so bind gets the layout root; an attached inflate would return
    // the parent.
    View root = inflater.inflate(R.layout.activity_text_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etKeyword;
      // A matching view whose class is not EditText throws ClassCastException at this assignment.
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.mCommTitle;
      CommonTitleView mCommTitle = rootView.findViewById(id);
      if (mCommTitle == null) {
        break missingId;
      }

      id = R.id.mListView;
      ListView mListView = rootView.findViewById(id);
      if (mListView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or this cast throws.
      return new ActivityTextSearchBinding((LinearLayout) rootView, etKeyword, mCommTitle,
          mListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the dialog_look_option_description layout as typed fields: an
 * AutoRecyclerView, an ImageView and a TextView. Both inflate overloads build the tree from
 * R.layout.dialog_look_option_description and hand its root to bind. bind finds the three children
 * by ID and wraps them with the root in an object whose fields are all final and non-null.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class DialogLookOptionDescriptionBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoRecyclerView rvOptionDescription;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogLookOptionDescriptionBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoRecyclerView rvOptionDescription, @NonNull ImageView imgClose,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rvOptionDescription = rvOptionDescription;
    this.imgClose = imgClose;
    this.title = title;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookOptionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller must add getRoot() to a container
    // itself, and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookOptionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_look_option_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookOptionDescriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by name.
    String missingId;
    missingId: {
      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missingId = "rvOptionDescription";
      AutoRecyclerView rvOptionDescription = rootView.findViewById(R.id.rv_option_description);
      if (rvOptionDescription == null) {
        break missingId;
      }

      missingId = "title";
      // The field name title matches R.id.title directly. The other two IDs change from
      // snake_case, for example rv_option_description becomes rvOptionDescription.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new DialogLookOptionDescriptionBinding((AutoLinearLayout) rootView,
          rvOptionDescription, imgClose, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

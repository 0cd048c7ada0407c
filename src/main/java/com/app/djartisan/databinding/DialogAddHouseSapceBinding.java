/*
 * Gives typed access to the four views of the dialog_add_house_sapce layout under an
 * AutoLinearLayout root. Both inflate methods end in bind, which checks each id in turn and builds
 * the final-field holder only when all four are found; otherwise it throws, naming the first
 * missing view.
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
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class DialogAddHouseSapceBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton butChoiceOk;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AutoRecyclerView rvAddHouseSpace;

  @NonNull
  public final TextView title;

  private DialogAddHouseSapceBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton butChoiceOk, @NonNull ImageView imgClose,
      @NonNull AutoRecyclerView rvAddHouseSpace, @NonNull TextView title) {
    this.rootView = rootView;
    this.butChoiceOk = butChoiceOk;
    this.imgClose = imgClose;
    this.rvAddHouseSpace = rvAddHouseSpace;
    this.title = title;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddHouseSapceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddHouseSapceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When asked, the root is added to parent afterwards, which
    // needs a non-null parent, and bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_add_house_sapce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddHouseSapceBinding bind(@NonNull View rootView) {
    String missing;
    // Each name is recorded before its lookup, so a break reports it. For example, a layout with
    // but_choice_ok but no img_close passes the first check, then breaks with missing equal to
    // "imgClose".
    missingId: {
      missing = "butChoiceOk";
      RKAnimationButton butChoiceOk = rootView.findViewById(R.id.but_choice_ok);
      if (butChoiceOk == null) {
        break missingId;
      }

      missing = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      missing = "rvAddHouseSpace";
      AutoRecyclerView rvAddHouseSpace = rootView.findViewById(R.id.rv_add_house_space);
      if (rvAddHouseSpace == null) {
        break missingId;
      }

      missing = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. The cast requires the root to be an
      // AutoLinearLayout.
      return new DialogAddHouseSapceBinding((AutoLinearLayout) rootView, butChoiceOk, imgClose,
          rvAddHouseSpace, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}

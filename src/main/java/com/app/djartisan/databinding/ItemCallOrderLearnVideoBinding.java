/*
 * Wraps one inflated item_call_order_learn_video layout and exposes its button, icon image and
 * info text as final fields, so callers need no repeated lookups. Both inflate overloads end in
 * bind, which finds each required child by ID and builds the instance only when all three are
 * present. As a result, a constructed binding never holds a null view, and its fields are set once
 * and never reassigned.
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

public final class ItemCallOrderLearnVideoBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton butToFinish;

  @NonNull
  public final ImageView imgVideoIcon;

  @NonNull
  public final TextView tvShowInfo;

  private ItemCallOrderLearnVideoBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton butToFinish, @NonNull ImageView imgVideoIcon,
      @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.butToFinish = butToFinish;
    this.imgVideoIcon = imgVideoIcon;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallOrderLearnVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallOrderLearnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters for the root; attaching, when
    // requested, happens through the explicit addView below, after inflation finishes.
    View root = inflater.inflate(R.layout.item_call_order_learn_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallOrderLearnVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    missingId: {
      missingId = "butToFinish";
      RKAnimationButton butToFinish = rootView.findViewById(R.id.but_to_finish);
      if (butToFinish == null) {
        break missingId;
      }

      missingId = "imgVideoIcon";
      ImageView imgVideoIcon = rootView.findViewById(R.id.img_video_icon);
      if (imgVideoIcon == null) {
        break missingId;
      }

      missingId = "tvShowInfo";
      TextView tvShowInfo = rootView.findViewById(R.id.tv_show_info);
      if (tvShowInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is an AutoLinearLayout; a view of any other type passed
      // to bind raises ClassCastException here.
      return new ItemCallOrderLearnVideoBinding((AutoLinearLayout) rootView, butToFinish,
          imgVideoIcon, tvShowInfo);
    }
    // Reached only through a break; for example, if but_to_finish and img_video_icon resolve but
    // tv_show_info does not, missingId still holds "tvShowInfo" and the message ends with that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

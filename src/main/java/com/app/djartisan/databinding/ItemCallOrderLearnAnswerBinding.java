/*
 * Binds the item_call_order_learn_answer layout to an answer button, an icon image and an info
 * text. Both inflate overloads inflate the layout and call bind. bind finds but_to_answer,
 * img_icon and tv_show_info in that order and throws a NullPointerException naming the first one
 * absent. On success the root, cast to AutoLinearLayout, is stored with the three views and
 * returned by getRoot.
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

public final class ItemCallOrderLearnAnswerBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton butToAnswer;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvShowInfo;

  private ItemCallOrderLearnAnswerBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton butToAnswer, @NonNull ImageView imgIcon,
      @NonNull TextView tvShowInfo) {
    this.rootView = rootView;
    this.butToAnswer = butToAnswer;
    this.imgIcon = imgIcon;
    this.tvShowInfo = tvShowInfo;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallOrderLearnAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallOrderLearnAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // without adding it; the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_order_learn_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallOrderLearnAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.but_to_answer;
      missingName = "butToAnswer";
      RKAnimationButton butToAnswer = rootView.findViewById(id);
      if (butToAnswer == null) {
        break missingId;
      }

      id = R.id.img_icon;
      missingName = "imgIcon";
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_show_info;
      missingName = "tvShowInfo";
      TextView tvShowInfo = rootView.findViewById(id);
      if (tvShowInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; a root that is not an AutoLinearLayout
      // makes the cast throw a ClassCastException.
      return new ItemCallOrderLearnAnswerBinding((AutoLinearLayout) rootView, butToAnswer, imgIcon,
          tvShowInfo);
    }
    // For example, with but_to_answer present and img_icon absent, the message ends in imgIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

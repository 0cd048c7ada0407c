/*
 * Holds the four child views of the item_call_auxiliary_result_not_match layout, found once when
 * the binding is built. Either inflate overload inflates that layout and passes its root to bind.
 * bind checks vCount, vImg, vLayout and vName in that order and throws on the first one that is
 * absent. The root is kept as an AutoLinearLayout and returned from getRoot for adding to a row or
 * container.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallAuxiliaryResultNotMatchBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView vCount;

  @NonNull
  public final RKAnimationImageView vImg;

  @NonNull
  public final RKAnimationLinearLayout vLayout;

  @NonNull
  public final TextView vName;

  private ItemCallAuxiliaryResultNotMatchBinding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView vCount, @NonNull RKAnimationImageView vImg,
      @NonNull RKAnimationLinearLayout vLayout, @NonNull TextView vName) {
    this.rootView = rootView;
    this.vCount = vCount;
    this.vImg = vImg;
    this.vLayout = vLayout;
    this.vName = vName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAuxiliaryResultNotMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAuxiliaryResultNotMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params; adding the root to the parent is
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_call_auxiliary_result_not_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAuxiliaryResultNotMatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.v_count;
      missingName = "vCount";
      TextView vCount = rootView.findViewById(id);
      if (vCount == null) {
        break missingId;
      }

      id = R.id.v_img;
      missingName = "vImg";
      RKAnimationImageView vImg = rootView.findViewById(id);
      if (vImg == null) {
        break missingId;
      }

      id = R.id.v_layout;
      missingName = "vLayout";
      RKAnimationLinearLayout vLayout = rootView.findViewById(id);
      if (vLayout == null) {
        break missingId;
      }

      id = R.id.v_name;
      missingName = "vName";
      TextView vName = rootView.findViewById(id);
      if (vName == null) {
        break missingId;
      }

      // The root must itself be an AutoLinearLayout; any other root class makes this cast throw a
      // ClassCastException after all four lookups succeed.
      return new ItemCallAuxiliaryResultNotMatchBinding((AutoLinearLayout) rootView, vCount, vImg,
          vLayout, vName);
    }
    // If, say, v_img is absent, vCount was found and the message ends in vImg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

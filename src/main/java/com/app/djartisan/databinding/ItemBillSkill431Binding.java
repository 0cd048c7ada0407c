/*
 * Binds the item_bill_skill_431 layout to an RKAnimationLinearLayout container, a skill icon image
 * and a skill name text under an AutoLinearLayout root. inflate builds the tree and calls bind,
 * which finds the three views by ID and fails on the first absent one.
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
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemBillSkill431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationLinearLayout layout;

  @NonNull
  public final ImageView skillIcon;

  @NonNull
  public final TextView skillName;

  /**
   * Private, so only bind creates instances, once every view has been found.
   */
  private ItemBillSkill431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationLinearLayout layout, @NonNull ImageView skillIcon,
      @NonNull TextView skillName) {
    this.rootView = rootView;
    this.layout = layout;
    this.skillIcon = skillIcon;
    this.skillName = skillName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillSkill431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillSkill431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_bill_skill_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillSkill431Binding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view can be reported by name.
    String missingId;
    // Lookups run layout, skillIcon, skillName, and a null result breaks to the throw with that
    // name in missingId.
    missingId: {
      missingId = "layout";
      RKAnimationLinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "skillIcon";
      ImageView skillIcon = rootView.findViewById(R.id.skill_icon);
      if (skillIcon == null) {
        break missingId;
      }

      missingId = "skillName";
      TextView skillName = rootView.findViewById(R.id.skill_name);
      if (skillName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an AutoLinearLayout.
      return new ItemBillSkill431Binding((AutoLinearLayout) rootView, layout, skillIcon, skillName);
    }
    // Only reached via break, so missingId always names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_call_service_process layout, exposing seven required children: an action button,
 * name and subtitle texts, a step image, two AutoLinearLayout containers and an
 * RKAnimationLinearLayout. Creation always goes through bind, reached directly or via either
 * inflate overload, which resolves each child by ID in declaration order and throws if one is
 * missing. Because the constructor is private and all fields are final, every instance holds
 * non-null references that stay fixed for its lifetime.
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
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallServiceProcessBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton itemDo;

  @NonNull
  public final TextView itemName;

  /**
   * itemSeeDetail and itemSeeDetailLayout are both AutoLinearLayouts mapped to the distinct IDs
   * item_see_detail and item_see_detail_layout, so type checks will not catch one being used in
   * place of the other.
   */
  @NonNull
  public final AutoLinearLayout itemSeeDetail;

  @NonNull
  public final AutoLinearLayout itemSeeDetailLayout;

  @NonNull
  public final ImageView itemStep;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final RKAnimationLinearLayout layout;

  private ItemCallServiceProcessBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton itemDo, @NonNull TextView itemName,
      @NonNull AutoLinearLayout itemSeeDetail, @NonNull AutoLinearLayout itemSeeDetailLayout,
      @NonNull ImageView itemStep, @NonNull TextView itemSubtitle,
      @NonNull RKAnimationLinearLayout layout) {
    this.rootView = rootView;
    this.itemDo = itemDo;
    this.itemName = itemName;
    this.itemSeeDetail = itemSeeDetail;
    this.itemSeeDetailLayout = itemSeeDetailLayout;
    this.itemStep = itemStep;
    this.itemSubtitle = itemSubtitle;
    this.layout = layout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallServiceProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallServiceProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater resolve the root's layout_ attributes even though
    // attachment is deferred to addView.
    View root = inflater.inflate(R.layout.item_call_service_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallServiceProcessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    String missingId;
    // The label lets each failed lookup jump straight to the throw with missingId already set;
    // reordering these blocks changes which name is reported when several views are absent.
    missingId: {
      missingId = "itemDo";
      RKAnimationButton itemDo = rootView.findViewById(R.id.item_do);
      if (itemDo == null) {
        break missingId;
      }

      missingId = "itemName";
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      missingId = "itemSeeDetail";
      AutoLinearLayout itemSeeDetail = rootView.findViewById(R.id.item_see_detail);
      if (itemSeeDetail == null) {
        break missingId;
      }

      missingId = "itemSeeDetailLayout";
      AutoLinearLayout itemSeeDetailLayout = rootView.findViewById(R.id.item_see_detail_layout);
      if (itemSeeDetailLayout == null) {
        break missingId;
      }

      missingId = "itemStep";
      ImageView itemStep = rootView.findViewById(R.id.item_step);
      if (itemStep == null) {
        break missingId;
      }

      missingId = "itemSubtitle";
      TextView itemSubtitle = rootView.findViewById(R.id.item_subtitle);
      if (itemSubtitle == null) {
        break missingId;
      }

      missingId = "layout";
      RKAnimationLinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires bind's argument to be
      // an AutoLinearLayout.
      return new ItemCallServiceProcessBinding((AutoLinearLayout) rootView, itemDo, itemName,
          itemSeeDetail, itemSeeDetailLayout, itemStep, itemSubtitle, layout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

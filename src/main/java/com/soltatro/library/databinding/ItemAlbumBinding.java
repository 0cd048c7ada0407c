/*
 * Binds one album item layout. inflate loads R.layout.item_album and passes the root to bind. bind
 * finds the image, its enclosing frame and the itemSelect image view, and throws, naming the first
 * field whose view is absent.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationImageView itemImg;

  @NonNull
  public final AutoFrameLayout itemLayout;

  @NonNull
  public final ImageView itemSelect;

  private ItemAlbumBinding(@NonNull AutoLinearLayout rootView, @NonNull RKAnimationImageView itemImg,
      @NonNull AutoFrameLayout itemLayout, @NonNull ImageView itemSelect) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemLayout = itemLayout;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A list that adds items itself should pass its parent with attachToParent false. LayoutParams
    // then come from the parent, but the view is not added to it here.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "itemImg";
      // item_img and item_layout are also looked up by ItemAlbumShowBinding with the same types.
      // Changing either view's class in one layout does not affect the other binding.
      RKAnimationImageView itemImg = rootView.findViewById(R.id.item_img);
      if (itemImg == null) {
        break missingId;
      }

      missingView = "itemLayout";
      AutoFrameLayout itemLayout = rootView.findViewById(R.id.item_layout);
      if (itemLayout == null) {
        break missingId;
      }

      missingView = "itemSelect";
      ImageView itemSelect = rootView.findViewById(R.id.item_select);
      if (itemSelect == null) {
        break missingId;
      }

      // The top element must be an AutoLinearLayout, or this cast throws ClassCastException.
      return new ItemAlbumBinding((AutoLinearLayout) rootView, itemImg, itemLayout, itemSelect);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}

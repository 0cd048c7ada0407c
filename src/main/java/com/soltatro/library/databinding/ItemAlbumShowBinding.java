/*
 * Binds the album preview item layout. inflate loads R.layout.item_album_show and passes the root
 * to bind. bind finds the delete icon, the image and its frame in that order, and returns the
 * binding only if none is missing.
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

public final class ItemAlbumShowBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final RKAnimationImageView itemImg;

  @NonNull
  public final AutoFrameLayout itemLayout;

  private ItemAlbumShowBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView itemDelete,
      @NonNull RKAnimationImageView itemImg, @NonNull AutoFrameLayout itemLayout) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.itemImg = itemImg;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies LayoutParams and the inflated root is
    // returned unattached.
    View root = inflater.inflate(R.layout.item_album_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumShowBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "itemDelete";
      // The lookup order differs from ItemAlbumBinding: itemDelete is checked first. If both
      // item_delete and item_img were absent, the message would read "Missing required view with
      // ID: itemDelete".
      ImageView itemDelete = rootView.findViewById(R.id.item_delete);
      if (itemDelete == null) {
        break missingId;
      }

      missingView = "itemImg";
      RKAnimationImageView itemImg = rootView.findViewById(R.id.item_img);
      if (itemImg == null) {
        break missingId;
      }

      missingView = "itemLayout";
      AutoFrameLayout itemLayout = rootView.findViewById(R.id.item_layout);
      if (itemLayout == null) {
        break missingId;
      }

      // The top element must be an AutoLinearLayout, or this cast throws ClassCastException after
      // all three lookups succeed.
      return new ItemAlbumShowBinding((AutoLinearLayout) rootView, itemDelete, itemImg, itemLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}

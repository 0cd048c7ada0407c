/*
 * Wraps the item_album_show_style01 layout so callers reach its delete image, animated image and
 * frame views through fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds each child by ID in field order and fails on the first
 * absent one. Callers that already hold an inflated tree can call bind directly. A binding only
 * holds the views found once, at bind time.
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

/**
 * A view binding class for the layout {@code item_album_show_style01.xml}.
 */
public final class ItemAlbumShowStyle01Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final RKAnimationImageView itemImg;

  @NonNull
  public final AutoFrameLayout itemLayout;

  private ItemAlbumShowStyle01Binding(@NonNull AutoLinearLayout rootView,
      @NonNull ImageView itemDelete, @NonNull RKAnimationImageView itemImg,
      @NonNull AutoFrameLayout itemLayout) {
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
  public static ItemAlbumShowStyle01Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build layout params from, so the root's
    // own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumShowStyle01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params and attaching is done
    // below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_show_style01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumShowStyle01Binding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "itemDelete";
      ImageView itemDelete = rootView.findViewById(R.id.item_delete);
      if (itemDelete == null) {
        break missingId;
      }

      missingId = "itemImg";
      RKAnimationImageView itemImg = rootView.findViewById(R.id.item_img);
      if (itemImg == null) {
        break missingId;
      }

      missingId = "itemLayout";
      AutoFrameLayout itemLayout = rootView.findViewById(R.id.item_layout);
      if (itemLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not an AutoLinearLayout, for
      // example when the root of a different layout is passed in.
      return new ItemAlbumShowStyle01Binding((AutoLinearLayout) rootView, itemDelete, itemImg,
          itemLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

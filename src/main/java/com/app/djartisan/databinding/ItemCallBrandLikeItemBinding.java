/*
 * Binds the single-button item_call_brand_like_item layout. inflate creates the root, and bind
 * finds brand_but inside it, keeping both for the caller. There is one lookup, so the
 * NullPointerException thrown by bind can only name brandBut.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemCallBrandLikeItemBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final RKAnimationButton brandBut;

  private ItemCallBrandLikeItemBinding(@NonNull AutoLinearLayout rootView,
      @NonNull RKAnimationButton brandBut) {
    this.rootView = rootView;
    this.brandBut = brandBut;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallBrandLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallBrandLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; the root is added to the parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_brand_like_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallBrandLikeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.brand_but;
      missingName = "brandBut";
      // findViewById also checks the root itself, not only its descendants, before returning null.
      RKAnimationButton brandBut = rootView.findViewById(id);
      if (brandBut == null) {
        break missingId;
      }

      // A root that is not an AutoLinearLayout makes this cast throw a ClassCastException even
      // though brand_but was found.
      return new ItemCallBrandLikeItemBinding((AutoLinearLayout) rootView, brandBut);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

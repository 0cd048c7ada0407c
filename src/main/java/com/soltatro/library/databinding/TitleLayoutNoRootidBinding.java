/*
 * Binds the title_layout_no_rootid layout: an AutoRelativeLayout root and fifteen child views,
 * some of them RKAnimationButton, RKAnimationImageView and AutoLinearLayout types from outside the
 * platform. Both inflate overloads inflate the resource and pass the tree to bind. bind finds each
 * child by ID in declaration order and stops at the first miss with a NullPointerException that
 * names it. A successful bind hands all views to the private constructor, so a binding either has
 * every field set or is never created.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class TitleLayoutNoRootidBinding implements ViewBinding {
  /**
   * Kept as AutoRelativeLayout so getRoot can return that type directly.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final ImageView menu01;

  @NonNull
  public final ImageView menu02;

  /**
   * Declared RKAnimationButton, like redImage and redImageTwo, so a view of another type at those
   * IDs makes bind fail with ClassCastException.
   */
  @NonNull
  public final RKAnimationButton menuBut;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final RKAnimationButton redImage;

  @NonNull
  public final RKAnimationButton redImageTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final AutoLinearLayout titleCityBut;

  @NonNull
  public final ImageView titleCityIv;

  @NonNull
  public final TextView titleCityTv;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView titleMenu01;

  @NonNull
  public final RKAnimationImageView titleUserImage;

  /**
   * Private: its only caller is bind, once every lookup has succeeded.
   */
  private TitleLayoutNoRootidBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView backTitle, @NonNull ImageView menu01, @NonNull ImageView menu02,
      @NonNull RKAnimationButton menuBut, @NonNull TextView menuText,
      @NonNull RKAnimationButton redImage, @NonNull RKAnimationButton redImageTwo,
      @NonNull TextView title, @NonNull AutoLinearLayout titleCityBut,
      @NonNull ImageView titleCityIv, @NonNull TextView titleCityTv, @NonNull ImageView titleImage,
      @NonNull ImageView titleMenu01, @NonNull RKAnimationImageView titleUserImage) {
    this.rootView = rootView;
    this.back = back;
    this.backTitle = backTitle;
    this.menu01 = menu01;
    this.menu02 = menu02;
    this.menuBut = menuBut;
    this.menuText = menuText;
    this.redImage = redImage;
    this.redImageTwo = redImageTwo;
    this.title = title;
    this.titleCityBut = titleCityBut;
    this.titleCityIv = titleCityIv;
    this.titleCityTv = titleCityTv;
    this.titleImage = titleImage;
    this.titleMenu01 = titleMenu01;
    this.titleUserImage = titleUserImage;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to place.
   */
  @NonNull
  public static TitleLayoutNoRootidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutNoRootidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the root to it.
    View root = inflater.inflate(R.layout.title_layout_no_rootid, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutNoRootidBinding bind(@NonNull View rootView) {
    // Each lookup records its field name, which is reported if that view is missing.
    String missingId;
    // A break at any lookup jumps past the return to the throw, carrying the name assigned just
    // before that lookup.
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "backTitle";
      TextView backTitle = rootView.findViewById(R.id.back_title);
      if (backTitle == null) {
        break missingId;
      }

      missingId = "menu01";
      ImageView menu01 = rootView.findViewById(R.id.menu01);
      if (menu01 == null) {
        break missingId;
      }

      missingId = "menu02";
      ImageView menu02 = rootView.findViewById(R.id.menu02);
      if (menu02 == null) {
        break missingId;
      }

      missingId = "menuBut";
      // The IDs menuBut, menuText and titleMenu01 are already camel case in the resource, so those
      // field names equal their IDs exactly.
      RKAnimationButton menuBut = rootView.findViewById(R.id.menuBut);
      if (menuBut == null) {
        break missingId;
      }

      missingId = "menuText";
      TextView menuText = rootView.findViewById(R.id.menuText);
      if (menuText == null) {
        break missingId;
      }

      missingId = "redImage";
      RKAnimationButton redImage = rootView.findViewById(R.id.red_image);
      if (redImage == null) {
        break missingId;
      }

      missingId = "redImageTwo";
      RKAnimationButton redImageTwo = rootView.findViewById(R.id.red_image_two);
      if (redImageTwo == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleCityBut";
      // A child layout is looked up like any other view; a view of a different type at
      // title_city_but throws ClassCastException on assignment, before the null check.
      AutoLinearLayout titleCityBut = rootView.findViewById(R.id.title_city_but);
      if (titleCityBut == null) {
        break missingId;
      }

      missingId = "titleCityIv";
      ImageView titleCityIv = rootView.findViewById(R.id.title_city_iv);
      if (titleCityIv == null) {
        break missingId;
      }

      missingId = "titleCityTv";
      TextView titleCityTv = rootView.findViewById(R.id.title_city_tv);
      if (titleCityTv == null) {
        break missingId;
      }

      missingId = "titleImage";
      ImageView titleImage = rootView.findViewById(R.id.title_image);
      if (titleImage == null) {
        break missingId;
      }

      missingId = "titleMenu01";
      ImageView titleMenu01 = rootView.findViewById(R.id.titleMenu01);
      if (titleMenu01 == null) {
        break missingId;
      }

      missingId = "titleUserImage";
      RKAnimationImageView titleUserImage = rootView.findViewById(R.id.title_user_image);
      if (titleUserImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not an AutoRelativeLayout, even after all fifteen
      // children were found.
      return new TitleLayoutNoRootidBinding((AutoRelativeLayout) rootView, back, backTitle, menu01,
          menu02, menuBut, menuText, redImage, redImageTwo, title, titleCityBut, titleCityIv,
          titleCityTv, titleImage, titleMenu01, titleUserImage);
    }
    // Example: if only title_user_image is absent, the fourteen earlier lookups pass and the
    // message ends with titleUserImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

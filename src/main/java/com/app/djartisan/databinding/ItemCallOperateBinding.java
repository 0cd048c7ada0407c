/*
 * Binds the seven child views of the item_call_operate layout: an icon, a see button, title and
 * video-name texts, an inner layout, a split line and a start-video row. Both inflate overloads
 * hand the inflated root to bind. bind looks the views up in a fixed order and either builds the
 * binding or throws, naming the first view that is absent. Each reference is final and captured
 * once; getRoot returns the outer AutoLinearLayout.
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

public final class ItemCallOperateBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final RKAnimationButton itemSee;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemVideoName;

  @NonNull
  public final RKAnimationLinearLayout layout;

  @NonNull
  public final View splitLine;

  @NonNull
  public final AutoLinearLayout startVideo;

  private ItemCallOperateBinding(@NonNull AutoLinearLayout rootView, @NonNull ImageView itemIcon,
      @NonNull RKAnimationButton itemSee, @NonNull TextView itemTitle,
      @NonNull TextView itemVideoName, @NonNull RKAnimationLinearLayout layout,
      @NonNull View splitLine, @NonNull AutoLinearLayout startVideo) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemSee = itemSee;
    this.itemTitle = itemTitle;
    this.itemVideoName = itemVideoName;
    this.layout = layout;
    this.splitLine = splitLine;
    this.startVideo = startVideo;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attachToRoot stays false; attaching happens
    // below only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallOperateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.item_icon;
      missingName = "itemIcon";
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_see;
      missingName = "itemSee";
      RKAnimationButton itemSee = rootView.findViewById(id);
      if (itemSee == null) {
        break missingId;
      }

      id = R.id.item_title;
      missingName = "itemTitle";
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_video_name;
      missingName = "itemVideoName";
      TextView itemVideoName = rootView.findViewById(id);
      if (itemVideoName == null) {
        break missingId;
      }

      id = R.id.layout;
      missingName = "layout";
      RKAnimationLinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.split_line;
      missingName = "splitLine";
      // splitLine is typed as a plain View, so any view class carrying split_line is accepted.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.start_video;
      missingName = "startVideo";
      // start_video must resolve to an AutoLinearLayout; another class under that id throws a
      // ClassCastException here.
      AutoLinearLayout startVideo = rootView.findViewById(id);
      if (startVideo == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException when the inflated root is not an
      // AutoLinearLayout.
      return new ItemCallOperateBinding((AutoLinearLayout) rootView, itemIcon, itemSee, itemTitle,
          itemVideoName, layout, splitLine, startVideo);
    }
    // If the first four views are found but layout is not, the message ends in layout, and
    // split_line and start_video are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

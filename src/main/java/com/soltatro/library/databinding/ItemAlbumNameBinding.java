/*
 * Binds the album name row layout. inflate loads R.layout.item_album_name and passes the root to
 * bind. bind requires a line view and a name text and constructs the binding only when both are
 * present.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class ItemAlbumNameBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * itemLine is bound as a plain View, so any View subclass under item_line satisfies the lookup.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemName;

  private ItemAlbumNameBinding(@NonNull AutoLinearLayout rootView, @NonNull View itemLine,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand, so a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_album_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumNameBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "itemLine";
      View itemLine = rootView.findViewById(R.id.item_line);
      if (itemLine == null) {
        break missingId;
      }

      missingView = "itemName";
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      // The cast requires an AutoLinearLayout as the top element, or it throws ClassCastException.
      return new ItemAlbumNameBinding((AutoLinearLayout) rootView, itemLine, itemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}

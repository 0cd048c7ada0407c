/*
 * Gives typed access to the line02 view and the punchImages RKFlowLayout of item_task_images,
 * under an AutoLinearLayout root. Callers inflate through either overload or pass an existing tree
 * to bind. bind resolves line02 first, then punchImages, so when both are absent the error names
 * line02.
 */
package com.soltatro.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltatro.library.R;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * A view binding class for the layout {@code item_task_images.xml}.
 */
public final class ItemTaskImagesBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final View line02;

  @NonNull
  public final RKFlowLayout punchImages;

  private ItemTaskImagesBinding(@NonNull AutoLinearLayout rootView, @NonNull View line02,
      @NonNull RKFlowLayout punchImages) {
    this.rootView = rootView;
    this.line02 = line02;
    this.punchImages = punchImages;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "line02";
      // findViewById searches rootView and its descendants, so the ID has to be inside this tree,
      // not merely somewhere else in the window.
      View line02 = rootView.findViewById(R.id.line02);
      if (line02 == null) {
        break missingId;
      }

      missingId = "punchImages";
      RKFlowLayout punchImages = rootView.findViewById(R.id.punch_images);
      if (punchImages == null) {
        break missingId;
      }

      // Both children are non-null at this point, which matches the @NonNull contract on the
      // public fields.
      return new ItemTaskImagesBinding((AutoLinearLayout) rootView, line02, punchImages);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

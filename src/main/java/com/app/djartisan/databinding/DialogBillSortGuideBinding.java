/*
 * Binds the dialog_bill_sort_guide layout: an AutoLinearLayout root holding three AutoLinearLayout
 * children and one plain View, each found by id and kept in a final field. inflate delegates to
 * bind, which either returns a fully populated holder or throws with the name of the first absent
 * view.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.zhy.autolayout.AutoLinearLayout;

public final class DialogBillSortGuideBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout layout;

  @NonNull
  public final AutoLinearLayout viewBottom;

  @NonNull
  public final AutoLinearLayout viewCenter;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTop;

  private DialogBillSortGuideBinding(@NonNull AutoLinearLayout rootView, @NonNull AutoLinearLayout layout,
      @NonNull AutoLinearLayout viewBottom, @NonNull AutoLinearLayout viewCenter, @NonNull View viewTop) {
    this.rootView = rootView;
    this.layout = layout;
    this.viewBottom = viewBottom;
    this.viewCenter = viewCenter;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillSortGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillSortGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to a non-null parent only on request, so bind
    // always sees the layout's own root.
    View root = inflater.inflate(R.layout.dialog_bill_sort_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillSortGuideBinding bind(@NonNull View rootView) {
    String missing;
    // Lookups run in field order and stop at the first null. If view_top alone is absent, the
    // three earlier checks pass and the block breaks with missing equal to "viewTop".
    missingId: {
      missing = "layout";
      AutoLinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missing = "viewBottom";
      AutoLinearLayout viewBottom = rootView.findViewById(R.id.view_bottom);
      if (viewBottom == null) {
        break missingId;
      }

      missing = "viewCenter";
      AutoLinearLayout viewCenter = rootView.findViewById(R.id.view_center);
      if (viewCenter == null) {
        break missingId;
      }

      missing = "viewTop";
      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an AutoLinearLayout.
      return new DialogBillSortGuideBinding((AutoLinearLayout) rootView, layout, viewBottom,
          viewCenter, viewTop);
    }
    // The message carries the field name, such as "viewBottom", not the resource id view_bottom.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}

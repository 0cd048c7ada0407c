/*
 * Binds the five views of the activity_bill_record_431 layout, including two buttons and a
 * ViewPager, to typed fields. inflate builds the layout and passes the root to bind. bind looks up
 * each id in turn and creates the instance only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing field.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public final class ActivityBillRecord431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AutoRelativeLayout okLayout;

  @NonNull
  public final RKAnimationButton recordConstruction;

  @NonNull
  public final RKAnimationButton recordMaterial;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is the only caller, after every view has been null-checked.
   */
  private ActivityBillRecord431Binding(@NonNull AutoLinearLayout rootView, @NonNull ImageView back,
      @NonNull AutoRelativeLayout okLayout, @NonNull RKAnimationButton recordConstruction,
      @NonNull RKAnimationButton recordMaterial, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.okLayout = okLayout;
    this.recordConstruction = recordConstruction;
    this.recordMaterial = recordMaterial;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillRecord431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillRecord431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's own root, which bind casts; parent only determines the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_bill_record_431, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException at the return if the root is not an AutoLinearLayout, even when
   * all five lookups pass.
   */
  @NonNull
  public static ActivityBillRecord431Binding bind(@NonNull View rootView) {
    // Each lookup first records its field name, so the first missing view is reported by name.
    String missingId;
    // A break skips the return and falls to the throw; completing every lookup returns the
    // binding.
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "okLayout";
      AutoRelativeLayout okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "recordConstruction";
      // Worked case: if record_construction is missing, the error names recordConstruction, the
      // field name.
      RKAnimationButton recordConstruction = rootView.findViewById(R.id.record_construction);
      if (recordConstruction == null) {
        break missingId;
      }

      missingId = "recordMaterial";
      RKAnimationButton recordMaterial = rootView.findViewById(R.id.record_material);
      if (recordMaterial == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when back, okLayout, both buttons and viewpager were all found.
      return new ActivityBillRecord431Binding((AutoLinearLayout) rootView, back, okLayout,
          recordConstruction, recordMaterial, viewpager);
    }
    // Names only the first view found missing, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

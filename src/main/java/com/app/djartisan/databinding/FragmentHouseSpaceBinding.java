/*
 * Wraps the fragment_house_space layout with a typed reference to its one required recycler view.
 * inflate creates the tree and delegates to bind. bind checks that the recycler exists and casts
 * the root to AutoLinearLayout before building the holder.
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
import com.zhy.autolayout.AutoRecyclerView;

public final class FragmentHouseSpaceBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Final and set once in the constructor, so it always refers to the recycler found during bind.
   */
  @NonNull
  public final AutoRecyclerView rcHouseSpace;

  private FragmentHouseSpaceBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoRecyclerView rcHouseSpace) {
    this.rootView = rootView;
    this.rcHouseSpace = rcHouseSpace;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.fragment_house_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseSpaceBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "rcHouseSpace";
      AutoRecyclerView rcHouseSpace = rootView.findViewById(R.id.rc_house_space);
      if (rcHouseSpace == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException instead of the
      // missing-view exception.
      return new FragmentHouseSpaceBinding((AutoLinearLayout) rootView, rcHouseSpace);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

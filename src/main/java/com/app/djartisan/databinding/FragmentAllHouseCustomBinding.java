/*
 * Wraps the fragment_all_house_custom layout with a typed reference to its single recycler view.
 * Callers either inflate a new tree or pass an existing root to bind. Both routes check that the
 * recycler is present and cast the root to AutoLinearLayout before constructing the holder, whose
 * fields are final.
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

public final class FragmentAllHouseCustomBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoRecyclerView rcAllHouseBaseCustom;

  private FragmentAllHouseCustomBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoRecyclerView rcAllHouseBaseCustom) {
    this.rootView = rootView;
    this.rcAllHouseBaseCustom = rcAllHouseBaseCustom;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    // Returns the same root view the binding was created from, typed as its layout class.
    return rootView;
  }

  @NonNull
  public static FragmentAllHouseCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllHouseCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_house_custom, parent, false);
    // When attachToParent is true, a null parent makes addView throw, so that combination requires
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllHouseCustomBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "rcAllHouseBaseCustom";
      AutoRecyclerView rcAllHouseBaseCustom = rootView.findViewById(R.id.rc_all_house_base_custom);
      if (rcAllHouseBaseCustom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose class is not
      // AutoLinearLayout.
      return new FragmentAllHouseCustomBinding((AutoLinearLayout) rootView, rcAllHouseBaseCustom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

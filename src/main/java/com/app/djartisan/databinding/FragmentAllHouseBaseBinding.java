/*
 * Wraps the fragment_all_house_base layout, whose root is an AutoLinearLayout holding one required
 * recycler view. inflate produces the tree and bind checks that the recycler exists before
 * building the holder. Callers get either a complete binding or an exception.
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

public final class FragmentAllHouseBaseBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoRecyclerView rcAllHouseBaseInfo;

  private FragmentAllHouseBaseBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoRecyclerView rcAllHouseBaseInfo) {
    this.rootView = rootView;
    this.rcAllHouseBaseInfo = rcAllHouseBaseInfo;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllHouseBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllHouseBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached; the parent only supplies layout params, and the view
    // is added by hand below if asked.
    View root = inflater.inflate(R.layout.fragment_all_house_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllHouseBaseBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "rcAllHouseBaseInfo";
      // findViewById searches the root and its descendants, so the recycler may sit at any depth
      // under the root.
      AutoRecyclerView rcAllHouseBaseInfo = rootView.findViewById(R.id.rc_all_house_base_info);
      if (rcAllHouseBaseInfo == null) {
        break missingId;
      }

      return new FragmentAllHouseBaseBinding((AutoLinearLayout) rootView, rcAllHouseBaseInfo);
    }
    // The message names the missing field: "Missing required view with ID: rcAllHouseBaseInfo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

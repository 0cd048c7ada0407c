/*
 * Binds the how-about-service layout, whose only referenced child is the service-process list. The
 * inflate methods build the tree from R.layout.activity_how_about_service and pass the root to
 * bind. bind finds the list, casts the root to AutoLinearLayout and returns both; a missing list
 * ends in an exception naming rvServiceProcess.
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

public final class ActivityHowAboutServiceBinding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoRecyclerView rvServiceProcess;

  private ActivityHowAboutServiceBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoRecyclerView rvServiceProcess) {
    this.rootView = rootView;
    this.rvServiceProcess = rvServiceProcess;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowAboutServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowAboutServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_how_about_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowAboutServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID name for the exception below.
    String missingId;
    missingId: {
      AutoRecyclerView rvServiceProcess = rootView.findViewById(R.id.rv_service_process);
      if (rvServiceProcess == null) {
        missingId = "rvServiceProcess";
        break missingId;
      }
      // The cast comes last, so an absent list is reported before a wrong root type could be.
      return new ActivityHowAboutServiceBinding((AutoLinearLayout) rootView, rvServiceProcess);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

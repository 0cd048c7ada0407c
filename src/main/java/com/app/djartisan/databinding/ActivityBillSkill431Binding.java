/*
 * Binds the activity_bill_skill_431 layout: inflate creates the tree, bind looks up four views and
 * the included title layout by id, and the private constructor stores them in final fields beside
 * the root that getRoot returns.
 */
package com.app.djartisan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.app.djartisan.R;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ActivityBillSkill431Binding implements ViewBinding {
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoLinearLayout mainLayout;

  @NonNull
  public final AutoLinearLayout okLayout;

  @NonNull
  public final AutoRecyclerView skillList;

  @NonNull
  public final View statueBar;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  /**
   * mainLayout and okLayout share a type, so their argument order in bind must match this
   * parameter order; a swap would compile and bind each field to the other view.
   */
  private ActivityBillSkill431Binding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout mainLayout, @NonNull AutoLinearLayout okLayout,
      @NonNull AutoRecyclerView skillList, @NonNull View statueBar,
      @NonNull TitleLayoutNoRootidBinding titleLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.okLayout = okLayout;
    this.skillList = skillList;
    this.statueBar = statueBar;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityBillSkill431Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillSkill431Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_skill_431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillSkill431Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its field name.
    String missingId;
    missingId: {
      missingId = "mainLayout";
      AutoLinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "okLayout";
      AutoLinearLayout okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "skillList";
      AutoRecyclerView skillList = rootView.findViewById(R.id.skill_list);
      if (skillList == null) {
        break missingId;
      }

      // statueBar is looked up as a plain View, so a view of any type with id statue_bar satisfies
      // this check.
      missingId = "statueBar";
      View statueBar = rootView.findViewById(R.id.statue_bar);
      if (statueBar == null) {
        break missingId;
      }

      missingId = "titleLayout";
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      // The title area is wrapped in its own binding, built just before the constructor call, so
      // its lookups run only after all four plain views were found.
      TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

      return new ActivityBillSkill431Binding((AutoLinearLayout) rootView, mainLayout, okLayout,
          skillList, statueBar, binding_titleLayout);
    }
    // Only a break reaches here, naming the field whose lookup failed, such as okLayout when
    // ok_layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }
}

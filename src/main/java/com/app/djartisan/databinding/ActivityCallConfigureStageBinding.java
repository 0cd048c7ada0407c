/*
 * Gives typed access to the views of the activity_call_configure_stage layout through final fields
 * set once by the constructor. The inflate overloads create the view hierarchy and pass its root
 * to bind. bind resolves ten required views in a fixed order, wrapping the load_fail, loading and
 * title_layout includes in their own binding objects. The constructor runs only after all ten
 * lookups find a view; otherwise bind throws a NullPointerException naming the first missing
 * field, so no partly filled binding is ever returned.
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
import com.soltatro.library.databinding.LoadFailedViewNoRootidBinding;
import com.soltatro.library.databinding.LoadingViewNoRootidBinding;
import com.soltatro.library.databinding.TitleLayoutNoRootidBinding;
import com.soltatro.library.widget.view.MyScrollView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

public final class ActivityCallConfigureStageBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind requires it to be an AutoLinearLayout.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final TextView allSelect;

  @NonNull
  public final ImageView allSelectIcon;

  @NonNull
  public final AutoLinearLayout allSelectLayout;

  /**
   * Included layouts are stored as their own bindings, so their child views are reached through
   * these objects.
   */
  @NonNull
  public final LoadFailedViewNoRootidBinding loadFail;

  @NonNull
  public final LoadingViewNoRootidBinding loading;

  @NonNull
  public final AutoRecyclerView materialArv;

  @NonNull
  public final MyScrollView okLayout;

  @NonNull
  public final View stateBar;

  @NonNull
  public final RKAnimationButton submit;

  @NonNull
  public final TitleLayoutNoRootidBinding titleLayout;

  private ActivityCallConfigureStageBinding(@NonNull AutoLinearLayout rootView,
      @NonNull TextView allSelect, @NonNull ImageView allSelectIcon,
      @NonNull AutoLinearLayout allSelectLayout, @NonNull LoadFailedViewNoRootidBinding loadFail,
      @NonNull LoadingViewNoRootidBinding loading, @NonNull AutoRecyclerView materialArv,
      @NonNull MyScrollView okLayout, @NonNull View stateBar, @NonNull RKAnimationButton submit,
      @NonNull TitleLayoutNoRootidBinding titleLayout) {
    this.rootView = rootView;
    this.allSelect = allSelect;
    this.allSelectIcon = allSelectIcon;
    this.allSelectLayout = allSelectLayout;
    this.loadFail = loadFail;
    this.loading = loading;
    this.materialArv = materialArv;
    this.okLayout = okLayout;
    this.stateBar = stateBar;
    this.submit = submit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallConfigureStageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, leaving the root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallConfigureStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, which bind needs; with true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_call_configure_stage, parent, false);
    // attachToParent true with a null parent fails in addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallConfigureStageBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block: a null lookup breaks straight to the throw, skipping the rest of the lookups
    // and the return, with missingId naming the failed field.
    missingId: {
      missingId = "allSelect";
      // findViewById searches the whole tree below rootView; if the view found has another class,
      // the assignment throws ClassCastException rather than the missing-view error.
      TextView allSelect = rootView.findViewById(R.id.all_select);
      if (allSelect == null) {
        break missingId;
      }

      missingId = "allSelectIcon";
      ImageView allSelectIcon = rootView.findViewById(R.id.all_select_icon);
      if (allSelectIcon == null) {
        break missingId;
      }

      missingId = "allSelectLayout";
      AutoLinearLayout allSelectLayout = rootView.findViewById(R.id.all_select_layout);
      if (allSelectLayout == null) {
        break missingId;
      }

      missingId = "loadFail";
      View loadFail = rootView.findViewById(R.id.load_fail);
      if (loadFail == null) {
        break missingId;
      }
      // The include's binding is created only after its view is confirmed non-null.
      LoadFailedViewNoRootidBinding binding_loadFail = LoadFailedViewNoRootidBinding.bind(loadFail);

      missingId = "loading";
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      LoadingViewNoRootidBinding binding_loading = LoadingViewNoRootidBinding.bind(loading);

      missingId = "materialArv";
      AutoRecyclerView materialArv = rootView.findViewById(R.id.material_arv);
      if (materialArv == null) {
        break missingId;
      }

      missingId = "okLayout";
      MyScrollView okLayout = rootView.findViewById(R.id.ok_layout);
      if (okLayout == null) {
        break missingId;
      }

      missingId = "stateBar";
      View stateBar = rootView.findViewById(R.id.state_bar);
      if (stateBar == null) {
        break missingId;
      }

      missingId = "submit";
      RKAnimationButton submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      missingId = "titleLayout";
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutNoRootidBinding binding_titleLayout = TitleLayoutNoRootidBinding.bind(titleLayout);

      // Reached only when all ten lookups succeeded; casting the root fails if the layout's top
      // view is not an AutoLinearLayout.
      return new ActivityCallConfigureStageBinding((AutoLinearLayout) rootView, allSelect,
          allSelectIcon, allSelectLayout, binding_loadFail, binding_loading, materialArv,
          okLayout, stateBar, submit, binding_titleLayout);
    }
    // For example, if the layout had no submit view, eight checks pass, missingId is "submit", and
    // the message is "Missing required view with ID: submit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds ConfirmationInformationActivity's fields to views of its layout by id and sends clicks on
 * back, menu01, but, residential, houseType, question and elevator to the activity's one
 * onViewClicked(View), which has to tell them apart by id. Every lookup is required, so the
 * constructor fails with IllegalStateException if any id is missing from the tree or if a cast
 * view has another type. unbind() may run once: it nulls the target, clears every field it set,
 * then detaches the seven listeners.
 */
package com.app.djartisan.ui.designer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.djartisan.R;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.custom.RKFlowLayout;
import com.soltatro.library.widget.view.ClearWriteEditText;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ConfirmationInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() nulls it before anything else, so a repeated call throws
   * instead of touching cleared views.
   */
  private ConfirmationInformationActivity target;

  /**
   * One reference per view that got a listener, kept so unbind() can detach it. residential,
   * houseType, question and elevator have no field on the activity, so these are their only
   * references.
   */
  private View viewBack;
  private View viewMenu01;
  private View viewBut;
  private View viewResidential;
  private View viewHouseType;
  private View viewQuestion;
  private View viewElevator;

  @UiThread
  public ConfirmationInformationActivity_ViewBinding(ConfirmationInformationActivity target) {
    // Looks ids up across the whole window via the decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationInformationActivity_ViewBinding(final ConfirmationInformationActivity target, View source) {
    // Stored for unbind(); the listeners below use the final parameter directly.
    this.target = target;

    View view;
    // The view is found once, cast for the field, kept for unbind() and given the click listener,
    // so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // post, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field binding with no listener. The quoted text only names the field in the error
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups check the type; the views typed here as TextView, RKFlowLayout or
    // AutoLinearLayout must be those classes or their subclasses in the layout.
    target.mResidentialTv = Utils.findRequiredViewAsType(source, R.id.residential_tv, "field 'mResidentialTv'", TextView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", RKFlowLayout.class);
    target.mView01 = Utils.findRequiredViewAsType(source, R.id.view01, "field 'mView01'", AutoLinearLayout.class);
    target.mResidential02 = Utils.findRequiredViewAsType(source, R.id.residential02, "field 'mResidential02'", TextView.class);
    target.mHouseType02 = Utils.findRequiredViewAsType(source, R.id.houseType02, "field 'mHouseType02'", TextView.class);
    target.mNumber02 = Utils.findRequiredViewAsType(source, R.id.number02, "field 'mNumber02'", TextView.class);
    target.mSquare02 = Utils.findRequiredViewAsType(source, R.id.square02, "field 'mSquare02'", TextView.class);
    target.mBuildSquare02 = Utils.findRequiredViewAsType(source, R.id.buildSquare02, "field 'mBuildSquare02'", TextView.class);
    target.mElevator02 = Utils.findRequiredViewAsType(source, R.id.elevator02, "field 'mElevator02'", TextView.class);
    target.mFloor02 = Utils.findRequiredViewAsType(source, R.id.floor02, "field 'mFloor02'", TextView.class);
    target.mView02 = Utils.findRequiredViewAsType(source, R.id.view02, "field 'mView02'", AutoLinearLayout.class);
    // Bound as a plain View without a cast, so any view type with this id is accepted.
    target.mRedImage = Utils.findRequiredView(source, R.id.red_image, "field 'mRedImage'");
    target.mHouseTypeTv = Utils.findRequiredViewAsType(source, R.id.houseType_tv, "field 'mHouseTypeTv'", TextView.class);
    // The ClearWriteEditText inputs; each must be that type in the layout or the cast fails.
    target.mBuilding = Utils.findRequiredViewAsType(source, R.id.building, "field 'mBuilding'", ClearWriteEditText.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", ClearWriteEditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", ClearWriteEditText.class);
    target.mSquare = Utils.findRequiredViewAsType(source, R.id.square, "field 'mSquare'", ClearWriteEditText.class);
    target.mBuildSquare = Utils.findRequiredViewAsType(source, R.id.buildSquare, "field 'mBuildSquare'", ClearWriteEditText.class);
    target.mElevatorTv = Utils.findRequiredViewAsType(source, R.id.elevator_tv, "field 'mElevatorTv'", TextView.class);
    // Another untyped binding, like mRedImage; floor_line2 below is bound the same way.
    target.mfloorLine = Utils.findRequiredView(source, R.id.floor_line, "field 'mfloorLine'");
    target.mFloorEt = Utils.findRequiredViewAsType(source, R.id.floor_et, "field 'mFloorEt'", ClearWriteEditText.class);
    target.mFloor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'mFloor'", AutoLinearLayout.class);
    target.mFloor02Layout = Utils.findRequiredViewAsType(source, R.id.floor02_layout, "field 'mFloor02Layout'", AutoLinearLayout.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mHint'", TextView.class);
    target.mView03 = Utils.findRequiredViewAsType(source, R.id.view03, "field 'mView03'", AutoLinearLayout.class);
    // The but view is cast to RKAnimationButton and also gets a click listener, so it has both a
    // field and an entry in viewBut.
    view = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.but, "field 'mBut'", RKAnimationButton.class);
    viewBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loading, load-failed and ok layouts are plain bindings the activity can toggle between.
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mfloorLine2 = Utils.findRequiredView(source, R.id.floor_line2, "field 'mfloorLine2'");
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoRelativeLayout.class);
    // The field name is kept exactly as the activity declares it; renaming one side breaks the
    // assignment.
    target.mSHowImageCrv = Utils.findRequiredViewAsType(source, R.id.show_image_crv, "field 'mSHowImageCrv'", CommonRecyclerView.class);
    // Click-only bindings from here on: each view is looked up, stored for unbind() and given a
    // listener, but it is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.residential, "method 'onViewClicked'");
    viewResidential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.houseType, "method 'onViewClicked'");
    viewHouseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "method 'onViewClicked'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elevator, "method 'onViewClicked'");
    viewElevator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared right after the guard.
    ConfirmationInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later unbind() fails at the guard above.
    this.target = null;

    // Nulls every field the constructor set. A binding added there needs a matching line here, or
    // the activity keeps that view after unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mResidentialTv = null;
    target.mFlow = null;
    target.mView01 = null;
    target.mResidential02 = null;
    target.mHouseType02 = null;
    target.mNumber02 = null;
    target.mSquare02 = null;
    target.mBuildSquare02 = null;
    target.mElevator02 = null;
    target.mFloor02 = null;
    target.mView02 = null;
    target.mRedImage = null;
    target.mHouseTypeTv = null;
    target.mBuilding = null;
    target.mUnit = null;
    target.mNumber = null;
    target.mSquare = null;
    target.mBuildSquare = null;
    target.mElevatorTv = null;
    target.mfloorLine = null;
    target.mFloorEt = null;
    target.mFloor = null;
    target.mFloor02Layout = null;
    target.mHint = null;
    target.mView03 = null;
    target.mBut = null;
    target.mLoadFailedLayout = null;
    target.mLoadingLayout = null;
    target.mfloorLine2 = null;
    target.mOkLayout = null;
    target.mSHowImageCrv = null;

    // Each view drops its listener, and with it the listener's reference to the activity. The four
    // click-only views are reachable only through these fields.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
    viewBut.setOnClickListener(null);
    viewBut = null;
    viewResidential.setOnClickListener(null);
    viewResidential = null;
    viewHouseType.setOnClickListener(null);
    viewHouseType = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewElevator.setOnClickListener(null);
    viewElevator = null;
  }
}

/*
 * Fills HouseSendOrderDetailActivity's view fields from its layout and sends clicks on seven of
 * those views to the activity's onViewClicked. The two-argument constructor looks each view up by
 * id under a source view, casts it to the field's type and stores it on the target. Each clickable
 * view also gets a DebouncingOnClickListener and is kept in a field of this object, so unbind can
 * detach it later. unbind is meant to run once after binding: it nulls every view field on the
 * activity, removes the seven listeners and drops the activity reference, and a second call
 * throws.
 */
package com.app.djartisan.ui.grabSheet.activity;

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
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.TagTextView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;
import pl.droidsonroids.gif.GifImageView;

public class HouseSendOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, set to null by unbind; a null here is how a repeated unbind is
   * detected.
   */
  private HouseSendOrderDetailActivity target;

  /**
   * Clickable views are held only so unbind can clear their listeners after the activity's own
   * fields are already null.
   */
  private View viewBut;
  private View viewBack;
  private View viewMenu01;
  private View viewMsgLayout;
  private View viewMobileLayout;
  private View viewModify;
  private View viewCancel;

  @UiThread
  public HouseSendOrderDetailActivity_ViewBinding(HouseSendOrderDetailActivity target) {
    // Binds against the window's decor view, so ids are searched through the whole window; the
    // content view must already be set, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseSendOrderDetailActivity_ViewBinding(final HouseSendOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDataList'", AutoRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field, kept
    // in viewBut and given the listener.
    view = Utils.findRequiredView(source, R.id.but, "field 'mBut' and method 'onViewClicked'");
    target.mBut = Utils.castView(view, R.id.but, "field 'mBut'", RKAnimationButton.class);
    viewBut = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, so a double
    // tap reaches onViewClicked once; all seven listeners pass the clicked view, so onViewClicked
    // has to tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mButLayout = Utils.findRequiredViewAsType(source, R.id.but_layout, "field 'mButLayout'", AutoLinearLayout.class);
    target.mWorkerTypeImage = Utils.findRequiredViewAsType(source, R.id.workerTypeImage, "field 'mWorkerTypeImage'", RKAnimationImageView.class);
    // Field and id names differ here and for mMoneyRelevant (category_list), mOrderDetail
    // (details_list) and mFirstLayout (first_statue); renaming one of these ids in the layout
    // makes binding throw.
    target.mTopFirstLayout = Utils.findRequiredViewAsType(source, R.id.workerTypeLayout, "field 'mTopFirstLayout'", RKAnimationLinearLayout.class);
    target.mWokeTypeButton = Utils.findRequiredViewAsType(source, R.id.woke_type, "field 'mWokeTypeButton'", RKAnimationButton.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", AutoRelativeLayout.class);
    target.mWorkerTypeMark = Utils.findRequiredViewAsType(source, R.id.workerTypeMark, "field 'mWorkerTypeMark'", TextView.class);
    target.mEstimateLayout = Utils.findRequiredViewAsType(source, R.id.estimate_layout, "field 'mEstimateLayout'", AutoLinearLayout.class);
    target.mFirstContentEnd = Utils.findRequiredViewAsType(source, R.id.first_content_end, "field 'mFirstContentEnd'", TextView.class);
    target.mArtificialLayout = Utils.findRequiredViewAsType(source, R.id.artificial_layout, "field 'mArtificialLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.mAppointmentTimeLayout = Utils.findRequiredViewAsType(source, R.id.appointment_time_layout, "field 'mAppointmentTimeLayout'", AutoLinearLayout.class);
    target.mMoneyRelevant = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'mMoneyRelevant'", CommonRecyclerView.class);
    target.mAppointmentTime = Utils.findRequiredViewAsType(source, R.id.appointment_time, "field 'mAppointmentTime'", TextView.class);
    target.mEstimateClickLayout = Utils.findRequiredViewAsType(source, R.id.estimate_click_layout, "field 'mEstimateClickLayout'", AutoLinearLayout.class);
    target.mFirstContent = Utils.findRequiredViewAsType(source, R.id.first_content, "field 'mFirstContent'", TagTextView.class);
    target.mActualPaymentPrice = Utils.findRequiredViewAsType(source, R.id.actualPaymentPrice, "field 'mActualPaymentPrice'", TextView.class);
    target.mEstimateTime = Utils.findRequiredViewAsType(source, R.id.estimate_time, "field 'mEstimateTime'", TextView.class);
    target.mActualPaymentPriceTv = Utils.findRequiredViewAsType(source, R.id.actualPaymentPriceTv, "field 'mActualPaymentPriceTv'", TextView.class);
    target.mActualPaymentPriceLayout = Utils.findRequiredViewAsType(source, R.id.actualPaymentPriceLayout, "field 'mActualPaymentPriceLayout'", AutoLinearLayout.class);
    target.mOrderDetail = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mOrderDetail'", CommonRecyclerView.class);
    target.mLeftTime = Utils.findRequiredViewAsType(source, R.id.left_time, "field 'mLeftTime'", TextView.class);
    target.mFirstLayout = Utils.findRequiredViewAsType(source, R.id.first_statue, "field 'mFirstLayout'", AutoLinearLayout.class);
    // The cast is to RKAnimationButton, so the view with id red_image must be that class in the
    // layout, or binding throws.
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    viewMenu01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStateName = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'mStateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msgLayout, "field 'mMsgLayout' and method 'onViewClicked'");
    target.mMsgLayout = Utils.castView(view, R.id.msgLayout, "field 'mMsgLayout'", AutoLinearLayout.class);
    viewMsgLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobileLayout, "field 'mMobileLayout' and method 'onViewClicked'");
    target.mMobileLayout = Utils.castView(view, R.id.mobileLayout, "field 'mMobileLayout'", AutoLinearLayout.class);
    viewMobileLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFirstRight = Utils.findRequiredViewAsType(source, R.id.first_right, "field 'mFirstRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.modify, "field 'mModify' and method 'onViewClicked'");
    target.mModify = Utils.castView(view, R.id.modify, "field 'mModify'", TextView.class);
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInspectionTime = Utils.findRequiredViewAsType(source, R.id.inspection_time, "field 'mInspectionTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContactBuyer = Utils.findRequiredViewAsType(source, R.id.contact_buyer, "field 'mContactBuyer'", TextView.class);
    target.mStorefront = Utils.findRequiredViewAsType(source, R.id.storefront, "field 'mStorefront'", AutoLinearLayout.class);
    target.mStorefrontIcon = Utils.findRequiredViewAsType(source, R.id.storefrontIcon, "field 'mStorefrontIcon'", ImageView.class);
    target.mStorefrontName = Utils.findRequiredViewAsType(source, R.id.storefrontName, "field 'mStorefrontName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSendOrderDetailActivity target = this.target;
    // Fails fast on a second call, before it can reach the listener views below, which would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call trips the guard above.
    this.target = null;

    // Nulling the activity's view fields means the view tree is no longer reachable through the
    // activity object.
    target.mTitle = null;
    target.mDataList = null;
    target.mRefreshLayout = null;
    target.mBut = null;
    target.mButLayout = null;
    target.mWorkerTypeImage = null;
    target.mTopFirstLayout = null;
    target.mWokeTypeButton = null;
    target.mStateLayout = null;
    target.mWorkerTypeMark = null;
    target.mEstimateLayout = null;
    target.mFirstContentEnd = null;
    target.mArtificialLayout = null;
    target.mBack = null;
    target.mLoadFailedLayout = null;
    target.mLoadingLayout = null;
    target.mOkLayout = null;
    target.mGifImageView = null;
    target.mAppointmentTimeLayout = null;
    target.mMoneyRelevant = null;
    target.mAppointmentTime = null;
    target.mEstimateClickLayout = null;
    target.mFirstContent = null;
    target.mActualPaymentPrice = null;
    target.mEstimateTime = null;
    target.mActualPaymentPriceTv = null;
    target.mActualPaymentPriceLayout = null;
    target.mOrderDetail = null;
    target.mLeftTime = null;
    target.mFirstLayout = null;
    target.mRedImage = null;
    target.mMenu01 = null;
    target.mStateName = null;
    target.mMsgLayout = null;
    target.mMobileLayout = null;
    target.mFirstRight = null;
    target.mModify = null;
    target.mInspectionTime = null;
    target.mCancel = null;
    target.mContactBuyer = null;
    target.mStorefront = null;
    target.mStorefrontIcon = null;
    target.mStorefrontName = null;

    // Each anonymous listener refers to the activity, so removing it from its view breaks that
    // link; the view itself is dropped right after.
    viewBut.setOnClickListener(null);
    viewBut = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMenu01.setOnClickListener(null);
    viewMenu01 = null;
    viewMsgLayout.setOnClickListener(null);
    viewMsgLayout = null;
    viewMobileLayout.setOnClickListener(null);
    viewMobileLayout = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}

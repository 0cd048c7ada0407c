/*
 * Connects HouseOrderDetailsActivity to its layout. The two-argument constructor looks up each
 * required view by id under a root view, casts it to the field's declared type and stores it on
 * the activity. It also attaches debounced click listeners to four views, and all four forward to
 * the activity's single onViewClicked(View). Those clickable views are kept in this object's own
 * fields so that unbind() can detach their listeners later. unbind() is meant to run once, after
 * the views are no longer needed: it nulls every bound field and listener, and a second call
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
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagTextView;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

public class HouseOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind(), which is how a repeated
   * unbind is detected.
   */
  private HouseOrderDetailsActivity targetActivity;

  /**
   * Held only so unbind() can remove the listener; the activity's mBack field refers to the same
   * view.
   */
  private View backView;

  private View menu01View;

  private View floatPriceHelpIconView;

  /**
   * The phone view has no activity field, so this reference is unbind()'s only handle for removing
   * its listener.
   */
  private View phoneView;

  @UiThread
  public HouseOrderDetailsActivity_ViewBinding(HouseOrderDetailsActivity activity) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // content view must already be set, or the first required lookup fails.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseOrderDetailsActivity activity = targetActivity;
    // The first call sets targetActivity to null, so a repeat call throws here instead of
    // dereferencing listener fields that were already nulled.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    targetActivity = null;
    activity.mBack = null;
    activity.titleView = null;
    activity.mTitle = null;
    activity.mMenu01 = null;
    activity.mRedImage = null;
    activity.mLoadingLayout = null;
    activity.mLoadFailedLayout = null;
    activity.mGifImageView = null;
    activity.myScrollView = null;
    activity.mStateName = null;
    activity.headStatue = null;
    activity.mStateLayout = null;
    activity.headUserInfo = null;
    activity.mHouseName = null;
    activity.mPartSendLayout = null;
    activity.mDataList = null;
    activity.mRefreshLayout = null;
    activity.mLeftLayout = null;
    activity.mRightLayout = null;
    activity.mButLayout = null;
    activity.mOkLayout = null;
    activity.mItemName = null;
    activity.mUserAddress = null;
    activity.mMobile = null;
    activity.mHeadLayout = null;
    activity.mPartSendCrl = null;
    activity.mOrderDetail = null;
    activity.rlRootFloatMoney = null;
    activity.floatPrice = null;
    activity.floatPriceHelpIcon = null;
    activity.leftButton = null;
    activity.mTotalPrice = null;
    activity.mPartArrow = null;

    // Each anonymous listener captures the activity, so removing them keeps any view that outlives
    // the screen from holding the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    menu01View.setOnClickListener(null);
    menu01View = null;
    floatPriceHelpIconView.setOnClickListener(null);
    floatPriceHelpIconView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }

  @UiThread
  public HouseOrderDetailsActivity_ViewBinding(final HouseOrderDetailsActivity target, View source) {
    // Stored before any lookup so that unbind() can reach the activity.
    targetActivity = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if R.id.back is
    // absent; castView then throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step has run on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls this same method, so onViewClicked must tell
        // them apart by v's id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; a missing id or a view of another
    // class throws, so the layout and the field types must agree.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", AutoRelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    menu01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", AutoLinearLayout.class);
    target.mLoadFailedLayout = Utils.findRequiredViewAsType(source, R.id.load_failed_layout, "field 'mLoadFailedLayout'", AutoLinearLayout.class);
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'mGifImageView'", GifImageView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.mStateName = Utils.findRequiredViewAsType(source, R.id.stateName, "field 'mStateName'", TextView.class);
    target.headStatue = Utils.findRequiredViewAsType(source, R.id.head_statue, "field 'headStatue'", AutoRelativeLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", AutoRelativeLayout.class);
    target.headUserInfo = Utils.findRequiredViewAsType(source, R.id.head_user_info, "field 'headUserInfo'", AutoLinearLayout.class);
    target.mHouseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'mHouseName'", TextView.class);
    target.mPartSendLayout = Utils.findRequiredViewAsType(source, R.id.part_send_layout, "field 'mPartSendLayout'", AutoLinearLayout.class);
    target.mDataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDataList'", AutoRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLeftLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'mLeftLayout'", AutoLinearLayout.class);
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'mRightLayout'", AutoLinearLayout.class);
    target.mButLayout = Utils.findRequiredViewAsType(source, R.id.but_layout, "field 'mButLayout'", AutoLinearLayout.class);
    target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ok_layout, "field 'mOkLayout'", AutoLinearLayout.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", TagTextView.class);
    target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mUserAddress'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", TextView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'mHeadLayout'", RKAnimationLinearLayout.class);
    // Two distinct ids, part_send and details_list, fill two CommonRecyclerView fields, so the
    // type check cannot catch the ids being swapped.
    target.mPartSendCrl = Utils.findRequiredViewAsType(source, R.id.part_send, "field 'mPartSendCrl'", CommonRecyclerView.class);
    target.mOrderDetail = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mOrderDetail'", CommonRecyclerView.class);
    target.rlRootFloatMoney = Utils.findRequiredViewAsType(source, R.id.rl_root_floatMoney, "field 'rlRootFloatMoney'", AutoRelativeLayout.class);
    target.floatPrice = Utils.findRequiredViewAsType(source, R.id.floatMoney, "field 'floatPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.floatMoneyHelpIcon, "field 'floatPriceHelpIcon' and method 'onViewClicked'");
    target.floatPriceHelpIcon = Utils.castView(view, R.id.floatMoneyHelpIcon, "field 'floatPriceHelpIcon'", ImageView.class);
    floatPriceHelpIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.left_button, "field 'leftButton'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mPartArrow = Utils.findRequiredViewAsType(source, R.id.part_arrow, "field 'mPartArrow'", ImageView.class);
    // Bound by method only: the description names no field, so the view is kept solely in
    // phoneView for later cleanup.
    view = Utils.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}

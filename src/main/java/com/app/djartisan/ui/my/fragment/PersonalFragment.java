/*
 * Builds the signed-in artisan's profile page: avatar, name with level, identity, skill and
 * insurance status labels, counters, an advert banner and a grid of function shortcuts.
 * refreshData is the single entry point, called from initView and when onMessage receives one of
 * its listed EventBus codes. It sends logged-out users to login; otherwise it draws the cached
 * UserBean at once, then fires four independent requests that each redraw only their own section.
 * The authenticationState field links the user-info drawing to the insurance purchase click, and
 * every click path is throttled by ClickUtil before doing anything.
 */
package com.app.djartisan.ui.my.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.djartisan.R;
import com.app.djartisan.common.NavigationHelper;
import com.app.djartisan.ui.billing.adapter.AdvertBannerHelper;
import com.app.djartisan.ui.bonus.activity.MyBonusListActivity;
import com.app.djartisan.ui.my.activity.BuyInsuranceActivity;
import com.app.djartisan.ui.my.activity.CertificationActivity;
import com.app.djartisan.ui.my.activity.ExperienceActivity;
import com.app.djartisan.ui.my.activity.FansFollowActivity;
import com.app.djartisan.ui.my.activity.HouseWorkerListActivity;
import com.app.djartisan.ui.my.activity.InviteArtisanInActivity;
import com.app.djartisan.ui.my.activity.PersonalCenterActivity;
import com.app.djartisan.ui.my.activity.RenewalInsuranceActivity;
import com.app.djartisan.ui.my.activity.ServicePointsActivity;
import com.app.djartisan.ui.my.activity.SetUpActivity;
import com.app.djartisan.ui.my.adapter.UserFunctionAdapter;
import com.app.djartisan.ui.quick.activity.RectificationRecordActivity;
import com.app.djartisan.ui.skill.activity.SkillActivity;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltatro.framework.cache.CookieCache;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.cache.UserCache;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnInt;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.config.AdvertPlaceBean;
import com.soltatro.framework.network.bean.config.AdvertsListBean;
import com.soltatro.framework.network.bean.config.CmdBean;
import com.soltatro.framework.network.bean.config.UserFunctionBean;
import com.soltatro.framework.network.bean.user.UserBean;
import com.soltatro.library.city.fragment.BaseFragment;
import com.soltatro.library.ui.user.activity.ArtisanHomeActivity;
import com.soltatro.library.ui.user.activity.BankCardListActivity;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.zhy.autolayout.AutoRecyclerView;

import app.dialog.TwoButtonDialog;
import app.network.callback.ResponseCallback;
import app.push.util.PushTagSync;
import app.route.navigation.AgreementNavigator;
import app.route.navigation.PageNavigator;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.NumberUtils;
import app.util.StringUtils;
import artisan.api.AccountApi;
import com.soltatro.framework.network.api.bill.BillTemplateApi;
import com.soltatro.framework.network.api.config.ConfigApi;
import com.soltatro.framework.network.api.insurance.InsuranceApi;
import web.events.launcher.PageLauncher;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.constants.ResultCodes;

/**
 * 我的个人中心的主界面.
 */
@SuppressLint("NonConstantResourceId")
public class PersonalFragment extends BaseFragment {

  /**
   * Views injected by ButterKnife from the layout that getLayoutId returns; they can only be used
   * after binding, which every method here relies on.
   */
  @BindView(R.id.head)
  RKAnimationImageView mHead;
  @BindView(R.id.statue_bar)
  View mStatueBar;
  @BindView(R.id.authentication_tv)
  TextView mAuthenticationTv;
  @BindView(R.id.insurance_tv)
  TextView mInsuranceTv;
  @BindView(R.id.skill_tv)
  TextView mSkillTv;
  @BindView(R.id.orderTakingNum)
  TextView mOrderTakingNum;
  @BindView(R.id.fans)
  TextView mFans;
  @BindView(R.id.overall)
  TextView mOverall;
  @BindView(R.id.experience)
  TextView mExperience;
  @BindView(R.id.thumbNumber_tv)
  TextView mThumbNumberTv;
  @BindView(R.id.workerName)
  TextView mWorkerName;
  @BindView(R.id.thumbNumber_layout)
  RKAnimationLinearLayout mThumbNumberLayout;
  @BindView(R.id.insurance_layout)
  RKAnimationLinearLayout mInsuranceLayout;
  @BindView(R.id.rv_user_function)
  AutoRecyclerView rvUserFunction;
  @BindView(R.id.rkall_function_root)
  RKAnimationLinearLayout rkallFunctionRoot;
  /**
   * Banner typed to AdvertsListBean; loadAdverts fills it only when the placement returns at least
   * one advert.
   */
  @BindView(R.id.subsidy_banner)
  ConvenientBanner<AdvertsListBean> subsidyBanner;
  @BindView(R.id.root_subsidy_banner)
  RKAnimationLinearLayout rootSubsidyBanner;
  /**
   * Replaced by a new adapter on every successful loadUserFunctions, so it always holds the latest
   * filtered list.
   */
  private UserFunctionAdapter functionAdapter;
  /**
   * Last identity-certification state passed to updateAuthenticationState; 0 until user info is
   * first drawn. The insurance "buy" listener reads it when tapped, and only 3 lets the purchase
   * go ahead.
   */
  private int authenticationState;
  /**
   * Recreated on every successful advert load rather than reused.
   */
  private AdvertBannerHelper bannerAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mine;
  }

  /**
   * Returning true opts this fragment into the EventBus events handled by onMessage.
   */
  @Override
  public boolean isEventBusEnabled() {
    return true;
  }

  /**
   * Runs on the main thread because refreshData touches views; only the five listed what codes
   * trigger a refresh, and all other messages are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(Message message) {
    switch (message.what) {
      case 9905:
      case 660035:
      case 664113:
      case 664114:
      case 664115:
        refreshData();
        break;
    }
  }

  @OnClick({R.id.insurance_layout, R.id.personal, R.id.setUp, R.id.fansLayout, R.id.authentication_layout, R.id.head, R.id.homepage, R.id.orderTakingNumLayout
      , R.id.experienceLayout, R.id.skill_layout, R.id.overallLayout, R.id.workerName})
  @SuppressLint("NonConstantResourceId")
  public void onViewClicked(View view) {
    // Throttle check comes first, so rapid repeated taps are dropped before any login check or
    // navigation.
    if (!ClickUtil.isClickAllowed()) {
      return;
    }
    int id = view.getId();
    // Settings is the only target reachable without login; every other id below first requires a
    // logged-in user.
    if (id == R.id.setUp) {
      navigateTo(SetUpActivity.class);
      return;
    }
    if (!LoginCache.getInstance().isLoggedIn()) {
      //用户未登录时弹出登录页(若已登录则无需再验证直接进入程序)
      NavigationHelper.navigateToLogin(getActivity());
      return;
    }
    // Cached user may be null; only the head, homepage and skill branches read it, and each guards
    // against null.
    UserBean userBean = UserCache.getInstance().getUserInfo();
    switch (view.getId()) {
      case R.id.fansLayout:
        FansFollowActivity.start(getActivity());
        break;
      case R.id.authentication_layout:
        navigateTo(CertificationActivity.class);
        break;
      case R.id.head:
        // Opens the image viewer only when an avatar URL exists, passing mHead as the source view.
        if (userBean != null && !TextUtils.isEmpty(userBean.getAvatarUrl())) {
          ImagesActivity.start(activity, mHead, userBean.getAvatarUrl());
        }
        break;
      case R.id.homepage:
        if (userBean != null) {
          ArtisanHomeActivity.launch(getActivity(), StringUtils.toStringSafe(userBean.getUid()));
        }
        break;
      case R.id.orderTakingNumLayout:
        navigateTo(HouseWorkerListActivity.class);
        break;
      case R.id.experienceLayout:
        // Passes the already formatted text shown on screen, not the raw integral value.
        ExperienceActivity.start(getActivity(), mExperience.getText().toString());
        break;
      case R.id.skill_layout:
        // Blocks the skill page unless identity state is 3 (certified, per
        // updateAuthenticationState); a null cached user skips the check and opens SkillActivity.
        if (userBean != null && userBean.getAuthenticationState() != 3) {
          ToastUtil.show(activity, "请先完成实名认证");
        } else {
          SkillActivity.start(getActivity());
        }
        break;
      case R.id.overallLayout:
        ServicePointsActivity.start(getActivity(), mOverall.getText().toString());
        break;
      // Tapping the name and the personal entry both lead to the same personal centre page.
      case R.id.workerName:
      case R.id.personal:
        navigateTo(PersonalCenterActivity.class);
        break;
      default:
        break;
    }
  }

  @Override
  protected void initView() {
    // Sizes the placeholder status-bar view to the device's status bar height, so the content
    // below starts under it.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        RKWindowUtil.getStatusBarHeight(activity));//这样就是重新设置高度
    mStatueBar.setLayoutParams(layoutParams);
    // First load of all sections; later refreshes come only through onMessage.
    refreshData();
  }

  /**
   * Returns a new list without any WORK_CLOTHES_BUY entry, keeping order and leaving the input
   * untouched; [A, WORK_CLOTHES_BUY, B] becomes [A, B].
   */
  private List<UserFunctionBean> filterFunctions(List<UserFunctionBean> list) {
    List<UserFunctionBean> lists = new ArrayList<>();
    for (UserFunctionBean bean : list) {
      String code = bean.getFunctionCode();
      if (code.equals("WORK_CLOTHES_BUY")) {
        continue;
      }
      lists.add(bean);
    }
    return lists;
  }

  /**
   * 更新保险状态 -1去购买  0待生效 1生效中 2已过期
   */
  private void updateInsuranceState(int state) {
    // Each case sets the label and colour and replaces the row's click listener, so the tap target
    // always matches the latest state. The default case only rebinds the renewal page and leaves
    // the label as it was.
    switch (state) {
      case -1:
        mInsuranceTv.setTextColor(Color.parseColor("#ff7031"));
        mInsuranceTv.setText("去购买");
        mInsuranceLayout.setOnClickListener(v -> {
          if (!ClickUtil.isClickAllowed()) {
            return;
          }

          // Reads the field at tap time, not when the listener was set, so a user-info refresh
          // after this binding still counts.
          if (authenticationState != 3) {
            new TwoButtonDialog(activity).setTitle("当前未实名认证成功").setMessage("请先实名认证通过后再购买保险").setConfirmText("去实名")
                .setConfirmListener(view -> navigateTo(CertificationActivity.class))
                .show();
          } else {
            BuyInsuranceActivity.start(activity);
          }
        });
        break;
      case 0:
        mInsuranceTv.setText("待生效");
        mInsuranceTv.setTextColor(Color.parseColor("#999999"));
        mInsuranceLayout.setOnClickListener(v -> {
          if (!ClickUtil.isClickAllowed()) {
            return;
          }
          RenewalInsuranceActivity.start(activity);
        });
        break;
      case 1:
        mInsuranceTv.setText("生效中");
        mInsuranceTv.setTextColor(Color.parseColor("#232323"));
        mInsuranceLayout.setOnClickListener(v -> {
          if (!ClickUtil.isClickAllowed()) {
            return;
          }
          RenewalInsuranceActivity.start(activity);
        });
        break;
      case 2:
        mInsuranceTv.setText("已过期");
        mInsuranceTv.setTextColor(Color.parseColor("#ff7031"));
        mInsuranceLayout.setOnClickListener(v -> {
          if (!ClickUtil.isClickAllowed()) {
            return;
          }
          RenewalInsuranceActivity.start(activity);
        });
        break;
      default:
        mInsuranceLayout.setOnClickListener(v -> {
          if (!ClickUtil.isClickAllowed()) {
            return;
          }
          RenewalInsuranceActivity.start(activity);
        });
        break;
    }
  }

  @SuppressLint("SetTextI18n")
  private void showUserInfo(UserBean userBean) {
    // Falls back to the placeholder mipmap when the avatar URL is missing or fails to load.
    ImageLoadUtils.loadImage(mHead, userBean.getAvatarUrl(), R.mipmap.personal_ji, false);
    String realName = userBean.getRealName();
    String nickName = userBean.getNickname();

    // Builds the level suffix: an empty level gives nothing; a level "X" gives "（X工匠）"; a level
    // that already contains 工匠 is only wrapped in brackets, so the word is never doubled.
    String degree = userBean.getArtisanLevelName();
    if (TextUtils.isEmpty(degree)) {
      degree = "";
    } else if (! degree.contains("工匠")) {
      degree = "（" + degree + "工匠）";
    } else {
      degree = "（" + degree + "）";
    }
    // Real name is preferred; the nickname is used only when the real name is empty.
    mWorkerName.setText(
        (TextUtils.isEmpty(realName) ? nickName : realName) + degree
    );
    // Also stores authenticationState, which the insurance buy listener and skill gate depend on.
    updateAuthenticationState(userBean.getAuthenticationState());
    updateSkillState(userBean.getSkillCertificationState());
    mOverall.setText(NumberUtils.formatDecimal(userBean.getServiceIntegral()));
    mExperience.setText(NumberUtils.formatDecimal(userBean.getExperienceIntegral()));
    mOrderTakingNum.setText(String.valueOf(userBean.getTotalMethods()));
    mFans.setText(String.valueOf(userBean.getFollowNumber()));
    // The thumb-up row is shown only for a count above zero; zero or negative hides it completely.
    if (userBean.getThumbUpNumber() > 0) {
      mThumbNumberLayout.setVisibility(View.VISIBLE);
      mThumbNumberTv.setText(String.valueOf(userBean.getThumbUpNumber()));
    } else {
      mThumbNumberLayout.setVisibility(View.GONE);
    }
  }


  private void loadInsuranceStatus() {
    // A null payload is routed to onFailure, which does nothing, so the row keeps its previous
    // label and listener. Until a first success arrives, taps on the insurance row reach
    // onViewClicked, which has no case for that id.
    InsuranceApi.getCertificateStateByToken(
        new ResponseCallback<ReturnInt>() {
          @Override
          public void onSuccess(ResultBean<ReturnInt> data) {
            ReturnInt returnInt = data.getData();
            if (returnInt == null) {
              onFailure(ResultCodes.codeNoData);
              return;

            }
            updateInsuranceState(returnInt.getValue());
          }

          @Override
          public void onFailure(String code, String msg, Object info) {

          }
        }
    );
  }

  //0：去认证，1：审核中，3：已认证，其他：认证被驳回
  private void updateAuthenticationState(int state) {
    // Stored before styling, so the field updates even though only the label depends on the branch
    // chosen.
    authenticationState = state;
    // Orange marks states needing user action (0 and rejected); grey marks in-progress or done.
    if (state == 0) {
      mAuthenticationTv.setTextColor(Color.parseColor("#ff7031"));
      mAuthenticationTv.setText("去认证");
    } else if (state == 1) {
      mAuthenticationTv.setTextColor(Color.parseColor("#666666"));
      mAuthenticationTv.setText("审核中");
    } else if (state == 3) {
      mAuthenticationTv.setTextColor(Color.parseColor("#666666"));
      mAuthenticationTv.setText("已认证");
    } else {
      mAuthenticationTv.setTextColor(Color.parseColor("#ff7031"));
      mAuthenticationTv.setText("认证被驳回，重新认证");
    }
  }


  //0：去认证，1：审核中，2：已认证，4：认证中，5：已过期，其他：认证被驳回
  private void updateSkillState(int state) {
    // Here 2 means certified, whereas identity certification uses 3; states 3 and any unlisted
    // value fall to the rejected branch.
    if (state == 0) {
      mSkillTv.setTextColor(Color.parseColor("#ff7031"));
      mSkillTv.setText("去认证");
    } else if (state == 1) {
      mSkillTv.setTextColor(Color.parseColor("#666666"));
      mSkillTv.setText("审核中");
    } else if (state == 2) {
      mSkillTv.setTextColor(Color.parseColor("#666666"));
      mSkillTv.setText("已认证");
    } else if (state == 4) {
      mSkillTv.setTextColor(Color.parseColor("#666666"));
      mSkillTv.setText("认证中");
    } else if (state == 5) {
      mSkillTv.setTextColor(Color.parseColor("#666666"));
      mSkillTv.setText("已过期");
    } else {
      mSkillTv.setTextColor(Color.parseColor("#ff7031"));
      mSkillTv.setText("认证被驳回，重新认证");
    }
  }

  @SuppressLint("SetTextI18n")
  private void refreshData() {
    // Applies to every refresh, including event-triggered ones, so a logout event sends the user
    // to login.
    if (!LoginCache.getInstance().isLoggedIn()) {
      NavigationHelper.navigateToLogin(getActivity());
      return;
    }

    PushTagSync.syncTags();

    // Cached data is shown first so the page is filled before the network answers; loadUserInfo
    // redraws it on success.
    UserBean bean = UserCache.getInstance().getUserInfo();
    if (bean != null) {
      showUserInfo(bean);
    }
    // The four requests run independently and may complete in any order; each one only changes its
    // own section, so order does not matter.
    loadUserInfo();
    loadInsuranceStatus();
    loadAdverts();
    loadUserFunctions();
  }

  private void loadAdverts() {
    // Fetches the advert placement identified by the fixed code and shows or hides the banner
    // block accordingly.
    BillTemplateApi.getAdvertsPlace("GJWD0001", new ResponseCallback<AdvertPlaceBean>() {
      @Override
      public void onSuccess(ResultBean<AdvertPlaceBean> data) {
        AdvertPlaceBean bean = data.getData();
        // A null placement or empty advert list is treated as failure, which hides the whole
        // banner block.
        if (bean == null || CollectionUtils.isEmpty(bean.getAdvertsList())) {
          onFailure(ResultCodes.codeNoData);
          return;
        }
        rootSubsidyBanner.setVisibility(View.VISIBLE);
        bannerAdapter = new AdvertBannerHelper(subsidyBanner);
        // Sizes the banner container from the placement's image width and length, with 24 passed
        // as the last argument.
        bannerAdapter.applyAspectRatio(rootSubsidyBanner,
            bean.getBitWidth(), bean.getBitLength(),
            24
        );

        // Same list as bean.getAdvertsList(), read again through data.getData().
        bannerAdapter.setAdverts(data.getData().getAdvertsList());
        bannerAdapter.setupBannerPaged();
      }

      @Override
      public void onFailure(String code, String msg, Object info) {
        rootSubsidyBanner.setVisibility(View.GONE);
      }
    });
  }

  private void loadUserInfo() {
    // Silent failure keeps whatever cached user info refreshData already drew.
    AccountApi.getUserByToken(new ResponseCallback<UserBean>() {
      @Override
      public void onSuccess(ResultBean<UserBean> data) {
        UserBean userBean = data.getData();
        if (userBean == null) {
          onFailure(ResultCodes.codeNoData);
          return;
        }
        // Cache is updated before drawing, so later clicks in onViewClicked read the fresh user.
        UserCache.getInstance().setUserInfo(userBean);
        showUserInfo(userBean);
      }

      @Override
      public void onFailure(String code, String msg, Object info) {

      }
    });
  }

  private void loadUserFunctions() {
    ConfigApi.getUsedFunctionInfo(new ResponseCallback<ReturnList<UserFunctionBean>>() {
      @Override
      public void onSuccess(ResultBean<ReturnList<UserFunctionBean>> data) {
        ReturnList<UserFunctionBean> config = data.getData();
        // A null config or empty list hides the whole function block through onFailure.
        if (config == null || CollectionUtils.isEmpty(config.getList())) {
          onFailure(ResultCodes.codeNoData);
          return;
        }
        rkallFunctionRoot.setVisibility(View.VISIBLE);
        // Four-column grid; the layout manager and adapter are both rebuilt on every success.
        rvUserFunction.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        functionAdapter = new UserFunctionAdapter(getActivity());
        functionAdapter.setFunctions(filterFunctions(config.getList()));

        // Every grid tap goes through handleFunctionClick, which applies its own throttle.
        functionAdapter.setOnFunctionClickListener(PersonalFragment.this::handleFunctionClick);

        rvUserFunction.setAdapter(functionAdapter);
      }

      @Override
      public void onFailure(String code, String msg, Object info) {
        rkallFunctionRoot.setVisibility(View.GONE);
      }
    });
  }

  /**
   * Factory used in place of the constructor; it passes no arguments.
   */
  public static Fragment newInstance() {
    return new PersonalFragment();
  }

  /**
   * Dispatches on the function code; codes without a case do nothing.
   */
  private void handleFunctionClick(UserFunctionBean bean) {
    if (!ClickUtil.isClickAllowed()) {
      return;
    }
    String functionCode = bean.getFunctionCode();
    switch (functionCode) {
      case "RECTIFICATION_RECORD":// 整改记录
        RectificationRecordActivity.start(activity, "", 2);
        break;
      case "TRAINING_CENTER":// 培训中心
        CmdBean cmdSet = bean.getCmdSet();
        // Training centre needs a command set; without one the tap is ignored.
        if (cmdSet == null) {
          return;
        }
        PageLauncher.launch(activity, cmdSet.getArg());
        break;
      case "UNIFIED_LABOR_PRICE": // 统一工价
        PageNavigator.openUnifiedWages(activity);
        break;
      case "MY_BANK_CARD":// 我的银行卡
        BankCardListActivity.start(getActivity(), 1);
        break;
      case "AWARD_RECORDS":// 奖励记录
        MyBonusListActivity.start(getActivity());
        break;
      case "SOLTATRO_TECHNOLOGY": // 工匠协议
        AgreementNavigator.openCraftAgreement(activity);
        break;
      // Clears the cookie cache and WebView cookies first, then opens the page from the command
      // set if one exists.
      case "WORK_CLOTHES_BUY": //工作服购买
        logout();
        CmdBean cmdSet1 = bean.getCmdSet();
        if (cmdSet1 == null) {
          return;
        }
        PageLauncher.launch(activity, cmdSet1.getArg());
        break;
      case "INVITE_ARTISAN": //邀请工匠入驻
        InviteArtisanInActivity.start(activity);
        break;
      case "CUSTOMER_SERVICE_CENTER":// 联系客服
        PageNavigator.openCustomerService(activity);
        break;
      case "INVITE_BILL": //邀请有礼
        // Progress state 0 shows a not-started toast and 2 shows an ended toast; any other value
        // opens the invite page.
        if (bean.getActivityProgressState() == 0) {
          ToastUtil.show(activity, "当前活动还未开始");
        } else if (bean.getActivityProgressState() == 2) {
          ToastUtil.show(activity, "当前活动已结束");
        } else {
          PageLauncher.openPage(activity, "#/inviteFriendsToBill");
        }
        break;
    }
  }

  private void logout() {
    // Empties the app's own cookie cache first, whatever the API level.
    CookieCache.getInstance().setCookie("");
    CookieManager cookieManager = CookieManager.getInstance();
    // WebView cookies are cleared only on API 21 and above; below that, only the app's own cache
    // is emptied.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0+
      cookieManager.removeAllCookies(null);
      cookieManager.removeSessionCookies(null);
      // flush writes the cookie removals to storage instead of waiting for the next automatic
      // sync.
      cookieManager.flush();
    }
  }
}

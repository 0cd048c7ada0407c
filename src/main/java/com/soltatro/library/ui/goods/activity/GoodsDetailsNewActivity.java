/*
 * Shows one product's detail page and, for the match and billing entry types, lets the user pick a
 * replacement SKU. The static starters put the goods ids and a numeric fromType into the Intent.
 * onCreate reads them back, builds the views and the recycler stack, then calls loadDetail, which
 * picks the endpoint by fromType (and by app mode for type 2). A successful load stores
 * goodDetail, and bindGoodsInfo, bindPrice and the adapters then redraw the media pager, price
 * block, coupons, banners and safeguard tabs from it. goodDetail, collected, fromType and the
 * scroll fields are shared by the click handlers, the scroll listener and the countdown Handler,
 * which reloads the page when a flash sale ends.
 */
package com.soltatro.library.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.component.ChatMessageHub;
import com.soltatro.framework.component.EmptyStateLayout;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.framework.network.bean.renlavel.RenlavelMatchingGoodsBean;
import com.soltatro.framework.network.bean.renlavel.po.RenlavelConfirmChangePo;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.common.ReturnString;
import com.soltatro.framework.network.bean.config.BuyUserBean;
import com.soltatro.framework.network.bean.eshop.CountDownBean;
import com.soltatro.framework.network.bean.eshop.CouponBean;
import com.soltatro.framework.network.bean.eshop.GoodDetailBean;
import com.soltatro.framework.network.bean.eshop.GoodVideoBean;
import com.soltatro.framework.network.bean.eshop.GoodsInfoBean;
import com.soltatro.framework.network.bean.eshop.GoodsSafeguardMessageBean;
import com.soltatro.framework.network.bean.eshop.GoodsSkuActivityBean;
import com.soltatro.library.R;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.dialog3.ItemPopup;
import com.soltatro.library.dialog3.screen.util.DensityUtil;
import com.soltatro.library.dialog2.ExpiredCouponDialog;
import com.soltatro.library.evaluate.adapter.BuyUserBannerHolder;
import com.soltatro.library.evaluate.adapter.CommentListAdapter;
import com.soltatro.library.evaluate.adapter.GoodArgumentAdapter;
import com.soltatro.library.evaluate.adapter.GoodDetailAdapter;
import com.soltatro.library.evaluate.adapter.GoodsEvaluateArtificialAdapter;
import com.soltatro.library.evaluate.adapter.GoodsTabSwitcher;
import com.soltatro.library.evaluate.adapter.GroupBuyAdapter;
import com.soltatro.library.goods.details.dialog.CountdownViewTimer;
import com.soltatro.library.goods.details.dialog.GoodsAttributeDialog;
import com.soltatro.library.date.DecimalUtil;
import com.soltatro.library.date.NetworkUtil;
import com.soltatro.library.utils.VideoFrameUtil;
import com.soltatro.library.ui.store.activity.MerchantHomeActivity;
import com.soltatro.library.ui.thread.activity.BaseSliderActivity;
import com.soltatro.library.widget.sku.bean.Sku;
import com.soltatro.library.widget.sku.widget.FlowLayout;
import com.soltatro.library.widget.videoplayer.JzSpeed;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.MyScrollView;
import com.soltatro.library.widget.view.TagTextView;
import com.google.gson.Gson;
import com.ralneno.activity.ImagesActivity;
import com.bravoza.frame.library.base.RKAppManager;
import com.bravoza.frame.library.utils.RKWindowUtil;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.view.animation.RKAnimationFrameLayout;
import com.bravoza.frame.library.view.animation.RKAnimationImageView;
import com.bravoza.frame.library.view.animation.RKAnimationLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.startup.AppConfig;
import app.startup.CallbackRegistry;
import app.ui.dialog.LoadingDialog;
import app.dialog.TwoButtonDialog;
import app.base.core.im.chat.helper.BuddyMessageSender;
import app.api.renlavel.RenlavelApi;
import app.bill.BillMatchApi;
import app.bill.BillingApi;
import app.billing.match.BillingMatchApi;
import app.billing.match.EshopApi;
import app.goods.GoodsApi;
import app.store.eshop.StoreGoodsApi;
import app.network.callback.ResponseCallback;
import app.network.artisan.ArtisanRequests;
import app.network.eshop.ShopRequests;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;
import app.util.ImageLoadUtils;
import app.util.MessageFactory;
import app.util.MoneyUtil;
import app.util.PriceSpans;
import app.util.StatisticsUtil;
import web.events.launcher.PageLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;
import network.constants.ResultCodes;

/**
 * goodDetail is null until the first load succeeds and is replaced on every reload, so each click
 * handler checks it before use. The requests are asynchronous, and taps can come in before any
 * data is there.
 */
public class GoodsDetailsNewActivity extends BaseSliderActivity {
    private CommonRecyclerView activityRecycler;
    private CommonRecyclerView skuRecycler;
    /**
     * The main SKU adapter sits in the parameter box. Every buy, add and change button opens its
     * dialog through showSkuDialog with a mode number (2, 3, 7, 8, 9 or 10). Callers check it for
     * null, though setupRecyclers assigns it during onCreate.
     */
    public GoodArgumentAdapter skuAdapter;
    /**
     * List-form SKU adapter (last constructor argument 4). bindGoodsInfo removes its recycler when
     * the category goods type is "2" and otherwise binds the detail to it.
     */
    private GoodArgumentAdapter skuListAdapter;
    private CommonRecyclerView categoryRecycler;
    private CommonRecyclerView goodsImageRecycler;
    private GoodsEvaluateArtificialAdapter categoryAdapter;
    private CommentListAdapter secondCategoryAdapter;
    private GroupBuyAdapter activityAdapter;
    private GoodDetailAdapter goodsImageAdapter;
    /**
     * Divider that follows the group-buy recycler. bindGoodsInfo removes the two together when the
     * goods has no group-buy activity.
     */
    private LinearLayout dividerView1;
    /**
     * Divider that follows the SKU list recycler. It starts GONE and only the list adapter's
     * onTypeChanged callback makes it visible.
     */
    private LinearLayout dividerView2;
    private GoodDetailBean goodDetail;

    private AutoLinearLayout customerLayout;
    private RKAnimationButton changeRenlavelButton;
    private RKAnimationFrameLayout priceLayout;
    private RKAnimationButton activityTagButton;
    private ImageView activityLogo;
    private AutoLinearLayout activityBoxLayout;
    private AutoLinearLayout activityGoodsImageBox;

    private SmartRefreshLayout refreshLayout;
    private ImageView collectionIcon;
    private TextView collectionText;
    private AutoLinearLayout collectionLayout;
    private RKAnimationImageView cartImage;           // 购物车图标
    private RKAnimationImageView otherCollectionImage;  // 其他布局 收藏图标
    private RKAnimationButton otherBuyButton;
    private RKAnimationLinearLayout otherBillLayout;
    private TextView titleTab1;
    private TextView titleTab2;
    private TextView titleTab3;
    private RKAnimationImageView backImage;
    private RKAnimationImageView menuImage;
    private AutoLinearLayout titleBarLayout;

    /**
     * True when the goods is in the user's favorites. It is set by loadFavoriteState,
     * addCollection and removeCollection, and read by the collection click handler,
     * getActivityName and updateTitleAlpha, which leaves the selected icon's colors alone while
     * this is true.
     */
    public boolean collected;

    private EmptyStateLayout stateViewHelper;
    private AutoLinearLayout bottomLayout;
    private AutoLinearLayout otherBottomLayout;
    private TextView lowPriceText;
    private ImageView svipPriceImage;
    private AutoLinearLayout statusShowLayout;
    private AutoLinearLayout flashSaleLayout;
    private TagTextView countDownView;
    private GifImageView loadingGif;
    private ViewPager imagesPager;
    private RKAnimationButton imageCountText;
    private TagTextView productNameView;
    /**
     * goodsId and the next four ids come from Intent extras and are sent to the detail, favorite
     * and change endpoints. goodsSkuId is different: bindPrice overwrites it with the current
     * SKU's id, and the bill-purchase button uses that value.
     */
    private String goodsId;
    private String matchGoodsId;
    private String renlavelMatchResultId;
    private String virtualGoodsId;
    private String goodsSkuId;
    private String addressId;
    /**
     * Values handled here are 1, 2, 3, 4, 5, 6, 7 and 202201. They decide the bottom bar, the
     * detail endpoint, the buy-button modes and the change endpoint. A missing extra gives 0,
     * which matches none of the loadDetail branches, so no request is sent.
     */
    private int fromType;  //record the code that who navigate to this page
    private MyScrollView scrollView;
    private AutoLinearLayout storefrontLayout;
    private TextView djPriceText;
    private TextView djPriceNoText;
    private AutoLinearLayout djPriceNoActivityLayout;
    private TextView activityOrderText;
    private ConvenientBanner<BuyUserBean> activityPromptBanner;
    private AutoLinearLayout couponLayout;
    private AutoLinearLayout superCouponLayout;
    private TextView superCouponName;
    private AutoLinearLayout addCouponLayout;
    private TextView buyButton1, buyButton2, buyButton3;
    private TextView originalPriceText;
    /**
     * Last scroll offset divided by the fade distance, without clamping. It can go above 1, so
     * every caller clamps it before passing it to updateTitleAlpha.
     */
    private float scrollRatio;
    /**
     * Latched to true by the scroll listener once the user gets near the end of the content, and
     * never reset afterwards. From then on, every onStop sends the module-view statistic.
     */
    private boolean scrolledToBottom;
    private RKAnimationLinearLayout goodsTabLayout;
    private AutoLinearLayout seeMoreLayout;
    private ImageView goodsTabTopImage;
    private FlowLayout tabFlowLayout;
    private TextView tabContentText;
    private AutoLinearLayout subsidyLayout;
    private TextView subsidyPriceText;
    private TextView otherDoText;
    private TextView otherSubsidyText;
    private ImageView customerServiceIcon;
    /**
     * Set by bindPrice only when the SKU has an activity: "拼团" for typeCode 0, "限时购" for any other
     * code. Otherwise it keeps its previous value, which starts as null. It is passed into the
     * share requests.
     */
    private String activityTypeName;
    private AutoLinearLayout otherStoreLayout;
    private AutoLinearLayout otherCustomerLayout;
    private AutoLinearLayout otherAddLayout;
    private AutoFrameLayout cartLayout;
    /**
     * Scroll-relative offsets of the goods-image and category sections, captured by the scroll
     * listener. Title tabs two and three scroll to these values plus 40 percent-height units.
     */
    private int tabTopOffset1;
    private int tabTopOffset2;

    /**
     * Reloads in refresh mode 2 (keeping the loading state hidden) when message 4416 arrives
     * through CallbackRegistry. onCreate registers it and onDestroy removes it.
     */
    private final ChatMessageHub.MessageListener messageListener = message -> {
        if (message.what == 4416) {
            loadDetail(2);
        }
    };

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_goodsdetails);
        // The listener is registered before the first load, so a 4416 message that arrives during
        // loading still triggers a refresh.
        CallbackRegistry.getInstance().addListener(messageListener);
        goodsId = getIntent().getStringExtra("goodsId");
        renlavelMatchResultId = getIntent().getStringExtra("renlavelMatchResultId");
        virtualGoodsId = getIntent().getStringExtra("virtualGoodsId");
        // fromType must be read before initView, because initView chooses the bottom bar from it.
        fromType = getIntent().getIntExtra("fromType", 0);
        addressId = getIntent().getStringExtra("addressId");
        matchGoodsId = getIntent().getStringExtra("matchGoodsId");
        // initView runs before setupRecyclers, because setupRecyclers adds its recyclers into
        // activityBoxLayout, which initView looks up. loadDetail(1) must come after both: it shows
        // the loading state through stateViewHelper and later binds data into the adapters.
        scrolledToBottom = false;
        initView();
        setupRecyclers();
        loadDetail(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener and any pending countdown message (what 1) stops later reloads and
        // ticks from touching this destroyed screen.
        CallbackRegistry.getInstance().removeListener(messageListener);
        countDownHandler.removeMessages(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared video player with the activity, and onResume lets it continue.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Video playback is released whenever the page is no longer visible. The bottom-reached
        // statistic is sent here instead of at the moment of scrolling.
        Jzvd.releaseAllVideos();
        if (scrolledToBottom) {
            StatisticsUtil.trackModuleView(activity, "goods_details_page_module_view", "商品详情图");
        }
    }

    /**
     * Uses fromType 1 (eshop endpoint) in app modes 1 and 5, and fromType 2 otherwise. In
     * loadDetail, type 2 is then split again by app mode, 2 or 4. All starters launch for result
     * with request code 4403.
     */
    public static void startDetails(Activity activity, String goodsId) {
        startDetailsInternal(activity, goodsId, "", "", "",
                AppConfig.getAppMode() != 1 && AppConfig.getAppMode() != 5 ? 2 : 1);
    }

    /**
     * Same split as startDetails, but uses type 4 in app modes 1 and 5, which loads through the
     * billing detail endpoint and confirms SKU changes through BillingApi.
     */
    public static void startDetails2(Activity activity, String goodsId, String renlavelMatchResultId, String virtualGoodsId) {
        startDetailsInternal(activity, goodsId, renlavelMatchResultId, virtualGoodsId, "",
                AppConfig.getAppMode() != 1 && AppConfig.getAppMode() != 5 ? 2 : 4);
    }

    /**
     * Opens as fromType 3 in app modes 1 and 5, and as 2 otherwise. Type 3 loads renlavel goods
     * info and confirms SKU changes through RenlavelApi.
     */
    public static void startRenlavelDetails(Activity activity, String goodsId, String renlavelMatchResultId, String virtualGoodsId) {
        // Both ids travel as strings. changeRenlavel later parses them with AmountParser.parseLong
        // for the confirm request body.
        startDetailsInternal(activity, goodsId, renlavelMatchResultId, virtualGoodsId, "",
                AppConfig.getAppMode() != 1 && AppConfig.getAppMode() != 5 ? 2 : 3);
    }

    public static void startDetailsForResult(Activity activity, String goodsId, String matchGoodsId) {
        // Type 6 in app modes 1 and 5. matchGoodsId is passed to both the detail request and
        // BillingMatchApi.confirmChange.
        activity.startActivityForResult(buildIntent(activity, goodsId, "", "", "",
                AppConfig.getAppMode() != 1 && AppConfig.getAppMode() != 5 ? 2 : 6, matchGoodsId), 4403);
    }

    public static void startDetailsForResultWithType(Activity activity, String goodsId, String matchGoodsId, int type) {
        // The caller chooses fromType directly. This is the only starter that can send types such
        // as 5 or 202201 together with a matchGoodsId.
        activity.startActivityForResult(buildIntent(activity, goodsId, "", "", "", type, matchGoodsId), 4403);
    }

    public static void startDetailsWithType(Activity activity, String goodsId, String addressId, int type) {
        // addressId reaches skuAdapter.setSkuSummary in bindGoodsInfo. The caller's type is used
        // unchanged.
        startDetailsInternal(activity, goodsId, "", "", addressId, type);
    }

    public static void startDetailsWithText(Activity activity, String goodsId, String matchGoodsId) {
        // Type 7 in app modes 1 and 5, which loads and confirms through the BillMatchApi pair of
        // endpoints.
        activity.startActivityForResult(buildIntent(activity, goodsId, "", "", "",
                AppConfig.getAppMode() != 1 && AppConfig.getAppMode() != 5 ? 2 : 7, matchGoodsId), 4403);
    }

    private static Intent buildIntent(Context context, String goodsId, String renlavelMatchResultId, String virtualGoodsId, String addressId, int type, String matchGoodsId) {
        // The context is cast to Activity, so passing a non-Activity context throws
        // ClassCastException. The stored Activity is the one bindGoodsInfo passes to the page-view
        // statistics call.
        staticActivity = (Activity) context;
        Intent intent = new Intent(context, GoodsDetailsNewActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("renlavelMatchResultId", renlavelMatchResultId);
        intent.putExtra("virtualGoodsId", virtualGoodsId);
        // A null or empty addressId is stored as "", so the reader in onCreate gets a non-null
        // string for it.
        intent.putExtra("addressId", TextUtils.isEmpty(addressId) ? "" : addressId);
        intent.putExtra("fromType", type);
        intent.putExtra("matchGoodsId", matchGoodsId);
        return intent;
    }

    private static void startDetailsInternal(Activity activity, String goodsId, String renlavelMatchResultId, String virtualGoodsId, String addressId, int mode) {
        // Entry points without a match goods id pass "" for matchGoodsId.
        activity.startActivityForResult(buildIntent(activity, goodsId, renlavelMatchResultId, virtualGoodsId, addressId, mode, ""), 4403);
    }
    @SuppressLint("StaticFieldLeak")
    private static Activity staticActivity;

    private void initView() {
        /*底部按钮*/
        otherBottomLayout = findViewById(R.id.other_bottomLayout);
        otherStoreLayout = findViewById(R.id.other_store);
        otherCustomerLayout = findViewById(R.id.other_customer);
        otherAddLayout = findViewById(R.id.other_add);
        otherBuyButton = findViewById(R.id.other_buy);
        otherBillLayout = findViewById(R.id.other_bill);
        otherDoText = findViewById(R.id.other_do);
        otherSubsidyText = findViewById(R.id.other_subsidy);
        subsidyLayout = findViewById(R.id.subsidy_layout);
        subsidyPriceText = findViewById(R.id.subsidy_price);
        customerServiceIcon = findViewById(R.id.tanChuangKeFu);

        AutoLinearLayout okLayout = findViewById(R.id.ok_layout);
        AutoLinearLayout loadingLayout = findViewById(R.id.loading_layout);
        AutoLinearLayout loadFailedLayout = findViewById(R.id.load_failed_layout);
        AutoRelativeLayout imageLayout = findViewById(R.id.imageLayout);
        // The image area's height is set to the screen width, which gives a square gallery: on a
        // 1080-pixel-wide screen it is 1080 by 1080.
        imageLayout.setLayoutParams(new AutoLinearLayout.LayoutParams(-1, RKWindowUtil.getScreenWidth(activity)));
        View flState02 = findViewById(R.id.fl_state_view02);
        View flState01 = findViewById(R.id.fl_state_view01);
        // Both placeholder views get the status bar's height, because isShowStatusBarPlaceColor
        // returns false and the layout draws under the status bar itself.
        LinearLayout.LayoutParams flstatus = new LinearLayout.LayoutParams(-1, RKWindowUtil.getStatusBarHeight(this));
        flState02.setLayoutParams(flstatus);
        flState01.setLayoutParams(flstatus);
        bottomLayout = findViewById(R.id.bottomLayout);
        AutoLinearLayout renlavelButtonLayout = findViewById(R.id.renlavel_but_layout);
        storefrontLayout = findViewById(R.id.storefront02);
        customerLayout = findViewById(R.id.customer);

        changeRenlavelButton = findViewById(R.id.change_renlavel);
        lowPriceText = findViewById(R.id.low_price);
        svipPriceImage = findViewById(R.id.svip_price_img);
        statusShowLayout = findViewById(R.id.statue_show_layout);
        priceLayout = findViewById(R.id.price_layout);
        djPriceNoActivityLayout = findViewById(R.id.dj_price_no_activity);
        djPriceNoText = findViewById(R.id.djPrice_no);
        activityOrderText = findViewById(R.id.activity_is_order);
        activityBoxLayout = findViewById(R.id.activity_recyclerview_box);  // 参数定义box
        activityGoodsImageBox = findViewById(R.id.activity_goods_img_recyclerview_box);  // 图片 box
        scrollView = findViewById(R.id.scrollView_p);
        djPriceText = findViewById(R.id.djPrice);
        originalPriceText = findViewById(R.id.djPrice03);
        activityPromptBanner = findViewById(R.id.activity_prompt);
        activityLogo = findViewById(R.id.activity_logo);
        activityTagButton = findViewById(R.id.activity_tag);
        countDownView = findViewById(R.id.buySurplusTime);
        flashSaleLayout = findViewById(R.id.activity_xian_shi);
        couponLayout = findViewById(R.id.coupon_layout);
        addCouponLayout = findViewById(R.id.add_coupon);

        loadingGif = findViewById(R.id.gifImageView);
        imagesPager = findViewById(R.id.images);
        imageCountText = findViewById(R.id.imagesTv);
        productNameView = findViewById(R.id.productName);

        refreshLayout = findViewById(R.id.refreshLayout);
        collectionIcon = findViewById(R.id.collectionIV);
        collectionText = findViewById(R.id.collectionTV);
        collectionLayout = findViewById(R.id.collection);
        cartImage = findViewById(R.id.cart_image);
        otherCollectionImage = findViewById(R.id.other_collection);
        cartLayout = findViewById(R.id.cart);
        buyButton1 = findViewById(R.id.but01);
        buyButton2 = findViewById(R.id.but02);
        buyButton3 = findViewById(R.id.but03);
        titleTab1 = findViewById(R.id.title01);
        titleTab2 = findViewById(R.id.title02);
        titleTab3 = findViewById(R.id.title03);
        backImage = findViewById(R.id.back);
        menuImage = findViewById(R.id.menu);
        titleBarLayout = findViewById(R.id.fl_layout);
        superCouponLayout = findViewById(R.id.super_coupon_layout);
        superCouponName = findViewById(R.id.super_coupon_name);
        goodsTabLayout = findViewById(R.id.goods_tab_layout);
        seeMoreLayout = findViewById(R.id.see_more_layout);
        goodsTabTopImage = findViewById(R.id.img_goods_tab_top);
        tabFlowLayout = findViewById(R.id.tab_fl);
        tabContentText = findViewById(R.id.tab_content);
        // Every bottom bar is hidden first, so the branches below only have to turn on the pieces
        // each type needs.
        cartLayout.setVisibility(View.GONE);
        otherCollectionImage.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        otherBottomLayout.setVisibility(View.GONE);
        renlavelButtonLayout.setVisibility(View.GONE);
        // Sets the bottom bars by entry type. Type 1 shows the normal bar and the cart. The
        // renlavel, billing and match types (3, 4, 6, 7, 202201) show only the change button. Type
        // 5 shows the normal bar without the collection button and the first buy button. Any other
        // type starts with no bottom bar.
        if (fromType == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
            cartLayout.setVisibility(View.VISIBLE);
        } else if (fromType == 3 || fromType == 4 || fromType == 6 || fromType == 7 || fromType == 202201) {
            renlavelButtonLayout.setVisibility(View.VISIBLE);
        } else if (fromType == 5) {
            bottomLayout.setVisibility(View.VISIBLE);
            collectionLayout.setVisibility(View.GONE);
            buyButton1.setVisibility(View.GONE);
        }
        loadingGif.setImageResource(R.mipmap.loading1);
        // Pull-to-refresh only: load-more is disabled and onLoadMore is empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, boolean b) {
                // Swaps the animated header image between its released and finished states. The
                // refresh itself calls loadDetail(2), so the content stays visible instead of
                // falling back to the loading layout.
                loadingGif.setImageResource(R.mipmap.loading1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadDetail(2);
            }

            @Override
            public void onHeaderReleased(com.scwang.smartrefresh.layout.api.RefreshHeader refreshHeader, int height, int maxDragHeight) {
                loadingGif.setImageResource(R.mipmap.loading);
            }
        });

        // 状态布局
        stateViewHelper = new EmptyStateLayout(loadingLayout, loadFailedLayout, okLayout) {
            @Override
            protected void onRetry() {
                // Retry from the error layout uses mode 1, so the loading layout shows again while
                // the request runs.
                loadDetail(1);
            }
        };

        //监听scrollView
        updateTitleAlpha(0);  //初始化status bar 背景
        setupScrollListener();
        bindClickListeners();
    }

    /**
     * Each handler first asks ClickUtil.isClickAllowed and ignores the tap when it returns false.
     * Handlers that need an account send a logged-out user to attachActivity and go no further.
     */
    private void bindClickListeners() {
        backImage.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            StatisticsUtil.trackEvent(activity, "goods_details_page_click", "返回");
            // finish() is called and then onBackPressed(), which gives the video player a chance
            // to consume the back press as well.
            finish();
            onBackPressed();
        });

        menuImage.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            showShareMenu();
        });

        // One listener is shared by the normal and the alternate collection views. It only acts
        // after a load has produced goods info, and `collected` decides whether the request adds
        // or removes the favorite.
        View.OnClickListener onClickListener = v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (!LoginCache.getInstance().isLoggedIn()) {
                BaseApplication.getInstance().attachActivity(activity);
                return;
            }
            //点击收藏 取消收藏
            if (goodDetail != null && goodDetail.getGoodsInfo() != null) {
                if (collected) {
                    removeCollection();
                } else {
                    addCollection();
                }
            }
        };
        collectionLayout.setOnClickListener(onClickListener);
        otherCollectionImage.setOnClickListener(onClickListener);

        //查看商铺
        View.OnClickListener onClickListener1 = v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (goodDetail != null && goodDetail.getGoodsInfo() != null) {
                // 查看商铺
                MerchantHomeActivity.start(activity, goodDetail.getGoodsInfo().getStoreId());
            }
        };
        storefrontLayout.setOnClickListener(onClickListener1);
        otherStoreLayout.setOnClickListener(onClickListener1);
        //联系客服
        View.OnClickListener onClickListener2 = v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (!LoginCache.getInstance().isLoggedIn()) {
                BaseApplication.getInstance().attachActivity(activity);
                return;
            }
            if (goodDetail != null) {
                //联系客服
                GoodsInfoBean goodsInfoBean = goodDetail.getGoodsInfo();
                if (goodsInfoBean != null && !TextUtils.isEmpty(goodsInfoBean.getImAccount())) {
                    GoodsInfoBean.GoodsSkuBean goodsSkuBean = goodDetail.getGoodsInfo().getGoodsSku();
                    if (goodsSkuBean == null) {
                        return;
                    }
                    goodsSkuBean.setGoodsName(goodDetail.getGoodsInfo().getGoodsName());
                    String param = new Gson().toJson(goodsSkuBean);
                    BuddyMessageSender.sendShareCard(activity, goodDetail.getGoodsInfo().getImAccount(), param, 0);
                }
            }
        };
        customerLayout.setOnClickListener(onClickListener2);
        otherCustomerLayout.setOnClickListener(onClickListener2);
        cartLayout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (!LoginCache.getInstance().isLoggedIn()) {
                BaseApplication.getInstance().attachActivity(activity);
                return;
            }
            // The cart opens only for logged-in users.
            BaseApplication.getInstance().openShoppingCart(activity);
        });

        couponLayout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // The coupon dialog receives 3 and the page's goodsId. It does not need the loaded
            // detail.
            new ExpiredCouponDialog(activity, 3, goodsId).show();
        });

        changeRenlavelButton.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (skuAdapter != null) {
                // The change button is visible only for types 3, 4, 6, 7 and 202201. It opens the
                // SKU dialog in mode 7, and a pick there comes back through onSkuChanged into
                // changeRenlavel.
                skuAdapter.showSkuDialog(7);
            }
        });

        otherAddLayout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (skuAdapter != null) {
                // The alternate bar's add and buy buttons use SKU dialog modes 2 and 3, which
                // bindBuyButtons also gives buttons one and two of the normal bar (buy uses 10 for
                // fromType 5).
                skuAdapter.showSkuDialog(2);
            }
        });
        otherBuyButton.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (skuAdapter != null) {
                skuAdapter.showSkuDialog(3);
            }
        });

        otherBillLayout.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (goodDetail != null && goodDetail.getGoodsInfo() != null) {
                GoodsInfoBean goodsInfo = goodDetail.getGoodsInfo();
                // Acts only for invite-bill goods. Product label 1 maps to buy category 1 and
                // anything else to 2. goodsSkuId is whatever bindPrice last stored, so it is null
                // if no SKU has been bound yet.
                if (goodsInfo.getIsInviteBill() == 1) {
                    int buyCategory = goodsInfo.getProductLabel() == 1 ? 1 : 2;
                    BaseApplication.getInstance().showFeatureUnavailable(activity, buyCategory, 4, goodsInfo.getBillSptId(), goodsInfo.getBillSptName(), goodsInfo.getCallTitle(), goodsSkuId);
                    StatisticsUtil.trackEvent(activity, "goods_details_page_click", "开单购买");
                }
            }
        });
    }

    /**
     * Builds the parameter box from four recyclers, each followed by a divider: group-buy
     * activity, SKU parameters, SKU list and category. The recyclerViews and lineLayouts lists
     * must stay index-aligned, because the loop below pairs entry i of each. The goods-image
     * recycler goes into its own box.
     */
    private void setupRecyclers() {
        List<CommonRecyclerView> recyclerViews = new ArrayList<>();
        List<LinearLayout> lineLayouts = new ArrayList<>();

        this.activityRecycler = new CommonRecyclerView(activity);
        this.activityAdapter = new GroupBuyAdapter(this.activityRecycler, activityBoxLayout, 1, 0, 1);
        activityAdapter.withoutItemDecoration();
        activityRecycler.setAdapter(activityAdapter);
        recyclerViews.add(activityRecycler);
        dividerView1 = createDividerView();
        lineLayouts.add(dividerView1);

        CommonRecyclerView skuParamsRecycler = new CommonRecyclerView(activity);
        // onGoodsSkuSelected writes the chosen SKU into goodDetail and redraws the price block.
        // Without a loaded detail it does nothing. onSkuChanged hands the pick to onSkuSelected,
        // which sends the change request.
        skuAdapter = new GoodArgumentAdapter(skuParamsRecycler, activityBoxLayout, 1, 0, 1) {

            @Override
            public void onGoodsSkuSelected(GoodsInfoBean.GoodsSkuBean goodsSku) {
                if (null == goodDetail || null == goodDetail.getGoodsInfo()) {
                    return;
                }
                goodDetail.getGoodsInfo().setGoodsSku(goodsSku);
                bindPrice(goodDetail.getGoodsInfo());
            }

            @Override
            public void onSkuChanged(Sku sku) {
                GoodsDetailsNewActivity.this.onSkuSelected(sku);
            }
        };
        skuAdapter.withoutItemDecoration();
        skuParamsRecycler.setAdapter(skuAdapter);
        recyclerViews.add(skuParamsRecycler);
        lineLayouts.add(createDividerView());

        /*list参数*/
        skuRecycler = new CommonRecyclerView(activity);
        // The list-form adapter forwards SKU picks the same way. Its type change is the only thing
        // that reveals dividerView2.
        skuListAdapter = new GoodArgumentAdapter(skuRecycler, activityBoxLayout, 1, 0, 4) {

            @Override
            public void onSkuChanged(Sku sku) {
                GoodsDetailsNewActivity.this.onSkuSelected(sku);
            }

            @Override
            public void onTypeChanged(int typeSelected) {
                dividerView2.setVisibility(View.VISIBLE);
            }
        };
        skuListAdapter.withoutItemDecoration();
        skuRecycler.setAdapter(skuListAdapter);
        recyclerViews.add(skuRecycler);
        dividerView2 = createDividerView();
        dividerView2.setVisibility(View.GONE);
        lineLayouts.add(dividerView2);

        this.categoryRecycler = new CommonRecyclerView(activity);
        // The divider is added before its recycler here, but both lists still get their fourth
        // entry, so the pairing holds. The category recycler has no adapter until bindGoodsInfo
        // chooses one by category goods type.
        lineLayouts.add(createDividerView());
        recyclerViews.add(categoryRecycler);

        this.goodsImageRecycler = new CommonRecyclerView(activity);
        this.goodsImageAdapter = new GoodDetailAdapter(this.goodsImageRecycler, activityGoodsImageBox, 1, 0);
        goodsImageAdapter.withoutItemDecoration();
        goodsImageRecycler.setAdapter(goodsImageAdapter);

        // Adds recycler then divider for each index, which produces the on-screen order described
        // above. Each recycler gets the rounded background.
        for (int i = 0; i < recyclerViews.size(); i++) {
            recyclerViews.get(i).setBackgroundResource(R.drawable.round_5_bg);
            activityBoxLayout.addView(recyclerViews.get(i));
            activityBoxLayout.addView(lineLayouts.get(i));
        }
        activityGoodsImageBox.addView(goodsImageRecycler);

    }

    /**
     * Mode 1 (first load, retry) shows the loading layout first. Mode 2 (pull refresh, message
     * 4416, countdown end) leaves the current content on screen while the request runs.
     */
    private void loadDetail(int mode) {
        if (mode == 1) {
            stateViewHelper.showLoading();
        }
        ResponseCallback<GoodDetailBean> callback = new ResponseCallback<GoodDetailBean>() {
            @Override
            public void onSuccess(ResultBean<GoodDetailBean> data) {
                GoodDetailBean detailBean = data.getData();
                // A success response without data is handled as the no-data failure code instead
                // of being bound.
                if (detailBean == null) {
                    onFailureCode(ResultCodes.codeNoData);
                    return;
                }
                stateViewHelper.showContent();
                refreshLayout.finishRefresh();
                updateBottomVisibility(true);
                // goodDetail has to be assigned before bindGoodsInfo and updateBottomBar, because
                // both read the field rather than a parameter.
                goodDetail = detailBean;
                bindGoodsInfo();
                updateBottomBar();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                refreshLayout.finishRefresh();
                // A failed load hides the cart, the menu and the alternate collection icon. Code
                // "99903001" shows the no-data state, and any other code shows the server message.
                updateBottomVisibility(false);
                otherCollectionImage.setVisibility(View.GONE);
                if (code.equals("99903001")) {
                    stateViewHelper.showErrorCode(ResultCodes.codeNoData);
                } else {
                    stateViewHelper.showErrorMessage(code, msg);
                }
            }
        };
        // fromType 1 and 5 share the eshop endpoint. Types 3 and 4 also send the match result and
        // virtual goods ids. Types 6, 7 and 202201 send matchGoodsId. changeRenlavel uses the same
        // fromType split to choose the matching confirm endpoint.
        if (fromType == 1 || fromType == 5) {
            EshopApi.getGoodsCommonInfo(goodsId, callback);
        } else if (fromType == 2) {
            int curAppMode = AppConfig.getAppMode();
            if (curAppMode == 2) {
                GoodsApi.getGoodsCommonInfo(goodsId, callback);
            } else if (curAppMode == 4) {
                StoreGoodsApi.getGoodsDetail(goodsId, callback);
            }
        } else if (fromType == 3) {
            EshopApi.getRenlavelGoodsCommonInfo(goodsId, renlavelMatchResultId, virtualGoodsId, callback);
        } else if (fromType == 4) {
            EshopApi.getBillingGoodsCommonInfo(goodsId, renlavelMatchResultId, virtualGoodsId, callback);
        } else if (fromType == 6) {  // 方案编辑商品详情
            EshopApi.getBillingMatchGoodsDetails(goodsId, matchGoodsId, callback);
        } else if (fromType == 7) {
            EshopApi.getBillMatchGoodsDetails(goodsId, matchGoodsId, callback);
        } else if (fromType == 202201) {
            EshopApi.getBillBuyGoodsDetails(goodsId, matchGoodsId, callback);
        }
    }

    /**
     * Runs after every load. On success it shows the cart for any fromType, which can override the
     * initView choice. On failure it hides both the cart and the menu.
     */
    private void updateBottomVisibility(boolean distributionSupported) {
        cartLayout.setVisibility(distributionSupported ? View.VISIBLE : View.GONE);
        menuImage.setVisibility(!distributionSupported ? View.GONE : View.VISIBLE);
    }

    /**
     * Only type 1 switches bars after a load. A group-buy SKU activity (typeCode 0) keeps the
     * normal bar. Otherwise invite-bill goods get the alternate bar with its own collection icon,
     * and other goods get the normal bar.
     */
    private void updateBottomBar() {
        if (fromType != 1) {
            return;
        }
        GoodsInfoBean goodsInfo = goodDetail.getGoodsInfo();
        if (goodsInfo == null) {
            return;
        }
        if (goodsInfo.getGoodsSku() != null &&
                goodsInfo.getGoodsSku().getGoodsSkuActivity() != null &&
                goodsInfo.getGoodsSku().getGoodsSkuActivity().getTypeCode() == 0) {
            return;
        }
        if (goodsInfo.getIsInviteBill() == 1) {
            bottomLayout.setVisibility(View.GONE);
            otherBottomLayout.setVisibility(View.VISIBLE);
            otherCollectionImage.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            otherBottomLayout.setVisibility(View.GONE);
            otherCollectionImage.setVisibility(View.GONE);
        }
    }

    private LinearLayout createDividerView() {
        // A 9 dp full-width strip in the page background color that separates the stacked
        // recyclers.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(activity, 9.0F));
        LinearLayout lineLayout = new LinearLayout(activity);
        lineLayout.setLayoutParams(layoutParams);
        lineLayout.setBackgroundColor(Color.parseColor("#f4f5f9"));
        return lineLayout;
    }

    /**
     * Pages over a fixed list of prebuilt views. instantiateItem attaches the view and returns the
     * view itself as the page key, which is why isViewFromObject compares by identity. destroyItem
     * only detaches it, so the same views are reused when the user swipes back.
     */
    private static class ImagePagerAdapter extends PagerAdapter {
        private final List<View> views;

        ImagePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindGoodsInfo() {
        GoodsInfoBean goods = this.goodDetail.getGoodsInfo();
        if (goods == null) {
            return;
        }
        Map<String, String> eventParams = new HashMap<>();
        // Page-view parameters: goods_type is "1" for category goods type "2", else "0".
        // if_marked_buy_via_bill is "0" for non-invite goods, "2" for invite goods whose SKU has a
        // rebate amount, and "1" for invite goods without one.
        if ("2".equals(goods.getCategoryGoodsType())) {
            eventParams.put("goods_type", "1");
        } else {
            eventParams.put("goods_type", "0");
        }
        if (goods.getIsInviteBill() == 1) {
            GoodsInfoBean.GoodsSkuBean sku = goods.getGoodsSku();
            if (sku != null && MoneyUtil.hasAmount(sku.getRebatePrice())) {
                eventParams.put("if_marked_buy_via_bill", "2");
            } else {
                eventParams.put("if_marked_buy_via_bill", "1");
            }
        } else {
            eventParams.put("if_marked_buy_via_bill", "0");
        }

        StatisticsUtil.trackEventWithParams(GoodsDetailsNewActivity.staticActivity, "goods_details_page_view", eventParams);

        // The customer-service icon timer runs only for types 1, 2 and 5, the entry types that are
        // not the change flows.
        if (fromType == 1 || fromType == 2 || fromType == 5) {
            new CountdownViewTimer(customerServiceIcon, activity).start();
        }
        loadFavoriteState();

        // The price is bound before the media and adapters. bindPrice also stores goodsSkuId.
        bindPrice(goods);

        productNameView.setText(goods.getGoodsName());

        // The counter starts hidden and only appears when there are videos or images to page
        // through.
        imageCountText.setVisibility(View.GONE);
        List<View> mediaViews = new ArrayList<>();  // 视频图片集合
        if (!CollectionUtils.isEmpty(goods.getVideoAndImageList())) {
            imageCountText.setVisibility(View.VISIBLE);
            for (GoodVideoBean bean : goods.getVideoAndImageList()) {
                // Entries without a video URL are skipped. The cover URL stays "" when there is no
                // cover image, and in that case the loaded first frame becomes the poster.
                if (bean.getVideo() == null || TextUtils.isEmpty(bean.getVideo().getObjectUrl())) {
                    continue;
                }
                String url = bean.getVideo().getObjectUrl();
                String coverImageUrl = "";
                if (bean.getVideoImage() != null && !TextUtils.isEmpty(bean.getVideoImage().getObjectUrl())) {
                    coverImageUrl = bean.getVideoImage().getObjectUrl();
                }
                JzSpeed jzSpeed = new JzSpeed(activity);
                jzSpeed.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                jzSpeed.setUp(url, "");
                jzSpeed.setCoverImgURl(coverImageUrl);
                jzSpeed.setSetVolumeOpen(true);
                if (!TextUtils.isEmpty(coverImageUrl)) {
                    ImageLoadUtils.loadImage(jzSpeed.posterImageView, coverImageUrl);
                }
                // These copies exist because Java lambdas can only capture effectively final
                // locals, and coverImageUrl is reassigned above.
                String finalCoverImageUrl = coverImageUrl;
                VideoFrameUtil.loadFirstFrame(url, videoFrame -> {
                    jzSpeed.setFirstFrame(videoFrame);
                    if (TextUtils.isEmpty(finalCoverImageUrl)) {
                        jzSpeed.posterImageView.setImageBitmap(videoFrame);
                    }
                });
                // Only the first playable video can start by itself, and only when
                // NetworkUtil.getNetworkType returns 1. Videos are added before any image, so an
                // empty mediaViews here means no earlier video.
                if (NetworkUtil.getNetworkType(activity) == 1 && mediaViews.size() == 0) {
                    jzSpeed.startVideo();
                }
                mediaViews.add(jzSpeed);
            }
        }

        List<GoodsInfoBean.GoodsImagesListBean> images = goods.getGoodsImagesList();
        if (!CollectionUtils.isEmpty(images)) {
            imageCountText.setVisibility(View.VISIBLE);
            List<String> imagesPath = new ArrayList<>();
            // Images with an empty URL are skipped. Each tap opens ImagesActivity with the
            // collected URL list, the tapped view and the loop index i. The list is complete by
            // the time any tap can happen.
            for (int i = 0; i < images.size(); i++) {
                GoodsInfoBean.GoodsImagesListBean image = images.get(i);
                if (!TextUtils.isEmpty(image.getImageUrl())) {
                    imagesPath.add(image.getImageUrl());
                    ImageView imageView = new ImageView(activity);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoadUtils.loadImage(imageView, image.getImageUrl(), false);
                    final int finalI = i;
                    imageView.setOnClickListener(v -> ImagesActivity.start(activity, imagesPath, imageView, finalI));
                    mediaViews.add(imageView);
                }
            }

            // Old listeners are cleared so a reload does not stack page-change listeners on the
            // same pager. The counter and adapter are only set up when the image list is
            // non-empty.
            imagesPager.clearOnPageChangeListeners();
            imagesPager.setOffscreenPageLimit(1);
            // The total counts videos and images together. With one video and three images the
            // counter starts at "1/4", and selecting position 2 shows "3/4": position + 1 is added
            // as integers before the string is joined.
            imageCountText.setText("1/" + mediaViews.size());
            imagesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    imageCountText.setText(position + 1 + "/" + mediaViews.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(mediaViews);
            imagesPager.setAdapter(imagePagerAdapter);
        }

        // A group-buy activity (activity type code 0 with group details) binds the activity list
        // and makes skuAdapter its listener. Otherwise the activity recycler and its divider are
        // removed, and removing them again on a later reload has no effect.
        if (goods.getActivityTypeCode() != null && goods.getActivityTypeCode() == 0 && goods.getActivityGroupDetails() != null) {
            activityAdapter.setListener(skuAdapter);
            this.activityAdapter.bindGoodsDetail(this.goodDetail);
        } else {
            this.activityBoxLayout.removeView(activityRecycler);
            this.activityBoxLayout.removeView(dividerView1);
        }
        // Category goods type "2" drops the SKU list and its divider and shows the comment-list
        // adapter. Any other type binds the SKU list and the evaluate adapter. Each adapter is
        // created on first use and rebound on later reloads.
        if ("2".equals(goods.getCategoryGoodsType())) {// 判断是否是半成品
            activityBoxLayout.removeView(skuRecycler);
            activityBoxLayout.removeView(dividerView2);
            if (secondCategoryAdapter == null) {
                secondCategoryAdapter = new CommentListAdapter(categoryRecycler, activityBoxLayout, 1, 0, 1);
                secondCategoryAdapter.withoutItemDecoration();
                categoryRecycler.setAdapter(secondCategoryAdapter);
            }
            secondCategoryAdapter.setGoodDetail(this.goodDetail);
        } else {
            this.skuListAdapter.bindGoodDetail(this.goodDetail);
            if (categoryAdapter == null) {
                categoryAdapter = new GoodsEvaluateArtificialAdapter(categoryRecycler, activityBoxLayout, 1, 0, 1);
                categoryAdapter.withoutItemDecoration();
                categoryRecycler.setAdapter(categoryAdapter);
            }
            categoryAdapter.bindGoodDetail(this.goodDetail);
        }
        // Mode and address summary are set before bindGoodDetail so the adapter has them when it
        // binds the new detail.
        skuAdapter.setMode(fromType);
        skuAdapter.setSkuSummary(addressId);
        skuAdapter.bindGoodDetail(goodDetail);

        //半成品 2，优先选中有库存的sku
        if ("2".equals(goodDetail.getGoodsInfo().getCategoryGoodsType())) {
            GoodsInfoBean.GoodsSkuBean goodsSkuBean = goodDetail.getGoodsInfo().getGoodsSku();
            GoodsInfoBean.GoodsSkuBean firstAvailableSku = null;
            if (goodsSkuBean == null || goodsSkuBean.getStockNum() <= 0) {
                if (!CollectionUtils.isEmpty(goodDetail.getGoodsInfo().getGoodsSkuList())) {
                    for (GoodsInfoBean.GoodsSkuBean sku : goodDetail.getGoodsInfo().getGoodsSkuList()) {
                        if (null == firstAvailableSku && sku.getStockNum() > 0){
                            firstAvailableSku = sku;
                        }
                    }
                }
            } else {
                firstAvailableSku = goodsSkuBean;
            }
            if (null != firstAvailableSku) {
                skuAdapter.updateSelection(buildSelectedSpecs(firstAvailableSku), firstAvailableSku.getGoodsSkuId(), 1);
                // onGoodsSkuSelected writes this SKU into goodDetail and redraws the price, so the
                // price block matches the preselected SKU.
                skuAdapter.onGoodsSkuSelected(firstAvailableSku);
            }
        }


        goodsImageAdapter.setGoodDetail(goodDetail);
        //优惠券
        if (CollectionUtils.isEmpty(goods.getCouponBatchList())) {
            couponLayout.setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            bindCoupons(goods.getCouponBatchList());
        }

        //付款动态
        if (CollectionUtils.isEmpty(goods.getActivityBarrageList())) {
            activityPromptBanner.setVisibility(View.GONE);
        } else {
            // The buyer banner turns every 3000 ms, without indicator dots or manual swiping.
            // pageTransformer makes it slide vertically.
            activityPromptBanner.setVisibility(View.VISIBLE);
            //banner轮播
            activityPromptBanner.setPages(BuyUserBannerHolder::new, goods.getActivityBarrageList())
                    .startTurning(3000L)
                    .setPointViewVisible(false)
                    .setPageTransformer(pageTransformer)
                    .setManualPageable(false);
        }

        // The link row appears only when the banner DTO has an activity URL. The click reads that
        // URL from goods when the tap happens.
        if (goods.getBannerDto() == null || TextUtils.isEmpty(goods.getBannerDto().getActivityUrl())) {
            superCouponLayout.setVisibility(View.GONE);
        } else {
            superCouponLayout.setVisibility(View.VISIBLE);
            superCouponName.setText(goods.getBannerDto().getGuideText());
            superCouponLayout.setOnClickListener(v -> {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                PageLauncher.openUrl(activity, goods.getBannerDto().getActivityUrl());
            });
        }

        bindSafeguard(goods.getGoodsSafeguardMessageDto());
    }

    /**
     * Runs only for logged-in users in app modes 1 and 5. Otherwise collected keeps its previous
     * value, false on a fresh page. A failed request is ignored, and a success sets collected from
     * the value "1" and redraws the icons.
     */
    private void loadFavoriteState() {
        if (!LoginCache.getInstance().isLoggedIn()) {
            return;  // 未登录不检验是否收藏
        }
        if (AppConfig.getAppMode() != 1 && AppConfig.getAppMode() != 5) {
            return;
        }
        EshopApi.getGoodsIsFavorites(goodsId, new ResponseCallback<ReturnString>() {
            @Override
            public void onSuccess(ResultBean<ReturnString> data) {
                ReturnString result = data.getData();
                collected = result != null && "1".equals(result.getValue());
                getActivityName();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
            }
        });
    }

    /**
     * Joins the spec value names after "已选：", with "，" between them. Specs ["红色", "XL"] give
     * "已选：红色，XL" after the trailing comma is deleted. With no specs, the deletion removes the
     * colon and leaves "已选".
     */
    private String buildSelectedSpecs(GoodsInfoBean.GoodsSkuBean sku) {
        StringBuilder builder = new StringBuilder();
        builder.append("已选：");
        if (!CollectionUtils.isEmpty(sku.getGoodsSkuMmSpecsValList())) {
            for (GoodsInfoBean.GoodsSkuMmSpecsValListBean specsValue : sku.getGoodsSkuMmSpecsValList()) {
                builder.append(specsValue.getSpecsValName());
                builder.append("，");
            }
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Hides the tab strip when there is no safeguard data or no icon list. Safeguard category type
     * 1 uses the default switcher. Any other type swaps the top image and text color and passes 1
     * to the switcher. Tab 0 is selected right away so the subtitle is never empty.
     */
    private void bindSafeguard(GoodsSafeguardMessageBean safeguard) {
        if (safeguard == null || CollectionUtils.isEmpty(safeguard.getGoodsIconConfigList())) {
            goodsTabLayout.setVisibility(View.GONE);
            return;
        }
        goodsTabLayout.setVisibility(View.VISIBLE);
        GoodsTabSwitcher tabSwitcher;
        if (safeguard.getCategoryGoodsType() == 1) {
            tabSwitcher = new GoodsTabSwitcher(activity, tabFlowLayout) {
                @Override
                protected void showSubtitle(String msg) {
                    tabContentText.setText(msg);
                }
            };
        } else {
            goodsTabTopImage.setImageResource(R.mipmap.icon_let_buy);
            tabContentText.setTextColor(Color.parseColor("#fff57341"));
            tabSwitcher = new GoodsTabSwitcher(activity, tabFlowLayout, 1) {
                @Override
                protected void showSubtitle(String msg) {
                    tabContentText.setText(msg);
                }
            };
        }
        tabSwitcher.setTabs(safeguard.getGoodsIconConfigList());
        tabSwitcher.onTabClick(0);
        final String alert = safeguard.getCategoryGoodsType() == 1 ? "优品服务保障" : "放心购";
        seeMoreLayout.setOnClickListener(v -> {
            // The dialog title is the safeguard's own title when present, otherwise the fallback
            // chosen by category type.
            GoodsAttributeDialog.showGoodsAttributeDialog(activity, safeguard.getTitle() != null ? safeguard.getTitle() : alert, safeguard.getGoodsIconConfigList(), "");
            StatisticsUtil.trackEvent(activity, "goods_details_page_click", "放心购");
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindPrice(GoodsInfoBean goodsInfoBean) {
        GoodsInfoBean.GoodsSkuBean goodsSku = goodsInfoBean.getGoodsSku();
        if (goodsSku == null) {
            return;
        }
        goodsSkuId = goodsSku.getGoodsSkuId();

        // The subsidy line starts hidden. It is shown only for invite-bill goods whose SKU has a
        // rebate price, for example "补贴后 12.50元" if formatAmount yields 12.50.
        otherSubsidyText.setVisibility(View.GONE);
        if (goodsInfoBean.getIsInviteBill() == 1) {
            otherDoText.setText("开单购买");
            if (MoneyUtil.hasAmount(goodsSku.getRebatePrice())) {
                otherSubsidyText.setVisibility(View.VISIBLE);
                otherSubsidyText.setText("补贴后 " + MoneyUtil.formatAmount(goodsSku.getRebatePrice()) + "元");
            }
        }
        // Any shelf status other than 2 shows only the third button. Status 2 shows buttons one
        // and two, except for fromType 5, which keeps button one hidden as initView left it.
        if (goodsInfoBean.getShelfStatus() != 2) {  // 未上架
            buyButton3.setVisibility(View.VISIBLE);
            buyButton1.setVisibility(View.GONE);
            buyButton2.setVisibility(View.GONE);
        } else if (fromType != 5) {  // 上架
            buyButton1.setVisibility(View.VISIBLE);
            buyButton3.setVisibility(View.GONE);
            buyButton2.setVisibility(View.VISIBLE);

        } else {
            buyButton3.setVisibility(View.GONE);
            buyButton2.setVisibility(View.VISIBLE);
        }
        // Every badge and optional block is reset first, so a SKU switch starts from a clean state
        // and the branches below only turn pieces back on.
        activityTagButton.setVisibility(View.GONE);
        svipPriceImage.setVisibility(View.GONE);
        flashSaleLayout.setVisibility(View.GONE);
        activityLogo.setVisibility(View.GONE);
        djPriceNoActivityLayout.setVisibility(View.GONE);
        subsidyLayout.setVisibility(View.GONE);
        statusShowLayout.setVisibility(View.GONE);
        priceLayout.setVisibility(View.VISIBLE);
        // 市场价、SVIP价
        String marketPrice = goodsSku.getMarketingPrice();
        String svipPrice = goodsSku.getSvipPrice();

        if (goodsSku.getGoodsSkuActivity() == null) {
            // With no activity, no SVIP price and no bill rebate, the plain no-activity price
            // layout is used. A rebate label of 1 or a price type label of 2 switches back to the
            // full price layout.
            if (TextUtils.isEmpty(svipPrice) && !MoneyUtil.hasAmount(goodsSku.getBillRebateMoney())) {  // SVIP价为空且无补贴
                priceLayout.setVisibility(View.GONE);
                djPriceNoActivityLayout.setVisibility(View.VISIBLE);
                if (goodsSku.getIsShowGoodsRebateLabel() == 1) {
                    priceLayout.setVisibility(View.VISIBLE);
                    djPriceText.setText(PriceSpans.formatPrice(AmountParser.parseLong(marketPrice), true));
                    djPriceNoActivityLayout.setVisibility(View.GONE);
                    priceLayout.setBackgroundResource(R.mipmap.bg_qianwanbutie_wu);
                }
                if (goodsSku.getPriceTypeLabel() == 2) {   //判断是否显示svip价格
                    priceLayout.setVisibility(View.VISIBLE);
                    djPriceNoActivityLayout.setVisibility(View.GONE);
                    svipPriceImage.setVisibility(View.VISIBLE);
                }
                // The paid-count text is only written when the count is above zero. A zero count
                // leaves whatever text the view already had.
                if (goodsInfoBean.getOrderNumber() > 0) {
                    activityOrderText.setText("最近" + goodsInfoBean.getOrderNumber() + "人付款");
                }
                if (!TextUtils.isEmpty(marketPrice)) {
                    djPriceNoText.setText(PriceSpans.formatPrice(AmountParser.parseLong(marketPrice), true));
                }
            } else {
                // The backgrounds are applied in order, and the last call wins: the default, then
                // the rebate-label image, then the bill-rebate image when a rebate amount exists.
                priceLayout.setBackgroundResource(R.mipmap.dj_price_beijing);
                if (goodsSku.getPriceTypeLabel() == 2) {
                    svipPriceImage.setVisibility(View.VISIBLE);
                }
                // A non-empty SVIP price becomes the large price, and the marketing price is shown
                // struck through beside it. Without an SVIP price the marketing price is the large
                // price.
                if (!TextUtils.isEmpty(svipPrice)) {  // SVIP价不为空
                    statusShowLayout.setVisibility(View.VISIBLE);
                    djPriceText.setText(PriceSpans.formatPrice(AmountParser.parseLong(svipPrice), true));
                    lowPriceText.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(marketPrice)) {
                        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        originalPriceText.setText(PriceSpans.formatPlainPrice(AmountParser.parseLong(marketPrice)));
                    }
                } else {
                    djPriceText.setText(PriceSpans.formatPrice(AmountParser.parseLong(marketPrice), true));
                }
                if (goodsSku.getIsShowGoodsRebateLabel() == 1) {
                    priceLayout.setBackgroundResource(R.mipmap.bg_qianwanbutie_wu);
                }
                if (MoneyUtil.hasAmount(goodsSku.getBillRebateMoney())) {
                    priceLayout.setBackgroundResource(R.mipmap.bg_qianwanbutie);
                    subsidyLayout.setVisibility(View.VISIBLE);
                    subsidyPriceText.setText(MoneyUtil.formatAmount(goodsSku.getBillRebateMoney()));
                }
            }

            // Non-activity goods get the standard buy listeners: mode 2 for button one, and 3 or
            // 10 for button two.
            bindBuyButtons();
        } else { //商品有Activity
            GoodsSkuActivityBean goodsSkuActivity = goodsSku.getGoodsSkuActivity();
            String activityPrice = goodsSkuActivity.getActivityPrice();
            if (!TextUtils.isEmpty(activityPrice)) {
                djPriceText.setText(PriceSpans.formatPrice(AmountParser.parseLong(activityPrice), true));
                // A group-buy activity (typeCode 0) turns button two into the "发起拼团" button with
                // the activity price and SKU dialog mode 9, replacing any earlier listener.
                if (goodsSkuActivity.getTypeCode() == 0) {
                    buyButton2.setText(PriceSpans.formatPrice("发起拼团\n", AmountParser.parseLong(activityPrice)));
                    buyButton2.setBackgroundColor(Color.parseColor("#FF1A1A"));
                    buyButton2.setOnClickListener(v -> {
                        if (!ClickUtil.isClickAllowed()) {
                            return;
                        }
                        if (skuAdapter != null) {
                            skuAdapter.showSkuDialog(9);
                        }
                    });
                }
            }

            if (!TextUtils.isEmpty(marketPrice) && goodsSkuActivity.getTypeCode() == 0) {
                // The single-buy price is the SVIP price when DecimalUtil.compare against "0"
                // returns 1, otherwise the marketing price. The button then opens SKU dialog mode
                // 8.
                if (!TextUtils.isEmpty(svipPrice) && DecimalUtil.compare(svipPrice, "0") == 1) {
                    buyButton1.setText(PriceSpans.formatPrice("单独购买\n", AmountParser.parseLong(svipPrice)));
                } else {
                    buyButton1.setText(PriceSpans.formatPrice("单独购买\n", AmountParser.parseLong(marketPrice)));
                }
                buyButton1.setBackgroundColor(Color.parseColor("#3B444D"));
                buyButton1.setOnClickListener(v -> {
                    if (!ClickUtil.isClickAllowed()) {
                        return;
                    }
                    if (skuAdapter != null) {
                        skuAdapter.showSkuDialog(8);
                    }
                });
            }

            // The struck-through price follows the same SVIP-or-marketing choice as the single-buy
            // button.
            if (!TextUtils.isEmpty(svipPrice) && DecimalUtil.compare(svipPrice, "0") == 1) {
                originalPriceText.setText(PriceSpans.formatPlainPrice(AmountParser.parseLong(svipPrice)));
            } else {
                originalPriceText.setText(PriceSpans.formatPlainPrice(AmountParser.parseLong(marketPrice)));
            }

            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            statusShowLayout.setVisibility(View.VISIBLE);
            priceLayout.setBackgroundColor(Color.parseColor("#FF1A1A"));
            // Group buy shows the logo, the "单买价" label and the "N人团" tag. Any other activity code
            // is treated as a flash sale: it gets the standard buy listeners, shows the countdown
            // row and starts the countdown from getResidueDate.
            if (goodsSkuActivity.getTypeCode() == 0) {// 拼团活动typeCode=0
                activityLogo.setVisibility(View.VISIBLE);
                lowPriceText.setVisibility(View.VISIBLE);
                activityTagButton.setVisibility(View.VISIBLE);
                lowPriceText.setText("单买价");
                activityTagButton.setText(goodsSkuActivity.getNumber() + "人团");
                activityTypeName = "拼团";
            } else {
                bindBuyButtons();
                flashSaleLayout.setVisibility(View.VISIBLE);
                lowPriceText.setVisibility(View.GONE);
                startCountDown(goodsSkuActivity.getResidueDate());
                activityTypeName = "限时购";
            }
        }
    }

    /**
     * Puts the remaining time (handled as milliseconds by the handler) and the target view into a
     * CountDownBean and posts it as message 1 with no delay. The handler then reposts it every
     * second.
     */
    private void startCountDown(long countDown) {
        CountDownBean countDownBean = new CountDownBean();
        countDownBean.setDownTime(countDown);
        countDownBean.setTimeTextView(countDownView);
        Message message = new Message();
        message.what = 1;
        message.obj = countDownBean;
        countDownHandler.sendMessageDelayed(message, 0);
    }

    /**
     * The scroll listener latches the near-bottom flag, records section offsets, fades the title
     * bar and highlights one of the three title tabs. The tab clicks scroll back to those offsets.
     */
    private void setupScrollListener() {
        if (scrollView == null) {
            return;
        }
        scrollView.setOnCustomScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {

            if (!scrolledToBottom) {
                // The bottom is counted as reached when the visible height plus scroll offset,
                // minus vertical padding, is within 200 percent-height units of the child's
                // height. For example, child 3000, view 1500, scrollY 1400, zero padding and a
                // 200-unit value of 200 px give 2900 ≥ 2800.
                boolean atBottom = scrollView.getHeight() + scrollView.getScrollY()
                        - scrollView.getPaddingTop() - scrollView.getPaddingBottom()
                        >= scrollView.getChildAt(0).getHeight() - AutoUtils.getPercentHeightSize(200);
                if (atBottom) {
                    scrolledToBottom = true;  // 触发一次上报事件
                }
            }

            // 模块一坐标
            int[] location = new int[2];
            // 模块二坐标
            int[] loc2 = new int[2];
            int goodsImageHeight = goodsImageRecycler.getHeight();  // 获取列表的高度
            int goodsImageBottom = goodsImageRecycler.getBottom(); // 获取列表的底部
            goodsImageRecycler.getLocationOnScreen(location);   // 获取相对于屏幕的坐标
            categoryRecycler.getLocationOnScreen(loc2);

            // Screen y of each section, minus the status bar and a 165-unit offset. A value of
            // zero or below means the section top has reached the title area.
            int y = location[1] - RKWindowUtil.getStatusBarHeight(activity) - AutoUtils.getPercentHeightSize(165);
            int y2 = loc2[1] - RKWindowUtil.getStatusBarHeight(activity) - AutoUtils.getPercentHeightSize(165);
            // The offsets are captured again on each scroll event until both are non-zero. Because
            // y shrinks as the page scrolls, the stored value matches the scroll distance to a
            // section only when captured near the top.
            if (tabTopOffset1 == 0 || tabTopOffset2 == 0) {
                tabTopOffset1 = y;
                tabTopOffset2 = y2;
            }

            // 滑动渐变
            float statusBarHeight = AutoUtils.getPercentHeightSize(400);
            float scrollY1 = scrollView.getScrollY();
            // The fade ratio is scrollY divided by getPercentHeightSize(400). If that is 800 px,
            // scrollY 640 gives 0.8, which still hides the tabs, and 700 gives 0.875, which shows
            // them.
            float v = scrollY1 / statusBarHeight;

            scrollRatio = v;
            updateTitleAlpha(v > 1 ? 1 : v);
            // The goods-image section is checked first, so when both sections have passed the
            // title area, tab two is highlighted. Tab three only wins while the image section is
            // still below.
            if (y <= 0) {
                titleTab3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                titleTab1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                titleTab2.setBackgroundResource(R.drawable.tab_selected);
                titleTab2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleTab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (y2 <= 0) {
                titleTab1.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                titleTab2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                titleTab3.setBackgroundResource(R.drawable.tab_selected);
                titleTab3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleTab1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                titleTab3.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                titleTab2.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                titleTab1.setBackgroundResource(R.drawable.tab_selected);
                titleTab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleTab2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleTab3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
        titleTab1.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            scrollView.smoothScrollTo(0, 0);
        });
        titleTab2.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            // Tab two scrolls to the captured image-section offset plus 40 units, and tab three
            // does the same with the category offset. Before the first scroll event both offsets
            // are 0.
            scrollView.smoothScrollTo(0, tabTopOffset1 + AutoUtils.getPercentHeightSize(40));
        });
        titleTab3.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            scrollView.smoothScrollTo(0, tabTopOffset2 + AutoUtils.getPercentHeightSize(40));
        });
    }

    /**
     * Shows a blocking loading dialog, then on success sets collected and redraws the icons. On
     * failure it hides the dialog and shows the server message.
     */
    private void addCollection() {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        EshopApi.addFavorites(goodsId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                LoadingDialog.hideLoading();
                collected = true;
                getActivityName();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    private void removeCollection() {
        LoadingDialog.showLoadingById(activity, R.string.submit);
        EshopApi.cancelFavorites(goodsId, new ResponseCallback<Object>() {
            @Override
            public void onSuccess(ResultBean<Object> data) {
                // collected flips only after the server confirms, so a failed request leaves the
                // icons unchanged.
                collected = false;
                LoadingDialog.hideLoading();
                getActivityName();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                ToastUtil.show(activity, msg);
            }
        });
    }

    /**
     * The caller guarantees a non-empty list, because get(0) would throw on an empty one. The
     * container is cleared first so reloads do not duplicate chips. At most two chips are added.
     */
    private void bindCoupons(List<CouponBean> coupons) {
        addCouponLayout.removeAllViews();
        addCouponLayout.addView(createCouponButton(coupons.get(0)));
        if (coupons.size() > 1) {
            addCouponLayout.addView(createCouponButton(coupons.get(1)));
        }
    }

    /**
     * Button one opens SKU dialog mode 2. Button two opens mode 10 for fromType 5 and mode 3
     * otherwise. This replaces any group-buy listeners that bindPrice set earlier.
     */
    private void bindBuyButtons() {
        buyButton1.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (skuAdapter != null) {
                skuAdapter.showSkuDialog(2);
            }
        });
        buyButton2.setOnClickListener(v -> {
            if (!ClickUtil.isClickAllowed()) {
                return;
            }
            if (skuAdapter != null) {
                if (fromType == 5) {
                    skuAdapter.showSkuDialog(10);
                } else {
                    skuAdapter.showSkuDialog(3);
                }
            }
        });
    }

    private RKAnimationButton createCouponButton(CouponBean bean) {
        // Builds a borderless chip with percent-based height, padding and text size, so it scales
        // with the AutoLayout screen sizing used elsewhere on the page.
        RKAnimationButton couponButton = new RKAnimationButton(activity, null, android.R.attr.borderlessButtonStyle);
        AutoLinearLayout.LayoutParams lp = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoUtils.getPercentHeightSize(44));
        lp.rightMargin = AutoUtils.getPercentWidthSize(8);
        couponButton.setLayoutParams(lp);
        couponButton.setPadding(AutoUtils.getPercentWidthSize(8), 0, AutoUtils.getPercentWidthSize(8), 0);
        couponButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentWidthSize(26));
        couponButton.setMinWidth(0);
        couponButton.setBackgroundColor(Color.parseColor("#FEF2ED"));
        couponButton.setTextColor(Color.parseColor("#F57341"));
        couponButton.getRKViewAnimationBase().setRroundCorner(4);
        couponButton.setText(bean.getName());
        return couponButton;
    }

    @Override
    public boolean isShowStatusBarPlaceColor() {
        // Tells the base activity not to paint the status bar area. The layout's own status-bar
        // placeholder views fill it instead.
        return false;
    }

    public void onSkuSelected(Sku selectedSku) {
        // A plain SKU pick sends the change without force (0) and with store change mode 0. The
        // confirm dialogs in changeRenlavel retry with other flags.
        changeRenlavel(0, 0, selectedSku);
    }

    /**
     * Builds one change request for the picked SKU. Types 3 and 4 send the RenlavelConfirmChangePo
     * body. Types 6, 7 and 202201 send the force flag, SKU id, matchGoodsId, goods id and quantity
     * as separate arguments to their own endpoints. Other types send nothing.
     */
    private void changeRenlavel(int isForceChange, int storeChangeMode, Sku selectedSku) {
        LoadingDialog.showLoadingById(activity, R.string.submit);

        RenlavelConfirmChangePo renlavelConfirmChangePo = new RenlavelConfirmChangePo();
        renlavelConfirmChangePo.setRenlavelMatchResultId(AmountParser.parseLong(renlavelMatchResultId));
        renlavelConfirmChangePo.setForceChange(isForceChange);
        renlavelConfirmChangePo.setStoreChangeMode(storeChangeMode);
        // isMulti 0 and a single ConfirmChangeOnePo: only the picked SKU replaces the virtual
        // goods.
        renlavelConfirmChangePo.setIsMulti(0);
        List<RenlavelConfirmChangePo.ConfirmChangeOnePo> pos = new ArrayList<>();
        RenlavelConfirmChangePo.ConfirmChangeOnePo onePo = new RenlavelConfirmChangePo.ConfirmChangeOnePo();
        onePo.setGoodsSkuId(AmountParser.parseLong(selectedSku.getId()));
        onePo.setVirtualGoodsId(AmountParser.parseLong(virtualGoodsId));
        pos.add(onePo);
        renlavelConfirmChangePo.setChangeGoods(pos);

        ResponseCallback<ReturnList<RenlavelMatchingGoodsBean>> callback = new ResponseCallback<ReturnList<RenlavelMatchingGoodsBean>>() {

            @Override
            public void onSuccess(ResultBean<ReturnList<RenlavelMatchingGoodsBean>> data) {
                LoadingDialog.hideLoading();
                // On success the returned list is posted as JSON in message 1066 over EventBus,
                // and the page closes so the screen that opened it can apply the change.
                EventBus.getDefault().post(MessageFactory.createMessage(1066, new Gson().toJson(data.getData())));
                finish();
            }

            @Override
            public void onFailure(String code, String msg, Object data) {
                LoadingDialog.hideLoading();
                int resultType = -1;
                // Known server codes are mapped to four confirm cases. Any other code just shows
                // the server message. Each dialog prefers the server's message and falls back to
                // the built-in text.
                switch (code) {
                    case "10507007":  /*被其他商品关联的商品*/
                        resultType = 0;
                        break;
                    case "10507008":  /*跟其他商品关联的商品*/
                        resultType = 1;
                        break;
                    case "10507018":  /*请确认更换商品同一店铺*/
                        resultType = 2;
                        break;
                    case "10901006":  /*所有更换商品都必须在同一店铺下*/
                        resultType = 3;
                        break;
                    default:
                        break;

                }
                switch (resultType) {
                    case 0:
                        //被其他商品关联的商品
                        new TwoButtonDialog(activity)
                                .setMessage(TextUtils.isEmpty(msg) ? "该商品为关联使用商品，确认更改则其他关联使用商品的品牌/规格/系列同步变更，请确认" : msg)
                                .setMessageGravity(Gravity.CENTER).setConfirmTextColor("#FF1A1A")
                                .setConfirmText("确认变更").setConfirmListener(v -> {
                                    // Confirming resends the same SKU with isForceChange 1 and
                                    // store mode 0. Only the same-store case (resultType 2) sends
                                    // store mode 2.
                                    changeRenlavel(1, 0, selectedSku);
                        }).show();
                        break;
                    case 1:
                        //跟其他商品关联的商品
                        new TwoButtonDialog(activity)
                                .setMessage(TextUtils.isEmpty(msg) ? "为了保障您购买的商品能够配套使用，与该商品关联的系列商品将一同更换，是否更换？" : msg)
                                .setMessageGravity(Gravity.CENTER).setConfirmTextColor("#FF1A1A")
                                .setConfirmText("确认变更").setConfirmListener(v -> {
                                    changeRenlavel(1, 0, selectedSku);
                        }).show();
                        break;
                    case 2:
                        //请确认更换商品同一店铺
                        new TwoButtonDialog(activity)
                                .setMessage(TextUtils.isEmpty(msg) ? "建议该商品与相关商品同一商家，是否确认全部更换为当前商家？" : msg)
                                .setMessageGravity(Gravity.CENTER).setCancelTextColor("#666666").setCancelText("取消").setConfirmTextColor("#3388ff")
                                .setConfirmText("全部更换").setConfirmListener(v -> {
                                    // 该商品不是同商家，是否全部跟随变更
                                    changeRenlavel(1, 2, selectedSku);
                        }).show();
                        break;
                    case 3:
                        //所有更换商品都必须在同一店铺下
                        new TwoButtonDialog(activity)
                                .setMessage(TextUtils.isEmpty(msg) ? "为您选择最佳的购买策略时，需要将某些商品调整到当前更换商品同一商家，是否更换？" : msg)
                                .setMessageGravity(Gravity.CENTER).setCancelTextColor("#666666").setCancelText("取消").setConfirmTextColor("#3388ff")
                                .setConfirmText("全部更换").setConfirmListener(v -> {
                                    // 要跟随变更
                                    changeRenlavel(1, 0, selectedSku);
                        }).show();
                        break;
                    default:
                        ToastUtil.show(activity, msg);
                        break;
                }
            }
        };
        if (fromType == 3) {
            RenlavelApi.confirmChange(renlavelConfirmChangePo, callback);

        } else if (fromType == 4) {
            BillingApi.confirmChange(renlavelConfirmChangePo, callback);
        } else if (fromType == 6) {
            BillingMatchApi.confirmChange(isForceChange, selectedSku.getId(), matchGoodsId,
                    selectedSku.getGoodsId(), selectedSku.getGoodsNum(), callback);
        } else if (fromType == 7) {
            BillMatchApi.confirmMatchChange(isForceChange, selectedSku.getId(), matchGoodsId,
                    selectedSku.getGoodsId(), selectedSku.getGoodsNum(), callback);
        } else if (fromType == 202201) {
            BillMatchApi.confirmBuyChange(isForceChange, selectedSku.getId(), matchGoodsId,
                    selectedSku.getGoodsId(), selectedSku.getGoodsNum(), callback);
        }
    }

    /**
     * Redraws both collection controls from `collected`. The selected state clears the alternate
     * icon's color filter so its own colors show. The unselected state reapplies updateTitleAlpha
     * so the icon gets the gray matching the current scroll.
     */
    public void getActivityName() {
        if (collected) {
            collectionText.setText("已收藏");
            collectionIcon.setImageResource(R.mipmap.home_icon_scf_selected2);
            otherCollectionImage.setImageResource(R.mipmap.spxqy_icon_shoucang_sel);
            otherCollectionImage.clearColorFilter();
        } else {
            collectionText.setText("收藏");
            collectionIcon.setImageResource(R.mipmap.spxq_icon_love);
            otherCollectionImage.setImageResource(R.mipmap.spxqy_icon_shoucang_nor);
            updateTitleAlpha(scrollRatio > 1 ? 1 : scrollRatio);
        }
    }

    private void showShareMenu() {
        // Each menu entry is a Message with the icon resource in what and the title in obj, which
        // bindItem reads back.
        List<Message> rightMenuData = new ArrayList<>();
        rightMenuData.add(MessageFactory.createMessage(R.mipmap.spxqy_icon_shouye, "首页"));
        rightMenuData.add(MessageFactory.createMessage(R.mipmap.spxqy_icon_xiaoxi, "消息"));
        rightMenuData.add(MessageFactory.createMessage(R.mipmap.spxqy_icon_fenxiang, "分享"));

        new ItemPopup<Message>(activity, rightMenuData, menuImage, 2, 180) {
            @Override
            protected void bindItem(Message msg, ImageView itemIcon, TextView itemTitle) {
                itemIcon.setImageResource(msg.what);
                itemTitle.setText((String) msg.obj);
            }

            @Override
            protected void onItemSelected(Message msg, int pos) {
                if (!ClickUtil.isClickAllowed()) {
                    return;
                }
                switch (pos) {
                    case 0: /*首页*/
                        // "首页" closes every activity except the home class and posts event 660036.
                        // "消息" opens the news page.
                        RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getHomeClass());
                        EventBus.getDefault().post(MessageFactory.createEmptyMessage(660036));
                        break;
                    case 1: /*消息*/
                        NewsActivity.start(GoodsDetailsNewActivity.this.activity);
                        break;
                    case 2: /*分享*/
                        // Sharing needs a logged-in user. The goods name is copied onto the SKU
                        // bean, and the first image URL is used when there is one. App modes 1 and
                        // 5 use the shop request, mode 2 the artisan request, and any other mode
                        // shows "暂未开通分享功能".
                        if (!LoginCache.getInstance().isLoggedIn()) {
                            BaseApplication.getInstance().attachActivity(GoodsDetailsNewActivity.this.activity);
                            return;
                        }
                        GoodsInfoBean.GoodsSkuBean skuBean = null;
                        String goodsName = "", goodsImage = "";
                        if (goodDetail != null && goodDetail.getGoodsInfo() != null) {
                            GoodsInfoBean goods = goodDetail.getGoodsInfo();
                            goodsName = goods.getGoodsName();
                            skuBean = goods.getGoodsSku();
                            if (skuBean != null) {
                                skuBean.setGoodsName(goodsName);
                            }
                            if (!CollectionUtils.isEmpty(goods.getGoodsImagesList())) {
                                goodsImage = goods.getGoodsImagesList().get(0).getImageUrl();
                            }
                        }
                        switch (AppConfig.getAppMode()) {
                            case 1:
                            case 5:
                                ShopRequests.requestActiveGoods(goodsId, activityTypeName, goodsName, goodsImage, skuBean);
                                break;
                            case 2:
                                ArtisanRequests.requestArtisanGoods(goodsId, activityTypeName, goodsName, goodsImage, skuBean);
                                break;
                            default:
                                ToastUtil.show(GoodsDetailsNewActivity.this.activity, "暂未开通分享功能");
                                break;
                        }
                        break;
                }
            }
        };
    }

    /**
     * Pages within one width of the center are opaque. translationX cancels the pager's own
     * horizontal movement and translationY moves the page vertically instead. At position 0.5 the
     * page shifts by -0.5 of its width and +0.5 of its height. Farther pages are transparent.
     */
    private final ViewPager.PageTransformer pageTransformer = (page, position) -> {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            page.setTranslationX(page.getWidth() * -position);

            page.setTranslationY(position * page.getHeight());
        } else {
            page.setAlpha(0);
        }
    };

    /**
     * The switch is binary at 0.8, not a gradual fade. Above 0.8 the bar is opaque white, the tabs
     * are shown and the icons are tinted black on clear backgrounds. At 0.8 or below the bar is
     * transparent, the tabs are gone and the icons are white on black at alpha 76 (255 × 0.3,
     * truncated).
     */
    private void updateTitleAlpha(float ratio) {
        float colorValue;
        if (ratio > 0.8) {
            colorValue = 0.0F;
            titleTab1.setVisibility(View.VISIBLE);
            titleTab2.setVisibility(View.VISIBLE);
            titleTab3.setVisibility(View.VISIBLE);
        } else {
            colorValue = 255.0F;
            titleTab1.setVisibility(View.GONE);
            titleTab2.setVisibility(View.GONE);
            titleTab3.setVisibility(View.GONE);
        }
        // 图标背景透明度与图标灰度随标题栏显隐切换
        int bgAlpha = (int) (colorValue * 0.3);
        int gray = (int) colorValue;
        titleBarLayout.setBackgroundColor(Color.argb(colorValue == 0.0F ? 255 : 0, 255, 255, 255));
        backImage.setBackgroundColor(Color.argb(bgAlpha, 0, 0, 0));
        backImage.setColorFilter(Color.argb(255, gray, gray, gray));
        menuImage.setBackgroundColor(Color.argb(bgAlpha, 0, 0, 0));
        menuImage.setColorFilter(Color.argb(255, gray, gray, gray));
        cartImage.setBackgroundColor(Color.argb(bgAlpha, 0, 0, 0));
        cartImage.setColorFilter(Color.argb(255, gray, gray, gray));
        otherCollectionImage.setBackgroundColor(Color.argb(bgAlpha, 0, 0, 0));
        // The alternate collection icon is only tinted while not collected, so the selected icon
        // keeps the colors getActivityName restored.
        if (!collected) {
            otherCollectionImage.setColorFilter(Color.argb(255, gray, gray, gray));
        }
    }

    @SuppressLint("HandlerLeak")
    private final Handler countDownHandler = new Handler() {
        @SuppressLint("CheckResult")
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                CountDownBean countDownBean = (CountDownBean) msg.obj;
                TagTextView tagTextView = countDownBean.getTimeTextView();
                long downTime = countDownBean.getDownTime();
                if (downTime <= 0) {  // 倒计时结束
                    loadDetail(2);   // 重新加载商品详情
                    return;
                }
                tagTextView.setVisibility(View.VISIBLE);
                // Hours are not wrapped at 24. For 3,725,000 ms: 3,725,000 / 3,600,000 = 1 hour,
                // the remaining 125,000 ms / 60,000 = 2 minutes, and 5,000 ms / 1,000 = 5 seconds,
                // drawn as "01", "02", "05".
                long hours = downTime / (60 * 60 * 1000);
                long minutes = (downTime % (60 * 60 * 1000)) / (60 * 1000);
                long seconds = (downTime % (60 * 60 * 1000) % (60 * 1000)) / 1000;
                int textColor = Color.parseColor("#181818");
                int bgColor = Color.parseColor("#FFFFFF");
                List<TagTextView.TagItem> tagItems = new ArrayList<>();
                String tag = "";
                tagItems.add(new TagTextView.TagItem((hours < 10 ? "0" : "") + hours + tag, textColor, bgColor, 4));
                tagItems.add(new TagTextView.TagItem((minutes < 10 ? "0" : "") + minutes + tag, textColor, bgColor, 4));
                tagItems.add(new TagTextView.TagItem((seconds < 10 ? "0" : "") + seconds, textColor, bgColor, 4));

                tagTextView.setItemTags("", tagItems, true);
                // Any pending what-1 message is removed before the next one is posted, so only one
                // tick chain survives even if startCountDown ran more than once.
                this.removeMessages(1);
                downTime -= 1000;
                countDownBean.setDownTime(downTime);
                Message msg2 = new Message();
                msg2.what = 1;
                msg2.obj = countDownBean;
                this.sendMessageDelayed(msg2, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}

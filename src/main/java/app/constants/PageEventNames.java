/*
 * Collects the strings used to name and tag tracked page events. English snake_case values are
 * event names, mostly in _view and _click pairs per page, with _module_view variants for three
 * pages; Chinese values are labels, source types, view types, click types and module names. Many
 * constants share one value, so a string read back cannot tell which constant produced it, and all
 * matching is by exact characters, including spaces and full-width punctuation.
 */
package app.constants;

public class PageEventNames {
    /**
     * Skill labels; SKILL_PLUMBING_ELECTRICAL and SKILL_BUTLER further down belong to the same set
     * though declared apart.
     */
    public static final String SKILL_CARPENTRY="木工"; // 标签
    public static final String SKILL_MASONRY="泥工"; // 标签
    public static final String SKILL_PAINTING="油漆"; // 标签
    public static final String SKILL_DEMOLITION="拆除"; // 标签

    public static final String MOVE_IN_CASES="入住案例"; // 标签
    public static final String SEARCH_COMMUNITY="搜索小区"; // 标签
    public static final String VIEW_ONLINE_SITE_CASES="查看在线工地案例"; // 标签

    /**
     * This value is shared by ORDER_CONFIRMATION_BACK, HOUSE_DETAILS_BACK, BILL_PAGE_BACK,
     * CALL_ARTISAN_BACK, GOODS_DETAILS_BACK and CALL_ARTISAN_DETAILS_BACK; all seven are equal
     * strings, so the label alone does not identify the page.
     */
    public static final String CALL_FILL_INFO_BACK="返回"; // 标签
    /**
     * Equal to VIEW_MOVE_IN_CASES, so the two are interchangeable wherever only the value is
     * compared.
     */
    public static final String HOUSE_LIST_VIEW_MOVE_IN_CASES="查看入住案例"; // 标签
    public static final String BACK_TO_HOMEPAGE="返回首页"; // 标签


    /**
     * Each page's view and click names share a prefix and differ only in the final _view or
     * _click, so a new page should follow the same pair pattern.
     */
    public static final String MINE_PAGE_VIEW="mine_page_view"; //“我的”页面:查看
    public static final String MINE_PAGE_CLICK="mine_page_click"; //“我的”页面:点击

    public static final String HOUSE_LIST_PAGE_VIEW="house_list_page_view"; //我的房子列表:查看
    public static final String HOUSE_LIST_PAGE_CLICK="house_list_page_click"; //我的房子列表:点击



    public static final String MY_CALLS="我的呼叫"; // 标签
    public static final String CALL_MASTER_PAGE="呼叫师傅页面";
    public static final String MY_INVITED_ORDERS="我的邀请开单"; // 标签
    public static final String ONLINE_SITE="在线工地";
    public static final String VIEW_ORDERS="查看订单"; // 标签
    public static final String HOUSE_MANAGEMENT="房子管理"; // 标签
    public static final String COMMON_FUNCTIONS="常用功能"; // 标签


    public static final String CALL_FILL_INFO_PAGE_VIEW="call_fill_info_page_view"; //呼叫-填写信息页面:查看
    public static final String CALL_FILL_INFO_PAGE_CLICK="call_fill_info_page_click"; //呼叫-填写信息页面:点击

    public static final String GET_COST_NOW="立即获取费用"; // 标签：立即获取费用






    public static final String BILL_PAGE_VIEW="bill_page_view"; //清单页面：查看
    public static final String BILL_PAGE_CLICK="bill_page_click"; //清单页面：点击

    public static final String ORDER_CONFIRMATION_PAGE_VIEW="order_confirmation_page_view"; //订单确认页：查看
    public static final String ORDER_CONFIRMATION_PAGE_CLICK="order_confirmation_page_click"; //订单确认页：点击
    public static final String ORDER_CONFIRMATION_BACK="返回"; // 标签





    /**
     * The two BILL_FROM names are view events and the BILL_UNMATCHED and BILL_MATCHED_FROM names
     * are click events, split by where the bill was reached; four of the five matched sources have
     * a FROM_ value below, while the user source has none.
     */
    public static final String BILL_FROM_CALLING_PAGE_VIEW="bill_from_calling_page_view";  //来自呼叫
    public static final String BILL_FROM_HOUSE_PAGE_VIEW="bill_from_house_page_view";  //来自房子
    public static final String BILL_UNMATCHED_PAGE_CLICK="bill_unmatched_page_click";  //未匹配
    public static final String BILL_MATCHED_FROM_HOUSE_PAGE_CLICK="bill_matched_from_house_page_click";  //来自房子主页
    public static final String BILL_MATCHED_FROM_ARTISAN_PAGE_CLICK="bill_matched_from_artisan_page_click";  //来自房子内师傅开单
    public static final String BILL_MATCHED_FROM_USER_PAGE_CLICK="bill_matched_from_user_page_click";  //来自用户
    public static final String BILL_MATCHED_FROM_CALLING_PAGE_CLICK="bill_matched_from_calling_page_click";  //来自呼叫
    public static final String BILL_MATCHED_FROM_CALCULATION_PAGE_CLICK="bill_matched_from_calculation_page_click";  ///来自精算
    public static final String CLOSE_BRAND_PREFERENCE="关闭品牌偏好"; // 标签:关闭品牌偏好

    /* 来自类型 */
    public static final String FROM_CALL="来自呼叫"; // 来自类型:来自呼叫
    public static final String FROM_CALCULATION="来自精算"; // 来自类型:来自精算
    public static final String FROM_HOUSE_HOMEPAGE="来自房子主页"; // 来自类型:来自房子主页
    public static final String FROM_ARTISAN_ORDER_IN_HOUSE="来自房子内师傅开单"; // 来自类型:来自房子内师傅开单
    public static final String FROM_SHARE_PURCHASE="来自分享购买"; // 来自类型:来自分享购买
    public static final String FROM_ORDER_PURCHASE="来自开单购买"; // 来自类型:来自开单购买
    /**
     * Although declared among the source types, this is a snake_case event name, not a source
     * value.
     */
    public static final String BRAND_PREFERENCE_CLICK="brand_preference_click"; //品牌偏好 点击

    /* 查看类型 */
    public static final String BILL_LIST_PAGE="清单页面"; // 查看类型:清单页面
    public static final String CALL_DETAILS="呼叫详情"; // 查看类型:呼叫详情
    public static final String IM_MESSAGE="IM消息"; // 查看类型:IM消息

    /* 点击类型 */
    public static final String USE_PLATFORM_RECOMMENDATION="使用平台推荐"; // 点击类型:使用平台推荐
    public static final String USE_CUSTOM="使用自定义"; // 点击类型:使用自定义
    public static final String SKIP_BRAND_PREFERENCE="跳过使用品牌偏好 "; // 点击类型:跳过使用品牌偏好

    public static final String HOUSE_DETAILS_PAGE_VIEW="house_details_page_view"; //房子主页页面:查看
    public static final String HOUSE_DETAILS_PAGE_CLICK="house_details_page_click"; //房子主页页面:点击



    /**
     * Module view names exist only for the house details, goods details and call artisan pages;
     * the module names declared right after this one sit next to the house details variant.
     */
    public static final String HOUSE_DETAILS_PAGE_MODULE_VIEW="house_details_page_module_view"; //房子主页页面:模块查看

    /* 模块名称 */
    public static final String CONSTRUCTION_UPDATES="施工动态"; // 模块名称:施工动态
    public static final String CRAFT_ACCEPTANCE="工艺验收"; // 模块名称:工艺验收
    public static final String OWNER_REVIEWS="业主评价"; // 模块名称:业主评价
    public static final String HOUSE_HOMEPAGE_AD="房子主页广告位"; // 模块名称:房子主页广告位
    /**
     * Equal to BILL_PAGE_SHARE.
     */
    public static final String HOUSE_DETAILS_SHARE="分享"; // 标签




    public static final String SUBMIT_ORDER="提交订单"; // 标签:提交订单



    public static final String HOMEPAGE_VIEW="homepage_view"; //首页:查看
    public static final String HOMEPAGE_CLICK="homepage_click"; //首页:点击



    /**
     * Unlike the page names above, this view name has no matching _click constant in the class.
     */
    public static final String KEEP_SCREEN_VIEW="keep_screen_view";
    /**
     * One label joins two sources with a full-width enumeration comma, so it cannot be matched by
     * either source text on its own.
     */
    public static final String FROM_SHARE_INVITE_OR_HOUSE_ORDER="来自分享邀请、房子内开单"; // 标签
    public static final String GET_RENOVATION_COST="获取装修费用"; // 标签

    public static final String FROM_INVITED_ORDER="来自邀请开单"; // 标签
    public static final String VIEW_ACCEPTANCE_STANDARD="查看平台验收标准"; // 标签


    public static final String ONE_CLICK_VIEW_COST="一键查看费用"; // 标签
    public static final String FOLLOW="关注"; // 标签



    public static final String SELECT_ESSENTIAL_MODULE="选择省心必备模块"; // 标签
    /* 标签 */
    public static final String VIEW_COST_DISTRIBUTION="查看费用分布"; // 标签
    public static final String HOUSE_DETAILS_BACK="返回"; // 标签
    public static final String CLICK_LABOR_MATERIAL_MODULE="点击人工材料模块"; // 标签
    public static final String GO_CHECKOUT="去结算"; // 标签
    public static final String VIEW_DESIGN_DRAWINGS_AREA="查看设计图纸区域"; // 标签

    public static final String CLICK_BANNER="点击banner"; // 标签
    public static final String BRAND_PREFERENCE="品牌偏好"; // 标签
    public static final String VIEW_CONSTRUCTION_UPDATES="查看施工动态"; // 标签

    public static final String CLICK_ACTIVITY_MODULE="点击活动模块"; // 标签
    public static final String HELP_INFO="帮助信息"; // 标签
    public static final String VIEW_CRAFT_ACCEPTANCE_AREA="查看工艺验收区域"; // 标签

    public static final String CLICK_CONSTRUCTION_SITE_MODULE="点击施工现场模块"; // 标签
    public static final String VIEW_ARTISAN_HOMEPAGE="查看工匠主页"; // 标签
    public static final String VIEW_REVIEWS_AREA="查看评价区域"; // 标签

    public static final String CLICK_SEARCH="点击搜索"; // 标签
    /* 标签 */
    public static final String BILL_PAGE_BACK="返回"; // 标签
    public static final String CLOSE_OPTIONS_DIALOG="关闭选项弹窗"; // 标签

    public static final String CLICK_VIEW_SITES="点击看工地"; // 标签
    public static final String BILL_PAGE_SHARE="分享"; // 标签

    public static final String CALL_ARTISAN_PAGE_VIEW="call_artisan_page_view"; //呼叫工匠页:查看
    public static final String CLICK_BOTTOM_NAVIGATION="点击底部导航栏"; // 标签
    public static final String EXPORT_BILL="导出清单"; // 标签

    public static final String CALL_ARTISAN_PAGE_CLICK="call_artisan_page_click"; //呼叫工匠页:点击
    /* 标签 */
    public static final String SUBSIDY_HOT_ZONE="千万补贴爆款专区"; // 标签
    public static final String VIEW_COST_DETAILS="查看费用明细"; // 标签
    public static final String BOOK_SERVICE="预约服务"; // 标签

    public static final String VIEW_MOVE_IN_CASES="查看入住案例"; // 标签
    public static final String GO_TAKE_A_LOOK="去看看"; // 标签
    public static final String CLICK_AD="点击广告位"; // 标签

    public static final String MORE_MOVE_IN_CASES="更多的入住案例"; // 标签
    public static final String GET_NOW="立即获取"; // 标签
    public static final String CLICK_SHARE="点击分享"; // 标签

    public static final String QUERY_GOODS_CLICK="query_goods_click"; //查询商品:点击
    /* 标签 */
    public static final String FREE_COST_CALCULATION="0元精算我家费用"; // 标签
    public static final String CLICK_VIEW_REVIEWS="点击查看评价"; // 标签

    public static final String KEYWORD_SEARCH="关键字搜索"; // 标签
    public static final String REMATCH="重新匹配"; // 标签
    public static final String VIEW_VIDEO="查看视频"; // 标签

    /* 商品详情事件码 */
    public static final String GOODS_DETAILS_PAGE_VIEW="goods_details_page_view"; //商品详情页:查看
    public static final String CALL_ARTISAN_DETAILS_PAGE_VIEW="call_artisan_details_page_view"; //呼叫工匠详情页:查看
    /**
     * The value contains full-width quotation marks, which are different characters from ASCII
     * quotes, so a match must use exactly the same characters.
     */
    public static final String VIEW_CALL_RECORD_NOW="“立即查看”呼叫记录"; // 标签

    public static final String GOODS_DETAILS_PAGE_CLICK="goods_details_page_click"; //商品详情页:点击
    public static final String CALL_ARTISAN_DETAILS_PAGE_CLICK="call_artisan_details_page_click"; //呼叫工匠详情页:点击
    public static final String CALL_ARTISAN_BACK="返回"; // 标签

    public static final String GOODS_DETAILS_PAGE_MODULE_VIEW="goods_details_page_module_view"; //商品详情页:模块查看
    /**
     * The value has a space before the full-width opening quote, and the space is part of any
     * exact comparison.
     */
    public static final String CLICK_VIEW_COST_LIST="点击 “查看费用清单”"; // 标签
    public static final String VIEW_LABOR_FEE_STANDARD_MODULE="查看人工收费标准模块"; // 标签


    public static final String GOODS_DETAILS_IMAGE="商品详情图"; // 标签
    public static final String CLICK_VIEW_REQUIREMENTS="点击 “查看需求收集”"; // 标签


    public static final String VIEW_ONLINE_SITES="查看在线工地"; // 标签
    public static final String ADD_TO_CART="加入购物车"; // 标签
    public static final String GOODS_DETAILS_BACK="返回"; // 标签
    /* 标签 */
    public static final String CALL_ARTISAN_DETAILS_BACK="返回"; // 标签
    public static final String BUY_DESIGN_SERVICE="购买设计服务"; // 标签


    public static final String BUY_NOW="立即购买"; // 标签
    public static final String CONFIRM_CANCEL_CALL="确认取消呼叫"; // 标签


    public static final String CALL_ARTISAN_PAGE_MODULE_VIEW="call_artisan_page_module_view"; //呼叫工匠页:模块查看
    public static final String ORDER_PURCHASE="开单购买"; // 标签
    /* 标签 */
    public static final String CALL_ARTISAN_DETAILS_VIEW_ARTISAN_HOMEPAGE="查看工匠主页"; // 标签
    public static final String SERVICE_REVIEWS="服务评价"; // 标签


    public static final String START_GROUP_BUY="发起拼团"; // 标签
    /**
     * Unlike the Chinese labels around it, this value is an English snake_case string.
     */
    public static final String SKILL_TYPE="skill_type"; // 标签
    public static final String NEARBY_SITES="附近工地"; // 标签


    public static final String WORRY_FREE_PURCHASE="放心购"; // 标签
    public static final String SKILL_BUTLER="大管家"; // 标签
    public static final String CALL_DETAILS_FLOW_CHART="呼叫详情流程图"; // 标签

    public static final String SKILL_PLUMBING_ELECTRICAL="水电"; // 标签
    public static final String VIEW_RENOVATION_COST="查看装修费用"; // 标签
    public static final String CALL_DETAILS_INTRO_IMAGE="呼叫详情介绍图"; // 标签






}

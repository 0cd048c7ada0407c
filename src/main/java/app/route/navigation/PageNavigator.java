/*
 * Collects static entry points that open pages through PageLauncher in three ways: openPage with a
 * hash route (either titled, or with true and no title), openPageWithParams with a route plus a
 * map of arguments, and openUrl for absolute web addresses. Arguments such as the city code and
 * app type are read from AppSettingsCache and AppConfig at the moment a method runs, so each
 * opening reflects the current settings. No state is held between calls.
 */
package app.route.navigation;

import android.app.Activity;
import android.content.Context;

import com.soltatro.framework.cache.AppSettingsCache;

import app.startup.AppConfig;
import web.events.launcher.PageLauncher;

import java.util.HashMap;
import java.util.Map;

public class PageNavigator {
    public static void openHistoryEarnings(Activity activity, String token){
        String url = "#/historyGetMoneyRecords?title=历史拿钱记录";
        Map<String,Object> args = new HashMap<>();
        // The token is only forwarded as a launch parameter; openRevenueTrend follows the same
        // pattern.
        args.put("token",token);
        PageLauncher.openPageWithParams((Context) activity,url,args);
    }

    public static void openAboutUs(Activity activity){
        String url = "#/agreement?title=关于我们&code=about_us";
        PageLauncher.openPage(activity, url);
    }

    public static void openDeliveryDetails(Activity activity, String id){
        String url = "#/processDetails?title=交付验收项详情";
        Map<String,Object> args = new HashMap<>();
        // openDeliveryDetails and openConstructionStandardDetails share the processDetails route
        // and differ only in title, so the id alone selects the item shown.
        args.put("id",id);
        PageLauncher.openPageWithParams((Context) activity,url,args);
    }

    public static void openRevenueTrend(Activity activity, String token){
        String url = "#/revenueTrend?title=收入趋势";
        Map<String,Object> args = new HashMap<>();
        args.put("token",token);
        PageLauncher.openPageWithParams((Context) activity, url, args);
    }

    public static void openCustomerService(Activity activity){
        String url = "#/customerServiceCenter?title=客服中心";
        Map<String,Object> args = new HashMap<>();
        // This method and openPlatformService use the same route; this one sends port 2 with
        // product code "4", the platform one port 1 with "3". The port goes in as a boxed Integer
        // and the product code as a String.
        args.put("cityCode",AppSettingsCache.getInstance().getCityCode());
        args.put("port", 2);
        args.put("productCode","4");
        PageLauncher.openPageWithParams((Context) activity,url,args);
    }

    public static void openConstructionStandardDetails(Activity activity, String id){
        String url = "#/processDetails?title=施工标准详情";
        Map<String, Object> args = new HashMap<>();
        args.put("id",id);
        PageLauncher.openPageWithParams((Context) activity,url,args);
    }

    public static void openBillingSubsidy(Activity activity){
        String url = "#/billingPlatformSubsidy";
        PageLauncher.openPage(activity,url,true);
    }

    public static void openShopPage(Activity activity){
        // Absolute addresses go through openUrl instead of openPage, as in openEqxiuPage.
        String url = "https://shop.example/store";
        PageLauncher.openUrl(activity,url);
    }

    public static void openCraftsmanCertification(Activity activity){
        String url = "#/craftsmanCertification";
        PageLauncher.openPage(activity, url, true);
    }

    public static void openCraftProcess(Activity activity) {
        String url = "#/djProcess?title=明筑工艺";
        PageLauncher.openPage(activity, url);
    }

    public static void openTrainingCenter(Activity activity) {
        String url = "#/trainingCenter?title=培训中心";
        PageLauncher.openPage(activity, url);
    }

    public static void openRenlavelGuide(Activity activity) {
        String url = "#/agreement?title=全房装修攻略&code=renlavel_guide";
        PageLauncher.openPage(activity, url);
    }

    public static void openEqxiuPage(Activity activity){
        String url = "https://promo.example/s/page";
        PageLauncher.openUrl(activity,url);
    }
    public static void openUnifiedWages(Activity activity){
        String url = "#/unifiedWages?title=统一工价";
        Map<String,Object> args = new HashMap<>();
        args.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        // Unlike the other city-coded routes, this one also sends AppConfig.getAppType().
        args.put("appType", AppConfig.getAppType());
        PageLauncher.openPageWithParams((Context) activity,url,args);
    }

    public static void openDisclosureDetails(Activity activity, String eventsId){
        String url = "#/disclosureItemDetails?title=交底项详情";
        Map<String,Object> args = new HashMap<>();
        args.put("eventsId",eventsId);
        PageLauncher.openPageWithParams((Context) activity,url,args);
    }

    public static void openCaseDetails(Activity activity, Long id){
        String url = "#/caseDetails?title=案例详情";
        Map<String, Object> map = new HashMap<>();
        // The id stays a Long in the map, unlike the String ids passed by the other detail
        // methods.
        map.put("id",id);
        PageLauncher.openPageWithParams((Context) activity,url,map);
    }

    public static void openPlatformService(Activity activity){
        String url = "#/customerServiceCenter?title=平台客服";
        Map<String,Object> args = new HashMap<>();
        args.put("cityCode",AppSettingsCache.getInstance().getCityCode());
        args.put("port", 1);
        args.put("productCode","3");
        PageLauncher.openPageWithParams((Context) activity,url,args);
    }

    public static void openListingVideo(Activity activity){

        String url = "#/listingIntroducedVideo";
        // Opened with the true flag and no title, like openBillingSubsidy and
        // openCraftsmanCertification.
        PageLauncher.openPage(activity,url,true);
    }

    /**
     * Plain pass-through to PageLauncher.openUrl for an address chosen by the caller.
     */
    public static void openUrl(Activity activity, String url){
        PageLauncher.openUrl(activity,url);
    }

    public static void openTenMillionSubsidy(Activity activity) {
        // The route has a nested path segment and no title parameter; only the city code is sent.
        String url = "#/subsidy/tenMillionSubsidy";
        Map<String, Object> args = new HashMap<>();
        args.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        PageLauncher.openPageWithParams((Context) activity, url, args);
    }

}

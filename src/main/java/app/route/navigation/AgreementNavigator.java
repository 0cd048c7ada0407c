/*
 * Opens in-app agreement and explanation pages by handing PageLauncher a hash route to the shared
 * agreement page, with a display title and a document code in the query string. Most methods use a
 * fixed route. Four of them (privacy policy, property rights, service agreement and user conduct)
 * pick the code from AppConfig.getAppRole() on each call. In those four, roles 1 and 5 share the
 * same owner document, while roles 2 and 4 each get their own. Every method is static and keeps no
 * state, so callers only supply the Activity to launch from.
 */
package app.route.navigation;

import android.app.Activity;

import app.startup.AppConfig;
import web.events.launcher.PageLauncher;

public class AgreementNavigator {

    public static void openInsuranceAgreement(Activity activity){
        String url = "#/agreement?title=保险协议&code=insurance_agreement";
        PageLauncher.openPage(activity,url);
    }

    /**
     * Always uses the owner-prefixed code whatever the role, unlike the role-switched methods in
     * this class.
     */
    public static void openOwnerPropertyRights(Activity activity){
        String url = "#/agreement?title=明筑知识产权及用户行为规范说明&code=owner_prop_priv_prol";
        PageLauncher.openPage(activity,url);
    }

    public static void openPrivacyPolicy(Activity activity) {
        String url = "";
        // The role is read on every call, so a role change applies to the next opening; a role
        // other than 1, 2, 4 or 5 matches no case and url keeps its initial value.
        switch (AppConfig.getAppRole()) {
            case 1:
                url = "#/agreement?title=明筑隐私政策&code=owner_priv_prol";
                break;
            case 2:
                url = "#/agreement?title=明筑工匠隐私政策&code=work_priv_prol";
                break;
            case 5:
                url = "#/agreement?title=明筑隐私政策&code=owner_priv_prol";
                break;
            case 4:
                url = "#/agreement?title=明筑商家隐私政策&code=store_priv_prol";
                break;
        }
        PageLauncher.openPage(activity,url);
    }

    public static void openFrugalExplanation(Activity activity){
        String url = "#/agreement?code=why_so_frugal_expl";
        // Unlike the other routes here, this one carries no title parameter and goes through the
        // three-argument openPage with true.
        PageLauncher.openPage(activity,url,true);
    }

    public static void openTemplateGuide(Activity activity){
        String url = "#/agreement?title=如何保存为我的模板&code=explain_0001";
        PageLauncher.openPage(activity,url);
    }

    public static void openPropertyRights(Activity activity) {
        String url = "";
        switch (AppConfig.getAppRole()) {
            case 1:
                url = "#/agreement?title=明筑知识产权条款&code=owner_prop_prol";
                break;
            case 2:
                url = "#/agreement?title=明筑工匠知识产权条款&code=work_prop_prol";
                break;
            case 5:
                url = "#/agreement?title=明筑知识产权条款&code=owner_prop_prol";
                break;
            case 4:
                url = "#/agreement?title=明筑商家知识产权条款&code=store_prop_prol";
                break;
        }
        PageLauncher.openPage(activity,url);
    }

    public static void openCraftAgreement(Activity activity) {
        String url = "#/agreement?title=明筑工艺&code=craft_0001";
        PageLauncher.openPage(activity, url);
    }

    public static void openLandRules(Activity activity) {
        String url = "#/agreement?title=明筑工地管理规范&code=norm_0002";
        PageLauncher.openPage(activity, url);
    }

    public static void openCraftStandard(Activity activity) {
        String url = "#/agreement?title=明筑工艺标准&code=norm_0001";
        PageLauncher.openPage(activity, url);
    }

    public static void openServiceAgreement(Activity activity) {
        String url = "";
        switch (AppConfig.getAppRole()) {
            case 1:
                url = "#/agreement?title=明筑信息服务协议&code=owner_ser_prol";
                break;
            case 2:
                url = "#/agreement?title=明筑工匠信息服务协议&code=work_ser_prol";
                break;
            case 5:
                url = "#/agreement?title=明筑信息服务协议&code=owner_ser_prol";
                break;
            case 4:
                // Role 4 resolves to the same route as openStoreServiceAgreement, so both entry
                // points show one document.
                url = "#/agreement?title=明筑商家服务协议&code=store_reg_prol";
                break;
        }
        PageLauncher.openPage(activity, url);
    }

    public static void openStoreServiceAgreement(Activity activity){
        String url = "#/agreement?title=明筑商家服务协议&code=store_reg_prol";
        PageLauncher.openPage(activity, url);
    }

    public static void openUserConduct(Activity activity) {
        String url = "";
        // Same role mapping as the other switched methods; only the code changes per role, with an
        // owner, work or store prefix.
        switch (AppConfig.getAppRole()) {
            case 1:
                url = "#/agreement?title=明筑用户行为规范&code=owner_usrbe_prol";
                break;
            case 2:
                url = "#/agreement?title=明筑工匠用户行为规范&code=work_usrbe_prol";
                break;
            case 5:
                url = "#/agreement?title=明筑用户行为规范&code=owner_usrbe_prol";
                break;
            case 4:
                url = "#/agreement?title=明筑商家用户行为规范&code=store_usrbe_prol";
                break;
        }
        PageLauncher.openPage(activity, url);
    }
}

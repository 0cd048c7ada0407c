/*
 * Records, per onboarding guide, the app version name at which that guide was last shown, in its
 * own "guide" preferences file. Each should-show check compares the stored string for its key with
 * the current version name, and each mark method stores that version, so a guide appears once per
 * app version and comes back after an update changes the version name. Keys are independent of one
 * another; the "edition" key here is separate from the one in AppSettingsCache because the files
 * differ.
 */
package com.soltatro.framework.cache;

import app.startup.AppVersion;

public class GuideCache extends BaseCache {

    private static GuideCache instance;

    /**
     * The constructor is protected rather than private, so subclasses and classes in this package
     * can construct another instance over the same file beside the singleton.
     */
    protected GuideCache() {
        super("guide");
    }

    public static GuideCache getInstance() {
        if (instance == null) {
            instance = new GuideCache();
        }
        return instance;
    }

    public boolean shouldShowCartAndMessageGuide() {
        String editionName = AppVersion.getVersionName();
        // A key never written reads as an empty string, which differs from any non-empty version
        // name, so the guide shows on first run.
        return !getString("cartAndMessageGuide").equals(editionName);
    }

    public void markCartAndMessageGuideShown() {
        String editionName = AppVersion.getVersionName();
        // Call after the guide is displayed; the next check returns false until the version name
        // changes.
        putString("cartAndMessageGuide", editionName);
    }

    /**
     * 判断是否需要显示预算清单引导页
     */
    public boolean shouldShowCostListGuide() {
        String editionName = AppVersion.getVersionName();
        // Reads the costList key; a call to markCostListGuideShown under the same version turns
        // this false.
        return !getString("costList").equals(editionName);
    }

    /**
     * 设置预算清单引导页  已显示
     */
    public void markCostListGuideShown() {
        String editionName = AppVersion.getVersionName();
        putString("costList", editionName);
    }

    /**
     * 判断是否需要显示版本引导页
     */
    public boolean shouldShowEditionGuide() {
        String editionName = AppVersion.getVersionName();
        return !getString("edition").equals(editionName);
    }

    /**
     * 设置版本 引导页  已显示
     */
    public void markEditionGuideShown() {
        String editionName = AppVersion.getVersionName();
        putString("edition", editionName);
    }

    /**
     * 判断是否需要显示费用清单显示引导页
     */
    public boolean shouldShowFeeListGuide() {
        String editionName = AppVersion.getVersionName();
        // The key name (feeListShow) differs from the method name, so renaming one side alone
        // breaks the pairing with markFeeListShowGuideShown.
        return !getString("feeListShow").equals(editionName);
    }

    /**
     * 设置费用清单显示 引导页  已显示
     */
    public void markFeeListShowGuideShown() {
        String editionName = AppVersion.getVersionName();
        putString("feeListShow", editionName);
    }

    /**
     * 判断是否需要显示找活1 引导页
     */
    public boolean shouldShowFindJob01Guide() {
        String editionName = AppVersion.getVersionName();
        return !getString("findJob01Guide").equals(editionName);
    }

    /**
     * 设置找活1 已显示
     */
    public void markFindJob01GuideShown() {
        String editionName = AppVersion.getVersionName();
        putString("findJob01Guide", editionName);
    }

    /**
     * 判断是否需要显示找活2 引导页
     */
    public boolean shouldShowFindJob02Guide() {
        String editionName = AppVersion.getVersionName();
        return !getString("findJob02Guide").equals(editionName);
    }

    /**
     * 设置找活2 已显示
     */
    public void markFindJob02GuideShown() {
        String editionName = AppVersion.getVersionName();
        putString("findJob02Guide", editionName);
    }

    /**
     * 判断是否需要显示商品列表 广告 引导页
     */
    public boolean shouldShowGoodListAdvertGuide() {
        String editionName = AppVersion.getVersionName();
        return !getString("goodListAdvert").equals(editionName);
    }

    /**
     * 设置商品列表 广告 引导页  已显示
     */
    public void markGoodListAdvertGuideShown() {
        String editionName = AppVersion.getVersionName();
        putString("goodListAdvert", editionName);
    }

    /**
     * 判断是否需要显示商品列表 详情 引导页
     */
    public boolean shouldShowGoodListDetailGuide() {
        String editionName = AppVersion.getVersionName();
        return !getString("goodListDetail").equals(editionName);
    }

    /**
     * 设置商品列表 详情 引导页  已显示
     */
    public void markGoodListDetailGuideShown() {
        String editionName = AppVersion.getVersionName();
        putString("goodListDetail", editionName);
    }

    public boolean shouldShowAcceptGuide() {
        String editionName = AppVersion.getVersionName();
        return !getString("acceptGuide").equals(editionName);
    }

    public void markAcceptGuideShown() {
        String editionName = AppVersion.getVersionName();
        putString("acceptGuide", editionName);
    }

    public boolean shouldShowBillSortGuide() {
        String editionName = AppVersion.getVersionName();
        // Paired with markBillSortGuideShown through the billSort key; both must use the same
        // literal.
        return !getString("billSort").equals(editionName);
    }

    public void markBillSortGuideShown() {
        String editionName = AppVersion.getVersionName();
        putString("billSort", editionName);
    }
}

package com.soltatro.library.ui.store.activity;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltatro.framework.cache.LoginCache;
import com.soltatro.framework.message.ui.activity.NewsActivity;
import com.soltatro.library.base.BaseApplication;
import com.soltatro.library.dialog3.ItemPopup;
import com.bravoza.frame.library.base.RKAppManager;

import app.network.eshop.ShopRequests;
import app.util.ClickUtil;
import app.util.MessageFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The store page's menu (home, messages, share), as on the goods details page; share sends the
 * store's name and logo.
 */
class MerchantHomeMenuAdapter extends ItemPopup<Message> {

    /**
     * This is the store page: its storeId and storeInfo are read when sharing, and activities
     * start from it.
     */
    private final MerchantHomeActivity outer;

    MerchantHomeMenuAdapter(MerchantHomeActivity outer, Activity activity, List<Message> items, View anchor, int xoff, int width) {
        super(activity, items, anchor, xoff, width);
        this.outer = outer;
    }

    @Override
    protected void bindItem(Message msg, ImageView image, TextView name) {
        // Each item's Message carries its icon resource in what and its label in obj.
        image.setImageResource(msg.what);
        name.setText((String) msg.obj);
    }

    @Override
    protected void onItemSelected(Message msg, int pos) {
        // Taps are throttled, so a double tap does not start two actions.
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        // pos follows the items' order: 0 home, 1 messages, 2 share.
        switch (pos) {
            case 0: /*首页*/
                RKAppManager.getAppManager().finishAllActivity(BaseApplication.getInstance().getHomeClass());
                EventBus.getDefault().post(MessageFactory.createEmptyMessage(660036));
                break;
            case 1: /*消息*/
                NewsActivity.start(outer);
                break;
            case 2: /*分享*/
                // Sharing needs a login. When logged out, the page goes to
                // BaseApplication.attachActivity and nothing is shared.
                if (!LoginCache.getInstance().isLoggedIn()) {
                    BaseApplication.getInstance().attachActivity(outer);
                    return;
                }
                // Until storeInfo has loaded, share does nothing. A missing logo is sent as "".
                if (outer.storeInfo != null) {
                    ShopRequests.requestShopName(outer.storeId, outer.storeInfo.getStoreName(),
                            outer.storeInfo.getStoreLogo() == null ? "" : outer.storeInfo.getStoreLogo().getObjectUrl());
                }
                break;
        }
    }
}

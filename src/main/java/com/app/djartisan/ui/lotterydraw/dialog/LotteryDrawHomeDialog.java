/*
 * Builds and shows a dialog with a transparent background that holds a paged advert banner and a
 * close image. Everything happens in the constructor: it inflates and binds the layout, builds the
 * dialog with that view, fills the banner with the given adverts and wires the close image to
 * dismiss the dialog.
 */
package com.app.djartisan.ui.lotterydraw.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.app.djartisan.R;
import com.app.djartisan.databinding.DialogLotteryDrawHomeBinding;
import com.app.djartisan.ui.billing.adapter.AdvertBannerHelper;
import com.soltatro.framework.network.bean.config.AdvertsListBean;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import java.util.List;

/**
 * 抽奖弹窗
 */
public class LotteryDrawHomeDialog {

    private AdvertBannerHelper bannerAdapter;

    public LotteryDrawHomeDialog(Activity activity, List<AdvertsListBean> advertsListBeanList) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_lottery_draw_home,null);
        DialogLotteryDrawHomeBinding layout = DialogLotteryDrawHomeBinding.bind(view);
        // Cancelable is turned off, so the close image's listener is the way to dismiss that this
        // code provides.
        RKDialog appHomeAdvertDialog = new RKDialog.Builder(activity).
                addProfile(new RKDialogProfile(11380343).
                        setStrokeWidth(0).setBackgroundColorRes(android.R.color.transparent))
                .setCancelable(false).setCustomView(view).show();
        // The adverts are set on the banner helper before setupBannerPaged runs, so the paging
        // setup sees the list.
        bannerAdapter = new AdvertBannerHelper(layout.subsidyBanner);
        bannerAdapter.setAdverts(advertsListBeanList);
        bannerAdapter.setupBannerPaged();
        layout.imgClose.setOnClickListener(view1 -> {
            //关闭
            appHomeAdvertDialog.dismiss();
        });
        appHomeAdvertDialog.show();
    }


}

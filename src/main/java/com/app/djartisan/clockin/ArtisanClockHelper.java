/*
 * Routes a home-page function code to the screen it opens for one house, and runs the clock-in
 * flow for one of those codes. dispatchFunction switches on the code string and passes the house
 * id, and for some screens the house name and other fields, into the target screen. The clock-in
 * code goes through loadClockInInfo, which fetches initialisation data and either shows a toast or
 * hands the data to showClockInDialog. showClockInDialog marks one entry of the fetched list as
 * selected, either directly or from a tapped dialog row. It then passes the whole bean to the
 * clock-in screen, so the selection flag travels inside the shared bean.
 */
package com.app.djartisan.clockin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.djartisan.R;
import com.app.djartisan.ui.acceptance.activity.WaterCircuitDiagramActivity;
import com.app.djartisan.ui.billing.activity.BillStartActivity;
import com.app.djartisan.ui.craftsman.activity.ArtisanClockActivity;
import com.app.djartisan.ui.craftsman.activity.MailListActivity;
import com.app.djartisan.ui.designer.activity.ConfirmationInformationActivity;
import com.app.djartisan.ui.goods.activity.InventoryMaterialActivity;
import com.app.djartisan.ui.goods.activity.SendGoodsActivity;
import com.app.djartisan.ui.grabSheet.activity.ReceiveGoodsActivity;
import com.app.djartisan.ui.quick.activity.HouseKeeperAcceptanceActivity;
import com.app.djartisan.ui.quick.activity.HouseStageListActivity;
import com.app.djartisan.ui.quick.activity.RectificationRecordActivity;
import com.app.djartisan.ui.quick.activity.WorkingPlanListActivity;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.craftsman.HouseHomePageBean;
import com.soltatro.framework.network.bean.house.ArtisanClockInitBean;
import com.soltatro.library.ui.house.activity.EngineeringCalendarActivity;
import com.soltatro.library.ui.house.activity.TubogramImageActivity;
import com.soltatro.library.ui.siteMemo.activity.AddSiteMemoActivity;
import com.soltatro.library.ui.siteMemo.activity.SiteMemoListActivity;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.ToastUtil;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;
import com.zhy.autolayout.AutoLinearLayout;

import app.house.HouseApi;
import app.network.callback.ResponseCallback;
import app.util.AmountParser;
import app.util.ClickUtil;
import app.util.CollectionUtils;

/**
 * 处理工匠打卡
 */
public class ArtisanClockHelper {

    /**
     * 工匠打卡初始化信息
     */
    @SuppressLint("InflateParams")
    private static void showClockInDialog(Activity activity, ArtisanClockInitBean artisanClockInitBean) {
        // With exactly one entry there is nothing to choose, so it is selected and launched
        // without a dialog. The only caller, loadClockInInfo, has already rejected a null bean or
        // an empty list, so the list here has at least one entry.
        if (artisanClockInitBean.getClockInInfoList().size() == 1) {
            artisanClockInitBean.getClockInInfoList().get(0).setSelect(true);
            ArtisanClockActivity.launch(activity, artisanClockInitBean);
            return;
        }
       // The layout is inflated without a parent because the dialog builder below attaches it as
       // its custom view.
       @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_artisan_clock, null);
        CommonRecyclerView clockType = view.findViewById(R.id.clock_type);
        //加载初始化数据成功
        Dialog artisanClock = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(0xada677)
                        .setStrokeWidth(0)
                        .setStrokeColorRes(R.color.public_line)
                        .setRroundCorner(20)
                        .setBackgroundColorRes(R.color.transparent))
                .setAllowPopAoftKey(true)
                .setCancelable(true)
                .setCustomView(view)
                .show();
        // The adapter is given the bean's own list, so the setSelect call in the click handler
        // changes the same object that is later passed to ArtisanClockActivity.
        clockType.setAdapter(new CommonRecyclerAdapter<ArtisanClockInitBean.ClockInInfoListBean>(artisanClockInitBean.getClockInInfoList(), clockType, clockType, 3, 2) {
            @Override
            protected int getLayoutId() {
                return R.layout.adapter_artisan_clock_layout;
            }
            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {
            }
            @Override
            protected void bindItem(CommonViewHolder holder, ArtisanClockInitBean.ClockInInfoListBean item, int position) {
                RKAnimationButton name = holder.findView(R.id.skill_package);
                TextView desc = holder.findView(R.id.skill_name);
                 AutoLinearLayout layout = holder.findView(R.id.layout);
                 desc.setText(item.getLockInDesc());
                // Both colour strings from the server must be in a form Color.parseColor accepts,
                // such as "#RRGGBB", or binding the row throws.
                name.setTextColor(Color.parseColor(item.getLockInNameFontColor()));
                name.setText(item.getLockInName());
                name.setBackgroundColor(Color.parseColor(item.getLockInNameBgColor()));
                layout.setOnClickListener(view -> {
                     // Returns early when ClickUtil rejects the tap, so the dialog is closed and
                     // the screen launched at most once per accepted tap.
                     if (!ClickUtil.isValidClick()) {
                        return;
                    }
                    // The dialog is closed first, so it is no longer showing when the clock-in
                    // screen opens on top.
                    artisanClock.dismiss();
                    // Uses the position captured when this row was bound to flag the chosen entry.
                    // Flags on the other entries are left as they are.
                    artisanClockInitBean.getClockInInfoList().get(position).setSelect(true);
                    ArtisanClockActivity.launch(activity, artisanClockInitBean);

                });
            }

            @Override
            protected void onItemClick(int position) {

            }
        });

    }

    /**
     * Codes not listed in the switch do nothing. A null code makes the string switch throw
     * NullPointerException.
     */
    public static void dispatchFunction(Activity activity,String shell,HouseHomePageBean houseHomeBean) {
         switch (shell) {
            case "YY0001"://工匠打卡
                loadClockInInfo(activity, houseHomeBean.getHouseId());
                break;
            case "YY0002"://房管家验收
                HouseKeeperAcceptanceActivity.start(activity, houseHomeBean.getHouseName(), houseHomeBean.getHouseId()+"");
                break;
            case "YY0003"://施工进度记录
                HouseStageListActivity.start(activity, houseHomeBean.getHouseId()+"", houseHomeBean.getHouseName());
                break;
             case "YY0004"://发货
                SendGoodsActivity.start(activity, houseHomeBean.getHouseId(),houseHomeBean.getHouseName(), "");
                 break;
            case "CY0001"://管家开单
                BillStartActivity.startForHouse(activity, houseHomeBean.getHouseId());
                break;
            case "CY0002"://到货确认
                ReceiveGoodsActivity.launch(activity, houseHomeBean.getHouseId());
                break;
            case "FZ0001"://确认信息
                ConfirmationInformationActivity.start(activity, houseHomeBean.getHouseId(), houseHomeBean.getHouseName(), houseHomeBean.getAcceptLfFormId(),1,1);
                break;
            case "FZ0002"://出图
                // This screen takes a numeric id, so the string house id is converted by
                // AmountParser first.
                WorkingPlanListActivity.openById(activity, AmountParser.parse(houseHomeBean.getHouseId()));
                break;
            case "FZ0004":
                MailListActivity.start(activity, houseHomeBean.getHouseId());
                break;
            case "FZ0005"://备忘录
                SiteMemoListActivity.launch(activity, houseHomeBean.getHouseId());
                break;
            case "FZ0006"://项目日历
                EngineeringCalendarActivity.start(activity,houseHomeBean.getHouseId());
                break;
            case "FZ0007"://新建备忘录
                AddSiteMemoActivity.launch(activity, houseHomeBean.getHouseId(),1);
                break;
            case "FZ0008"://水电拓扑图
                // A diagram type of 0 opens the image viewer. Any other value opens the circuit
                // diagram screen, which also needs the house name and skill package id.
                if(houseHomeBean.getWaterDiagramType()==0){
                    TubogramImageActivity.start(activity, houseHomeBean.getHouseId());
                }else {
                    WaterCircuitDiagramActivity.start(activity, houseHomeBean.getHouseId(), houseHomeBean.getHouseName(), houseHomeBean.getSkillPackageId());
                }
                break;
            case "CY0003":
                InventoryMaterialActivity.start(activity, houseHomeBean.getHouseId(), houseHomeBean.getHouseName());
                break;
            case "CY0004"://整改记录
                RectificationRecordActivity.start(activity, houseHomeBean.getHouseId(),1);
                break;
        }
    }

    /**
     * 获取工匠打卡初始化数据
     */
    public static void loadClockInInfo(Activity activity,String houseId) {
        // The request runs asynchronously. Both callbacks use the activity captured here to show a
        // toast or the dialog.
        HouseApi.initClockInInfo(houseId, new ResponseCallback<ArtisanClockInitBean>() {
            @Override
            public void onSuccess(ResultBean<ArtisanClockInitBean> responseBean) {
                ArtisanClockInitBean artisanClockInitBean=responseBean.getData();
                // Null data and an empty entry list are treated alike: a toast is shown and no
                // dialog opens.
                if(artisanClockInitBean==null || CollectionUtils.isEmpty(artisanClockInitBean.getClockInInfoList())){
                    ToastUtil.show(activity,"初始化信息为空");
                }else {
                    showClockInDialog(activity,artisanClockInitBean);
                }
            }

            @Override
            public void onFailure(String bizCode, String msg, Object data) {
                // On failure, the message from the response is shown as it is.
                ToastUtil.show(activity,msg);
            }
        });
    }

}

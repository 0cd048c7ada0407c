/*
 * Builds a right-side filter popup over the activity with two choice lists: a type list built from
 * the skill-package types passed in, and a status list whose contents depend on the chosen type's
 * id. Picking a type records its id in selectedStageId and rebuilds the status area, and picking a
 * status records its id in selectedStatusId. The reset button clears both and reports nulls, while
 * the confirm button reports the current pair; both dismiss the popup and call the subclass's
 * onConfirm. The activity window is dimmed to half opacity when the dialog is built and restored
 * 300 ms after any dismissal through a DismissHandler.
 */
package com.app.djartisan.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.djartisan.R;
import com.soltatro.framework.network.bean.craftsman.SkillPackageTypeBean;
import com.soltatro.library.widget.view.BasePopup;
import com.soltatro.library.widget.view.CommonRecyclerView;
import com.soltatro.library.widget.view.adapter.CommonRecyclerAdapter;
import com.bravoza.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ScreenDialog {

    private final Activity activity;
    private final PopupWindow popup;
    private BasePopup popupHelper ;
    private CommonRecyclerView typeList, statusList;
    private AutoLinearLayout detailLayout;
    private TextView titleText;
    private List<SkillPackageTypeBean> skillPackageTypes;
    /**
     * stageIdMap maps a type's display name to its type id and is filled by buildItems.
     * statusIdMap maps each status name to the id at the same index in statusIds, so the name at
     * index 2 maps to 3.
     */
    private Map<String,Integer> stageIdMap, statusIdMap;
    private List<FilterItem> typeItems;
    /**
     * The pending choice, where null means no filter; confirm passes these to onConfirm unchanged.
     */
    private Integer selectedStageId, selectedStatusId;

    private static final Integer[] stageIds = {11,1,2,3,4};
    private static final String[] stageNames = {"验房", "设计", "精算", "管家", "施工"};
    /**
     * statusNames and statusIds are paired by index and must stay the same length, since the
     * map-building loop indexes both up to the names' length.
     */
    private static final Integer[] statusIds = {1,2,3,4};
    private static final String[] statusNames = {"有人打卡", "待开始", "待交付", "待确认"};


    @SuppressLint({"RtlHardcoded", "HandlerLeak"})
    public ScreenDialog(Activity activity, List<SkillPackageTypeBean> skillPackageTypes){
        this.activity=activity;
        this.skillPackageTypes=skillPackageTypes;

        // The popup is 600 units wide as scaled by AutoUtils, and full height. The view lookups
        // run from the helper's findViews callback, which hands its content view to initViews.
        popupHelper = new BasePopup(activity, R.layout.dialog_homescreen,AutoUtils.getPercentWidthSize(600),ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void findViews() {
                View contentView = getContentView();
                ScreenDialog.this.initViews(contentView);
            }

            @Override
            protected void initViews() {

            }
        };
        popup = popupHelper.getPopupWindow();

        // Dims the activity behind the popup; DismissHandler undoes this.
        setWindowAlpha(0.5f);
        // A background drawable together with focus is what lets a PopupWindow close on an outside
        // touch or a back press.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setFocusable(true);
        // A new DismissHandler is made on each dismissal and puts the alpha back 300 ms later.
        popup.setOnDismissListener(() -> {
            DismissHandler dismissHandler=new DismissHandler(this);
            dismissHandler.sendEmptyMessageDelayed(1,300);
        });
        popup.setAnimationStyle(R.style.RKAnimationDialogStyle2);
        popup.setClippingEnabled(false);
        // Shows the popup as soon as it is built, anchored to the right edge of the activity's
        // content container.
        popupHelper.showAtLocation(activity.findViewById(R.id.frame_layout_content_place), Gravity.RIGHT, 0, 0);
    }




    private void initViews(View view) {
        typeList=view.findViewById(R.id.crv01);
        statusList=view.findViewById(R.id.crv02);
        detailLayout=view.findViewById(R.id.layout02);
        titleText=view.findViewById(R.id.name02);
        TextView button01=view.findViewById(R.id.but01);
        TextView button02=view.findViewById(R.id.but02);

        // stageIdMap must exist before buildItems runs, because buildItems writes each type into
        // it.
        stageIdMap=new HashMap<>();
        statusIdMap=new HashMap<>();
        for (int i = 0; i <statusNames.length ; i++) {
            statusIdMap.put(statusNames[i],statusIds[i]);
        }

        typeItems=buildItems();
        bindTypeList(typeItems);

        bindButtons(button01,button02);
    }

    /*
     * 清除类型选项的选中状态并刷新列表
     */
    private void refreshSelection() {
                // The selection flags and the chosen ids are cleared, and the status area is hidden.
                selectedStageId=null;
                selectedStatusId=null;
                detailLayout.setVisibility(View.INVISIBLE);
                for (FilterItem item:typeItems) {
                    if(item.isSelected()){
                        item.setSelected(false);
                    }
                }
                // Rebinding with every flag false redraws all type buttons unselected.
                bindTypeList(typeItems);
    }

    /**
     * Reopens the same popup at the same right-edge anchor and keeps the current selection.
     */
    public void show(){
        popupHelper.showAtLocation(activity.findViewById(R.id.frame_layout_content_place),Gravity.RIGHT, 0,0);
    }

    /*
     * 绑定放置选项的列表
     */
    private void bindTypeList(List<FilterItem> items) {
        // A new adapter is built on every call, so each rebind fully redraws the list from the
        // items' flags.
        typeList.setAdapter(new CommonRecyclerAdapter<FilterItem>(items,typeList,typeList,3,3) {
            @Override
            protected void bindItem(CommonViewHolder commonViewHolder, FilterItem item, int position) {

                final RKAnimationButton button = (RKAnimationButton) commonViewHolder.findView(R.id.but);

                button.setText(item.getName());
                // Selected buttons use the accent colour for text and border on a light tint;
                // unselected ones give the border the same colour as the background.
                if (item.isSelected()){
                    button.setTextColor(Color.parseColor("#F0643C"));
                    button.setBackgroundColor(Color.parseColor("#F8F2F0"));
                    button.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#F0643C"));
                }else {
                    button.setTextColor(Color.parseColor("#333333"));
                    button.setBackgroundColor(ContextCompat.getColor(context, R.color.public_bg));
                    button.getRKViewAnimationBase().setStrokeColor(ContextCompat.getColor(context, R.color.public_bg));
                }
                button.setOnClickListener(v -> {
                    for (int i = 0; i < items.size(); i++) {//遍历
                        items.get(i).setSelected(i == position);//让某个Item成为选中状态，其他的都是讲false
                    }
                    // Records the tapped type's id by name, then rebuilds the status area before
                    // the type list is redrawn.
                    selectedStageId=stageIdMap.get(item.getName());
                    onTypeSelected(item.getName());
                    notifyDataSetChanged();
                });
            }


            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_screen_dialog_layout;
            }

            @Override
            protected void onItemClick(int position) {

            }
        });
    }

    /**
     * Receives the chosen type id and status id. Either may be null when no choice was made or
     * after a reset.
     */
    abstract protected void onConfirm(Integer stage,Integer status);

    @SuppressLint("NonConstantResourceId")
    private void bindButtons(TextView button01,TextView button02){
        // Reset clears the choices before dismissing, so the next show starts blank, and then
        // reports no filter.
        button01.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) return;
            refreshSelection();
            popup.dismiss();
            onConfirm(null,null);
        });
        // Confirm passes on the last ids chosen since the latest reset.
        button02.setOnClickListener(view -> {
            if (!ClickUtil.isClickAllowed()) return;
            popup.dismiss();
            onConfirm(selectedStageId,selectedStatusId);
        });
    }

    /**
     * 模块集合
     * @return FilterItem集合
     */
    private List<FilterItem> buildItems(){
        List<FilterItem> newItems = new ArrayList<>();
        // When CollectionUtils.isEmpty reports the types empty, no buttons are built and
        // stageIdMap stays empty.
        if(!CollectionUtils.isEmpty(skillPackageTypes)){
                for (SkillPackageTypeBean skillPackageTypeBean:skillPackageTypes) {
                    FilterItem items=new FilterItem();
                    items.setBgColor(skillPackageTypeBean.getBgColor());
                    items.setColourValue(skillPackageTypeBean.getColourValue());
                    items.setName(skillPackageTypeBean.getSkillPackageTypeName());
                    items.setId(skillPackageTypeBean.getSkillPackageTypeId());
                    items.setSelected(false);
                    newItems.add(items);
                    // Two types sharing a name leave the later id in the map.
                    stageIdMap.put(skillPackageTypeBean.getSkillPackageTypeName(),skillPackageTypeBean.getSkillPackageTypeId());
                }
            }
            return newItems;
    }

    /**
     * Chooses the status set from the type id: id 4 shows the statuses from index 1 on, id 7 shows
     * only the first status, and any other id hides the area. The earlier status choice is dropped
     * first, since it may not belong to the new set.
     */
    private void onTypeSelected(String name){
        // The name must be a key in stageIdMap, because unboxing a missing value to int throws.
        int stageId=stageIdMap.get(name);
        selectedStatusId=null;
        switch (stageId){
            case 4:
                detailLayout.setVisibility(View.VISIBLE);
                titleText.setText("验房状态");
                List<FilterItem> items=new ArrayList<>();
                // Starting at 1 skips the first name, so three statuses are offered, mapping
                // through statusIdMap to ids 2, 3 and 4.
                for (int i = 1; i < statusNames.length ; i++) {
                    FilterItem item=new FilterItem();
                    item.setSelected(false);
                    item.setName(statusNames[i]);
                    items.add(item);
                }
                bindStatusList(items);
                break;
            case 7:
                detailLayout.setVisibility(View.VISIBLE);
                titleText.setText("打卡");
                List<FilterItem> itemOne=new ArrayList<>();
                FilterItem item=new FilterItem();
                item.setSelected(false);
                // Only the first name is offered, which maps to status id 1.
                item.setName(statusNames[0]);
                itemOne.add(item);
                bindStatusList(itemOne);
                break;
            default:
                detailLayout.setVisibility(View.INVISIBLE);
                selectedStatusId=null;
                break;
        }
    }


    /*
     * 绑定放置选项的列表
     */
    private void bindStatusList(List<FilterItem> items) {
        // Same look and single-choice rule as the type list, but a tap here sets only
        // selectedStatusId.
        statusList.setAdapter(new CommonRecyclerAdapter<FilterItem>(items,statusList,statusList,3,3) {
            @Override
            protected void bindItem(CommonViewHolder commonViewHolder, FilterItem item, int position) {

                final RKAnimationButton button = (RKAnimationButton) commonViewHolder.findView(R.id.but);

                button.setText(item.getName());
                if (item.isSelected()){
                    button.setTextColor(Color.parseColor("#F0643C"));
                    button.setBackgroundColor(Color.parseColor("#F8F2F0"));
                    button.getRKViewAnimationBase().setStrokeColor(Color.parseColor("#F0643C"));
                }else {
                    button.setTextColor(Color.parseColor("#333333"));
                    button.setBackgroundColor(ContextCompat.getColor(context, R.color.public_bg));
                    button.getRKViewAnimationBase().setStrokeColor(ContextCompat.getColor(context, R.color.public_bg));
                }
                button.setOnClickListener(v -> {
                    for (int i = 0; i < items.size(); i++) {//遍历
                        items.get(i).setSelected(i == position);//让某个Item成为选中状态，其他的都是讲false
                    }

                    // The id is looked up by display name, so each status name must be a key in
                    // statusIdMap.
                    selectedStatusId=statusIdMap.get(item.getName());
                    notifyDataSetChanged();
                });
            }


            @Override
            protected void setupRecyclerView(CommonRecyclerView recyclerView, ViewGroup parent) {

            }

            @Override
            protected int getLayoutId() {
                return R.layout.adapter_screen_dialog_layout;
            }

            @Override
            protected void onItemClick(int position) {

            }
        });
    }


    /**
     * Row data for both lists. The id and the two colour strings are copied from the type bean,
     * while the lists here read only name and selected.
     */
    static class FilterItem {

        private int id;
        private String name;
        private String bgColor;
        private String colourValue;
        private boolean selected;

        public void setId(int id) {
            this.id = id;
        }

        public String getColourValue() {
            return colourValue;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public int getId() {
            return id;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setColourValue(String colourValue) {
            this.colourValue = colourValue;
        }

        public String getName() {
            return name;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Sets the activity window's alpha: 0.5 dims it while the popup is open and 1 restores it.
     */
    void setWindowAlpha(float alpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

}

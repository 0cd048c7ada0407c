/*
 * Bottom dialog with three linked wheels that pick a province, city and town from a tree of
 * CityBean nodes, each level reached through getNodeCityList. The constructor fills each wheel
 * from the first branch of the tree. Changing listeners rebuild the lower wheels when a higher one
 * moves. The confirm button walks the tree by the three current indices and passes the nodes to
 * onCitySelected. Subclasses supply each node's label and handle the result, and show must be
 * called to display the dialog.
 */
package com.soltatro.library.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.library.R;
import com.soltatro.library.widget.wheelview.WheelView;
import com.soltatro.library.widget.wheelview.adapters.WheelTextAdapter;
import com.bravoza.frame.library.widget.RKDialog;
import com.bravoza.frame.library.widget.RKDialogProfile;

import app.util.ClickUtil;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class CitySelectDialog {
    private final RKDialog dialog;
    private final WheelView provinceView, cityView, townView;
    private final Activity activity;
    /**
     * Root of the tree; every wheel index is resolved against it when wheels change or the
     * selection is confirmed.
     */
    private final List<CityBean> cities;

    @SuppressLint("HandlerLeak")
    protected CitySelectDialog(Activity activity, String title, List<CityBean> cities) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_city_select, null);
        this.activity = activity;
        this.cities = cities;
        provinceView = (WheelView) contentView.findViewById(R.id.province);
        cityView = (WheelView) contentView.findViewById(R.id.city);
        townView = (WheelView) contentView.findViewById(R.id.town);
        TextView but1 = (TextView) contentView.findViewById(R.id.but1);
        TextView but2 = (TextView) contentView.findViewById(R.id.but2);
        TextView dialog_title = (TextView) contentView.findViewById(R.id.dialog_title);
        if (!TextUtils.isEmpty(title))
            dialog_title.setText(title);
        dialog = new RKDialog.Builder(activity)
                .addProfile(new RKDialogProfile(11380343)
                        .setStrokeWidth(0)
                        .setBackgroundColorRes(R.color.white)
                        .setRroundCorner(0))
                .setBottomDisplay(true).setCustomView(contentView).build();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        provinceView.setCyclic(false);
        cityView.setCyclic(false);
        townView.setCyclic(false);
        CityWheelAdapter provinceAdapter = new CityWheelAdapter(activity, provinceView);
        provinceView.setViewAdapter(provinceAdapter);
        provinceAdapter.setCities(cities);
        CityWheelAdapter cityAdapter = new CityWheelAdapter(activity, cityView);
        cityView.setViewAdapter(cityAdapter);
        // The city and town wheels start from the first province and its first city; with an empty
        // tree they keep their empty adapters.
        if (!CollectionUtils.isEmpty(cities))
            cityAdapter.setCities(cities.get(0).getNodeCityList());
        CityWheelAdapter townAdapter = new CityWheelAdapter(activity, townView);
        townView.setViewAdapter(townAdapter);
        if (!CollectionUtils.isEmpty(cities) && !CollectionUtils.isEmpty(cities.get(0).getNodeCityList()))
            townAdapter.setCities(cities.get(0).getNodeCityList().get(0).getNodeCityList());
        // Visible rows are half the item count by integer division, e.g. 7 items show 3.
        provinceView.setVisibleItems(provinceAdapter.getItemCount() / 2);
        cityView.setVisibleItems(cityAdapter.getItemCount() / 2);
        townView.setVisibleItems(townAdapter.getItemCount() / 2);

        but1.setText("");
        but1.setOnClickListener(v -> {
            // The click is handled only when ClickUtil.isFastClick returns true.
            if (!ClickUtil.isFastClick()) {
                return;
            }
            dialog.dismiss();
        });

        but2.setText("");
        but2.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }
            // Reads the three current indices down the tree, so each list must have an entry at
            // its wheel's index.
            CityBean province = cities.get(provinceView.getCurrentItem());
            CityBean city = province.getNodeCityList().get(cityView.getCurrentItem());
            CityBean town = city.getNodeCityList().get(townView.getCurrentItem());
            CitySelectDialog.this.onCitySelected(province, city, town);
            dialog.dismiss();
        });

        // Cities are rebuilt before towns because updateTowns reads the city wheel's index, which
        // updateCities resets to 0 for the new province.
        provinceView.addChangingListener((wheel, oldValue, newValue) -> {
            updateCities();
            updateTowns();
        });

        cityView.addChangingListener((wheel, oldValue, newValue) -> {
            updateTowns();
        });

    }

    /**
     * Gives the town wheel a new adapter holding the children of the selected city in the selected
     * province, then scrolls it back to the first town.
     */
    private void updateTowns() {
        int pCurrent = cityView.getCurrentItem();
        int pCurrent1 = provinceView.getCurrentItem();
        CityWheelAdapter townAdapter = new CityWheelAdapter(activity, townView);
        townView.setViewAdapter(townAdapter);
        townAdapter.setCities(cities.get(pCurrent1).getNodeCityList().get(pCurrent).getNodeCityList());
        townView.setCurrentItem(0);
    }

    /**
     * Gives the city wheel a new adapter holding the selected province's children and resets it to
     * index 0; the town wheel is not touched here.
     */
    private void updateCities() {
        int pCurrent = provinceView.getCurrentItem();
        CityWheelAdapter provinceAdapter = new CityWheelAdapter(activity, cityView);
        cityView.setViewAdapter(provinceAdapter);
        provinceAdapter.setCities(cities.get(pCurrent).getNodeCityList());
        cityView.setCurrentItem(0);
    }

    public void show() {
        dialog.show();
    }

    protected abstract String getCityName(CityBean city);

    protected abstract void onCitySelected(CityBean pName, CityBean cName, CityBean tName);

    /**
     * Adapter for one level's node list; labels come from the outer getCityName and the count from
     * the list size.
     */
    private class CityWheelAdapter extends WheelTextAdapter {
        private List<CityBean> cities;
        private WheelView wheel;

        CityWheelAdapter(Activity activity, WheelView wheel) {
            super(activity);
            this.context = activity;
            this.wheel = wheel;
            // Starts with an empty list so the count is 0 until setCities is called.
            cities = new ArrayList<>();
        }

        public void setCities(List<CityBean> cities) {
            this.cities = cities;
            // Re-attaches itself to its wheel after the list is swapped.
            this.wheel.setViewAdapter(this);
        }

        @Override
        protected CharSequence getItemText(int i) {
            return CitySelectDialog.this.getCityName(cities.get(i));
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }
}

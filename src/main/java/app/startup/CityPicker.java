/*
 * Checks the device's located city against the city saved in AppSettingsCache and offers to switch
 * when they differ. checkCity starts a LocationHelper whose callback loads the city list once into
 * the static cities field. showCityDialog then finds the listed city named in the location and
 * shows a confirm dialog. Confirming stores that city, re-syncs push tags and posts an EventBus
 * message.
 */
package app.startup;

import android.app.Activity;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.message.bean.MapLocationBean;
import com.soltatro.framework.network.bean.common.CityBean;
import com.soltatro.framework.network.bean.common.ResultBean;
import com.soltatro.framework.network.bean.common.ReturnList;

import app.admin.city.CityApi;
import com.soltatro.framework.network.api.config.ConfigApi;
import app.dialog.TwoButtonDialog;
import app.location.manager.LocationHelper;
import app.network.callback.ResponseCallback;
import app.push.util.PushTagSync;
import app.util.CollectionUtils;
import app.util.MessageFactory;

import java.util.List;

public class CityPicker {

    /**
     * Filled only by a successful, non-empty response and never cleared, so later checks reuse it;
     * while it stays null, every mismatch sends a new request.
     */
    private static List<CityBean> cities;

    private static void showCityDialog(Activity activity, MapLocationBean mapLocationBean, CityBean city) {
        CityBean located = null;
        // Matching is by substring and the first hit wins; for example a located "Springfield
        // City" matches a listed "Springfield". With no hit, no dialog appears.
        for (CityBean cityBean : cities) {
            if (mapLocationBean.getCity().contains(cityBean.getCityName())) {
                located = cityBean;
                break;
            }
        }
        if (located != null) {
            // Copied into a final local so the confirm lambda can capture it.
            CityBean target = located;
            new TwoButtonDialog(activity)
                    .setTitle("当前定位城市为:" + mapLocationBean.getCity() + "")
                    .setMessage(city == null ? "当前未选择城市" : "当前选择城市为:" + city.getCityName())
                    .setCancelable(false)
                    .setConfirmText("")
                    .setConfirmListener(button -> {
                        AppSettingsCache.getInstance().setCity(target);
                        PushTagSync.syncTags();
                        org.greenrobot.eventbus.EventBus.getDefault().post(MessageFactory.create(660019));
                    }).show();
        }
    }

    public static void checkCity(Activity activity) {
        try {
            new LocationHelper(activity) {
                @Override
                public void onLocationReceived(@org.jetbrains.annotations.NotNull MapLocationBean mapLocationBean) {
                    CityBean city = AppSettingsCache.getInstance().getCity();
                    if (mapLocationBean.getCity() == null){
                        return;
                    }
                    // A missing saved city counts as a mismatch, so when none is saved yet the
                    // located city is offered if it is in the list.
                    if (city == null || !mapLocationBean.getCity().contains(city.getCityName())) {
                        if (cities == null) {
                            ResponseCallback<ReturnList<CityBean>> callback = new ResponseCallback<ReturnList<CityBean>>() {
                                @Override
                                public void onSuccess(ResultBean<ReturnList<CityBean>> data) {
                                    ReturnList<CityBean> returnList = data.getData();
                                    // A failure or an empty list leaves cities null and shows
                                    // nothing.
                                    if (returnList != null && !CollectionUtils.isEmpty(returnList.getList())) {
                                        cities = returnList.getList();
                                        showCityDialog(activity, mapLocationBean, city);
                                    }
                                }

                                @Override
                                public void onFailure(String code, String msg, Object data) {

                                }
                            };
                            // App types 1 and 5, type 2 and type 3 each use a different city
                            // endpoint; any other type sends no request and never sees the dialog.
                            switch (AppConfig.getAppType()) {
                                case 1:
                                case 5:
                                    app.city.CityApi.fetchUsingCityList(callback);
                                    break;
                                case 2:
                                    ConfigApi.cityListUsing(callback);
                                    break;
                                case 3:
                                    CityApi.getCityList(callback);
                                    break;
                            }
                        } else {
                            showCityDialog(activity, mapLocationBean, city);
                        }
                    }
                }
            };

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

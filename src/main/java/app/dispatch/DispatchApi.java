/*
 * Reads and changes an artisan's order-receiving settings: the receive-order switch, carried in a
 * DispatchSkillPackageBean, and the list of receiving locations, carried in DispatchAddressBean.
 * Setters send the edited bean as the body. Getters send an empty map and expect a page of the
 * same bean types, so the same types flow in both directions.
 */
package app.dispatch;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.dispatch.DispatchAddressBean;
import com.soltatro.framework.network.bean.dispatch.DispatchSkillPackageBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class DispatchApi {
    public static void switchReceiveOrder(DispatchSkillPackageBean bean, ResponseCallback<Object> callback) {
        new RetryRequest().send(
                "/v1/artisan/decoratedispatch/setting/ftArtisanReceiveOrderConfig/switch/switchReceiveOrder", bean, callback);
    }

    public static void getReceiveOrderSwitchConfig(ResponseCallback<PageResultBean<DispatchSkillPackageBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        new RetryRequest().send(
                "/v1/artisan/decoratedispatch/setting/ftArtisanReceiveOrderConfig/switch/getArtisanReceiveOrderSwitchConfig", map, callback);
    }

    public static void getReceiveLocation(ResponseCallback<PageResultBean<DispatchAddressBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        new RetryRequest().send(
                "/v1/artisan/decoratedispatch/setting/ftArtisanReceiveOrderConfig/location/getArtisanReceiveLocation", map, callback);
    }

    public static void setReceiveLocation(DispatchAddressBean bean, ResponseCallback<Object> callback) {
        new RetryRequest().send(
                "/v1/artisan/decoratedispatch/setting/ftArtisanReceiveOrderConfig/location/setArtisanReceiveLocation", bean, callback);
    }

    /**
     * Locations are deleted by their sort value, not by an id, so the caller must pass the sort of
     * an entry read from getReceiveLocation. The int is autoboxed when it is put into the map.
     */
    public static void deleteReceiveLocation(int sort, ResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("sort", sort);
        new RetryRequest().send(
                "/v1/artisan/decoratedispatch/setting/ftArtisanReceiveOrderConfig/location/deleteArtisanReceiveLocation", map, callback);
    }
}

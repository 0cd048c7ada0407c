/*
 * Wraps the address-book endpoints as static calls that send a HashMap or an UpdateAddressBean
 * through a new RetryRequest and report only through the callback. The two calls that take a page
 * number fix pageSize at 9999, so a user's addresses come back in a single page unless there are
 * more than 9999 of them.
 */
package app.api.address;

import com.soltatro.framework.cache.AppSettingsCache;
import com.soltatro.framework.network.bean.address.AddressBean;
import com.soltatro.framework.network.bean.address.po.UpdateAddressBean;
import com.soltatro.framework.network.bean.common.PageResultBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class AddressApi {
    /**
     * 查询我的地址
     *
     * @param pageNum 页码
     * @param responseCallback 回调
     */
    public static void queryUserAddressList(int pageNum, ResponseCallback<PageResultBean<AddressBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 9999);
        new RetryRequest().send("/v1/app/address/queryUserAddressList", map, responseCallback);
    }

    /**
     * 获得默认地址
     *
     * @param cityCode 城市Code
     * @param responseCallback 回调
     */
    public static void getDefaultAddress(String cityCode, ResponseCallback<AddressBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        // cityCode comes from the caller here, while queryUserAddressListByCityCode reads it from
        // AppSettingsCache at call time, so the two can use different cities if the cache changes.
        new RetryRequest().send("/v1/app/address/getDefaultAddress", map, responseCallback);
    }

    /**
     * 修改地址信息
     *
     * @param updateAddressBean UpdateAddressBean
     * @param responseCallback 回调
     */
    public static void editAddress(UpdateAddressBean updateAddressBean, ResponseCallback<Object> responseCallback) {
        // editAddress and addAddress both send an UpdateAddressBean unchanged; only the path
        // decides whether it updates or creates.
        new RetryRequest().send("/v1/app/address/editAddress", updateAddressBean, responseCallback);
    }

    /**
     * 获得用户当前城市的所有收货地址
     *
     * @param responseCallback 回调
     */
    public static void queryUserAddressListByCityCode(ResponseCallback<PageResultBean<AddressBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", AppSettingsCache.getInstance().getCityCode());
        new RetryRequest().send("/v1/app/address/queryUserAddressListByCityCode", map, responseCallback);
    }


    /**
     * 查询用户地址列表
     *
     * @param sptId sptId
     * @param pageNum  页码
     */
    public static void queryCallAddressList(Long sptId, int pageNum, ResponseCallback<PageResultBean<AddressBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // This list is served under the decorate call path rather than /v1/app/address; sptId is a
        // boxed Long, and a null value is put in as null.
        map.put("sptId", sptId);
        map.put("pageNum", pageNum);
        map.put("pageSize", 9999);
        new RetryRequest().send("/v1/app/decorate/call/ftCallOrderApp/queryCallAddressList", map, responseCallback);
    }

    /**
     * 删除地址
     * @param id 地址ID
     */
    public static void removeAddress(String id, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        // The address id is sent as a String under id; nothing is checked locally before the
        // request.
        map.put("id", id);
        new RetryRequest().send("/v1/app/address/removeAddress", map, responseCallback);
    }

    /**
     * 新增地址
     *
     * @param updateAddressBean 地址信息
     */
    public static void addAddress(UpdateAddressBean updateAddressBean, ResponseCallback<Object> responseCallback) {
        new RetryRequest().send("/v1/app/address/addAddress", updateAddressBean, responseCallback);
    }
}

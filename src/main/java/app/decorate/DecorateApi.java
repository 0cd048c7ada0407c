/*
 * Wraps the decoration home endpoints: the page title info, the list of selectable houses and
 * storing the selected house. Each call builds a new RetryRequest, and the two queries send an
 * empty parameter map.
 */
package app.decorate;

import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.decorate.DecoratePageBean;
import com.soltatro.framework.network.bean.decorate.SelectHouseListBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class DecorateApi {
    public static void getPageTitleInfo(ResponseCallback<DecoratePageBean> response) {
        HashMap<String, Object> map = new HashMap<>();
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/decorate/getPageTitleInfo", map, response);
    }

    public static void selectHouseList(ResponseCallback<ReturnList<SelectHouseListBean>> response) {
        HashMap<String, Object> map = new HashMap<>();
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/decorate/selectHouseList", map, response);
    }

    public static void insertSelectHouse(Long houseId, ResponseCallback<Object> response) {
        Map<String, Object> map = new HashMap<>();
        // The chosen house id is sent as a Long under the generic key id.
        map.put("id", houseId);
        RetryRequest request = new RetryRequest();
        request.execute("/v1/app/decorate/decorate/insertSelectHouse", map, response);
    }

}

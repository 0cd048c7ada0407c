/*
 * A single static request builder that lists task stack entries for one house. It fills a new
 * HashMap with the house, the state filter and page keys, and sends it on a new RetryRequest to
 * the caller's callback.
 */
package app.network.taskstack;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.taskstack.TaskResultListBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class TaskStackApi {


    /**
     * 分页查找未抢单和已抢单任务栈
     */
    public static void searchTaskStackList(String houseId, int state, int page, ResponseCallback<PageResultBean<TaskResultListBean>> callback) {

        // The page argument is sent under "pageNum", and pageSize is fixed at 10. state picks
        // which group of tasks is listed.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("state", state);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/artisan/taskStack/searchTaskStackList", map, callback);
    }


}

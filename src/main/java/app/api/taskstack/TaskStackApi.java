/*
 * Wraps the task stack endpoints as static calls: a paged list filtered by house and state, a
 * per-state count for one house, and handling of a steward acceptance result. Each call builds a
 * HashMap, sends it with a new RetryRequest and reports only through the callback.
 */
package app.api.taskstack;

import com.soltatro.framework.network.bean.address.TaskNumBean;
import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.taskstack.TaskResultListBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Ids here are strings, unlike the Long ids in the renlavel calls.
 */
public class TaskStackApi {
    /**
     * 查询任务栈列表
     *
     * @param houseId  房子ID
     * @param state    任务状态
     * @param pageNum  页码
     */
    public static void searchTaskStackList(String houseId, int state, int pageNum, ResponseCallback<PageResultBean<TaskResultListBean>> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("state", state);
        map.put("pageNum", pageNum);
        // pageSize is fixed at 10 and state is passed as a raw int, so any number reaches the
        // server unchecked.
        map.put("pageSize", 10);
        new RetryRequest().send("/v1/app/taskStack/searchTaskStackList", map, responseCallback);
    }

    /**
     * 处理管家验收结果
     *
     * @param dataId 数据ID
     */
    public static void handleStewardAcceptResult(String dataId, ResponseCallback<Object> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", dataId);
        // This one posts under /v1/app/acceptForm, not /v1/app/taskStack, even though it belongs
        // to this class.
        new RetryRequest().send("/v1/app/acceptForm/handleStewardAcceptResult", map, responseCallback);
    }

    /**
     * 统计任务栈列表各状态的数量
     *
     * @param houseId 房子id
     */
    public static void getTaskStackCount(String houseId, ResponseCallback<TaskNumBean> responseCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        new RetryRequest().send("/v1/app/taskStack/getTaskStackCount", map, responseCallback);
    }



}

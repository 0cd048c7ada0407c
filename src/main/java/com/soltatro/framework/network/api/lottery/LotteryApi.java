/*
 * Fetches rebate gift flow records one page at a time by sending the caller's pageNum and pageSize
 * to the searchArtisanRebateGiftFlowList path.
 */
package com.soltatro.framework.network.api.lottery;

import com.soltatro.framework.network.bean.common.PageResultBean;
import com.soltatro.framework.network.bean.lotterydraw.LotteryDrawRecordBean;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class LotteryApi {

    /**
     * 查询当前工匠抽奖记录
     *
     * @param pageNum
     * @param pageSize
     * @param callBack
     */
    public static void searchRebateGiftFlowList(int pageNum, int pageSize, ResponseCallback<PageResultBean<LotteryDrawRecordBean>> callBack) {
        Map<String, Object> params = new HashMap<>();
        // Unlike the message and news lists, both paging values come from the caller. Neither is
        // range-checked here, so zero or negative numbers reach the server unchanged.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        new RetryRequest().send("/v1/artisan/rebateGift/searchArtisanRebateGiftFlowList", params, callBack);
    }

}

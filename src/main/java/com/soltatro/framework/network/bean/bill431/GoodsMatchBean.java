package com.soltatro.framework.network.bean.bill431;

import com.soltatro.framework.network.bean.renlavel.VirtualGoodsBean;
import com.google.gson.annotations.SerializedName;
import lombok.Data;

import java.util.List;

/**
 * 获取账单中已买的虚拟品和真实品计算匹配结果接口 返回参数
 */
@Data
public class GoodsMatchBean {
    /**
     * 真实品列表
     */
    @SerializedName("realGoodeList")
    private List<RealGoodeListBean> realGoodeList;
    /**
     * 虚拟品
     */
    @SerializedName("virtualGoods")
    private VirtualGoodsBean virtualGoods;


}

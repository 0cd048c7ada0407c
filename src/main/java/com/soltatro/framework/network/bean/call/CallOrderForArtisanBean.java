package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.house.po.LocationBean;

import java.util.List;

import lombok.Data;

@Data
public class CallOrderForArtisanBean {

    private Long dispatchOrderId;

    private Long grabOrderItemId;//抢单表ID
    private Long sptId;//服务Id
    private String publishTime;//发布时间，例：刚刚
    private String initiatorName; //发布用户真实姓名
    private LocationBean locationDto; //通用地址，建筑小区名+楼栋+门牌号
    private String houseAddress; //详细的地址，小区、楼栋列表转首字母排序后+门牌号
    private List<TipsNoteBean> tipsNotes; //房子标签列表
    private Long value;//创建时间 (时间戳)
    private String appointmentVisitDate;//预约上门日期
    private int cancelNum;//已取消次数
    private String secondTitle;//二级标题，例：集成吊顶
    private String appointmentStartDate;//预约开始时间
    private SelectServiceBean serviceScene;//服务场景
    /**
     * Only 0 and 1 are meaningful here: 1 marks a priority order, 0 a normal one.
     */
    private int isPriority;//是否是优先级 0不是 1是
    private String grabRightId;//抢单权重ID

}

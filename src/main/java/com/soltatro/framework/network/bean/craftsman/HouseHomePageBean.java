/*
 * Models a nested data tree: top-level scalar fields plus two tool lists, one flat and one grouped
 * by name with its own entries. Every class here implements Serializable, so the whole graph can
 * be serialized as long as the List instances it holds are serializable too.
 */
package com.soltatro.framework.network.bean.craftsman;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field makes data serialized before the change unreadable.
 */
@Data
public class HouseHomePageBean implements Serializable {
    private List<ToolListBeansBean> toolListBeans;
    private int insurancePopMark;
    private String insuranceMsg;
    private int insuranceBuy;
    private String realName;
    private String nickname;
    private String mobile;
    private List<ToolListBean> toolList;
    private int workState;
    private int isReplacements;
    private String houseId;
    private String houseName;
    private String acceptLfFormId;
    private int waterDiagramType;
    private String skillPackageId;

    @Data
    public static class ToolListBean implements Serializable {
        private String name;
        private String image;
        private String type;
    }

    @Data
    public static class ToolListBeansBean implements Serializable {
        private String name;
        /**
         * Each group holds its entries as ListMapBean items, which have the same fields as
         * ToolListBean but are a separate type, so the two cannot share one list.
         */
        private List<ToolListBeansBean.ListMapBean> listMap;

        @Data
        public static class ListMapBean implements Serializable {
            private String image;
            private String name;
            private String type;
        }
    }
}

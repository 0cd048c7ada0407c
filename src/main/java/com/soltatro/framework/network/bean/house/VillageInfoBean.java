/*
 * Groups villages under initials: a list of sections, each holding an initials string and its
 * villages with ids and coordinates.
 */
package com.soltatro.framework.network.bean.house;

import java.util.List;

import lombok.Data;

@Data
public class VillageInfoBean {
    private List<VillageInfoBean.ListBean> list;

    @Data
    public static class ListBean {
        private List<VillageListBean> villageList;
        private String initials;

        /**
         * Has the same fields as VillageBean except cName, but is a separate type, so the two
         * cannot be used in place of each other.
         */
        @Data
        public static class VillageListBean {
            private String name;
            private String villageId;
            private double lat;
            private double lng;
        }
    }
}

/*
 * Models a three-level rectification record. A technology entry with its own images holds count
 * groups, and each group holds individual rectify entries with worker data and their own images.
 * ImageListBean is used at both the top level and the innermost level.
 */
package com.soltatro.framework.network.bean.decorate;

import java.util.List;

import lombok.Data;

@Data
public class RectifyRecordListBean {
    private String technologyName;
    private String presenterTime;
    private List<ImageListBean> imageList;
    private String technologyId;
    private List<AcceptFormRectifyCountListBean> acceptFormRectifyCountList;

    @Data
    public static class AcceptFormRectifyCountListBean {
        private String rectifyRemark;
        private String rectifyStatus;
        private List<AcceptFormRectifyCountListBean.AcceptFormRectifyListBean> acceptFormRectifyList;

        @Data
        public static class AcceptFormRectifyListBean {
            private String workerHead;
            private String workerName;
            private String skillPackageTypeName;
            private String skillPackageTypeColour;
            private String createDate;
            private String remark;
            /**
             * Each entry keeps its own image list, separate from the record-level imageList.
             */
            private List<ImageListBean> imageList;
        }
    }
}

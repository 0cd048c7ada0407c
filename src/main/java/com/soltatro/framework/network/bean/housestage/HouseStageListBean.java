/*
 * Models a stage list: a configuration flag and a list of stages, each with a name, icon, event
 * counts, ids and the workers on it. Each worker carries its own event counts. Every member is
 * exposed through getters only, with no setters.
 */
package com.soltatro.framework.network.bean.housestage;

import java.util.List;

public class HouseStageListBean {
    private int isConfiguration;
    private List<ListBean> list;

    /**
     * A static nested class, so instances need no enclosing HouseStageListBean.
     */
    public static class ListBean {
        private String name;
        private String iconUrl;
        /**
         * A stage's event counts are strings held apart from its workers' counts; nothing here
         * sums the workers' counts into these.
         */
        private String eventCompleteCount;
        private String eventTotalCount;
        private String houseStageId;
        private String stageId;
        private List<WorkerDtoListBean> workerDtoList;

        /**
         * Worker counts use the same getter names as the stage counts, so check which level a call
         * reads from.
         */
        public static class WorkerDtoListBean {
            private String workerName;
            private int isWorkerToday;
            private String eventCompleteCount;
            private String eventTotalCount;
            private String workerMobile;

            public String getWorkerName() {
                return workerName;
            }

            public int getIsWorkerToday() {
                return isWorkerToday;
            }

            public String getEventCompleteCount() {
                return eventCompleteCount;
            }

            public String getEventTotalCount() {
                return eventTotalCount;
            }

            public String getWorkerMobile() {
                return workerMobile;
            }
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getEventCompleteCount() {
            return eventCompleteCount;
        }

        public String getEventTotalCount() {
            return eventTotalCount;
        }

        public String getHouseStageId() {
            return houseStageId;
        }

        public String getStageId() {
            return stageId;
        }

        /**
         * Returns the stored reference itself, not a copy.
         */
        public List<WorkerDtoListBean> getWorkerDtoList() {
            return workerDtoList;
        }
    }

    /**
     * Returns the int flag as stored, which is 0 if it was never set.
     */
    public int getIsConfiguration() {
        return isConfiguration;
    }

    public List<ListBean> getList() {
        return list;
    }
}

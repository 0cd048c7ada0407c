/*
 * Carries a three-level tree of evaluation data with no logic beyond field access. The outer
 * object holds a nullable count, two independent lists of ListBean and a list of EvaluateLabelBean
 * options. Each ListBean holds string ids and display fields, one EvaluateAppListBean and two
 * lists of AcceptFormListBean, and each of those holds a list of ImageListBean key and URL pairs.
 * Setters store the given references without copying, so a list passed in stays shared with the
 * caller. Every class here is Serializable, so a whole tree can go through Java serialization
 * provided the EvaluateAppListBean and EvaluateLabelBean instances in it are serializable too.
 */
package com.soltatro.framework.network.bean.evaluate;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a member changes it, and bytes written before the change then fail to deserialize.
 */
public class GoodsEvaluateArtificialBean implements Serializable {
    /**
     * Boxed Long, so it stays null until set; unboxing it into a long while null throws
     * NullPointerException.
     */
    private Long formEvaluateCount;
    private List<ListBean> formEvaluateList;
    /**
     * Same element type as formEvaluateList, but the two fields are separate references and
     * nothing keeps them in step.
     */
    private List<ListBean> list;
    private List<EvaluateLabelBean> options;

    public Long getFormEvaluateCount() {
        return this.formEvaluateCount;
    }

    public List<ListBean> getFormEvaluateList() {
        return this.formEvaluateList;
    }

    public List<ListBean> getList() {
        return this.list;
    }

    public List<EvaluateLabelBean> getOptions() {
        return this.options;
    }

    public void setFormEvaluateCount(Long formEvaluateCount) {
        this.formEvaluateCount = formEvaluateCount;
    }

    public void setFormEvaluateList(List<ListBean> formEvaluateList) {
        this.formEvaluateList = formEvaluateList;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOptions(List<EvaluateLabelBean> options) {
        this.options = options;
    }

    /**
     * One entry of either outer list; every field starts at its Java default (null, false or 0)
     * until a setter runs.
     */
    public static class ListBean implements Serializable {
        /**
         * acceptFormList and list share the AcceptFormListBean type yet are set and read
         * independently.
         */
        private List<AcceptFormListBean> acceptFormList;
        private String avatarUrl;
        private String completeDuration;
        private String completeOrderTime;
        /**
         * Serializing a ListBean whose evaluate is non-null throws NotSerializableException unless
         * that object is serializable.
         */
        private EvaluateAppListBean evaluate;
        private String goodsId;
        private String goodsImage;
        private String goodsName;
        private String goodsSkuId;
        /**
         * Read through isClick() and written through setClick(), so JavaBeans-style tools see a
         * property named click, not isClick.
         */
        private boolean isClick;
        private List<AcceptFormListBean> list;
        private String orderItemId;
        private String realName;
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int skillPackageType;
        private String workTypeName;
        private String workerId;

        public static class AcceptFormListBean implements Serializable {
            private String acceptFormId;
            private String houseId;
            private List<ImageListBean> imageList;
            private String remark;
            private String technologyName;
            /**
             * Primitive int defaulting to 0; it is not tied to the parent's workTypeName string by
             * any code here.
             */
            private int workType;

            /**
             * objectKey and objectUrl are stored independently and nothing checks that one matches
             * the other.
             */
            public static class ImageListBean implements Serializable {
                private String objectKey;
                private String objectUrl;

                public String getObjectKey() {
                    return this.objectKey;
                }

                public String getObjectUrl() {
                    return this.objectUrl;
                }

                public void setObjectKey(String objectKey) {
                    this.objectKey = objectKey;
                }

                public void setObjectUrl(String objectUrl) {
                    this.objectUrl = objectUrl;
                }
            }

            public String getAcceptFormId() {
                return this.acceptFormId;
            }

            public String getHouseId() {
                return this.houseId;
            }

            public List<ImageListBean> getImageList() {
                return this.imageList;
            }

            public String getRemark() {
                return this.remark;
            }

            public String getTechnologyName() {
                return this.technologyName;
            }

            public int getWorkType() {
                return this.workType;
            }

            public void setAcceptFormId(String acceptFormId) {
                this.acceptFormId = acceptFormId;
            }

            public void setHouseId(String houseId) {
                this.houseId = houseId;
            }

            public void setImageList(List<ImageListBean> imageList) {
                this.imageList = imageList;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTechnologyName(String technologyName) {
                this.technologyName = technologyName;
            }

            public void setWorkType(int workType) {
                this.workType = workType;
            }
        }

        public List<AcceptFormListBean> getAcceptFormList() {
            return this.acceptFormList;
        }

        public String getAvatarUrl() {
            return this.avatarUrl;
        }

        public String getCompleteDuration() {
            return this.completeDuration;
        }

        public String getCompleteOrderTime() {
            return this.completeOrderTime;
        }

        public EvaluateAppListBean getEvaluate() {
            return this.evaluate;
        }

        public String getGoodsId() {
            return this.goodsId;
        }

        public String getGoodsImage() {
            return this.goodsImage;
        }

        public String getGoodsName() {
            return this.goodsName;
        }

        public String getGoodsSkuId() {
            return this.goodsSkuId;
        }

        public List<AcceptFormListBean> getList() {
            return this.list;
        }

        public String getOrderItemId() {
            return this.orderItemId;
        }

        public String getRealName() {
            return this.realName;
        }

        public int getSkillPackageType() {
            return this.skillPackageType;
        }

        public String getWorkTypeName() {
            return this.workTypeName;
        }

        public String getWorkerId() {
            return this.workerId;
        }

        public boolean isClick() {
            return this.isClick;
        }

        public void setAcceptFormList(List<AcceptFormListBean> acceptFormList) {
            this.acceptFormList = acceptFormList;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setClick(boolean click) {
            this.isClick = click;
        }

        public void setCompleteDuration(String completeDuration) {
            this.completeDuration = completeDuration;
        }

        public void setCompleteOrderTime(String completeOrderTime) {
            this.completeOrderTime = completeOrderTime;
        }

        public void setEvaluate(EvaluateAppListBean evaluate) {
            this.evaluate = evaluate;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setList(List<AcceptFormListBean> list) {
            this.list = list;
        }

        public void setOrderItemId(String orderItemId) {
            this.orderItemId = orderItemId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSkillPackageType(int skillPackageType) {
            this.skillPackageType = skillPackageType;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public void setWorkerId(String workerId) {
            this.workerId = workerId;
        }
    }
}

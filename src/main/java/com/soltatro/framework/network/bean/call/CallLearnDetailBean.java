/*
 * Holds one learning-detail record as a tree of plain mutable objects: the top level carries ids,
 * two status strings, a node list and one slot per stage, and each nested static class models one
 * of those slots. Nothing here computes or checks values. Callers fill the tree through setters
 * and read it back through getters, so any rule about which slots are set for a given curType
 * lives outside these types. Reference fields start as null, int fields start as 0, and lists are
 * stored and returned as the very references the caller passed.
 */
package com.soltatro.framework.network.bean.call;

import java.util.List;

/**
 * Top-level record whose getters return the stored references directly, so changing a returned
 * list or nested object changes this bean as well.
 */
public class CallLearnDetailBean {

    private ActivateObjDTO activateObj;
    private AuditObjDTO auditObj;
    /**
     * Free-form string: nothing in this class limits its values or links it to which of the stage
     * objects is populated.
     */
    private String curType;
    private DiplomaObjDTO diplomaObj;
    private DocObjDTO docObj;
    /**
     * Boxed Long, so an unset id reads back as null rather than 0; unboxing it without a null
     * check throws NullPointerException.
     */
    private Long id;
    private Long materialId;
    private MoreVideoObjDTO moreVideoObj;
    /**
     * Stored without copying: setNodeList keeps the caller's list and getNodeList hands back that
     * same list, which is null until set.
     */
    private List<NodeListDTO> nodeList;
    /**
     * Top-level pass state, held apart from the per-question passState strings inside
     * UpVideoObjDTO's lists; nothing here keeps the two in step.
     */
    private String passState;
    private UpVideoObjDTO upVideoObj;
    private VideoObjDTO videoObj;

    public ActivateObjDTO getActivateObj() {
        return activateObj;
    }

    public AuditObjDTO getAuditObj() {
        return auditObj;
    }

    public String getCurType() {
        return curType;
    }

    public DiplomaObjDTO getDiplomaObj() {
        return diplomaObj;
    }

    public DocObjDTO getDocObj() {
        return docObj;
    }

    public Long getId() {
        return id;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public MoreVideoObjDTO getMoreVideoObj() {
        return moreVideoObj;
    }

    public List<NodeListDTO> getNodeList() {
        return nodeList;
    }

    public String getPassState() {
        return passState;
    }

    public UpVideoObjDTO getUpVideoObj() {
        return upVideoObj;
    }

    public VideoObjDTO getVideoObj() {
        return videoObj;
    }

    public void setActivateObj(ActivateObjDTO activateObj) {
        this.activateObj = activateObj;
    }

    public void setAuditObj(AuditObjDTO auditObj) {
        this.auditObj = auditObj;
    }

    public void setCurType(String curType) {
        this.curType = curType;
    }

    public void setDiplomaObj(DiplomaObjDTO diplomaObj) {
        this.diplomaObj = diplomaObj;
    }

    public void setDocObj(DocObjDTO docObj) {
        this.docObj = docObj;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public void setMoreVideoObj(MoreVideoObjDTO moreVideoObj) {
        this.moreVideoObj = moreVideoObj;
    }

    /**
     * Keeps the reference as given, so later edits the caller makes to the list show through
     * getNodeList.
     */
    public void setNodeList(List<NodeListDTO> nodeList) {
        this.nodeList = nodeList;
    }

    public void setPassState(String passState) {
        this.passState = passState;
    }

    public void setUpVideoObj(UpVideoObjDTO upVideoObj) {
        this.upVideoObj = upVideoObj;
    }

    public void setVideoObj(VideoObjDTO videoObj) {
        this.videoObj = videoObj;
    }

    /**
     * Same three fields as AuditObjDTO but a separate type, so neither can be assigned where the
     * other is expected.
     */
    public static class ActivateObjDTO {
        private String desc;
        private String mobile;
        /**
         * Primitive int, so a state that was never set reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int state;

        public String getDesc() {
            return desc;
        }

        public String getMobile() {
            return mobile;
        }

        public int getState() {
            return state;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Mirrors ActivateObjDTO field for field, so code that handles both must copy desc, mobile and
     * state one by one.
     */
    public static class AuditObjDTO {
        private String desc;
        private String mobile;
        private int state;

        public String getDesc() {
            return desc;
        }

        public String getMobile() {
            return mobile;
        }

        public int getState() {
            return state;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Wraps the file reference in an UpDiplomaDTO that stays null until setUpDiploma is called, so
     * callers must check it before reading objectKey or objectUrl.
     */
    public static class DiplomaObjDTO {
        private String desc;
        private String opinion;
        private UpDiplomaDTO upDiploma;

        public String getDesc() {
            return desc;
        }

        public String getOpinion() {
            return opinion;
        }

        public UpDiplomaDTO getUpDiploma() {
            return upDiploma;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public void setUpDiploma(UpDiplomaDTO upDiploma) {
            this.upDiploma = upDiploma;
        }

        /**
         * objectKey and objectUrl are independent strings; nothing here derives one from the other
         * or keeps them consistent.
         */
        public static class UpDiplomaDTO {
            private String objectKey;
            private String objectUrl;

            public String getObjectKey() {
                return objectKey;
            }

            public String getObjectUrl() {
                return objectUrl;
            }

            public void setObjectKey(String objectKey) {
                this.objectKey = objectKey;
            }

            public void setObjectUrl(String objectUrl) {
                this.objectUrl = objectUrl;
            }
        }
    }

    /**
     * Two independent strings with no length or format check, and either may be null.
     */
    public static class DocObjDTO {
        private String document;
        private String title;

        public String getDocument() {
            return document;
        }

        public String getTitle() {
            return title;
        }

        public void setDocument(String document) {
            this.document = document;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Only wraps the list; getVideoList is null until setVideoList runs, and an empty list is
     * stored as is.
     */
    public static class MoreVideoObjDTO {
        private List<VideoListDTO> videoList;

        public List<VideoListDTO> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListDTO> videoList) {
            this.videoList = videoList;
        }

        /**
         * id is a boxed Long while isLook and type are ints, so only id can be null; a missing
         * isLook or type reads as 0.
         */
        public static class VideoListDTO {
            private Long id;
            private int isLook;
            private ReadImageDTO readImage;
            private String remark;
            private String title;
            private int type;
            private VideoDTO video;

            public Long getId() {
                return id;
            }

            public int getIsLook() {
                return isLook;
            }

            public ReadImageDTO getReadImage() {
                return readImage;
            }

            public String getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public VideoDTO getVideo() {
                return video;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setIsLook(int isLook) {
                this.isLook = isLook;
            }

            public void setReadImage(ReadImageDTO readImage) {
                this.readImage = readImage;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVideo(VideoDTO video) {
                this.video = video;
            }

            /**
             * A different type from VideoObjDTO.ReadImageDTO despite identical fields, so values
             * must be copied field by field between the two.
             */
            public static class ReadImageDTO {
                private String objectKey;
                private String objectUrl;

                public String getObjectKey() {
                    return objectKey;
                }

                public String getObjectUrl() {
                    return objectUrl;
                }

                public void setObjectKey(String objectKey) {
                    this.objectKey = objectKey;
                }

                public void setObjectUrl(String objectUrl) {
                    this.objectUrl = objectUrl;
                }
            }

            /**
             * Likewise distinct from VideoObjDTO.VideoDTO; refer to each by its enclosing class,
             * because both share the simple name VideoDTO.
             */
            public static class VideoDTO {
                private String objectKey;
                private String objectUrl;

                public String getObjectKey() {
                    return objectKey;
                }

                public String getObjectUrl() {
                    return objectUrl;
                }

                public void setObjectKey(String objectKey) {
                    this.objectKey = objectKey;
                }

                public void setObjectUrl(String objectUrl) {
                    this.objectUrl = objectUrl;
                }
            }
        }
    }

    /**
     * type here is a String, whereas VideoListDTO.type is an int, so the two cannot be compared
     * directly.
     */
    public static class NodeListDTO {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * additionalCount is a plain int with no enforced link to the sizes of chooseList or
     * requiredList; for example, it may be 3 while both lists are empty.
     */
    public static class UpVideoObjDTO {
        private int additionalCount;
        private List<ChooseListDTO> chooseList;
        private List<RequiredListDTO> requiredList;

        public int getAdditionalCount() {
            return additionalCount;
        }

        public List<ChooseListDTO> getChooseList() {
            return chooseList;
        }

        public List<RequiredListDTO> getRequiredList() {
            return requiredList;
        }

        public void setAdditionalCount(int additionalCount) {
            this.additionalCount = additionalCount;
        }

        public void setChooseList(List<ChooseListDTO> chooseList) {
            this.chooseList = chooseList;
        }

        public void setRequiredList(List<RequiredListDTO> requiredList) {
            this.requiredList = requiredList;
        }

        /**
         * Same five fields as RequiredListDTO but a distinct type, so a single list cannot hold
         * both kinds of item without a shared supertype.
         */
        public static class ChooseListDTO {
            private String actualTitle;
            /**
             * Stored on each item and not checked against the list the item sits in, so a
             * ChooseListDTO may carry any value here.
             */
            private int isRequiredQuestion;
            private String opinion;
            private String passState;
            /**
             * An int id, unlike the Long ids elsewhere in this bean, so passing one of those here
             * needs an explicit narrowing conversion.
             */
            private int questionId;

            public String getActualTitle() {
                return actualTitle;
            }

            public int getIsRequiredQuestion() {
                return isRequiredQuestion;
            }

            public String getOpinion() {
                return opinion;
            }

            public String getPassState() {
                return passState;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setActualTitle(String actualTitle) {
                this.actualTitle = actualTitle;
            }

            public void setIsRequiredQuestion(int isRequiredQuestion) {
                this.isRequiredQuestion = isRequiredQuestion;
            }

            public void setOpinion(String opinion) {
                this.opinion = opinion;
            }

            public void setPassState(String passState) {
                this.passState = passState;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }
        }

        /**
         * Mirrors ChooseListDTO exactly; any field added to one must be added to the other by hand
         * to keep them alike.
         */
        public static class RequiredListDTO {
            private String actualTitle;
            private int isRequiredQuestion;
            private String opinion;
            private String passState;
            private int questionId;

            public String getActualTitle() {
                return actualTitle;
            }

            public int getIsRequiredQuestion() {
                return isRequiredQuestion;
            }

            public String getOpinion() {
                return opinion;
            }

            public String getPassState() {
                return passState;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setActualTitle(String actualTitle) {
                this.actualTitle = actualTitle;
            }

            public void setIsRequiredQuestion(int isRequiredQuestion) {
                this.isRequiredQuestion = isRequiredQuestion;
            }

            public void setOpinion(String opinion) {
                this.opinion = opinion;
            }

            public void setPassState(String passState) {
                this.passState = passState;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }
        }
    }

    /**
     * Single-video form of VideoListDTO with the same readImage, remark, title and video slots,
     * but without id, isLook or type.
     */
    public static class VideoObjDTO {
        private ReadImageDTO readImage;
        private String remark;
        private String title;
        private VideoDTO video;

        public ReadImageDTO getReadImage() {
            return readImage;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public VideoDTO getVideo() {
            return video;
        }

        public void setReadImage(ReadImageDTO readImage) {
            this.readImage = readImage;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo(VideoDTO video) {
            this.video = video;
        }

        /**
         * Its own type, separate from MoreVideoObjDTO.VideoListDTO.ReadImageDTO even though both
         * hold an objectKey and objectUrl pair.
         */
        public static class ReadImageDTO {
            private String objectKey;
            private String objectUrl;

            public String getObjectKey() {
                return objectKey;
            }

            public String getObjectUrl() {
                return objectUrl;
            }

            public void setObjectKey(String objectKey) {
                this.objectKey = objectKey;
            }

            public void setObjectUrl(String objectUrl) {
                this.objectUrl = objectUrl;
            }
        }

        /**
         * Both strings default to null; nothing here checks that objectUrl is a well-formed URL.
         */
        public static class VideoDTO {
            private String objectKey;
            private String objectUrl;

            public String getObjectKey() {
                return objectKey;
            }

            public String getObjectUrl() {
                return objectUrl;
            }

            public void setObjectKey(String objectKey) {
                this.objectKey = objectKey;
            }

            public void setObjectUrl(String objectUrl) {
                this.objectUrl = objectUrl;
            }
        }
    }
}

/*
 * Models the owner's selected items for each stage as a nested Parcelable tree. This class holds a
 * calculation flag and a list of ListBean categories, each ListBean holds a list of
 * SelectStageGoodsListBean goods, and each goods entry holds a list of ButtonBean. Each level's
 * writeToParcel emits its fields in one fixed order and its Parcel constructor reads them back in
 * that same order. Nested lists are written by writeTypedList and rebuilt through the child's
 * CREATOR, so one write at the top recurses through every level. A field added to any level must
 * go in at the same position on both sides.
 */
package com.soltatro.framework.network.bean.housestage;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltatro.framework.network.bean.common.ButtonBean;

import java.util.List;

import lombok.NoArgsConstructor;

/**
 * Its only constructor takes a Parcel, so instances come from CREATOR or from code in this package
 * or in subclasses; renlavelState is documented as 0 or 1, but any int survives the round trip.
 */
public class SelectHouseStageListBean implements Parcelable {
    /**
     * 是否开启算量计价：（0：否 1：是）
     */
    private int renlavelState;

    /**
     * 业主选用的物品数据
     */
    private List<ListBean> list;

    /**
     * Reads renlavelState before the list, mirroring writeToParcel; swapping either side would
     * shift every following value.
     */
    protected SelectHouseStageListBean(Parcel in) {
        renlavelState = in.readInt();
        // Rebuilds the list as an ArrayList via ListBean.CREATOR; a list written as null comes
        // back null, and an empty one comes back empty.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * Android finds this exact public static field by name when unparcelling the class.
     */
    public static final Creator<SelectHouseStageListBean> CREATOR = new Creator<SelectHouseStageListBean>() {
        @Override
        public SelectHouseStageListBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads renlavelState and then the list.
            return new SelectHouseStageListBean(in);
        }

        @Override
        public SelectHouseStageListBean[] newArray(int size) {
            // Only allocates; every slot starts null and is filled by the framework.
            return new SelectHouseStageListBean[size];
        }
    };

    public int getRenlavelState() {
        return renlavelState;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setRenlavelState(int renlavelState) {
        this.renlavelState = renlavelState;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(renlavelState);
        // Each element is written by its own writeToParcel, which in turn writes its goods list,
        // so the whole tree goes into one parcel.
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors in the parcelled contents.
        return 0;
    }


    /**
     * Lombok adds a public no-argument constructor beside the Parcel one, so a category can also
     * be built empty and filled through setters.
     */
    @NoArgsConstructor
    public static class ListBean implements Parcelable {

        /**
         * 颜色
         */
        private String color;

        /**
         * 图标key
         */
        private String iconKey;

        /**
         * 图标路径
         */
        private String iconUrl;


        /**
         * 分类名称
         */
        private String name;


        /**
         * 业主选用的商品产品数据
         */
        private List<SelectStageGoodsListBean> selectStageGoodsList;


        /**
         * 阶段选购的状态（11：未选择：12：可抢购，13：预售 14：选择中  100：不需要选择）
         */
        private int selectState;

        /**
         * 排序
         */
        private int sort;

        /**
         * 阶段id
         */
        private String stageId;


        /**
         * Parcelled last, as a single byte, so it survives the round trip like the other fields.
         */
        private boolean isSelect;


        /**
         * Reads nine values in exactly the order writeToParcel writes them; a mismatch shifts
         * every later value, so for example sort would be read from the bytes meant for another
         * field.
         */
        public ListBean(Parcel in) {
            color = in.readString();
            iconKey = in.readString();
            iconUrl = in.readString();
            name = in.readString();
            // Nested goods are rebuilt through their own CREATOR, consuming exactly the bytes
            // their writeToParcel produced.
            selectStageGoodsList = in.createTypedArrayList(SelectStageGoodsListBean.CREATOR);
            selectState = in.readInt();
            sort = in.readInt();
            stageId = in.readString();
            // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
            isSelect = in.readByte() != 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getColor() {
            return color;
        }

        public String getIconKey() {
            return iconKey;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public List<SelectStageGoodsListBean> getSelectStageGoodsList() {
            return selectStageGoodsList;
        }

        public int getSelectState() {
            return selectState;
        }

        public int getSort() {
            return sort;
        }

        public String getStageId() {
            return stageId;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIconKey(String iconKey) {
            this.iconKey = iconKey;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSelectStageGoodsList(List<SelectStageGoodsListBean> selectStageGoodsList) {
            this.selectStageGoodsList = selectStageGoodsList;
        }

        public void setSelectState(int selectState) {
            this.selectState = selectState;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(color);
            dest.writeString(iconKey);
            dest.writeString(iconUrl);
            dest.writeString(name);
            // Written between name and selectState; this position must match the read in the
            // Parcel constructor.
            dest.writeTypedList(selectStageGoodsList);
            dest.writeInt(selectState);
            dest.writeInt(sort);
            dest.writeString(stageId);
            dest.writeByte((byte) (isSelect ? 1 : 0));
        }


        /**
         * One goods entry inside a category; Lombok adds a public no-argument constructor beside
         * the Parcel one.
         */
        @NoArgsConstructor
        public static class SelectStageGoodsListBean implements Parcelable {
            /**
             * 商品id
             */
            private String goodsId;
            /**
             * 商品名称
             */
            private String goodsName;
            /**
             * 商品主图
             */
            private String imageUrl;
            /**
             * 产品的状态（-1：应用库 0：遮盖 11：未选择：12：可抢购，13：预售 14：选择中  100：不需要选择）
             */
            private int selectState;
            /**
             * 订单明细id
             */
            private String orderItemId;
            /**
             * 价格
             */
            private Long price;
            /**
             * 规格
             */
            private String specsVal;
            /**
             * 单位
             */
            private String unitName;
            /**
             * 该阶段已经采购的数量
             */
            private double shopCount;


            /**
             * 按钮
             */
            private List<ButtonBean> buttonList;

            /**
             * Reads ten values in writeToParcel's order, which differs from field declaration
             * order: buttonList comes before shopCount, and price takes a presence byte plus an
             * optional long.
             */
            public SelectStageGoodsListBean(Parcel in) {
                goodsId = in.readString();
                goodsName = in.readString();
                imageUrl = in.readString();
                selectState = in.readInt();
                orderItemId = in.readString();
                // price is preceded by a presence byte, so a null price comes back as null.
                price = in.readByte() == 0 ? null : in.readLong();
                specsVal = in.readString();
                unitName = in.readString();
                // ButtonBean must be Parcelable with a CREATOR whose read order matches its own
                // writeToParcel, since its bytes sit between unitName and shopCount.
                buttonList = in.createTypedArrayList(ButtonBean.CREATOR);
                shopCount = in.readDouble();
            }

            public static final Creator<SelectStageGoodsListBean> CREATOR = new Creator<SelectStageGoodsListBean>() {
                @Override
                public SelectStageGoodsListBean createFromParcel(Parcel in) {
                    return new SelectStageGoodsListBean(in);
                }

                @Override
                public SelectStageGoodsListBean[] newArray(int size) {
                    return new SelectStageGoodsListBean[size];
                }
            };

            public List<ButtonBean> getButtonList() {
                return buttonList;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getOrderItemId() {
                return orderItemId;
            }

            /**
             * May return null; assigning the result to a long then throws NullPointerException.
             */
            public Long getPrice() {
                return price;
            }

            public int getSelectState() {
                return selectState;
            }

            /**
             * A double, so fractional purchased quantities such as 2.5 are kept as they are.
             */
            public double getShopCount() {
                return shopCount;
            }

            public String getSpecsVal() {
                return specsVal;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setButtonList(List<ButtonBean> buttonList) {
                this.buttonList = buttonList;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setOrderItemId(String orderItemId) {
                this.orderItemId = orderItemId;
            }

            /**
             * Null is accepted; writeToParcel then writes only the 0 presence byte.
             */
            public void setPrice(Long price) {
                this.price = price;
            }

            public void setSelectState(int selectState) {
                this.selectState = selectState;
            }

            public void setShopCount(double shopCount) {
                this.shopCount = shopCount;
            }

            public void setSpecsVal(String specsVal) {
                this.specsVal = specsVal;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(goodsId);
                dest.writeString(goodsName);
                dest.writeString(imageUrl);
                dest.writeInt(selectState);
                dest.writeString(orderItemId);
                // A presence byte precedes price, so a null price is written without unboxing.
                dest.writeByte((byte) (price == null ? 0 : 1));
                // For a price of 1500 the parcel gets byte 1 and then long 1500; for null it gets
                // byte 0 only, and the reader skips readLong.
                if (price != null) {
                    dest.writeLong(price);
                }
                dest.writeString(specsVal);
                dest.writeString(unitName);
                dest.writeTypedList(buttonList);
                // shopCount goes last, after the button list, matching the final readDouble in the
                // constructor.
                dest.writeDouble(shopCount);
            }
        }
    }


}

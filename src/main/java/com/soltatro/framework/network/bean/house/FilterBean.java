/*
 * Serializable filter node that forms a tree through itemList, with a min/max value range and
 * selection state kept in selectSon, isSelect and isClick. cloneObj deep-copies a given node by
 * writing it to an in-memory byte stream and reading it back.
 */
package com.soltatro.framework.network.bean.house;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FilterBean implements Serializable {
    private String typeId;
    private String typeName;
    private int maxValue;//最大
    private int minValue;//最小
    private List<FilterBean> itemList;//子列表


    private String id;
    private String name;
    private int head;//显示范围首 区分大小
    private int end;//显示范围尾 区分大小

    private FilterBean selectSon;//选中子类
    private boolean isSelect;//选中父类
    private boolean isClick;//选中子类
    /**
     * 利用序列化快速克隆对象
     */
    public FilterBean cloneObj(FilterBean object) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos;
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bais);
            return (FilterBean) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

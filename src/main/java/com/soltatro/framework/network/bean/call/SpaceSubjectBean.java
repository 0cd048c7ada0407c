/*
 * Describes a space with base and custom subject lists, a cover icon and a selection flag, and
 * deep-copies one by serializing it to bytes and reading it back.
 */
package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SpaceSubjectBean implements Serializable {

    private List<SubjectsInfoBean> baseSubjects; //基础科目
    private List<SubjectsInfoBean> customSubjects;//自定义科目
    private String description;
    private FileBean icon; //封面图
    private Long id;
    private Integer isBaseSpace; //1表示基础空间，0表示自定义空间
    private String name; //名称
    /**
     * Selection state; it is serialized with the rest, so a clone keeps it.
     */
    private boolean select;

    /**
     * 深度克隆（通过序列化）
     */
    public SpaceSubjectBean cloneObj(SpaceSubjectBean spaceBean) {
        try {
            // 写入字节流
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            // Every reachable object, list elements and icon included, must be Serializable, or
            // this throws and the method returns null.
            objOut.writeObject(spaceBean);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objectIn = new ObjectInputStream(byteIn);

            return (SpaceSubjectBean) objectIn.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

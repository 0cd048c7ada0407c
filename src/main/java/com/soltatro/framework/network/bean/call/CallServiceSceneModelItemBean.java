/*
 * Data holder for one scene entry, with Lombok's @Data generating accessors, equals, hashCode and
 * toString. cloneObj makes an independent copy by writing an instance to a byte array with Java
 * serialization and reading it back.
 */
package com.soltatro.framework.network.bean.call;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CallServiceSceneModelItemBean implements Serializable {

    private String createDate;
    private List<String> hdtIds;
    private String id;
    private int isDelete;
    private String modelId;
    private String modifyDate;
    private String notIncludeScene;
    private String sceneContent;
    private String sceneName;
    private String serviceSceneId;
    private int sort;
    private List<SsmiSkuGoodsDtosBean> goodsList;
    private boolean isExpand;
    private boolean select;
    private boolean isOperation;

    // Deep copy through Java serialization
    public CallServiceSceneModelItemBean cloneObj(CallServiceSceneModelItemBean item) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            // Copies the argument, not this instance, and a null argument comes back as null. The
            // lists and goods entries are copied as well, so every object they reach must be
            // Serializable.
            out.writeObject(item);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (CallServiceSceneModelItemBean) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unserializable goods entry, prints its trace and is returned
            // to the caller as null.
            return null;
        }
    }

}

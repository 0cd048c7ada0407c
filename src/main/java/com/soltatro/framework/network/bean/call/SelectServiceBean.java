package com.soltatro.framework.network.bean.call;

import com.soltatro.framework.network.bean.common.FileBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SelectServiceBean implements Serializable {

    /**
     * modelType	服务模式类型	1=基础版 2=升级版 3=完美版 4=自定义
     * diyModelName	自定义模式名称	模式类型=自定义模式，diy模式名称不为空
     * modelIcon	模式图标
     */

    private String diyModelName;
    private FileBean modelIcon;
    private String modelId;
    /**
     * Per the comment above, 1 to 3 are preset modes and 4 is custom, where diyModelName is
     * expected to be filled.
     */
    private int modelType;
    private List<CallServiceSceneModelItemBean> selectServiceDataList;
    /**
     * The select flag sits in equals and hashCode, so toggling it changes how the bean compares.
     */
    private boolean select;

}

/*
 * Groups the collected items of one space with that space's id and name.
 */
package com.soltatro.framework.network.bean.call;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SubmitSpaceSubjectBean implements Serializable {

    private List<SpaceCollectItemBean> spaceCollectItems;
    private Long spaceId;
    private String spaceName;

}

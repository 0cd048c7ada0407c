/*
 * Links a spaceSubjectId to a list of choiceOptionIds and a textValue; Serializable, with Lombok
 * @Data accessors.
 */
package com.soltatro.framework.network.bean.call;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SpaceCollectItemBean implements Serializable{

    /**
     * choiceOptionIds
     * spaceSubjectId
     * textValue
     */

    private List<Long> choiceOptionIds;
    private Long spaceSubjectId;
    private String textValue;

}

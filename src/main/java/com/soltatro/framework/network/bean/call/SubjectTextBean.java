/*
 * Carries the text-input settings of one subject: default and entered text, decimal places, a
 * unit, and normal and valid bounds held as strings.
 */
package com.soltatro.framework.network.bean.call;

import java.io.Serializable;

import lombok.Data;

@Data
public class SubjectTextBean implements Serializable {

    private Integer decimalNumber;
    private String defaultText;
    private Long id;
    private String optionDescription;
    private String textValue;
    private UnitDtoDTO unitDto;
    private int maxEquals;
    private int minEquals;
    private String normalMax;
    private int normalMaxEquals;
    private String normalMin;
    private int normalMinEquals;
    private String validMax;
    private String validMin;
    private boolean inputIng;

    /**
     * Must be Serializable too, since Java serialization of the parent also writes its unitDto
     * field.
     */
    @Data
    public static class UnitDtoDTO implements Serializable {

        private String modifyDate;
        private String name;
        private Integer status;
        private Long unitId;

    }
}

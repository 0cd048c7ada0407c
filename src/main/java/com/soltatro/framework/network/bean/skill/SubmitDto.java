package com.soltatro.framework.network.bean.skill;

import lombok.Data;

/**
 * Result for a chosen letter, with isRight stored as an int, not a boolean.
 */
@Data
public class SubmitDto {
    private int isRight;
    private String letter;
}

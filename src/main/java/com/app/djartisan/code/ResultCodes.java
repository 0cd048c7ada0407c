/*
 * Holds string constants for interface response codes, each named after the digits it contains.
 * Callers compare a response's code string against these.
 */
package com.app.djartisan.code;

/***
 * 接口响应码
 */
public class ResultCodes {

    /**
     * The numbering has gaps: 1009, 1011 and 1012 have no constant, so responses with those codes
     * match none of these.
     */
    public static final String CODE_1000="1000";
    public static final String CODE_1001="1001";
    public static final String CODE_1002="1002";
    public static final String CODE_1003="1003";
    public static final String CODE_1004="1004";
    public static final String CODE_1005="1005";
    public static final String CODE_1006="1006";
    public static final String CODE_1007="1007";
    public static final String CODE_1008="1008";
    public static final String CODE_1010="1010";
    public static final String CODE_1013="1013";
    public static final String CODE_1014="1014";
    public static final String CODE_1015="1015";
    public static final String CODE_1016="1016";

    public static final String CODE_2001="2001";

    public static final String CODE_3001="3001";

    public static final String CODE_4001="4001";

}

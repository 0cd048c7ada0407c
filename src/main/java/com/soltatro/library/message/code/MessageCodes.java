/*
 * String constants for the message command codes that MessageActionHandler switches on, each value
 * equal to the text after CODE_. They are compile-time constant Strings, which lets them serve as
 * switch case labels. Their values must stay distinct, because two constants with the same value
 * used as labels in one switch will not compile. An incoming cmd is matched exactly and
 * case-sensitively, so "c5013" would match no case.
 */
package com.soltatro.library.message.code;

/**
 * 消息码管理
 */
public class MessageCodes {
    /**
     * Changing a value changes which incoming cmd string reaches that case.
     */
    public static final String CODE_C5013 = "C5013";
    public static final String CODE_C5014 = "C5014";
    public static final String CODE_C5015 = "C5015";
    public static final String CODE_B0001 = "B0001";
    public static final String CODE_B0002 = "B0002";
    public static final String CODE_B1001 = "B1001";
    public static final String CODE_B1002 = "B1002";
    public static final String CODE_B1003 = "B1003";
    public static final String CODE_B1004 = "B1004";
    public static final String CODE_B1005 = "B1005";
    public static final String CODE_B1006 = "B1006";
    public static final String CODE_B1007 = "B1007";
    public static final String CODE_B1008 = "B1008";
    public static final String CODE_B1009 = "B1009";
    public static final String CODE_B1010 = "B1010";
    /**
     * B1011 and B1012 have no case in handleAction, so messages carrying them do nothing when
     * tapped.
     */
    public static final String CODE_B1011 = "B1011";
    public static final String CODE_B1012 = "B1012";
    public static final String CODE_B1013 = "B1013";
    public static final String CODE_B1014 = "B1014";
    public static final String CODE_B1015 = "B1015";
    public static final String CODE_B4001 = "B4001";
    public static final String CODE_B4002 = "B4002";
    public static final String CODE_B4003 = "B4003";
    public static final String CODE_B4004 = "B4004";
    public static final String CODE_B4005 = "B4005";
    /**
     * P0001 shares the web-page case with C0000, and both read "url".
     */
    public static final String CODE_P0001 = "P0001";
    public static final String CODE_C0000 = "C0000";
    public static final String CODE_C1011 = "C1011";
    public static final String CODE_C0001 = "C0001";
    public static final String CODE_C3001 = "C3001";
    public static final String CODE_C3002 = "C3002";
    public static final String CODE_C3003 = "C3003";
    public static final String CODE_C3004 = "C3004";
    public static final String CODE_C3005 = "C3005";
    public static final String CODE_C4001 = "C4001";
    public static final String CODE_C4002 = "C4002";
    public static final String CODE_C4003 = "C4003";
    public static final String CODE_C4004 = "C4004";
    public static final String CODE_C4005 = "C4005";
    public static final String CODE_C4006 = "C4006";
    public static final String CODE_C5001 = "C5001";
    public static final String CODE_C5002 = "C5002";
    public static final String CODE_C5003 = "C5003";
    public static final String CODE_C5004 = "C5004";
    public static final String CODE_C5005 = "C5005";
    public static final String CODE_C5006 = "C5006";
    public static final String CODE_C5007 = "C5007";
    public static final String CODE_C5008 = "C5008";
    public static final String CODE_C5009 = "C5009";
    public static final String CODE_C5010 = "C5010";
    public static final String CODE_C5011 = "C5011";
    public static final String CODE_C5012 = "C5012";
}

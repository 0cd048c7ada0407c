/*
 * String event codes, each a four-digit numeric string equal to the number in its name, spread
 * over the 1000, 2000, 2100, 3000, 4000 and 5000 ranges. As strings they must be compared by
 * content with equals, and an int 5003 never equals the string "5003".
 */
package app.constants;

public class EventCodes {
    /**
     * 5003 and 5004 come before the 1001 group and 2004 comes before 2002, so declaration order is
     * not numeric order.
     */
    public static final String EVENT_5003="5003";
    public static final String EVENT_5004="5004";
    public static final String EVENT_1001="1001";
    public static final String EVENT_1002="1002";
    public static final String EVENT_1003="1003";
    public static final String EVENT_1004="1004";
    public static final String EVENT_1005="1005";
    public static final String EVENT_1006="1006";
    public static final String EVENT_1007="1007";
    public static final String EVENT_1008="1008";
    public static final String EVENT_1009="1009";
    public static final String EVENT_2001="2001";
    public static final String EVENT_2004="2004";
    public static final String EVENT_2002="2002";
    public static final String EVENT_2003="2003";
    public static final String EVENT_2005="2005";
    public static final String EVENT_2006="2006";
    public static final String EVENT_2007="2007";
    public static final String EVENT_2008="2008";
    public static final String EVENT_2009="2009";
    public static final String EVENT_2010="2010";
    public static final String EVENT_2011="2011";
    /**
     * 2100 stands apart from the 2001 to 2011 run; 2012 to 2099 have no constant.
     */
    public static final String EVENT_2100="2100";
    public static final String EVENT_3001="3001";
    public static final String EVENT_4001="4001";
    public static final String EVENT_4002="4002";
    public static final String EVENT_5001="5001";
    public static final String EVENT_5002="5002";

}

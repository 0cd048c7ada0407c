/*
 * String service item codes, each a two-letter prefix (YY, CY, FZ or ZX) followed by a four-digit
 * number, with every value equal to its constant's name.
 */
package app.constants;

public class ServiceItemCodes {
    public static final String YY0001 = "YY0001";
    public static final String YY0002 = "YY0002";
    public static final String YY0003 = "YY0003";
    public static final String YY0004 = "YY0004";

    public static final String CY0001 = "CY0001";
    public static final String CY0002 = "CY0002";
    public static final String CY0003 = "CY0003";
    public static final String CY0004 = "CY0004";

    public static final String FZ0001 = "FZ0001";
    public static final String FZ0002 = "FZ0002";
    /**
     * FZ0003 has no constant; the FZ run goes from 0002 straight to 0004.
     */
    public static final String FZ0004 = "FZ0004";
    public static final String FZ0005 = "FZ0005";
    public static final String FZ0006 = "FZ0006";
    public static final String FZ0007 = "FZ0007";
    public static final String FZ0008 = "FZ0008";

    /**
     * ZX is the longest run, ZX0001 through ZX0010; zero padding keeps every code six characters
     * long, so string order matches numeric order within one prefix.
     */
    public static final String ZX0001 = "ZX0001";
    public static final String ZX0002 = "ZX0002";
    public static final String ZX0003 = "ZX0003";
    public static final String ZX0004 = "ZX0004";
    public static final String ZX0005 = "ZX0005";
    public static final String ZX0006 = "ZX0006";
    public static final String ZX0007 = "ZX0007";
    public static final String ZX0008 = "ZX0008";
    public static final String ZX0009 = "ZX0009";
    public static final String ZX0010 = "ZX0010";


}

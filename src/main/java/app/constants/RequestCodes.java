/*
 * Integer request codes, a 5000 millisecond timeout with a retry cap of 10, and the two location
 * permission names. The class holds values only, so how the timeout and retry count combine
 * depends on the code that reads them.
 */
package app.constants;

import android.Manifest;

public class RequestCodes {

    /**
     * If each attempt waits the full timeout, 10 retries span 50000 ms.
     */
    public static final int TIMEOUT_MS =  5000;
    public static final int MAX_RETRIES = 10;

    /**
     * Each code's name repeats its value; they fall in 664113 to 664121 and 660019 to 660053, and
     * all are distinct, so a code alone tells one request from another.
     */
    public static final int CODE_664121 = 664121;
    public static final int CODE_664113 = 664113;
    public static final int CODE_664114 = 664114;
    public static final int CODE_664115 = 664115;
    public static final int CODE_660022 = 660022;
    public static final int CODE_660023 = 660023;
    public static final int CODE_660019 = 660019;
    public static final int CODE_660025 = 660025;
    public static final int CODE_660032 = 660032;
    public static final int CODE_660033 = 660033;
    public static final int CODE_660035 = 660035;
    public static final int CODE_660053 = 660053;
    public static final int CODE_660036 = 660036;
    public static final int CODE_660048 = 660048;
    public static final int CODE_660051 = 660051;
    public static final int CODE_660052 = 660052;
    public static final int CODE_660037 = 660037;
    public static final int CODE_660038 = 660038;
    public static final int CODE_660039 = 660039;
    public static final int CODE_660040 = 660040;
    public static final int CODE_660041 = 660041;
    public static final int CODE_660049 = 660049;
    public static final int CODE_660050 = 660050;

    /**
     * Both location permissions in one array, fine first and then coarse, taken from the
     * platform's Manifest.permission names.
     */
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

}

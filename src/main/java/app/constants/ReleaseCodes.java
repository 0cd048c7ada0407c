/*
 * Int release markers: NONE is 0 and RELEASE_202201 carries the number in its name.
 */
package app.constants;

public class ReleaseCodes {
    public static final int NONE=0;

    public static final int RELEASE_202201=202201;


}

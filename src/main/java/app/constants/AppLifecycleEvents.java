/*
 * Event name strings for opening and closing the app and for user login and logout, each equal to
 * its constant's name.
 */
package app.constants;

public class AppLifecycleEvents {
    // app 生命周期
    public static final String OPEN_APP="OPEN_APP";
    public static final String CLOSE_APP="CLOSE_APP";

    // 用户生命周期
    public static final String USER_LOGIN="USER_LOGIN";
    public static final String USER_LOGOUT="USER_LOGOUT";

}

package app.startup;

/**
 * Which client this build is. The shared code serves several apps (1 and 5 the owner apps, 3 and 4
 * others) and branches on this value; this build is the artisan app, type 2. The callers read the
 * one value under several names.
 */
public final class AppConfig {
    private static final int APP_TYPE = 2;

    private AppConfig() {
    }

    public static int getAppType() {
        return APP_TYPE;
    }

    public static int getAppMode() {
        return APP_TYPE;
    }

    public static int getUserType() {
        return APP_TYPE;
    }

    public static int getRole() {
        return APP_TYPE;
    }

    public static int getMode() {
        return APP_TYPE;
    }

    public static int getLoginType() {
        return APP_TYPE;
    }

    public static int getApiType() {
        return APP_TYPE;
    }

    public static int getAppRole() {
        return APP_TYPE;
    }

    public static int getProjectType() {
        return APP_TYPE;
    }

    public static int getUserRole() {
        return APP_TYPE;
    }

    public static int getEnvironment() {
        return APP_TYPE;
    }

    public static int getClientType() {
        return APP_TYPE;
    }

    public static int getFlavor() {
        return APP_TYPE;
    }

    public static int getType() {
        return APP_TYPE;
    }

    public static int getServerType() {
        return APP_TYPE;
    }

    public static int getWorkerType() {
        return APP_TYPE;
    }
}

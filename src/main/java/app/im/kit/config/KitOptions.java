package app.im.kit.config;

/** Settings handed to the IM kit at start. */
public class KitOptions {
    public String appCacheDir;
}

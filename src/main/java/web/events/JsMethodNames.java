package web.events;

/**
 * 此类用于通信，
 * Java端调用 JavaScript 端的时候用到。
 */

public class JsMethodNames {
    /**
     * Each value is the name of a JavaScript function and must match the page script exactly,
     * including case.
     */
    public static String playSound = "playsound";
    /**
     * 页面 onPause 时回调javascript中的方法
     */
    public static String onPause ="onPause";
    /**
     * 页面 onResume 时回调javascript中的方法
     */
    public static String onResume="onResume";


    /**
     * 设置值
     */
    public static String setResult="setResult";

    /**
     * 设置选择的地址
     *
     */
    public static String setSelectLocation="setSelectLocation";

    /**
     * 设置图片的路径
     */
    public static String setImages="setImages";
}

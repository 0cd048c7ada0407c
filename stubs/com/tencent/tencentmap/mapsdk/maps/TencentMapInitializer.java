// Stand-in for the Tencent vector map SDK's TencentMapInitializer (the native map renderer can't run here).
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}

/*
 * Exposes a fixed, ordered array of four integer resource ids through a nested constant holder
 * class.
 */
package com.app.djartisan.common;

public class AnimationResIds {

    public static final class Frames {
        public static final int[] frameIds = new int[]{
                2131558479,
                2131558480,
                2131558481,
                2131558482
        };
    }


}

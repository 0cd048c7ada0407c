/*
 * Builds the asset URI of a sticker image from its category and name, through one shared instance.
 */
package com.soltatro.framework.message.uikit.business.session.emoji;

/** Stickers ship in the app's assets as sticker/&lt;category&gt;/&lt;name&gt;.png. */
public class StickerManager {
    private static final StickerManager instance = new StickerManager();

    public static StickerManager getInstance() { return instance; }

    public String getStickerUri(String category, String name) {
        return "file:///android_asset/sticker/" + category + "/" + name + ".png";
    }
}

/*
 * Holds extension to media type pairs and media type to icon ids, answering lookups from the
 * platform's MimeTypeMap first and its own map second.
 */
package com.soltatro.library.mimetype;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

/* file extension to media type mappings */
public class MimeTypeRegistry {
    private Map<String, String> extensionToMimeType;
    private Map<String, Integer> extensionToIcon;

    public MimeTypeRegistry() {
        extensionToMimeType = new HashMap<>();
        extensionToIcon = new HashMap<>();;
    }

    public void addWithIcon(String extension, String mimetype, int icon_res_id){
        add(extension, mimetype);
        // The icon is keyed by the media type as given, before add() lowercases it for the other
        // map, and getIconResId looks it up the same way.
        extensionToIcon.put(mimetype, icon_res_id);
    }

    public String getMimeType(String filename) {

        if (filename.length() > 0) {
            String ret = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substring(1));
            if(ret != null) return ret;
        }
        filename = filename.toLowerCase();
        String mimetype = extensionToMimeType.get(filename);
        if (mimetype == null) mimetype = "*/*";

        return mimetype;
    }

    public void add(String extension, String mimetype){
        mimetype = mimetype.toLowerCase();
        extensionToMimeType.put(extension, mimetype);
    }

    public int getIconResId(String mimetype) {
        Integer ret = extensionToIcon.get(mimetype);
        if (ret == null) return 0;
        else return ret;
    }
}

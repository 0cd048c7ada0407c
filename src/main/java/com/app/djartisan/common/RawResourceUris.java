/*
 * Builds android.resource URIs for raw media bundled with the app and stores them in a static map
 * keyed by short codes, so other code can look a URI up by code once fillRawUris has run.
 */
package com.app.djartisan.common;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class RawResourceUris {

    /**
     * Shared by every caller and empty until fillRawUris is called; it is a plain HashMap with no
     * synchronization.
     */
    public static final Map<String, String> rawUris = new HashMap<String, String>();

    public static void fillRawUris(Activity context) {
        rawUris.put("V001", "android.resource://" + context.getPackageName() + "/raw/2131623944");
        rawUris.put("V003", "android.resource://" + context.getPackageName() + "/raw/2131623939");
        rawUris.put("V004", "android.resource://" + context.getPackageName() + "/raw/2131623940");
        rawUris.put("V005", "android.resource://" + context.getPackageName() + "/raw/2131623941");
        rawUris.put("V007", "android.resource://" + context.getPackageName() + "/raw/2131623943");
        rawUris.put("V008", "android.resource://" + context.getPackageName() + "/raw/2131623945");
        rawUris.put("V009", "android.resource://" + context.getPackageName() + "/raw/2131623946");
        rawUris.put("V010", "android.resource://" + context.getPackageName() + "/raw/2131623947");
        rawUris.put("V011", "android.resource://" + context.getPackageName() + "/raw/2131623948");
        rawUris.put("V012", "android.resource://" + context.getPackageName() + "/raw/2131623961");
        rawUris.put("V013", "android.resource://" + context.getPackageName() + "/raw/2131623962");
        rawUris.put("V014", "android.resource://" + context.getPackageName() + "/raw/2131623963");
        rawUris.put("V016", "android.resource://" + context.getPackageName() + "/raw/2131623965");

        // Keys are grouped out of numeric order here, which has no effect because lookups go by
        // key; calling the method again rewrites the same 19 entries.
        rawUris.put("V002", "android.resource://" + context.getPackageName() + "/raw/2131623938");
        rawUris.put("V006", "android.resource://" + context.getPackageName() + "/raw/2131623942");
        rawUris.put("V015", "android.resource://" + context.getPackageName() + "/raw/2131623964");
        rawUris.put("V017", "android.resource://" + context.getPackageName() + "/raw/2131623966");
        rawUris.put("V018", "android.resource://" + context.getPackageName() + "/raw/2131623967");
        rawUris.put("V019", "android.resource://" + context.getPackageName() + "/raw/2131623968");
    }
}

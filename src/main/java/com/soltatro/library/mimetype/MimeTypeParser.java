/*
 * Reads file extension to media type entries from an XML pull parser into a new MimeTypeRegistry,
 * resolving optional icon names against another package's resources. Either parse overload sets
 * the parser field and then runs parseEntries. parseEntries walks the events to the end of the
 * document and calls readMimeType for every type start tag.
 */
package com.soltatro.library.mimetype;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MimeTypeParser {
    private XmlPullParser parser;
    private MimeTypeRegistry mimeTypes;
    private String packageName;
    private Resources resources;

    public static final String TAG_MIME_TYPES = "MimeTypes";
    public static final String TAG_TYPE = "type";

    public static final String ATTR_EXTENSION = "extension";
    public static final String ATTR_MIME_TYPE = "mimetype";
    public static final String ATTR_ICON = "icon";

    /**
     * Throws NameNotFoundException when the package is not installed, before any parsing happens.
     */
    public MimeTypeParser(Context context, String packageName)
            throws PackageManager.NameNotFoundException{
        this.packageName = packageName;
        PackageManager manager = context.getPackageManager();
        resources = manager.getResourcesForApplication(packageName);
    }

    private void readMimeType(){
        String extension = parser.getAttributeValue(null, ATTR_EXTENSION);
        String mimetype  = parser.getAttributeValue(null, ATTR_MIME_TYPE);
        String iconName  = parser.getAttributeValue(null, ATTR_ICON);
        boolean added = false;

        if(iconName != null){
            // The icon value's first character is dropped and the rest is resolved with no default
            // type, so it must carry the type: @drawable/name becomes drawable/name. An id of 0
            // means not found.
            int iconResId = resources.getIdentifier(iconName.substring(1), null, packageName);
            if(iconResId > 0){
                mimeTypes.addWithIcon(extension, mimetype, iconResId);
                added = true;
            }
        }

        // Entries whose icon is missing or unresolved are still added, just without an icon.
        if(!added){
            mimeTypes.add(extension, mimetype);
        }
    }

    public MimeTypeRegistry parse(InputStream raw)  throws XmlPullParserException, IOException {
        parser = XmlPullParserFactory.newInstance().newPullParser();
        // The reader uses the platform default charset.
        InputStreamReader in_s = new InputStreamReader(raw);
        parser.setInput(in_s);
        return parseEntries();
    }

    public MimeTypeRegistry parse(XmlResourceParser parser) throws XmlPullParserException, IOException {
        this.parser = parser;
        return parseEntries();
    }

    /**
     * Needs parser to be set by a parse overload first, and each call starts a fresh registry. The
     * root MimeTypes tag and end tags are ignored. tag is dereferenced only for start tags, where
     * getName returns the element name.
     */
    public MimeTypeRegistry parseEntries() throws XmlPullParserException, IOException {
        mimeTypes = new MimeTypeRegistry();

        int event = parser.getEventType();
        while(event != XmlPullParser.END_DOCUMENT){
            String tag = parser.getName();

            switch(event){
                case XmlPullParser.START_TAG:
                    if(tag.equals(TAG_MIME_TYPES)){
                        // the root element itself carries no entry
                    }
                    else if(tag.equals(TAG_TYPE)){
                        readMimeType();
                    }
                    break;

                case XmlPullParser.END_TAG:
                    break;

                default:
                    break;
            }

            event = parser.next();
        }

        return mimeTypes;
    }
}

// Stand-in for Firebase Remote Config (Google's SDK is not served here and needs its server): the
// values are the app's own defaults, from an XML resource or a map; nothing is fetched.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import anywheresoftware.b4a.BA;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final HashMap<String, String> values = new HashMap<String, String>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null)
            instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Reads a defaultsMap resource: entry elements holding key and value. */
    public void setDefaultsAsync(int xmlResId) {
        try {
            XmlResourceParser p = BA.applicationContext.getResources().getXml(xmlResId);
            String tag = null, key = null;
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG)
                    tag = p.getName();
                else if (e == XmlPullParser.TEXT && "key".equals(tag))
                    key = p.getText().trim();
                else if (e == XmlPullParser.TEXT && "value".equals(tag))
                    values.put(key, p.getText().trim());
                else if (e == XmlPullParser.END_TAG)
                    tag = null;
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> e : defaults.entrySet())
            values.put(e.getKey(), String.valueOf(e.getValue()));
    }

    public String getString(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        String v = values.get(key);
        return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }
}

/*
 * Holds XML defaults, fetched file values and activated values; getString reads active, then
 * defaults, then gives an empty string.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config (not served). The server is a local properties file named by
 * the system property "remoteconfig.file"; with none, a fetch fails as an unreachable server does
 * and the defaults stay. Fetched values are used once activated.
 */
public class FirebaseRemoteConfig {
    public static final String SERVER_FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads a defaults XML resource: entry elements, each with a key and a value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = applicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    defaults.put(key, parser.getText().trim());
                    key = null;
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The interval is ignored, so each call rereads the file; the library throttles fetches by it.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        String file = System.getProperty(SERVER_FILE_PROPERTY);
        if (file == null) {
            return Tasks.forException(new IOException("Remote Config server unreachable"));
        }
        try (InputStream in = new FileInputStream(file)) {
            Properties values = new Properties();
            values.load(in);
            fetched.clear();
            for (String key : values.stringPropertyNames()) {
                fetched.put(key, values.getProperty(key));
            }
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** Makes the last fetched values active; true when there were any. */
    public Task<Boolean> activate() {
        boolean changed = !fetched.isEmpty();
        // Merges into earlier active values, so a key gone from the file stays; the library
        // replaces the active set.
        active.putAll(fetched);
        fetched.clear();
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    private static Context applicationContext() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}

/*
 * Wraps one SharedPreferences instance, exposed under two field names, and writes string values to
 * it. Writes use apply(), so they change memory at once and reach disk in the background.
 */
package app.di;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences prefs;

    /** The same preferences, as the receivers read them. */
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
        this.preferences = sharedPreferences;
    }

    public final void saveString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    public final void putString(String key, String value) {
        saveString(key, value);
    }
}

package app.di;

import android.content.SharedPreferences;

/**
 * Thin wrapper over one SharedPreferences instance, supplied through the component.
 */
public final class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public final void saveString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background. The call neither
        // blocks nor reports a write failure.
        this.prefs.edit().putString(key, value).apply();
    }

    public final void putString(String key, String value) {
        saveString(key, value);
    }
}

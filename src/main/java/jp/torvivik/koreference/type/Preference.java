package jp.torvivik.koreference.type;

import android.content.SharedPreferences;

/**
 * The editor comes from the caller, so applying it lies outside this interface.
 */
public interface Preference<T> {
    void a(String key, Object value, SharedPreferences.Editor editor);

    Object c(String key, Object defaultValue, SharedPreferences preference);
}

package jp.torvivik.koreference;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;

public abstract class KoreferenceModel {
    public final SharedPreferences b;
    /**
     * Starts empty for each model, and LinkedHashMap keeps insertion order.
     */
    public final LinkedHashMap a = new LinkedHashMap();

    public KoreferenceModel(SharedPreferences sharedPreferences) {
        b = sharedPreferences;
    }
}

package jp.torvivik.koreference.converter;

/**
 * Both methods take and return Object, so callers must cast the results.
 */
public interface ValueConverter<PrefValue, ModelValue> {
    Object b(Object value);

    Object d(Object value);
}

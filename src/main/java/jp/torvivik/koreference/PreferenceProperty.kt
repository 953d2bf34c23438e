package jp.torvivik.koreference

import android.content.SharedPreferences
import jp.torvivik.koreference.type.Preference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A model property stored in the model's SharedPreferences under the property's name. Reading a
 * key never written gives the default. Mode 3 writes with commit(), so the value is on disk when
 * the setter returns; any other mode writes with apply().
 */
class PreferenceProperty<T>(
    private val default: T,
    private val mode: Int,
    private val preference: Preference<T>
) : ReadWriteProperty<KoreferenceModel, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: KoreferenceModel, property: KProperty<*>): T =
        preference.c(property.name, default, thisRef.b) as T

    override fun setValue(thisRef: KoreferenceModel, property: KProperty<*>, value: T) {
        val editor = thisRef.b.edit()
        preference.a(property.name, value, editor)
        if (mode == 3) editor.commit() else editor.apply()
    }
}

private object BooleanPreference : Preference<Boolean> {
    override fun a(key: String, value: Any?, editor: SharedPreferences.Editor) {
        editor.putBoolean(key, value as Boolean)
    }

    override fun c(key: String, defaultValue: Any?, preference: SharedPreferences): Any =
        preference.getBoolean(key, defaultValue as Boolean)
}

private object IntPreference : Preference<Int> {
    override fun a(key: String, value: Any?, editor: SharedPreferences.Editor) {
        editor.putInt(key, value as Int)
    }

    override fun c(key: String, defaultValue: Any?, preference: SharedPreferences): Any =
        preference.getInt(key, defaultValue as Int)
}

private object LongPreference : Preference<Long> {
    override fun a(key: String, value: Any?, editor: SharedPreferences.Editor) {
        editor.putLong(key, value as Long)
    }

    override fun c(key: String, defaultValue: Any?, preference: SharedPreferences): Any =
        preference.getLong(key, defaultValue as Long)
}

private object FloatPreference : Preference<Float> {
    override fun a(key: String, value: Any?, editor: SharedPreferences.Editor) {
        editor.putFloat(key, value as Float)
    }

    override fun c(key: String, defaultValue: Any?, preference: SharedPreferences): Any =
        preference.getFloat(key, defaultValue as Float)
}

/**
 * null is stored by removing the key, so it reads back as the default.
 */
private object StringPreference : Preference<String?> {
    override fun a(key: String, value: Any?, editor: SharedPreferences.Editor) {
        editor.putString(key, value as String?)
    }

    override fun c(key: String, defaultValue: Any?, preference: SharedPreferences): Any? =
        preference.getString(key, defaultValue as String?)
}

/** Boolean preference. */
fun a(default: Boolean, mode: Int): ReadWriteProperty<KoreferenceModel, Boolean> =
    PreferenceProperty(default, mode, BooleanPreference)

/** Int preference. */
fun b(default: Int): ReadWriteProperty<KoreferenceModel, Int> =
    PreferenceProperty(default, 0, IntPreference)

/** Long preference; the mode comes first. */
fun c(mode: Int, default: Long): ReadWriteProperty<KoreferenceModel, Long> =
    PreferenceProperty(default, mode, LongPreference)

/** String preference that may hold null. */
fun d(default: String?, mode: Int): ReadWriteProperty<KoreferenceModel, String?> =
    PreferenceProperty(default, mode, StringPreference)

/** Float preference. */
fun floatPreference(default: Float): ReadWriteProperty<KoreferenceModel, Float> =
    PreferenceProperty(default, 0, FloatPreference)

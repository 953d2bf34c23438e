/*
 * Converts JSON text into a mutable list or a single object of a given class with Gson, and
 * objects back into JSON. Blank input or a JsonSyntaxException yields an empty list or null rather
 * than an error.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

object JsonHelper {
    val gson: Gson = GsonBuilder().create()

    fun <T> parseList(c: Class<T>, str: String?) =
        try {
            // TypeToken.getArray builds the Array<T> type from the runtime class, since T alone is
            // erased, and the parsed array is then turned into a mutable list.
            if (!str.isNullOrBlank()) Gson().fromJson<Array<T>>(str, TypeToken.getArray(c).type).toMutableList() else
                mutableListOf()
        } catch (e: JsonSyntaxException) {
            ArrayList()
        }

    fun <T> parseObject(c: Class<T>, str: String?): T? =
        try {
            if (!str.isNullOrBlank())
                Gson().fromJson(str, c)
            else
                null
        } catch (e: JsonSyntaxException) {
            null
        }


    fun toJson2(src: Any?): String = gson.toJson(src)
}

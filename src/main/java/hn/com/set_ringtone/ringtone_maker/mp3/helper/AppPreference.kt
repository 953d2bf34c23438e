/*
 * Keeps app settings and in-progress tool inputs in a KotprefModel whose preference file is named
 * after the package. Each delegated property reads and writes its own key whenever it is accessed.
 * Most tool state is stored as JSON strings, and the helper methods convert the audio format and
 * the converted-file list to and from model objects through JsonHelper. The two premium flags
 * combine into isPremium, which gates the language prompt. resetMediaData clears the tool inputs
 * between jobs.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper

import android.content.Context
import com.chibatching.kotpref.KotprefModel
import com.google.gson.reflect.TypeToken
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFormatData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import java.util.Locale

class AppPreference(context: Context) : KotprefModel(context.applicationContext) {
    override val kotprefName: String get() = context.packageName

    /**
     * This is a plain field rather than a preference, so its value lasts only as long as this
     * instance and is not persisted.
     */
    var needsReload: Boolean = false


    var needReloadHome: Boolean by booleanPref(false)

    var countDoNotAllowAccessVideo: Int by intPref(0)
    private var countDoNotAllowAccessAudio: Int by intPref(0)
    var ringtoneChanged: Boolean by booleanPref(false)
    var ringtoneContactChanged: Boolean by booleanPref(false)
    var timeSaleOff: Long by longPref(0L)
    var isCollapseBannerShowing: Boolean by booleanPref(false)
    var openAdsTime: Long by longPref(-1L)
    var isNeverAskLanguage: Boolean by booleanPref(false)
    var currentLanguage: String? by nullableStringPref(
        listOf("en", "hi", "in", "vi", "pt-br", "pt", "es-MX", "es-CO", "es", "fr", "it").let {
            // The default is the device language when it appears in the list, otherwise "en". For
            // example, a "fr" device gets "fr" and a "de" device gets "en". Locale.language
            // carries no region, so only entries without a suffix, such as "pt" or "es", can
            // match.
            if (Locale.getDefault()?.language in it) Locale.getDefault()?.language!! else it.first()
        }
    )
    var isNeverAskMode by booleanPref(false)
    var forceUpdateTime by longPref(0L)
    var timeDelayShowRate by longPref(0L)
    var timeDelayShowAd by longPref(0L)

    // -99 stands for the default theme
    var modeTheme: Int by intPref(-99)
    var showPreviewVideo: Boolean by booleanPref(true)
    var isNeverShowRate: Boolean by booleanPref(false)

    var isPremiumOneTime: Boolean by booleanPref(false)
    var isPremiumSub: Boolean by booleanPref(false)

    /**
     * The user counts as premium if either the one-time purchase or the subscription flag is set.
     */
    val isPremium: Boolean get() = isPremiumSub || isPremiumOneTime
    var countryNoShowSub: Boolean by booleanPref(false)

    var fileNameOutput: String? by nullableStringPref("")

    var outputPathConvertWorker: String? by nullableStringPref(null)
    var vocalRemoverParams: String? by nullableStringPref(null)
    var muteAudioPath: String? by nullableStringPref(null)
    var lastVideoPath: String? by nullableStringPref(null)
    var forceUpdate: String? by nullableStringPref(null)
    var uuidConvertWorker: String? by nullableStringPref(null)
    var toolTypeConvertWorker: String? by nullableStringPref(null)
    var resultData2: String? by nullableStringPref(null)
    var convertedData: String? by nullableStringPref(null)

    var dataCutter: String? by nullableStringPref(null)
    var audioFormat: String? by nullableStringPref(null)
    var dataMixer: String? by nullableStringPref(null)
    var nameMixer: String? by nullableStringPref("Mixer")

    var vocalRemoverResponse: String? by nullableStringPref(null)
    var dataForSpeedVideo: String? by nullableStringPref(null)
    var dataForCompressVideo: String? by nullableStringPref(null)
    var dataForConvertVideo: String? by nullableStringPref(null)
    var dataVideoToMp3: String? by nullableStringPref(null)
    var dataMultipleVideoToMp3: String? by nullableStringPref(null)
    var dataVideoCutter: String? by nullableStringPref(null)
    var dataForSpeedAudio: Float by floatPref(1f)
    var dataForVolumeAudio: Float by floatPref(1f)
    var dataForMerge: String? by nullableStringPref(null)
    var dataForMergeVideo: String? by nullableStringPref(null)
    var idTodayFeeling: Int by intPref(-1)
    var isShowedOpenAdFirstOpen: Boolean by booleanPref(false)
    var ringtoneOnlineDownloaded: Boolean by booleanPref(false)

    var isShowFanInMode: Boolean by booleanPref(true)

    /**
     * The language prompt is allowed only when the user has not opted out and is not premium.
     */
    fun canAskLanguage(): Boolean {
        return !isNeverAskLanguage && !isPremium
    }

    /**
     * String fields are set to empty strings rather than null, and speed and volume go back to
     * their 1f defaults. dataForMergeVideo, resultData2, vocalRemoverResponse and the worker
     * fields are left untouched.
     */
    fun resetMediaData() {
        dataMultipleVideoToMp3 = ""
        dataForSpeedAudio = 1f
        dataForVolumeAudio = 1f
        dataVideoCutter = ""
        dataVideoToMp3 = ""
        dataCutter = ""
        fileNameOutput = ""
        convertedData = ""
        audioFormat = ""
        dataMixer = ""
        dataForSpeedVideo = ""
        dataForCompressVideo = ""
        dataForConvertVideo = ""
        dataForMerge = ""
    }

    /**
     * Falls back to AudioFormatData.EMPTY whenever parseObject returns null, so callers never
     * receive null.
     */
    fun getAudioFormat2(): AudioFormatData = JsonHelper.parseObject(AudioFormatData::class.java, audioFormat) ?: AudioFormatData.EMPTY
    fun getCurrentLanguage2(): String? = currentLanguage

    fun getModeTheme2(): Int = modeTheme

    fun getTimeSaleOff2(): Long = timeSaleOff

    /**
     * Compares against the same -99 sentinel that modeTheme uses as its default.
     */
    fun isThemeDefault(): Boolean {
        return getModeTheme2() == -99
    }

    fun setResultData2(data: ResultData?) {
        resultData2 = JsonHelper.toJson2(data)
    }

    fun getConvertedData2(): MutableList<ConvertedData> =
        JsonHelper.parseList(
            ConvertedData::class.java,
            convertedData
        )
    /**
     * Serializes the list as a typed JSON array, which is the format getConvertedData2 reads back
     * through parseList.
     */
    fun setConvertedData(listConvertedData: List<ConvertedData>) {
        convertedData = JsonHelper.gson.toJson(
            listConvertedData.toTypedArray(),
            TypeToken.getArray(ConvertedData::class.java).type
        )
    }
}

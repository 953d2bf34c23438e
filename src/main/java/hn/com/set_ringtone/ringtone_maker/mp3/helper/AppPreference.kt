package hn.com.set_ringtone.ringtone_maker.mp3.helper

import android.content.Context
import com.google.gson.reflect.TypeToken
import hn.com.set_ringtone.ringtone_maker.mp3.helper.di.JsonHelper
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFormatData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ConvertedData
import hn.com.set_ringtone.ringtone_maker.mp3.model.ResultData
import java.util.Locale
import jp.torvivik.koreference.KoreferenceModel
import jp.torvivik.koreference.a
import jp.torvivik.koreference.b
import jp.torvivik.koreference.c
import jp.torvivik.koreference.d
import jp.torvivik.koreference.floatPreference

/**
 * Holds the application context so no activity is retained. Preferences live in a private file
 * named after the package.
 */
class AppPreference(context: Context) : KoreferenceModel(context.applicationContext.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)) {
    companion object {
        private const val OPEN_CURRENT = 2
        private const val OPEN_SHORTEST_TIME = 3
    }

    /**
     * Plain field, not backed by a preference, so it is lost when this object is recreated.
     */
    var needsReload: Boolean = false


    var needReloadHome: Boolean by a(false, OPEN_CURRENT)

    var countDoNotAllowAccessVideo: Int by b(0)
    private var countDoNotAllowAccessAudio: Int by b(0)
    var ringtoneChanged: Boolean by a(false, OPEN_CURRENT)
    var ringtoneContactChanged: Boolean by a(false, OPEN_CURRENT)
    var timeSaleOff: Long by c(OPEN_SHORTEST_TIME, 0L)
    var isCollapseBannerShowing: Boolean by a(false, OPEN_CURRENT)
    var openAdsTime: Long by c(OPEN_CURRENT, -1L)
    var isNeverAskLanguage: Boolean by a(false, OPEN_CURRENT)
    var currentLanguage: String? by d(
        listOf("en", "hi", "in", "vi", "pt-br", "pt", "es-MX", "es-CO", "es", "fr", "it").let {
            // Uses the device language when it is in this list, otherwise the first entry, "en".
            // For example, "vi" stays "vi" and "de" becomes "en".
            if (Locale.getDefault()?.language in it) Locale.getDefault()?.language!! else it.first()
        }, OPEN_CURRENT
    )
    var isNeverAskMode by a(false, OPEN_SHORTEST_TIME)
    var forceUpdateTime by c(OPEN_SHORTEST_TIME, 0L)
    var timeDelayShowRate by c(OPEN_CURRENT, 0L)
    var timeDelayShowAd by c(OPEN_SHORTEST_TIME, 0L)

    // -99 stands for the default theme
    var modeTheme: Int by b(-99)
    var showPreviewVideo: Boolean by a(true, OPEN_CURRENT)
    var isNeverShowRate: Boolean by a(false, OPEN_CURRENT)

    var isPremiumOneTime: Boolean by a(false, OPEN_CURRENT)
    var isPremiumSub: Boolean by a(false, OPEN_CURRENT)

    /**
     * Either purchase kind is enough.
     */
    val isPremium: Boolean get() = isPremiumSub || isPremiumOneTime
    var countryNoShowSub: Boolean by a(false, OPEN_CURRENT)

    var fileNameOutput: String? by d("", OPEN_CURRENT)

    var outputPathConvertWorker: String? by d(null, OPEN_SHORTEST_TIME)
    var vocalRemoverParams: String? by d(null, OPEN_SHORTEST_TIME)
    var muteAudioPath: String? by d(null, OPEN_SHORTEST_TIME)
    var lastVideoPath: String? by d(null, OPEN_SHORTEST_TIME)
    var forceUpdate: String? by d(null, OPEN_SHORTEST_TIME)
    var uuidConvertWorker: String? by d(null, OPEN_SHORTEST_TIME)
    var resultData2: String? by d(null, OPEN_SHORTEST_TIME)
    var convertedData: String? by d(null, OPEN_SHORTEST_TIME)

    var dataCutter: String? by d(null, OPEN_SHORTEST_TIME)
    var audioFormat: String? by d(null, OPEN_SHORTEST_TIME)
    var dataMixer: String? by d(null, OPEN_SHORTEST_TIME)
    var nameMixer: String? by d("Mixer", OPEN_CURRENT)

    var vocalRemoverResponse: String? by d(null, OPEN_SHORTEST_TIME)
    var dataForSpeedVideo: String? by d(null, OPEN_SHORTEST_TIME)
    var dataForCompressVideo: String? by d(null, OPEN_SHORTEST_TIME)
    var dataForConvertVideo: String? by d(null, OPEN_SHORTEST_TIME)
    var dataVideoToMp3: String? by d(null, OPEN_SHORTEST_TIME)
    var dataMultipleVideoToMp3: String? by d(null, OPEN_SHORTEST_TIME)
    var dataVideoCutter: String? by d(null, OPEN_SHORTEST_TIME)
    /**
     * 1f is also the value resetMediaData restores.
     */
    var dataForSpeedAudio: Float by floatPreference(1f)
    var dataForVolumeAudio: Float by floatPreference(1f)
    var dataForMerge: String? by d(null, OPEN_SHORTEST_TIME)
    var dataForMergeVideo: String? by d(null, OPEN_SHORTEST_TIME)
    var idTodayFeeling: Int by b(-1)
    var isShowedOpenAdFirstOpen: Boolean by a(false, OPEN_CURRENT)
    var ringtoneOnlineDownloaded: Boolean by a(false, OPEN_CURRENT)

    var isShowFanInMode: Boolean by a(true, OPEN_CURRENT)

    fun canAskLanguage(): Boolean {
        // Premium users are never asked, whatever the stored flag says.
        return !isNeverAskLanguage && !isPremium
    }

    /**
     * Stores empty strings rather than null, and restores speed and volume to their 1f defaults.
     * Other stored job data, such as resultData2 and the vocal remover values, is kept.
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
     * Falls back to AudioFormatData.EMPTY when parsing gives null, so callers never get null.
     */
    fun getAudioFormat2(): AudioFormatData = JsonHelper.parseObject(AudioFormatData::class.java, audioFormat) ?: AudioFormatData.EMPTY
    fun getCurrentLanguage2(): String? = currentLanguage

    fun getModeTheme2(): Int = modeTheme

    fun getTimeSaleOff2(): Long = timeSaleOff

    fun isThemeDefault(): Boolean {
        // Must stay in step with the -99 default of modeTheme.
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
     * Written as a JSON array of ConvertedData, the shape getConvertedData2 reads back.
     */
    fun setConvertedData(listConvertedData: List<ConvertedData>) {
        convertedData = JsonHelper.gson.toJson(
            listConvertedData.toTypedArray(),
            TypeToken.getArray(ConvertedData::class.java).type
        )
    }
}

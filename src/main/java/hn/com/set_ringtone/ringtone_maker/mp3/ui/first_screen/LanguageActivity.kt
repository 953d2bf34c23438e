/*
 * Language picker used both from settings and on first launch. Tapping a row stores the language
 * in appPreference and applies it through AppCompatDelegate. From settings, back or accept just
 * close the screen. On first launch, accept moves to ModeActivity, and two timers drive the rest:
 * back is ignored for three seconds, and after six seconds the screen moves on by itself.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.first_screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.safedk.android.utils.Logger
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivityLanguageBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.orFalse
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.model.FirstScreenModelKt
import hn.com.set_ringtone.ringtone_maker.mp3.model.LanguageData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class LanguageActivity : BaseActivity() {

    companion object {

        private const val EXTRA_IS_FROM_SETTING = "EXTRA_IS_FROM_SETTING"
        /**
         * isFromSetting decides whether leaving closes the screen or continues to ModeActivity.
         */
        fun createIntent(context: Context, isFromSetting: Boolean): Intent {
            val intent = Intent(context, LanguageActivity::class.java)
            intent.putExtra(EXTRA_IS_FROM_SETTING, isFromSetting)
            return intent

        }

        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily; a missing extra means the first-launch flow.
     */
    private val isFromSetting by lazy {
        intent.getBooleanExtra(EXTRA_IS_FROM_SETTING, false)
    }
    /**
     * Set true by the three-second timer; both back handling and the six-second timer check it.
     */
    var shouldProceed = false
    private val fileAdapter by lazy {
        FileAdapter()
    }


    lateinit var binding: ActivityLanguageBinding

    override fun handleBackPressed() {
        if (isFromSetting) {
            finish()
        } else if (shouldProceed) {
            proceedToMode()
        }
    }

    /**
     * Marks as selected only the row whose value equals the stored current language.
     */
    private fun buildLanguageItems(): ArrayList<FileViewType> {
        return arrayListOf<FileViewType>().apply {
            addAll(FirstScreenModelKt.getListOfLanguage().map {
                FileViewType.LanguageType(isSelected = appPreference.currentLanguage == it.value, languageData = it, onLanguageClick = Fun2Callback { _: Int, data: LanguageData ->
                    appPreference.currentLanguage = data.value
                    // Setting application locales lets AppCompat recreate activities in the chosen
                    // language.
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags(appPreference.currentLanguage)
                    )
                    buildLanguageItems()
                })
            })
        }
    }

    private fun proceedToMode() {
        // Stored before leaving; finishing removes this screen from the back stack.
        appPreference.isNeverAskLanguage = true
        val intent = Intent(this, ModeActivity::class.java)
        intent.putExtra("EXTRA_IS_FROM_SETTING", false)
        startActivitySafely(this, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The saved night mode is reapplied only when the caller asks for it; a modeTheme of -99
        // skips it.
        if (intent.getBooleanExtra("EXTRA_UPDATE_DELEGATE", false).orFalse() && appPreference.modeTheme != -99) {
            AppCompatDelegate.setDefaultNightMode(appPreference.modeTheme)
        }
        binding.btnBack.isVisible = isFromSetting

        // Setup language options
        binding.recyclerLanguage.run {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            adapter = fileAdapter
            // No item animator, so refreshed rows redraw without animating.
            itemAnimator = null
        }
        // Cleared first so the list holds exactly one set of language rows.
        fileAdapter.clearItems()
        fileAdapter.addItems(buildLanguageItems())

        compositeDisposable.addAll(

            // Back
            binding.btnBack.click {
                finish()
            },

            // Accept
            binding.btnAccept.click {
                if (isFromSetting) {
                    finish()
                } else {
                    proceedToMode()
                }
            },
        )

        binding.adView.loadLanguageAd()
        buildLanguageItems()

        // Three-second gate after which back on first launch proceeds; the empty error handler
        // swallows failures.
        compositeDisposable.add(
            Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { shouldProceed = true }
                .subscribe({ }, { })
        )

        compositeDisposable.add(
            Observable.timer(6000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Auto-advance happens only on first launch; from settings the screen stays
                    // until the user leaves.
                    if (shouldProceed && !isFromSetting) {
                        proceedToMode()
                    }
                }
                .subscribe({ }, { })
        )
    }
}

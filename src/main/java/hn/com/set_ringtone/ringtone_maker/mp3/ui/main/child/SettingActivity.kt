/*
 * Activity that inflates ActivitySettingBinding, puts a MeFragment into the container and wires
 * the back button. The click subscription goes into the compositeDisposable inherited from
 * BaseActivity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.os.Bundle
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseActivity
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.ActivitySettingBinding
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click

/**
 * Settings screen, opened from Home. Its rows live in MeFragment.
 */
class SettingActivity : BaseActivity() {

    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the existing MeFragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.container.id, MeFragment(), "MeFragment")
                .commit()
        }
        // The subscription is kept with the activity's others.
        compositeDisposable.add(binding.btnBack.click { finish() })
    }
}

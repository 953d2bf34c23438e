/*
 * Opens the terms page through MeFragment's context when an instance is invoked as a no-argument
 * function.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.openUrl

class TermsClick(private val fragment: MeFragment) : () -> Unit {
    override fun invoke() {
        // The safe call means nothing opens while the fragment has no context.
        fragment.context?.openUrl(TERMS_URL)
    }

    companion object {
        private const val TERMS_URL = "https://legal-pages.example/ringtone/terms"
    }
}

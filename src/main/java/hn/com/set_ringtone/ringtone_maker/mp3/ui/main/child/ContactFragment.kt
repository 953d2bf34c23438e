/*
 * Shows the device contacts grouped under headers and handles a tap in one of two modes, chosen by
 * the arguments. With an audio file, the tap sets that file as the contact's ringtone through
 * fileRepository.setContact; without one, it shows an interstitial and then pushes
 * SelectRingtoneFileFragment for that contact. loadContacts hides the list behind a permission
 * button while contact permission is missing, and it runs again after each successful set so the
 * new ringtone shows. Play buttons open PreviewAudioDialog on the contact's current ringtone uri.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.ContactAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun3Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentContactBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.PreviewAudioDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hasContactsPermission
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ContactFile
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone.SelectRingtoneFileFragment
import hn.com.set_ringtone.ringtone_maker.mp3.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Contact list pushed over a tab. Opened with an audio file, tapping a contact makes that file the
 * contact's ringtone; opened without one, tapping a contact lets the user pick its ringtone.
 */
class ContactFragment : BaseCachedViewFragment() {

    companion object {
        private const val EXTRA_AUDIO_FILE = "EXTRA_AUDIO_FILE"
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        /**
         * Puts only the audio file; audioFile then resolves to it, and taps set ringtones
         * directly.
         */
        fun newInstance(audioFile: AudioFile): ContactFragment = ContactFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_AUDIO_FILE, audioFile) }
        }

        /**
         * Carries no audio file, so audioFile falls back to AudioFile.EMPTY and taps open the
         * ringtone picker.
         */
        fun newInstance(type: Int = 1): ContactFragment = ContactFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_TYPE, type) }
        }
    }

    private var _binding: FragmentContactBinding? = null
    /**
     * Throws if read before createView has set _binding.
     */
    private val binding get() = _binding!!
    private val contactAdapter by lazy { ContactAdapter() }

    /**
     * Read from the arguments once, on first use; a missing bundle or key gives AudioFile.EMPTY.
     * API 33 and above use the typed getParcelable, and older versions cast the untyped one.
     */
    private val audioFile: AudioFile by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(EXTRA_AUDIO_FILE, AudioFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(EXTRA_AUDIO_FILE) as? AudioFile
            }
        } ?: AudioFile.EMPTY
    }

    /**
     * Both launchers are registered as property initializers, during construction, which AndroidX
     * requires before the fragment starts; their results go to ContactResultHandler, told apart by
     * its second argument.
     */
    val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ContactResultHandler(this, 0).onActivityResult(it)
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        ContactResultHandler(this, 1).onActivityResult(it)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupView(view: View, viewInitialized: Boolean) {
        // A reused cached view already has its adapter, click subscriptions and data, so setting
        // them up again would add duplicate click handlers.
        if (viewInitialized) return
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = contactAdapter
        binding.recyclerView.itemAnimator = null
        disposables.addAll(
            binding.btnBack.click { popFragment() },
            binding.btnRequestPermission.click {
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS))
            },
        )
        loadContacts()
    }

    fun loadContacts() {
        // The permission check decides the whole screen: without it, only the button and its label
        // show and no query runs.
        val hasPermission = context.hasContactsPermission()
        binding.btnRequestPermission.isVisible = !hasPermission
        binding.lblRequiredPermission.isVisible = !hasPermission
        binding.recyclerView.isVisible = hasPermission
        if (!hasPermission) return
        disposables.add(
            fileRepository.loadGroupsContact()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ map ->
                    val list = mutableListOf<FileViewType>()
                    // Flattens the groups: for example, {A: [x, y], B: [z]} becomes header A, x,
                    // y, header B, z, which is five rows.
                    map.entries.forEach { entry ->
                        list.add(FileViewType.ContactHeaderType(groupName = entry.key))
                        entry.value.forEach { contactFile ->
                            list.add(
                                FileViewType.ContactManagerSetType(
                                    contactFile = contactFile,
                                    onPlayAudio = Fun3Callback { _: Int, uri: Uri, _: Boolean ->
                                        showPreviewAudio(contactFile, uri)
                                    },
                                    onClickContact = Fun2Callback { _: Int, contact: ContactFile ->
                                        onContactClick(contact)
                                    }
                                )
                            )
                        }
                    }
                    // Both lists are cleared so that a reload replaces the rows rather than
                    // appending a second copy.
                    contactAdapter.items.clear()
                    contactAdapter.filteredItems.clear()
                    contactAdapter.addItems2(list)
                }, { Timber.e(it) })
        )
    }

    private fun onContactClick(contact: ContactFile) {
        // Returns without doing anything when the fragment is detached.
        val context = context ?: return
        // Picker mode: after the interstitial, the picker is pushed with this contact so the
        // chosen file goes to it.
        if (audioFile.isEmpty) {
            showInterstitialThen {
                pushFragment(SelectRingtoneFileFragment.newInstance(contactFile = contact))
            }
            return
        }
        disposables.add(
            fileRepository.setContact(contact, audioFile.correctContentUri(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Sets ringtoneContactChanged for screens that read it, then reloads so the
                    // row shows the new ringtone.
                    appPreference.ringtoneContactChanged = true
                    ToastUtil.showToast(context, getString(R.string.txt_set_success))
                    loadContacts()
                }, {
                    // On failure the list is left as it was.
                    ToastUtil.showToast(context, getString(R.string.txt_set_error))
                    Timber.e(it)
                })
        )
    }

    private fun showPreviewAudio(contactFile: ContactFile, uri: Uri) {
        // A preview model built from EMPTY: the contact's ringtone uri serves as both contentUri
        // and path, and the name comes from ringtoneName.
        val ringtone = AudioFile.EMPTY.copy(contentUri = uri, path = uri.toString(), name = contactFile.ringtoneName)
        childFragmentManager.showDialogOnce("PreviewAudioDialog") {
            PreviewAudioDialog.newInstance(ringtone, ActionAudioType.SET_OTHER_SOUND_TO_CONTACT, false)
        }
    }
}

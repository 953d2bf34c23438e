/*
 * Lists the device's contacts grouped under headers, with a search box that filters them, and lets
 * the user play a contact's current sound or open a screen to pick a new ringtone for that
 * contact. Nothing is loaded until contacts permission is granted. The request button and the
 * settings dialog both lead back to loadContacts, which shows a shimmer row and then swaps in the
 * grouped rows from fileRepository. Another screen can set the shared ringtoneContactChanged flag;
 * onResume then reloads the list, and search filtering pauses while the flag is set.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.base.BaseCachedViewFragment
import hn.com.set_ringtone.ringtone_maker.mp3.base.ContactAdapter
import hn.com.set_ringtone.ringtone_maker.mp3.base.FileViewType
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun2Callback
import hn.com.set_ringtone.ringtone_maker.mp3.base.listener.Fun3Callback
import hn.com.set_ringtone.ringtone_maker.mp3.databinding.FragmentTabContactBinding
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.PreviewAudioDialog
import hn.com.set_ringtone.ringtone_maker.mp3.dialog.RuntimePermissionDialog
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hasContactsPermission
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.hide
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.click
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.postDelay
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.show
import hn.com.set_ringtone.ringtone_maker.mp3.helper.extension.showDialogOnce
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType
import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile
import hn.com.set_ringtone.ringtone_maker.mp3.model.ContactFile
import hn.com.set_ringtone.ringtone_maker.mp3.service.logFirebaseEvent
import hn.com.set_ringtone.ringtone_maker.mp3.ui.main.child.select_ringtone.SelectRingtoneFileFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class TabContactFragment : BaseCachedViewFragment() {

    companion object

    /**
     * Runs when the user comes back from the app settings screen. The result code is ignored
     * because loadContacts checks the permission itself and returns early if it is still denied.
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadContacts()
        }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            when {
                // Both permissions must be granted before anything loads; granting only one leads
                // to the checks below.
                map.all { it.value } -> loadContacts()
                // If the system would still show a rationale for either permission, nothing
                // happens and the user can tap the request button again. Otherwise, as after
                // "don't ask again", the only way forward is the settings dialog.
                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_CONTACTS
                )
                        || ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.WRITE_CONTACTS
                ) -> Unit
                else -> showRuntimePermissionDialog()
            }
        }

    override fun onResume() {
        super.onResume()
        // The search query is reset before reloading. Because the flag is still true at that
        // point, the text watcher skips filtering on the cleared text. The flag is cleared only
        // after a delay, so filtering stays off while the reload is starting.
        if (appPreference.ringtoneContactChanged) {
            showTitleBar()
            loadContacts()
            this.postDelay {
                appPreference.ringtoneContactChanged = false
            }
        }
    }

    private fun showTitleBar() {
        binding.toolBar.llSearch.root.isVisible = false
        // setText fires afterTextChanged, which filters with an empty query unless
        // ringtoneContactChanged is set.
        binding.toolBar.llSearch.edtSearchContact.setText("")
        binding.toolBar.llTitle.root.isVisible = true
    }

    private var _binding: FragmentTabContactBinding? = null
    /**
     * Valid from createView on: the cached view comes back after onDestroyView. Access before it throws.
     */
    private val binding get() = _binding!!

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to the container, since the root is returned to the caller.
        _binding = FragmentTabContactBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun setupView(view: View, isCached: Boolean) {
        // A cached view already has its adapter, click subscriptions and TextWatcher. Running
        // again would add a second watcher and duplicate click handlers.
        if (isCached) return
        context?.logFirebaseEvent("TabContactScreen")
        binding.root.showContent()
        // The starting layout depends on permission. Granted shows the count label and list;
        // denied shows the request button and explanation label instead.
        val hasPermission = context.hasContactsPermission()
        binding.lblContact.isVisible = hasPermission
        binding.btnRequestPermission.isVisible = !hasPermission
        binding.lblRequiredPermission.isVisible = !hasPermission
        binding.recyclerView.isVisible = hasPermission
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = contactAdapter
        // With no item animator, replacing the shimmer row with the loaded rows is not animated.
        binding.recyclerView.itemAnimator = null
        // Click subscriptions are kept in disposables so they are released along with the other
        // subscriptions.
        disposables.addAll(
            binding.toolBar.llSearch.btnClearSearch.click {
                binding.toolBar.llSearch.edtSearchContact.setText("")
            },
            binding.toolBar.llTitle.btnSearch.click {
                binding.toolBar.llSearch.root.isVisible = true
                binding.toolBar.llTitle.root.isVisible = false
            },
            binding.toolBar.llSearch.btnSearchBack.click {
                showTitleBar()
            }
        )
        binding.toolBar.llSearch.edtSearchContact.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!appPreference.ringtoneContactChanged) {
                    // Filtering runs on every edit, through the adapter's Filter, against the rows
                    // loaded so far.
                    contactAdapter.filter.filter(s)
                }
            }
        })

        disposables.addAll(
            binding.btnRequestPermission.click {
                requestPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS
                    )
                )
            }
        )

        // Without permission this returns at once and leaves the request button showing.
        loadContacts()
    }

    /**
     * Lazily created and shared by setupView and loadContacts, so both work on the same item
     * lists.
     */
    private val contactAdapter by lazy { ContactAdapter() }
    /**
     * Public so that code outside this fragment can trigger a reload. It also runs from setupView,
     * onResume and both result launchers.
     */
    fun loadContacts() {
        if (activity?.hasContactsPermission() != true) return
        binding.lblContact.isVisible = true
        binding.toolBar.llTitle.prgChecking.isVisible = true
        binding.toolBar.llTitle.btnSearch.isVisible = false
        binding.btnRequestPermission.hide()
        binding.lblRequiredPermission.hide()
        binding.recyclerView.show()
        // One shimmer placeholder row stands in for the list until the repository answers.
        contactAdapter.addItems2(
            listOf(
                FileViewType.ShimmerContactType()
            )
        )
        // The repository emits a map from group name to contacts. Results are observed on the main
        // thread, so the mapping below also runs there.
        disposables.add(
            fileRepository.loadGroupsContact()
                .observeOn(AndroidSchedulers.mainThread())
                .map { map ->
                    val list = mutableListOf<FileViewType>()
                    // Each group becomes a header row followed by its contacts, in the map's
                    // iteration order. For example, {"A": [c1, c2], "B": [c3]} gives five rows:
                    // header A, c1, c2, header B, c3.
                    map.entries.forEach { entry ->
                        val key = entry.key
                        val value = entry.value
                        list.add(FileViewType.ContactHeaderType(groupName = key))
                        list.addAll(
                            value.map { ringtoneContactFile ->
                                FileViewType.ContactManagerInTabType(
                                    contactFile = ringtoneContactFile,
                                    onPlayAudio = Fun3Callback { uri: Uri, title: String, contactFile: ContactFile ->
                                        val audioFile = AudioFile.EMPTY.copy(
                                            contentUri = uri,
                                            path = uri.toString(),
                                            name = title
                                        )
                                        showPreviewAudio(audioFile, contactFile)
                                    },
                                    onClickContact = Fun2Callback { _: Int, contactFile: ContactFile ->
                                        showInterstitialThen {
                                            pushFragment(
                                                SelectRingtoneFileFragment.newInstance(
                                                    contactFile = contactFile
                                                )
                                            )
                                        }
                                    }
                                )
                            }
                        )
                    }
                    list
                }
                .subscribe(
                    {
                        // Only contact rows are counted, not headers, so the example above shows a
                        // count of three.
                        binding.lblContact.text = resources.getString(
                            R.string.txt_contact_count,
                            it.filterIsInstance<FileViewType.ContactManagerInTabType>().size
                        )
                        // drop the previous items (shimmer included) before showing the loaded contacts
                        val adapter = contactAdapter
                        adapter.filteredItems.clear()
                        val items = adapter.items
                        // The size is read before clearing. After clear it would be zero, and the
                        // removal notice would remove nothing from the RecyclerView.
                        val size = items.size
                        items.clear()
                        adapter.notifyItemRangeRemoved(0, size)
                        contactAdapter.addItems2(it)
                        // The search button appears only after data arrives, so the user cannot
                        // filter the shimmer row.
                        binding.toolBar.llTitle.btnSearch.isVisible = true
                        binding.toolBar.llTitle.prgChecking.isVisible = false
                    }, {
                        // On failure, only the progress indicator is hidden. The shimmer row stays
                        // and the search button stays hidden.
                        binding.toolBar.llTitle.prgChecking.isVisible = false
                        Timber.e(it)
                    }
                )
        )
    }

    private fun showPreviewAudio(audioFile: AudioFile, contactFile: ContactFile) {
        // The dialog is built inside the lambda and returned as its last expression.
        childFragmentManager.showDialogOnce("PreviewAudioDialog") {
            val dialog = PreviewAudioDialog.newInstance(
                audioFile = audioFile,
                actionAudioType = ActionAudioType.SET_OTHER_SOUND_TO_CONTACT,
                isStream = false
            )
            // Choosing a tool in the preview leads to the same interstitial and selection screen
            // as tapping the contact.
            dialog.onToolSelected = {
                showInterstitialThen {
                    pushFragment(SelectRingtoneFileFragment.newInstance(contactFile = contactFile))
                }
            }
            dialog
        }
    }

    private fun showRuntimePermissionDialog() {
        childFragmentManager.showDialogOnce("RuntimePermissionDialog") {
            val dialog = RuntimePermissionDialog.newInstance(
                isInContactScreen = true
            )
            // Opens this app's details page in system settings, identified by the package name
            // written here. When the user returns, startActivityLauncher reloads the contacts.
            dialog.onConfirmListener = {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", "com.top1.mp3.ringtones.ringtonemaker", null)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                startActivityLauncher.launch(intent)
            }
            dialog
        }
    }
}

/*
 * Builds and shows dark popup menus anchored to a view, using the materialpopupmenu DSL, and hands
 * the user's choice back through a caller-supplied lambda. The bitrate, format and genre pickers
 * turn lists of labels into items; for bitrate and format, the tapped label's index picks matching
 * entries from parallel lists. The other two functions build fixed action menus whose items each
 * report one ActionAudioType. Nothing is shared between calls: each function builds a new menu and
 * shows it at once, and the lambda runs only when an item is tapped.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.torsavia.videotomp3.listAudioFormatExtension
import com.torsavia.videotomp3.listAudioFormatText
import com.torsavia.videotomp3.listAudioFormatValue
import com.torsavia.videotomp3.listBitrateTextVideo
import com.torsavia.videotomp3.listBitrateValueVideoToMp3
import com.torsavia.videotomp3.listGenre
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.model.ActionAudioType

/**
 * Shows each entry of listBitrateTextVideo as an item and, on tap, passes that label with the
 * value at the same index in listBitrateValueVideoToMp3, so the value list must be at least as
 * long as the label list.
 */
fun  showPopupBitrateVideo(
    view: AppCompatTextView,
    function: (genre: String, v: String) -> Unit
) {
    // The vertical offset is negated below, lifting the menu by space_20dp, while the horizontal
    // offset moves it by space_40dp; every centered menu in this file reuses the same pair.
    val paddingVertical = view.context.resources.getDimensionPixelSize(R.dimen.space_20dp)
    val paddingHorizontal = view.context.resources.getDimensionPixelSize(R.dimen.space_40dp)
    val menu = popupMenu {
        style = R.style.Widget_MPM_Menu_Dark_CustomBackground
        dropdownGravity = Gravity.CENTER
        dropDownVerticalOffset = -paddingVertical
        dropDownHorizontalOffset = paddingHorizontal
        val textColor = ContextCompat.getColor(view.context, R.color.white)
        section {
            // mapIndexed is used only to create items; its result is discarded, and each item's
            // closure keeps its own index.
            listBitrateTextVideo.mapIndexed { index: Int, genre ->
                item {
                    label = genre
                    labelColor = textColor
                    // For example, tapping the third label calls function with that label and
                    // listBitrateValueVideoToMp3[2].
                    callback = {
                        function(genre, (listBitrateValueVideoToMp3[index]))
                    }
                }
            }
        }
    }
    menu.show(view.context, view)
}

/**
 * Works like the bitrate picker, but one index reads three parallel lists: the label from
 * listAudioFormatText plus the entries of listAudioFormatExtension and listAudioFormatValue, and
 * the index itself is passed as position.
 */
fun showPopupFormatVideo(
    view: AppCompatTextView,
    function: (format: String, extension: String, value: String, position: Int) -> Unit
) {
    val paddingVertical = view.context.resources.getDimensionPixelSize(R.dimen.space_20dp)
    val paddingHorizontal = view.context.resources.getDimensionPixelSize(R.dimen.space_40dp)
    val menu = popupMenu {
        style = R.style.Widget_MPM_Menu_Dark_CustomBackground
        dropdownGravity = Gravity.CENTER
        dropDownVerticalOffset = -paddingVertical
        dropDownHorizontalOffset = paddingHorizontal
        val textColor = ContextCompat.getColor(view.context, R.color.white)
        section {
            listAudioFormatText.mapIndexed { index: Int, genre ->
                item {
                    label = genre
                    labelColor = textColor
                    // Tapping the first item, for instance, yields listAudioFormatText[0],
                    // listAudioFormatExtension[0], listAudioFormatValue[0] and 0; a shorter
                    // extension or value list fails only when that item is tapped.
                    callback = {
                        function(
                            genre,
                            (listAudioFormatExtension[index]),
                            (listAudioFormatValue[index]),
                            index
                        )
                    }
                }
            }
        }
    }
    menu.show(view.context, view)
}

/**
 * Needs no parallel list: the tapped genre string itself is the result, so map without an index is
 * enough.
 */
fun showPopupGenre(view: AppCompatTextView, function: (genre: String) -> Unit) {
    val paddingVertical = view.context.resources.getDimensionPixelSize(R.dimen.space_20dp)
    val paddingHorizontal = view.context.resources.getDimensionPixelSize(R.dimen.space_40dp)

    val menu = popupMenu {
        style = R.style.Widget_MPM_Menu_Dark_CustomBackground
        dropdownGravity = Gravity.CENTER
        dropDownVerticalOffset = -paddingVertical
        dropDownHorizontalOffset = paddingHorizontal
        val textColor = ContextCompat.getColor(view.context, R.color.white)
        section {
            listGenre.map { genre ->
                item {
                    label = genre
                    labelColor = textColor
                    callback = {
                        function(genre)
                    }
                }
            }
        }
    }
    menu.show(view.context, view)
}

/**
 * Lists file actions; isDelete adds Rename and Delete between Player and Cutter, so the menu has
 * six items when true and four (Player, Cutter, Share, Info) when false.
 */
fun showPopupMenuAudioFile(
    view: View, function: (ActionAudioType) -> Unit, isDelete: Boolean
) {
    val menu = popupMenu {
        style = R.style.Widget_MPM_Menu_Dark_CustomBackground
        // Unlike the other menus, this one aligns to the anchor's end edge and sets no offsets.
        dropdownGravity = Gravity.END
        val textColor = ContextCompat.getColor(view.context, R.color.white)
        val iconTintColor = ContextCompat.getColor(
            view.context,
            R.color.white
        )
        section {

            item {
                label = view.context.getString(R.string.txt_player)
                labelColor = textColor
                icon = R.drawable.ic_player
                iconColor = iconTintColor
                // Each item's callback sends one fixed ActionAudioType, so the caller decides what
                // the action does.
                callback = { function(ActionAudioType.PLAYER) }
            }

            if (isDelete) {
                item {
                    label = view.context.getString(R.string.txt_edit_name)
                    labelColor = textColor
                    icon = R.drawable.ic_rename
                    iconColor = iconTintColor
                    callback = { function(ActionAudioType.RENAME) }
                }
            }

            if (isDelete) {
                item {
                    label = view.context.getString(R.string.txt_delete_file)
                    labelColor = textColor
                    icon = R.drawable.ic_delete
                    iconColor = iconTintColor
                    callback = { function(ActionAudioType.DELETE) }
                }
            }

            item {
                label = view.context.getString(R.string.txt_cutter)
                labelColor = textColor
                icon = R.drawable.ic_cutter
                iconColor = iconTintColor
                callback = { function(ActionAudioType.CUTTER) }
            }

            item {
                label = view.context.getString(R.string.txt_share)
                labelColor = textColor
                icon = R.drawable.ic_share
                iconColor = iconTintColor
                callback = { function(ActionAudioType.SHARE) }
            }

            item {
                label = view.context.getString(R.string.txt_info)
                labelColor = textColor
                icon = R.drawable.ic_info
                iconColor = iconTintColor
                callback = { function(ActionAudioType.INFO) }
            }
        }
    }
    menu.show(view.context, anchor = view)
}

/**
 * Offers only Cutter and Delete, with no flag, anchored to an image view with the same centered
 * offsets as the pickers.
 */
fun showPopupMenuMultipleVideoToMp3(
    view: AppCompatImageView, function: (ActionAudioType) -> Unit
) {
    val paddingVertical = view.context.resources.getDimensionPixelSize(R.dimen.space_20dp)
    val paddingHorizontal = view.context.resources.getDimensionPixelSize(R.dimen.space_40dp)

    val menu = popupMenu {
        style = R.style.Widget_MPM_Menu_Dark_CustomBackground
        dropdownGravity = Gravity.CENTER
        dropDownVerticalOffset = -paddingVertical
        dropDownHorizontalOffset = paddingHorizontal
        val textColor = ContextCompat.getColor(view.context, R.color.white)
        val iconTintColor = ContextCompat.getColor(
            view.context,
            R.color.white
        )
        section {
            item {
                label = view.context.getString(R.string.txt_cutter)
                labelColor = textColor
                icon = R.drawable.ic_cutter
                iconColor = iconTintColor
                callback = { function(ActionAudioType.CUTTER) }
            }

            item {
                label = view.context.getString(R.string.txt_delete_file)
                labelColor = textColor
                icon = R.drawable.ic_delete
                iconColor = iconTintColor
                callback = { function(ActionAudioType.DELETE) }
            }
        }
    }
    menu.show(view.context, view)
}

/*
 * Represents a phone contact together with the ringtone assigned to it, and can be passed between
 * Android components as a Parcelable. writeToParcel and CREATOR write and read the same nine
 * fields in the same order. EMPTY stands for "no contact" through the id -11, which is what
 * isEmpty checks.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Only the three ringtone fields are var and can change after construction. Because this is a data
 * class, those changes still affect equals and hashCode.
 */
data class ContactFile(
    val contactUri: Uri,
    val id: String,
    val name: String,
    val groupName: String,
    val image: String,
    val number: String,

    var ringtoneUri: Uri,
    var ringtoneName: String,
    var isCustomRingtone:Boolean = false
) : Parcelable {
    /**
     * Emptiness depends only on the id. Any contact with id -11 counts as empty even if its other
     * fields are filled in.
     */
    fun isEmpty(): Boolean {
        return this.id == "-11"
    }

    fun isNotEmpty(): Boolean {
        return !this.isEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes must match the reads in createFromParcel exactly. Adding or moving
     * a field means changing both places in the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(contactUri, flags)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(groupName)
        dest.writeString(image)
        dest.writeString(number)
        dest.writeParcelable(ringtoneUri, flags)
        dest.writeString(ringtoneName)
        dest.writeInt(if (isCustomRingtone) 1 else 0) // Write the boolean value
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactFile> = object : Parcelable.Creator<ContactFile> {
            override fun createFromParcel(source: Parcel): ContactFile {
                // Each read is forced non-null with !!. A parcel that holds a null string or Uri
                // therefore throws here instead of building a partial contact.
                return ContactFile(
                    contactUri = source.readParcelable(ContactFile::class.java.classLoader)!!,
                    id = source.readString()!!,
                    name = source.readString()!!,
                    groupName = source.readString()!!,
                    image = source.readString()!!,
                    number = source.readString()!!,
                    ringtoneUri = source.readParcelable(ContactFile::class.java.classLoader)!!,
                    ringtoneName = source.readString()!!,
                    isCustomRingtone = source.readInt() != 0 // Read the boolean value
                )
            }

            override fun newArray(size: Int): Array<ContactFile?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This sentinel uses Uri.EMPTY for both URIs and the id -11, so isEmpty() returns true for
         * it.
         */
        val EMPTY = ContactFile(
            contactUri = Uri.EMPTY,
            id = "-11",
            name = "",
            groupName = "",
            image = "",
            number = "",
            ringtoneUri = Uri.EMPTY,
            ringtoneName = "",
            isCustomRingtone = false
        )
    }
}

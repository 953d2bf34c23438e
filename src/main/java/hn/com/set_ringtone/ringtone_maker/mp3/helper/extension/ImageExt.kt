/*
 * Glide helpers that load a string, Uri or any source into image views, plus a cache reset. Each
 * loader builds one request, picks its crop, circle or rounded-corner transform, and ends with
 * into(view), so nothing is loaded until that last call. clearGlideCache runs the disk clear on
 * the io scheduler, then clears memory on the main thread. The caller owns the returned
 * Disposable.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.helper.extension

import android.content.Context
import android.net.Uri
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.top1.mp3.ringtones.ringtonemaker.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

/**
 * Memory is cleared in both the success and the error branch, so a failed disk clear still empties
 * the memory cache. Glide requires the disk clear off the main thread and the memory clear on it,
 * which is why the two schedulers are set.
 */
fun Context.clearGlideCache(): Disposable {
    return Single.fromCallable<Unit> {
        Glide.get(this).clearDiskCache()
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            Glide.get(this).clearMemory()
        }, {
            Timber.e(it)
            Glide.get(this).clearMemory()
        })
}

fun AppCompatImageView.loadRoundedImage(
    url: String,
    corner: Int
) {
    // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image. This
    // loader sets no placeholder or error drawable.
    Glide.with(context).asDrawable()
        .load(url)
        .transform(CenterCrop(), RoundedCorners(corner))
        .into(this)
}

fun AppCompatImageView.loadCircleImage(url: Uri) {
    Glide.with(this)
        .asDrawable()
        .load(url)
        .circleCrop()
        .placeholder(R.drawable.bg_item_audio)
        .error(R.drawable.bg_item_audio)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)
}

fun AppCompatImageView.loadBitmap(
    url: String
) {
    Glide.with(this).asBitmap()
        .load(url)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)
}

/**
 * Loads a path, Uri or url (cover art, video frame, image) centre-cropped, with rounded corners
 * when [cardRadius] (px) is above zero.
 */
fun ImageView.loadImage(source: Any?, cardRadius: Number = 0) {
    val radius = cardRadius.toInt()
    val request = Glide.with(this).asDrawable()
        .load(source)
        .placeholder(R.drawable.bg_item_audio)
        .error(R.drawable.bg_item_audio)
    // The radius is truncated, so 8.7 becomes 8 and 0.5 becomes 0, which takes the plain
    // centre-crop branch.
    if (radius > 0) {
        request.transform(CenterCrop(), RoundedCorners(radius)).into(this)
    } else {
        request.centerCrop().into(this)
    }
}

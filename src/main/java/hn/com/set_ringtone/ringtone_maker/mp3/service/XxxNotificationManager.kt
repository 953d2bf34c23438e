/*
 * Builds the progress notification for foreground WorkManager work. createNotificationBuilder
 * creates the notification channel on Android O and later if it is missing, and makes the
 * notification open ConvertingActivity. createForegroundInfo adds a percentage bar and wraps the
 * result in ForegroundInfo. The mutable id, channel and title fields are read on each call, so set
 * them before building.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ForegroundInfo
import com.top1.mp3.ringtones.ringtonemaker.R
import hn.com.set_ringtone.ringtone_maker.mp3.helper.holder.SingletonHolder
import hn.com.set_ringtone.ringtone_maker.mp3.ui.video_format_converter.ConvertingActivity
import java.util.UUID

class XxxNotificationManager(private val context: Context) {

    /**
     * Serves as both the PendingIntent request code and the ForegroundInfo notification id, so
     * reusing one value updates the same notification.
     */
    var notificationId = 123

    var channelName = "TAG"

    var channelId = "channelId"

    var title = "title"

    private val notificationManager: NotificationManager =
        context.applicationContext.getSystemService(NotificationManager::class.java) as NotificationManager

    init {
        UUID.randomUUID()
    }

    fun createNotificationBuilder(): NotificationCompat.Builder {
        val appContext  = context.applicationContext
        val pendingIntent = PendingIntent.getActivity(appContext, notificationId, Intent(appContext, ConvertingActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when this channelId is missing, so changing channelName
            // later has no effect on an existing channel.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }

        return NotificationCompat.Builder(appContext, channelId)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(appContext, R.color.colorIconNotification))
            .setContentIntent(pendingIntent)
            .setOngoing(false)
    }

    fun createForegroundInfo(progress: Int): ForegroundInfo {
        val progressString = "$progress%"
        val notification = createNotificationBuilder()
            .setProgress(100, progress, false)
            .setContentText(progressString)
            .build()

        // From Android Q on, the foreground work is declared as a data sync service type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ForegroundInfo(
            notificationId, notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
        ) else ForegroundInfo(notificationId, notification)
    }

    companion object: SingletonHolder<XxxNotificationManager, Context>(::XxxNotificationManager)

}

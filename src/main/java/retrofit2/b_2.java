/*
 * Static helpers that look up or create notification channels under two fixed ids, and that turn
 * on unbuffered-I/O detection in a StrictMode thread policy builder.
 */
package retrofit2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;

public abstract class b_2 {

  public static NotificationChannel a(NotificationManager manager) {
    return manager.getNotificationChannel("com.google.android.gms.availability");
  }

  public static NotificationChannel c(String channelName) {
    // Importance 4 is IMPORTANCE_HIGH; the fallback channel below uses 3, IMPORTANCE_DEFAULT.
    return new NotificationChannel("com.google.android.gms.availability", channelName, 4);
  }

  public static void o(StrictMode.ThreadPolicy.Builder builder) {
    builder.detectUnbufferedIo();
  }

  public static NotificationChannel q(NotificationManager manager) {
    return manager.getNotificationChannel("fcm_fallback_notification_channel");
  }

  public static NotificationChannel r(String channelName) {
    return new NotificationChannel("fcm_fallback_notification_channel", channelName, 3);
  }
}

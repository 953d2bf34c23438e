package hn.com.set_ringtone.ringtone_maker.mp3.google.facebook;

/**
 * Implementers receive two separate notifications: one when an ad is shown, one when it closes.
 */
public interface ShowFanAdListener {
    void onAdShown();
    void onAdClosed();
}

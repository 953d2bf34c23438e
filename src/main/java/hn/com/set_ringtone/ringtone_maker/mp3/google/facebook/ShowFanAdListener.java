package hn.com.set_ringtone.ringtone_maker.mp3.google.facebook;

/**
 * Implementers receive separate notifications: when an ad is shown, when it closes, when none is ready.
 */
public interface ShowFanAdListener {
    void onAdShown();
    void onAdClosed();
    void onAdUnavailable();
}

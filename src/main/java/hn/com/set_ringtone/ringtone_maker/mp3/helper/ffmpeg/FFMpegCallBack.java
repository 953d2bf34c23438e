package hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg;

/**
 * QueryCallThread casts instances to ExecuteCallBack before calling them.
 */
public interface FFMpegCallBack {
    void success();
}

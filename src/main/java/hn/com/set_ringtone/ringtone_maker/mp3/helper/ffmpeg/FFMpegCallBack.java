package hn.com.set_ringtone.ringtone_maker.mp3.helper.ffmpeg;

/**
 * CallBackOfQuery casts instances to FFMpegRepositoryImpl$execute$1$1 before calling them.
 */
public interface FFMpegCallBack {
}

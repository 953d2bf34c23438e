package hn.com.set_ringtone.ringtone_maker.mp3.database;

import androidx.room.Dao;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

/**
 * getAll comes back as an RxJava Single instead of running at once.
 */
@Dao
public abstract class VideoToMp3Dao {
    public abstract SingleCreate getAll();
}

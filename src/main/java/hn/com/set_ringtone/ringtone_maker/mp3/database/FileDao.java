package hn.com.set_ringtone.ringtone_maker.mp3.database;

import androidx.room.Dao;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

/**
 * getAllFiles yields an RxJava Single instead of returning rows directly.
 */
@Dao
public abstract class FileDao {
    public abstract SingleCreate getAllFiles();

    public abstract void deleteByContentUri(String contentUri);
}

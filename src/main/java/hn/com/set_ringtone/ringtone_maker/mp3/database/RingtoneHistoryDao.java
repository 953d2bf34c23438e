package hn.com.set_ringtone.ringtone_maker.mp3.database;

import androidx.room.Dao;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

/**
 * Both queries come back as RxJava Singles instead of running at once.
 */
@Dao
public abstract class RingtoneHistoryDao {

    public abstract SingleCreate getByType(int type);

    public abstract SingleCreate getAll();
}

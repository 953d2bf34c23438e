/*
 * Room reads of RingtoneHistoryEntity, each returned as an RxJava Single list: the rows of one
 * type, or all rows.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database;

import androidx.room.Dao;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

@Dao
public abstract class RingtoneHistoryDao {

    public abstract Single<List<RingtoneHistoryEntity>> getByType(int type);

    public abstract Single<List<RingtoneHistoryEntity>> getAll();
}

/*
 * Room reads of RingtoneEntity: one row by type, and all rows as an RxJava Single.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database;

import androidx.room.Dao;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

@Dao
public abstract class RingtoneDao {

    public abstract RingtoneEntity getByType(int type);

    public abstract Single<List<RingtoneEntity>> getAll();
}

/*
 * Room access for VideoToMp3Entity: all rows as a Single ArrayList, and a removeAndInsert write
 * that takes one entity.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database;

import androidx.room.Dao;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Single;

@Dao
public abstract class VideoToMp3Dao {
    public abstract Single<ArrayList<VideoToMp3Entity>> getAll();

    public abstract void removeAndInsert(VideoToMp3Entity entity);
}

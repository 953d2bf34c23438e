/*
 * Declares Room access for FileEntity rows: every file as an RxJava Single, insert, update, lookup
 * and existence check by path, and deletion by content URI or by an AudioFile.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.database;

import androidx.room.Dao;

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioFile;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

@Dao
public abstract class FileDao {
    public abstract Single<List<FileEntity>> getAllFiles();

    public abstract void deleteByContentUri(String contentUri);

    public abstract void insert(FileEntity entity);

    public abstract void updateFile(FileEntity entity);

    public abstract void deleteFile(AudioFile file);

    public abstract FileEntity findByPath(String path);

    public abstract boolean exists(String path);
}

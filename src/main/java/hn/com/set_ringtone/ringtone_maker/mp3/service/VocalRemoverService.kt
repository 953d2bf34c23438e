package hn.com.set_ringtone.ringtone_maker.mp3.service

import hn.com.set_ringtone.ringtone_maker.mp3.model.AudioResultResponse
import hn.com.set_ringtone.ringtone_maker.mp3.model.UploadResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The vocal-remover server: a file is uploaded, then split into its vocal and instrumental parts,
 * whose paths come back for download.
 */
interface VocalRemoverService {
    @Multipart
    @POST("upload")
    fun uploadFile(@Part file: MultipartBody.Part): Single<UploadResponse>

    @FormUrlEncoded
    @POST("remove-vocal")
    fun removeVocal(
        @Field("file_name") fileName: String,
        @Field("action") action: String,
        @Field("key") key: String,
        @Field("web") web: String,
    ): Single<AudioResultResponse>
}

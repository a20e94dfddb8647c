/*
 * Posts a caller-built MultipartBody, imported as u_2, to the image, video or generic upload
 * endpoint; all three answer with the same AttachmentResponse.
 */
package app.api

import app.result.NetworkResult
import attachment.AttachmentResponse
import okhttp3.MultipartBody as u_2
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadApi {
    @POST("upload/image")
    suspend fun uploadImage(
        @Body body: u_2
    ): NetworkResult<AttachmentResponse>

    @POST("upload/video")
    suspend fun uploadVideo(
        @Body body: u_2
    ): NetworkResult<AttachmentResponse>

    @POST("upload")
    suspend fun uploadFile(
        @Body body: u_2
    ): NetworkResult<AttachmentResponse>
}

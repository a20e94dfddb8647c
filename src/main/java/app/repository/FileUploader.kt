/*
 * Builds a multipart form from a local file and posts it to the image, video or generic upload
 * call chosen by the numeric type. The form holds a "file" part and a URL-encoded "tag" field,
 * both derived from that type, and the optional progress state goes into the file's request body.
 */
package app.repository

import app.membership.api.MembershipService
import upload.FileRequestBody
import androidx.compose.runtime.MutableState
import okhttp3.MultipartBody
import java.io.File
import app.result.NetworkResult
import attachment.AttachmentResponse
import java.net.URLEncoder

class FileUploader(val api: MembershipService) {

    suspend fun uploadFile(file: File, type: Int, progressState: MutableState<Float>?): NetworkResult<AttachmentResponse> {
        var fileName: String = file.name
        // Strips only the last extension, or nothing if the name has no dot: "clip.mov" of type 3
        // goes out as "clip.mp4", and "photo.jpg" of type 1 goes out as "photo".
        fileName = fileName.substringBeforeLast(".", fileName)
        // files of type 3 are sent with an .mp4 name
        if (type == 3) {
            fileName = fileName + ".mp4"
        }
        var fileData: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file",
            fileName,
            FileRequestBody(androidx.fragment.app.f0.b(type), file, progressState)
        )
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addPart(fileData)
            .addFormDataPart("tag", URLEncoder.encode(androidx.fragment.app.f0.d(type), "utf-8"))
            .build()
        androidx.activity.p_2.j0("loadFile file:$file , fileName:$fileName, file:$fileData , body:${multipartBody.parts[0].body.contentLength()}")
        return when (type) {
            1 -> api.uploadImage(multipartBody)
            2 -> api.uploadImage(multipartBody)
            3 -> api.uploadVideo(multipartBody)
            else -> api.uploadFile(multipartBody)
        }
    }
}

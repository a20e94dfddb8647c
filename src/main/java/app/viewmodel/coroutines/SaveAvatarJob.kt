/*
 * Uploads an avatar file and publishes the upload result to avatarLiveData. From the handle
 * callback, it starts a second coroutine that applies the uploaded attachment as the avatar and
 * reports that step through saveAvatarLiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import java.io.File
import app.result.NetworkResult
import attachment.AttachmentResponse
import app.viewmodel.util.handle
import viewmodelutil.launchCoroutine

class SaveAvatarJob(private val viewModel: ProfileViewModel, private val file: File, private val avatarLiveData: MutableLiveData<NetworkResult<AttachmentResponse>>, private val saveAvatarLiveData: MutableLiveData<in NetworkResult<Unit>>) {
	suspend fun invokeSuspend(): Any {
		val result = viewModel.fileUploader.uploadFile(file, 1, null)
		avatarLiveData.handle(result, {
			val attachment = it.data
			// The attachment is captured before launching, so the update uses the data from this
			// upload result.
			viewModel.launchCoroutine { viewModel.updateAvatar(attachment, saveAvatarLiveData) }
		})
		return Unit
	}
}

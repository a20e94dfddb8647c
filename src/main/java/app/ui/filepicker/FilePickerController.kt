/*
 * Lets a fragment take or pick photos, videos or documents and start uploading them.
 * requestPermissions asks for the action's permissions in one dialog, and when all are granted a
 * bottom sheet offers the camera or a picker. Every picker result goes through createFiles.
 * createFiles copies each Uri into a cache file, reports the list through onAdditionalAction, then
 * adds upload states to the caller's map and records the jobs in the view model. release cancels
 * those jobs and clears that shared state. All launchers are registered in property initializers,
 * so the controller must be built before the fragment moves past CREATED.
 */
package app.ui.filepicker

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.activity.p_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import attachment.AttachmentResponse
import app.result.NetworkResult
import app.ui.requestcards.takeFirst
import basefragment.BaseFragment
import bottomsheet.BottomSheetButton
import bottomsheet.BottomSheetButton.SheetItem
import bottomsheet.MediaType
import com.quasavik.androidapp.ui.viewModels.FilesViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

/**
 * loadStates is called again on every createFiles; when it returns null, no upload starts, but
 * FilesSelected is still sent.
 */
class FilePickerController(
    private val currentFragment: BaseFragment<*>,
    private val onAdditionalAction: (FilePickerEvent) -> Unit = IgnoreEvent,
    private val loadStates: () -> SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>?,
) {

    /**
     * Scoped to currentFragment, so loadingJobs, loadState and attachments belong to that fragment
     * and outlive any single pick.
     */
    private val viewModel: FilesViewModel by currentFragment.viewModels()

    /**
     * Set just before the camera starts and read when TakePicture returns; it is not reset
     * afterwards.
     */
    var cameraUri: Uri? = null

    /**
     * TakePicture writes into cameraUri and reports true on success; only then is that Uri
     * resolved like a picked file, and false does nothing.
     */
    private val cameraLauncher = currentFragment.registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success: Boolean ->
        if (success) cameraUri?.let { createFiles(listOf(it)) }
    }

    /**
     * OpenDocument yields one Uri, or null when the user backs out, which is ignored.
     */
    private val galleryLauncher = currentFragment.registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let { createFiles(listOf(it)) }
    }

    /**
     * OpenMultipleDocuments yields an empty list on cancel, which still reaches createFiles and
     * sends FilesSelected with no files.
     */
    private val documentsLauncher = currentFragment.registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) {
        createFiles(it)
    }

    /**
     * Written by requestPermissions and read by the permission result; nothing here clears it, so
     * a later result reuses the last action.
     */
    private var pendingPermissionAction: FilePickerAction? = null

    /**
     * Resolves every Uri first, so all copying to the cache finishes before any event is sent or
     * any upload starts.
     */
    private fun createFiles(uris: List<Uri?>) {
        val list = mutableListOf<AttachmentUri>()
        for (uri in uris) {
            log("createFileAndTag $uri")
            list.add(resolveAttachment(uri))
        }
        // Sent with every entry, including Empty and Failed ones, before any upload is started.
        onAdditionalAction(FilePickerEvent.FilesSelected(list))


        loadStates()?.let { loadStates ->
            val enableToLoad = 5 - loadStates.size
            val loadList: List<AttachmentUri> = takeFirst(enableToLoad, list)
            p_2.j0("loadList size: enableToLoad:$enableToLoad, loadList.size:${loadList.size} , loadList:$loadList")
            // Afterwards loadingJobs holds only jobs still running and jobs started by this call.
            viewModel.loadingJobs.removeAll { !it.isActive }
            // Stored so release later clears this same map.
            viewModel.loadState = loadStates
            loadList.forEach { file ->
                when (file) {
                    // Only Ready entries start an upload. resolveAttachment never returns Loading,
                    // so that branch throws IllegalStateException through error only if such an
                    // entry arrives.
                    AttachmentUri.Empty -> Unit
                    is AttachmentUri.Failed -> Unit
                    is AttachmentUri.Remote -> Unit
                    is AttachmentUri.Loading -> error("тут только другие")
                    is AttachmentUri.Ready -> {
                        val progressState = mutableStateOf(0F)
                        val dataState = mutableStateOf<NetworkResult<AttachmentResponse>>(
                            NetworkResult.Loading(progressState)
                        )
                        // The entry goes into the map before the job starts, so the map shows
                        // Loading with progress 0 from the start; the launcher gets the same
                        // progressState and map.
                        loadStates.put(file, dataState)
                        val job = viewModel.viewModelLauncher(
                            attachmentUri = file, progressState = progressState, loadStates = loadStates
                        )
                        // Kept so release can cancel the upload.
                        viewModel.loadingJobs.add(job)

                    }
                }
            }
            p_2.j0("uploadFiles loadState:${loadStates.values.map { it.value }}")
        }
    }


    /**
     * Returns Empty for a null Uri. It returns Ready only for an image or video whose bytes were
     * copied into the cache, and Failed in every other case.
     */
    private fun resolveAttachment(uri: Uri?): AttachmentUri {
        if (uri == null) return AttachmentUri.Empty
        return try {
            // Without a context or resolver, the let yields null and control falls through to
            // Failed.
            currentFragment.context?.contentResolver?.let { resolver ->
                val mimeType = resolver.getType(uri)

                log("getContent:mimeType:$mimeType")

                mimeType
                    ?.let {
                        // For example, "image/jpeg" gives IMAGE, while "application/pdf" or a null
                        // type gives no tag and ends in Failed.
                        when {
                            it.startsWith("video") -> TagType.VIDEO
                            it.startsWith("image") -> TagType.IMAGE
                            else -> null
                        }
                    }
                    ?.let { tagType ->
                        log("tagType:$tagType")
                        // A null suffix makes the file name end in ".tmp", in the context's cache
                        // directory.
                        val cacheFile = File.createTempFile(
                            "filename", null, currentFragment.context?.cacheDir
                        )
                        cacheFile.mkdirs()

                        log("cacheFile:$cacheFile")

                        val inputStream = resolver.openInputStream(uri)
                        // A null stream skips the copy, and the result is Failed.
                        inputStream?.use {
                            FileOutputStream(cacheFile).use { fileOutputStream ->

                                val buffer = ByteArray(8192)

                                var readBytes = inputStream.read(buffer)

                                // read returns -1 at end of stream, which ends the loop.
                                while (readBytes >= 0) {
                                    fileOutputStream.write(buffer, 0, readBytes)
                                    readBytes = inputStream.read(buffer)
                                }
                            }
                            log("doOnSuccess:$cacheFile")


                            // use is inline, so this return leaves resolveAttachment directly,
                            // after both streams are closed.
                            return AttachmentUri.Ready(
                                file = cacheFile, uri = uri, tagType = tagType
                            )
                        }
                    }
            }
            AttachmentUri.Failed(uri)
        } catch (exception: Exception) {
            log(exception)
            p_2.i0(exception)
            AttachmentUri.Failed(uri)
        }
    }

    private fun log(text: Serializable) {
        p_2.j0("FilePicker $text")
    }

    /**
     * Remembers the action for the permission result. It asks for mediaPermissions on API 33 and
     * above, otherwise permissions, plus ACCESS_MEDIA_LOCATION from API 29.
     */
    fun requestPermissions(action: FilePickerAction) {
        pendingPermissionAction = action
        val req = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            action.permissionAction.mediaPermissions
        } else {
            action.permissionAction.permissions
        }
        val requiredPermissions = mutableListOf<String>().apply {
            // Добавляем основные разрешения для текущей версии Android
            addAll(req)
            // Если Android 10+, добавляем ACCESS_MEDIA_LOCATION
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) add(Manifest.permission.ACCESS_MEDIA_LOCATION)
        }.toTypedArray()

        // Запрашиваем все разрешения одним диалогом
        requestPermissions.launch(requiredPermissions)
    }

    /** Asks for the action's permissions, then shows its picker sheet (the form the screens call). */
    fun launch(action: FilePickerAction) = requestPermissions(action)

    private val requestPermissions = currentFragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (pendingPermissionAction == null) return@registerForActivityResult
        // all() is true for an empty result map, so the sheet also opens when no permission came
        // back.
        if (permissions.all { it.value }) {
            log("permissions.all { it.value }")
            val action = pendingPermissionAction!!
            // When the fragment has no activity, the sheet is not shown and the callback returns.
            BottomSheetButton(
                sheets = action.permissionAction.sheets,
                bottomSheetClickCallback = { item ->
                    val mimeTypes: Array<String>
                    p_2.j0("bottomSheetProfileSettings click on $item")
                    when (item) {
                        SheetItem.CANCEL -> onAdditionalAction(FilePickerEvent.Cancel)
                        SheetItem.GALLERY -> onAdditionalAction(FilePickerEvent.Gallery)
                        // The authority packageName + ".provider" must match a FileProvider
                        // declared for the app, or getUriForFile throws. Without a context,
                        // nothing is launched, but ButtonClicked has already been sent.
                        SheetItem.CAMERA -> {
                            onAdditionalAction(FilePickerEvent.ButtonClicked(item))
                            val file = File.createTempFile("filename", ".png", currentFragment.context?.cacheDir)
                            file.mkdirs()
                            currentFragment.context?.let {
                                val uri = FileProvider.getUriForFile(it, it.packageName + ".provider", file)
                                cameraUri = uri
                                cameraLauncher.launch(uri)
                            }
                        }

                        else -> {
                            onAdditionalAction(FilePickerEvent.ButtonClicked(item))
                            // An item without a mediaType falls back to MediaType.ANY, giving a
                            // one-element MIME array.
                            mimeTypes = arrayOf(item.mediaType ?: MediaType.ANY)
                                .map { it.mimeType }
                                .toTypedArray()
                            // PHOTO_OR_VIDEO picks one document and VIDEOS picks several; any
                            // other selectType launches nothing.
                            when (action.selectType) {
                                SelectTypes.PHOTO_OR_VIDEO -> {

                                    galleryLauncher.launch(mimeTypes)
                                }

                                SelectTypes.VIDEOS -> {
                                    documentsLauncher.launch(mimeTypes)
                                }
                            }
                        }
                    }
                }).show(currentFragment.activity?.supportFragmentManager ?: return@registerForActivityResult, null)
        } else {
            // Sent when any requested permission was refused.
            onAdditionalAction(FilePickerEvent.PermissionDenied)
        }
    }

    /**
     * Acts only on RESULT_OK with a data Uri, which goes through createFiles like the other
     * launchers.
     */
    private var videoLauncher = currentFragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        p_2.j0("videoLauncher activityResult:$result")
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        result.data?.data?.let { uri ->
            createFiles(listOf(uri))
        }
    }

    /** [release] under the name the publish screen's media removal calls it. */
    fun clear() = release()

    /**
     * Cancels every recorded job, then empties the view model's attachments and the shared map
     * stored by createFiles, if one was set.
     */
    fun release() {
        viewModel.loadingJobs.forEach { job ->
            job.cancel()
        }
        viewModel.attachments.clear()
        viewModel.loadState?.clear()
    }
}

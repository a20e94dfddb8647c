package com.quasavik.androidapp.ui.viewModels

import android.app.Application
import attachment.AttachmentResponse
import base.BaseAndroidViewModel
import app.ui.filepicker.AttachmentUri
import files.FileCache
import files.FileCacheImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap as w_2
import app.repository.FileUploader
import app.result.NetworkResult
import app.viewmodel.coroutines.FileUploadJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FilesViewModel(
    applicationContext: Application,
    val fileUploader: FileUploader,
    fileCache: FileCacheImpl
) : BaseAndroidViewModel(applicationContext) {
    private val appContext = applicationContext
    /**
     * The concrete FileCacheImpl is held only through the FileCache interface.
     */
    private val fileCache: FileCache = fileCache

    val attachments = ArrayList<Any>()
    /**
     * Null until assigned from outside this class, so readers must handle null.
     */
    var loadState: w_2<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>? = null

    /** The file picker's running uploads. */
    val loadingJobs = mutableListOf<Job>()

    /** The application, as FileUploadJob hands it to the compressor. */
    val application: Application @JvmName("application") get() = appContext

    /** Compresses picked videos before FileUploadJob uploads them. */
    val fileCompressor = ks.FileCompressor()

    /** Uploads a picked file through FileUploadJob (in its mode); a successful upload is put into its entry of loadStates. */
    fun viewModelLauncher(
        attachmentUri: AttachmentUri.Ready,
        progressState: MutableState<Float>,
        loadStates: w_2<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
    ): Job = viewModelScope.launch {
        FileUploadJob(attachmentUri, this@FilesViewModel, progressState, loadStates).run()
    }
}

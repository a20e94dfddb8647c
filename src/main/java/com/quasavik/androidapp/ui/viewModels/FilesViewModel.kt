package com.quasavik.androidapp.ui.viewModels

import android.app.Application
import attachment.AttachmentResponse
import base.BaseAndroidViewModel
import app.ui.filepicker.AttachmentUri
import files.FileCache
import files.FileCacheImpl
import compose.runtime.m1_2
import androidx.compose.runtime.snapshots.SnapshotStateMap as w_2
import app.repository.FileUploader
import app.result.NetworkResult
import app.ui.filepicker.TagType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FilesViewModel(
    applicationContext: Application,
    private val fileUploader: FileUploader,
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
    var loadState: w_2<AttachmentUri, m1_2<NetworkResult<AttachmentResponse>>>? = null

    /** The file picker's running uploads. */
    val loadingJobs = mutableListOf<Job>()

    /** Uploads a picked file (as FileUploader's type 1 image or 3 video) and puts the result into its entry of loadStates. */
    fun viewModelLauncher(
        attachmentUri: AttachmentUri.Ready,
        progressState: m1_2<Float>,
        loadStates: w_2<AttachmentUri, m1_2<NetworkResult<AttachmentResponse>>>,
    ): Job = viewModelScope.launch {
        val type = if (attachmentUri.tagType == TagType.VIDEO) 3 else 1
        @Suppress("UNCHECKED_CAST")
        val result = fileUploader.uploadFile(attachmentUri.file, type, progressState) as NetworkResult<AttachmentResponse>
        loadStates[attachmentUri]?.value = result
    }
}

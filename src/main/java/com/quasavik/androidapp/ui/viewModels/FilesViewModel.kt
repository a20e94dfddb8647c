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
    var attachmentStates: w_2<AttachmentUri, m1_2<NetworkResult<AttachmentResponse>>>? = null
}

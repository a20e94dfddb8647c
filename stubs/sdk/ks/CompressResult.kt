// Stand-in for the video-compression library the app calls under the scrambled package `ks` (an on-device media
// engine, not available here): the result FileUploadJob's compress callback receives.
package ks

import java.io.File

sealed class CompressResult {
    /** Nothing compressed yet. */
    object Idle : CompressResult()
    /** Compression was not done; nothing is uploaded. */
    object Skipped : CompressResult()
    /** The compressed [file], ready to upload. */
    class Done(val file: File) : CompressResult()
}

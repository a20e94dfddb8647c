/*
 * Wraps a sink so that IOExceptions from write, flush and close go to onError instead of being
 * thrown. After the first failure, later writes drop their bytes. Flush and close are still tried
 * after a failure.
 */
package cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

internal class FaultHidingSink(
   delegate: Sink,
   private val onError: (IOException) -> Unit,
) : ForwardingSink(delegate) {

   private var faulted = false

   override fun write(source: Buffer, byteCount: Long) {
      if (faulted) {
         // Skipping consumes the bytes, so the caller's buffer still drains as if the write had
         // succeeded.
         source.skip(byteCount)
         return
      }

      try {
         super.write(source, byteCount)
      } catch (e: IOException) {
         faulted = true
         onError(e)
      }
   }

   override fun close() {
      try {
         super.close()
      } catch (e: IOException) {
         faulted = true
         onError(e)
      }
   }

   override fun flush() {
      try {
         super.flush()
      } catch (e: IOException) {
         faulted = true
         onError(e)
      }
   }
}

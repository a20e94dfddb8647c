/*
 * Error callback that only marks the owning store as faulted.
 */
package cache

import java.io.IOException

internal class SinkFailureFlagger(val owner: DiskLruStore): (IOException) -> Unit {
   override fun invoke(it: IOException) {
      owner.faulted = true
   }
}

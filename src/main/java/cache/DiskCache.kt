/*
 * Looks up and edits disk cache entries in a DiskLruStore, naming each entry by the SHA-256 hex of
 * its UTF-8 key. Store entries and editors are wrapped so that file index 0 is the metadata and
 * index 1 is the data. A snapshot can become an editor, and a committed editor becomes a fresh
 * snapshot. Both of these switches hold the store's monitor.
 */
package cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path
import okio.ByteString.Companion.encodeUtf8

internal class DiskCache(
   maxSize: Long,
   directory: Path,
   override val fileSystem: FileSystem,
   dispatcher: CoroutineDispatcher,
) : Cache {
   private val store = DiskLruStore(fileSystem, directory, dispatcher, maxSize)

   override fun get(key: String): Cache.Snapshot? {
      // Any key, of any length or characters, becomes a 64-character lowercase hex name. Equal
      // keys always map to the same entry.
      val hashedKey = key.encodeUtf8().sha256().hex()
      return store.getEntry(hashedKey)?.let {
         DiskCacheSnapshot(it)
      }
   }

   override fun edit(key: String): Cache.Editor? {
      val hashedKey = key.encodeUtf8().sha256().hex()
      return store.edit(hashedKey)?.let {
         DiskCacheEditor(it)
      }
   }

   private class DiskCacheSnapshot(
      private val entry: StoreEntry,
   ) : Cache.Snapshot {
      override fun data(): Path {
         return entry.file(1)
      }

      override fun metadata(): Path {
         return entry.file(0)
      }

      override fun edit(): DiskCacheEditor? {
         // Holding the store's monitor makes closing this snapshot and opening the editor one step
         // for any code that also synchronizes on the store.
         return synchronized(entry.store) {
            // The snapshot is closed even when edit returns null, so this snapshot must not be
            // used after calling edit.
            entry.close()
            val storeEditor = entry.store.edit(entry.entry.key)
            storeEditor?.let {
               DiskCacheEditor(it)
            }
         }
      }

      override fun close() {
         entry.close()
      }
   }

   private class DiskCacheEditor(
      private val editor: StoreEditor,
   ) : Cache.Editor {
      override fun abort() {
         // Aborting is a commit that is marked unsuccessful.
         editor.commit(success = false)
      }

      override fun commit(): Cache.Snapshot? {
         return synchronized(editor.store) {
            editor.commit(success = true)
            // The entry is read again after the commit. The result is null if the store holds no
            // readable entry for the key.
            editor.store.getEntry(editor.entry.key)?.let {
               DiskCacheSnapshot(it)
            }
         }
      }

      override fun data(): Path {
         return editor.file(1)
      }

      override fun metadata(): Path {
         return editor.file(0)
      }
   }
}

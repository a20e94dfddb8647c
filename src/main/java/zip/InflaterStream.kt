package zip

import okio.Buffer
import okio.InflaterSource
import java.io.Closeable
import java.util.zip.Inflater

/**
 * Декомпрессия данных буфера через Inflater без заголовка zlib.
 */
class InflaterStream(val nowrap: Boolean) : Closeable {
	private val inflater = Inflater(true)
	private val input: Buffer = Buffer()
	private val source: InflaterSource = InflaterSource(input, inflater)

	/**
	 * Only source gets a close call here. Input and inflater are not closed directly.
	 */
	override fun close() = source.close()
}

package zip

import bv.e
import bv.r_2
import java.io.Closeable
import java.util.zip.Inflater

/**
 * Декомпрессия данных буфера через Inflater без заголовка zlib.
 */
class InflaterStream(val nowrap: Boolean) : Closeable {
	private val inflater = Inflater(true)
	private val input: e = e()
	private val source: r_2 = r_2(input, inflater)

	/**
	 * Only source gets a close call here. Input and inflater are not closed directly.
	 */
	override fun close() = source.close()
}

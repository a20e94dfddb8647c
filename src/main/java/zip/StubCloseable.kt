package zip

import java.io.Closeable

/** При закрытии всегда кидается NullPointerException */
class StubCloseable : Closeable {
	/**
	 * Any close through use {} or try-with-resources ends with this exception.
	 */
	override fun close() {
		throw NullPointerException()
	}
}

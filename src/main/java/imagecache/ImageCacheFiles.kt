/*
 * Resolves image_cache against a given directory: it measures the root prefix of that name and,
 * when there is none, joins it onto the given path with one separator.
 */
package imagecache

import bf.h_2
import java.io.File

open class ImageCacheFiles : h_2() {
	companion object {
		@JvmStatic
		fun resolveImageCacheFile(file: File): File {
			var f = File("image_cache")
			val child: String = f.path
			// Длина корневой части пути; у относительного пути она равна нулю
			val separator = child.indexOf(File.separatorChar, 0)
			// For image_cache there is no separator and no trailing colon, so the final branch
			// yields 0.
			val prefixLength: Int = if (separator == 0) {
				if (child.length > 1 && child[1] == File.separatorChar) {
					val hostEnd = child.indexOf(File.separatorChar, 2)
					if (hostEnd >= 0) {
						val shareEnd = child.indexOf(File.separatorChar, hostEnd + 1)
						if (shareEnd >= 0) shareEnd + 1 else child.length
					} else {
						1
					}
				} else {
					1
				}
			} else if (separator > 0 && child[separator - 1] == ':') {
				separator + 1
			} else if (separator == -1 && child.endsWith(':')) {
				child.length
			} else {
				0
			}

			if (prefixLength <= 0) {
				val prefix: String = file.toString()

				// Example: /data/cache becomes /data/cache/image_cache; an empty path or one
				// ending in a separator is joined without adding one.
				f = if (prefix.isNotEmpty() && !prefix.endsWith(File.separatorChar)) {
					File(
						StringBuilder(prefix)
							.append(File.separatorChar)
							.append(f).toString()
					)
				} else {
					File(prefix + f)
				}
			}
			return f
		}
	}
}

package app.ui.requestcards

import android.content.Context
import android.os.Bundle
import android.widget.Toast

/**
 * Missing keys read as 0, so a missing key and a stored 0 both give null.
 */
fun getNonZeroInt(bundle: Bundle, key: String): Int? {
    val result = bundle.getInt(key)
    return if (result == 0) null else result
}

/** getNonZeroInt called on the bundle, as PublishPostFragment reads its pay tag. */
@JvmName("getNonZeroIntOf")
fun Bundle.getNonZeroInt(key: String): Int? = getNonZeroInt(this, key)

fun showToast(context: Context?, value: Any?) {
    context?.let {
        Toast.makeText(context, value.toString(), Toast.LENGTH_SHORT).show()
    }
}

/** The file's helpers under the name their callers give them (BundleUtils.showToast). */
object BundleUtils {
    fun showToast(context: Context?, value: Any?) = app.ui.requestcards.showToast(context, value)
}

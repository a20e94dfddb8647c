/*
 * Resolves StringResource values against the Robolectric application context and compares the
 * resulting text. It covers formatted resources built three ways and plain text.
 */
package app.resources

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Labels built as StringResource values show their resource text, formatted with the arguments given. */
@RunWith(RobolectricTestRunner::class)
class StringResourceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun resourceIsFormattedWithItsArguments() {
        assertEquals("3 hours ago", StringResource.Formatted(R.string.hours, listOf(3)).resolve(context))
        assertEquals("Subscribe for 5", StringResource(R.string.subscribe_for, 5).resolve(context))
        assertEquals(context.getString(R.string.cancel), StringResource.of(R.string.cancel).resolve(context))
    }

    @Test
    fun plainTextIsShownAsItIs() {
        // The %s stays as written, because plain text is not run through formatting.
        assertEquals("Chat #7 %s", StringResource.plain("Chat #7 %s").resolve(context))
    }
}

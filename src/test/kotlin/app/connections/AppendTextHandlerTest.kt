package app.connections

import app.paytag2.PayTagResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J42: a pay tag picked on the request form replaces the previous one in the text, within the 2000-character limit. */
@RunWith(RobolectricTestRunner::class)
class AppendTextHandlerTest {
    private val form = OfferFragment()
    private val pick = AppendTextHandler(form)

    @Test
    fun aNewTagReplacesThePreviousOne() {
        form.requestText.value = "Hello "
        pick(PayTagResponse(id = 1, title = "birthday"))
        pick(PayTagResponse(id = 2, title = "wedding"))

        assertEquals("Hello #wedding", form.requestText.value)
        assertEquals(2, form.selectedPayTag.value?.id)
    }

    @Test
    fun aTagThatWouldReachTheLimitIsNotAdded() {
        form.requestText.value = "x".repeat(1990)
        pick(PayTagResponse(id = 1, title = "123456789"))

        assertEquals(1990, form.requestText.value.length)
        assertEquals(null, form.selectedPayTag.value)
    }
}

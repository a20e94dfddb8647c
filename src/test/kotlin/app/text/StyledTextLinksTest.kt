package app.text

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.LinkAnnotation
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.ComposeUiRule
import androidx.activity.ComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A web link inside a text becomes a link that hands its address to onClickLink. */
@RunWith(RobolectricTestRunner::class)
class StyledTextLinksTest {
    /** The compose rule starts a ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val compose = ComposeUiRule()

    @Test
    fun linkInTextOpensItsAddress() {
        val opened = mutableListOf<String>()
        val text = "Read https://quasavik.com/help first"
        compose.setContent { showStyledTextLinks(text = text, onClickLink = { opened += it }) }
        val shown = compose.onNodeWithText(text).fetchSemanticsNode().config.getOrNull(SemanticsProperties.Text)!!.first()
        val link = shown.getLinkAnnotations(0, shown.length).single()
        assertEquals("https://quasavik.com/help", shown.substring(link.start, link.end))
        (link.item as LinkAnnotation.Clickable).linkInteractionListener!!.onClick(link.item)
        assertEquals(listOf("https://quasavik.com/help"), opened)
    }
}

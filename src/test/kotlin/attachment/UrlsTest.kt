package attachment

import org.junit.Assert.assertEquals
import org.junit.Test

/** Which address an attachment thumbnail and the video player load when the server leaves some blank. */
class UrlsTest {
    @Test
    fun previewFallsBackToOriginalAndVideoToOriginal() {
        val urls = Urls(thumb = " ", original = "https://cdn/o.mp4", small = "https://cdn/s.jpg", videoStream = null)
        assertEquals("https://cdn/o.mp4", urls.getPreviewUrl())
        assertEquals("https://cdn/o.mp4", urls.getVideoUrl())
        assertEquals("https://cdn/s.jpg", urls.getSmallUrl())
        assertEquals("https://cdn/t.jpg", urls.copy(thumb = "https://cdn/t.jpg").getPreviewUrl())
    }
}

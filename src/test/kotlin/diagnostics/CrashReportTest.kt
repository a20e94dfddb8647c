package diagnostics

import androidx.test.core.app.ApplicationProvider
import app.crash2.CrashReportHandler
import com.quasavik.androidapp.App
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import instruments.InstrumentsEndpoint
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * N6: the crash handler the app's start installs saves a crash that passed through the app's code (a
 * crash elsewhere is left alone), and the upload the next start runs sends it under "crash_reports" to
 * the reports endpoint, whose success clears the saved file.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    @Test
    fun anAppCrashIsSavedThenSent() {
        val app: App = ApplicationProvider.getApplicationContext()
        val handler = CrashReportHandler.instance!!
        val saved = { File(app.cacheDir, "instrument").list()?.toList().orEmpty() }

        handler.uncaughtException(Thread.currentThread(), IllegalStateException("not ours"))
        assertEquals(emptyList<String>(), saved())

        val crash = IllegalStateException("boom")
        crash.stackTrace = arrayOf(StackTraceElement(MainActivity::class.java.name, "onCreate", "MainActivity.kt", 1)) + crash.stackTrace
        handler.uncaughtException(Thread.currentThread(), crash)
        assertTrue(saved().single().matches(Regex("crash_log_[0-9]+\\.json")))

        CrashReportHandler.sendSavedReports()
        val report = JSONObject(InstrumentsEndpoint.received.getValue("crash_reports").last().getString(0))
        assertEquals("java.lang.IllegalStateException: boom", report.getString("reason"))
        assertTrue(report.getString("callstack").contains("MainActivity.onCreate"))
        assertEquals(emptyList<String>(), saved())
    }
}

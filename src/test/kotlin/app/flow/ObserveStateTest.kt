/*
 * Builds a MainActivity and passes a MutableLiveData of results to observeState. It then checks
 * which callback each value reaches and that the error opens no extra fragment. use closes the
 * controller when the test ends.
 */
package app.flow

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import com.quasavik.androidapp.api.model.global.apiError.ApiError
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** observeState, through which the screens show their requests' results (the tabs, sign-in, settings). */
@RunWith(RobolectricTestRunner::class)
class ObserveStateTest {
    @Test
    fun successRunsTheActionAndAnErrorBelow500OnlyTheFailureAction() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // The fragment count before any result is the baseline for the 404 check.
            val screens = activity.supportFragmentManager.fragments.size
            val results = MutableLiveData<NetworkResult<String>>()
            var shown: String? = null
            var failed: NetworkResult.Failure<*>? = null
            // The trailing lambda is the success action, and failureAction records the failure.
            activity.observeState(results, failureAction = { failed = it }) { shown = it.data }

            // setValue from the main thread dispatches to an active observer immediately, so the
            // assert needs no wait.
            results.value = NetworkResult.Success("saved")
            assertEquals("saved", shown)

            // A 404 shows the banner and hands the failure on; no tech screen is opened for it.
            val notFound = NetworkResult.Failure.ApiFailure.ApiCustomFailure(ApiError(404, 0, "Not found", "", null))
            results.value = notFound
            // assertSame checks that the very failure instance was handed on.
            assertSame(notFound, failed)
            assertEquals(screens, activity.supportFragmentManager.fragments.size)
        }
    }
}

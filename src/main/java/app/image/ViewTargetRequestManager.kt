package app.image

import android.os.Looper
import android.view.View
import androidx.lifecycle.u_2
import coil.request.ViewTargetRequestDelegate
import disposable.RequestDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * One per view. It tracks attach state to cancel the bound delegate's work on detach and resubmit
 * it on reattach.
 */
class ViewTargetRequestManager(view: View) : View.OnAttachStateChangeListener {

    /** The result handed out for the current request. */
    var result: RequestDisposable? = null

    /** Job that is cancelled and cleared whenever a new result is created. */
    var job: Job? = null

    /** Delegate of the request currently bound to the view. */
    var delegate: ViewTargetRequestDelegate? = null

    /** Set when the view is reattached; cleared once the cached result is reused. */
    var isAttached: Boolean = false

    /** Reuse the cached result, now holding the new job, after a reattach on the main thread; otherwise cancel the job and create a new result. */
    @Synchronized
    fun getOrCreateResult(job: Deferred<ImageResult>): RequestDisposable {
        val currentResult = result
        // Reuse needs all three conditions: a result exists, the call is on the main thread, and a
        // reattach set the flag. Clearing the flag means only the first call after a reattach
        // reuses.
        if (currentResult != null && Looper.myLooper() == Looper.getMainLooper() && isAttached) {
            isAttached = false
            currentResult.job = job
            return currentResult
        }

        // Cancel any existing requests for this view.
        this.job?.cancel()
        this.job = null

        // Create a new result.
        return RequestDisposable(job).also { result = it }
    }

    /** Coroutine body that detaches the current delegate from its lifecycle and clears it. */
    fun dispose(): suspend CoroutineScope.() -> Unit = {
        val current = delegate
        if (current != null) {
            // Cancels D, then removes the target and the delegate from lifecycle C. Unlike detach,
            // this also drops the delegate.
            current.D.cancel()
            val target = current.B
            val lifecycle = current.C
            if (target is u_2) {
                lifecycle.c(target)
            }
            lifecycle.c(current)
        }
        delegate = null
    }

    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate there is nothing to resubmit, and isAttached stays unchanged.
        val delegate = delegate ?: return
        isAttached = true

        // Resubmit the delegate's request.
        delegate.e.c(delegate.A)
    }

    /**
     * The delegate is kept after detaching so that a later reattach can resubmit its request.
     */
    override fun onViewDetachedFromWindow(v: View) {
        val delegate = delegate
        if (delegate != null) {
            delegate.D.cancel()
            val target = delegate.B
            val lifecycle = delegate.C
            if (target is u_2) {
                lifecycle.c(target)
            }
            lifecycle.c(delegate)
        }
    }
}

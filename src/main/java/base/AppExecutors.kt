package base

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** The executors view models hand work to: mainThread() runs it on the main looper. */
class AppExecutors {
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    fun mainThread(): Executor = mainThread
}

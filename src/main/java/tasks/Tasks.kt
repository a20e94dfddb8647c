/** Play services' Task types under the names the app's remote config callback (app.verification.PinEntryHandler) uses. */
package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

typealias PendingTask = Task<Any?>

typealias TaskContinuation = Continuation<Any?, Any?>

typealias TaskCompleteListener = OnCompleteListener<Any?>

object PendingTasks {
    fun forResult(result: Any?): PendingTask = Tasks.forResult(result)
}

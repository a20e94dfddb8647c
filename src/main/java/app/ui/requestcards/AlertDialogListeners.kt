/*
 * Adapt optional Kotlin lambdas to Android dialog listener interfaces. The dialog and the button
 * index are ignored, and a null action makes the callback do nothing.
 */
package app.ui.requestcards

import android.content.DialogInterface

/** showAlertDialog's listeners: each runs its callback, if one was given. */
class PositiveClickListener(private val action: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { action?.invoke() }
}

class NegativeClickListener(private val action: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { action?.invoke() }
}

class DismissListener(private val action: (() -> Unit)?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) { action?.invoke() }
}

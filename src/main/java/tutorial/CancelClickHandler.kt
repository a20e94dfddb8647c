package tutorial

import androidx.activity.p_2

/** Cancel on the skip sheet: the tutorial stays on its page; the sheet closes itself. */
internal class CancelClickHandler(val fragment: TutorialFragment) : (() -> Unit) {
    override fun invoke() = p_2.j0("tutorial skip cancelled, next screen ${fragment.nextScreen}")
}

package app.flow

import androidx.fragment.app.FragmentManager
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

/** The activity's fragment manager while it can still show a fragment (not finishing, state not saved), else null. */
internal fun MainActivity.getActiveFragmentManager(): FragmentManager? =
    supportFragmentManager.takeUnless { isFinishing || isDestroyed || it.isStateSaved }

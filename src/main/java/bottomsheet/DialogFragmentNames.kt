/** DialogFragment's dismiss calls under the scrambled names this package writes (d0, e0). */
package bottomsheet

import androidx.fragment.app.DialogFragment

internal fun DialogFragment.d0() = dismiss()

internal fun DialogFragment.e0() = dismissAllowingStateLoss()

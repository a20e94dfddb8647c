/*
 * Three ban states, each carrying an optional button-label string resource; LOADING has no label.
 */
package app.ui.usercard

import com.quasavik.androidapp.R

enum class BanStatus(val labelRes: Int?) {
    NotBanned(R.string.block),
    LOADING(null),
    Banned(R.string.unblock),
}

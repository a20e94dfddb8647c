package app.ui.state

import androidx.annotation.DrawableRes
import com.quasavik.androidapp.R

/** An icon a button shows beside its text. */
sealed class ButtonIcon(@DrawableRes val iconRes: Int) {
    sealed class Leading(@DrawableRes iconRes: Int) : ButtonIcon(iconRes) {
        /** Before "view details". */
        object Details : Leading(R.drawable.ic_info)
    }
}

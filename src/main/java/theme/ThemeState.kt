package theme

import android.content.res.Configuration
import android.content.res.Resources

/** Whether the device is in night mode, read where a screen picks its dark- or light-theme colours. */
object ThemeState {
    val isDarkTheme: Boolean
        get() = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

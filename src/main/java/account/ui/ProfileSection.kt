/*
 * Models the entries a profile screen can show as a closed set of variants, each carrying its own
 * data.
 */
package account.ui

import androidx.compose.runtime.Composable
import app.userstatus.ActivityLabel

sealed class ProfileSection {
    data class Email(val email: String) : ProfileSection()
    data class About(val about: String) : ProfileSection()
    data class Nickname(val nickname: String) : ProfileSection()
    /**
     * Holds composable content to draw, so this variant is not limited to a fixed text or status
     * value.
     */
    data class Custom(val content: @Composable () -> Unit) : ProfileSection()
    data class OnlineOrDeletedStatus(val status: ActivityLabel) : ProfileSection()
}

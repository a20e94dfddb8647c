package app.content2

import androidx.compose.runtime.Composable
import app.user.UserResponse

/** The profile's place while its user loads: the spinner centred in the whole slot (app.profile6.HeaderComposables). */
@Composable
fun ProfileLoadingPlaceholder() = app.profile6.HeaderComposables.headerStyle()

/** Whether the profile is the viewer's own ([UserResponse.isMe]), as the wall's tab events tell it. */
val UserResponse.isOwn get() = isMe

package screens

import app.navigation.ScreenFactory
import app.screens.EditProfileScreen

/** The own profile's edit screen, where Discover's relink banner (social networks without a link) sends the user (a guess). */
object ProfileScreen : ScreenFactory by EditProfileScreen

package app.router

import app.navigation.FragmentScreen
import app.navigation.ScreenFactory

/** A screen to navigate to, made from its factory (a FragmentScreen that replaces the container's screen). */
object Destination {
    fun of(factory: ScreenFactory): FragmentScreen = FragmentScreen.create(factory)
}

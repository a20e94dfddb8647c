package app.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import discover.search.SearchFragment

/** Discover's user search screen (ShowSearchAction opens it). */
object SearchScreenCreator : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment = SearchFragment()
}

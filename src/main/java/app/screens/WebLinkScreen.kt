package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.discover3.WebLinkFragment
import app.navigation.ScreenFactory

/** The in-app web page (WebLinkFragment) of [type] at [link]; [title] heads its toolbar. */
class WebLinkScreen(val type: WebLinkFragment.WebLinkType, val link: String, val title: String?) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment = WebLinkFragment().apply {
        arguments = bundleOf("WebLink" to type, "Link" to link, "Title" to title)
    }
}

package app.navigation

import app.discover3.WebLinkFragment
import app.feed2.navigateTo
import app.screens.WebLinkScreen
import basefragment.BaseFragment

/** Opens [link] on the in-app web page (WebLinkFragment, type Custom) under [title]; [key] is the screen's key in the router. */
fun BaseFragment<*>.openInWebView(link: String, title: String?, key: String?) =
    navigateTo(FragmentScreen(WebLinkScreen(WebLinkFragment.WebLinkType.Custom, link, title), key, true))

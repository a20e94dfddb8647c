package membership

import basefragment.BaseFragment

/** The host MainActivity, or null while the fragment is not attached to one (showMembership then does nothing). */
fun BaseFragment<*>.getMainActivity() = mainActivityOrNull

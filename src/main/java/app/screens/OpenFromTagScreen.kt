package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import ui.invite.InviteFragment

/** The invite/promo code screen (ui.invite.InviteFragment), told where it was opened from. */
class OpenFromTagScreen(val from: InviteFragment.OpenSource) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        InviteFragment().apply { arguments = bundleOf(InviteFragment.OPEN_SOURCE_TAG to from) }
}

package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.profile.UserListFragment
import app.profile.FollowTab as UserListTab
import app.profile3.OwnershipType

class AccountTypeNavigation(
    val isYourAccountType: OwnershipType,
    val userId: Int,
    val initTab: UserListTab,
) : ScreenFactory {

    override fun create(it: FragmentFactory): Fragment {
        return UserListFragment().apply {
            // Key strings must match those UserListFragment reads (its own userId would shadow this one). The enums travel as
            // Serializable, so renaming a constant breaks restored state.
            arguments = bundleOf(
                *listOf(
                    "IsYourAccountTag" to isYourAccountType,
                    "UserIdTag" to this@AccountTypeNavigation.userId,
                    "InitTab" to initTab
                ).toTypedArray()
            )
        }
    }
}

/*
 * Runs router commands against one FragmentActivity: fragment screens are committed into the
 * container view, and activity screens are started with startActivity. applyCommands first flushes
 * pending transactions and copies the FragmentManager's back stack names into backStackNames. Each
 * command then reads and updates that list, because commit and popBackStack are asynchronous and
 * the manager's own count lags behind within a batch.
 */
package app.navigation

import android.content.ActivityNotFoundException
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import app.router.Back
import app.router.BackTo
import app.router.Command
import app.router.CommandExecutor
import app.router.Forward
import app.router.Replace

class CommandNavigator(
    private val activity: FragmentActivity,
    private val containerId: Int,
    private val fragmentManager: FragmentManager = activity.supportFragmentManager,
    private val fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : CommandExecutor {

    /**
     * Back stack entry names, bottom first; each name is the screen key that showScreen used for
     * addToBackStack.
     */
    private val backStackNames = ArrayList<String?>()

    override fun applyCommands(commands: Array<out Command>) {
        fragmentManager.executePendingTransactions()

        backStackNames.clear()

        for (i in 0 until fragmentManager.backStackEntryCount) {
            backStackNames.add(fragmentManager.getBackStackEntryAt(i).name)
        }

        for (command in commands) {
            try {
                applyCommand(command)
            } catch (e: RuntimeException) {
                throw e
            }
        }
    }

    fun applyCommand(command: Command) {
        val localStack = backStackNames
        val fragmentManager = fragmentManager

        if (command is Forward) {
            val screen = command.screen

            if (screen is ActivityScreen) {
                val activityIntent = screen.intent
                try {
                    // If no activity matches the intent, the exception is caught and this command
                    // does nothing more.
                    activity.startActivity(activityIntent, screen.activityOptions)
                } catch (e: ActivityNotFoundException) {
                }
            } else if (screen is Screen) {
                showScreen(screen, true)
            }
        } else if (command is Replace) {
            val screen = command.screen
            if (screen is ActivityScreen) {
                val activityIntent = screen.intent
                try {
                    activity.startActivity(activityIntent, screen.activityOptions)
                } catch (e: ActivityNotFoundException) {
                }

                // The current activity finishes even when the start above failed.
                activity.finish()
            } else if (screen is Screen) {
                // With a non-empty stack the top entry is swapped, so [A,B] with Replace(C)
                // becomes [A,C]. With an empty stack the screen is shown without a back stack
                // entry and becomes the root.
                if (localStack.isNotEmpty()) {
                    fragmentManager.popBackStack()
                    localStack.removeAt(localStack.lastIndex)
                    showScreen(screen, true)
                } else {
                    showScreen(screen, false)
                }
            }
        } else if (command is BackTo) {
            val screen = command.screen
            if (screen != null) {
                val index = localStack.indexOf(screen.screenKey)
                if (index != -1) {
                    // Example: with [A,B,C], BackTo(B) gives index 1; popping to "B" with flags 0
                    // keeps B's entry, and the list is cut to [A,B].
                    val popLocalStack = localStack.subList(index, localStack.size)
                    val popLocalStackTop = popLocalStack.first()
                    fragmentManager.popBackStack(
                        popLocalStackTop.toString(),
                        0
                    )
                    localStack.subList(index + 1, localStack.size).clear()
                } else {
                    // An unknown key clears the whole stack, the same as BackTo with no screen.
                    localStack.clear()
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            } else {
                localStack.clear()
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        } else if (command is Back) {
            // Back from the root finishes the activity.
            if (localStack.isNotEmpty()) {
                fragmentManager.popBackStack()
                localStack.removeAt(localStack.lastIndex)
            } else {
                activity.finish()
            }
        }
    }

    fun showScreen(screen: Screen, addToBackStack: Boolean) {
        val fragment = screen.createFragment(fragmentFactory)
        val transaction = fragmentManager.beginTransaction()

        transaction.setReorderingAllowed(true)
        fragmentManager.findFragmentById(containerId)

        // A replacing screen removes the container's current fragment; otherwise the new fragment
        // is stacked over it. Either way, the screen key is its tag.
        if (screen.isReplace) {
            transaction.replace(containerId, fragment, screen.key)
        } else {
            transaction.add(containerId, fragment, screen.key)
        }

        // The list is updated here because the commit below runs later, not at once.
        if (addToBackStack) {
            transaction.addToBackStack(screen.key)
            backStackNames.add(screen.key)
        }


        transaction.commit()

    }
}

/*
 * Wraps the rule from createComposeRule and delegates all its members to it, changing only apply
 * so that the activity is registered with Robolectric's package manager before the wrapped rule
 * builds its statement.
 */
package testing

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows

/** The compose rule of the UI tests: registers ComponentActivity with Robolectric (the app's manifest doesn't declare it) first. */
class ComposeUiRule private constructor(private val compose: ComposeContentTestRule) : ComposeContentTestRule by compose {
    constructor() : this(createComposeRule())

    override fun apply(base: Statement, description: Description): Statement {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // addActivityIfNotPresent keeps an existing entry, so applying the rule for each test
        // registers it once.
        Shadows.shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        return compose.apply(base, description)
    }
}

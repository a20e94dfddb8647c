/*
 * Screen opened by starting an activity with its intent and optional options.
 */
package app.navigation

import android.content.Intent
import android.os.Bundle

interface ActivityScreen : app.router.Screen {
    val intent: Intent
    val activityOptions: Bundle?
}

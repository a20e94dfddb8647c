package deeplink

import android.content.Intent

/**
 * Receives parsed deep-link intents and navigates to the target screen.
 *
 * [DeepLinkRouter] depends only on this interface, keeping parsing logic
 * decoupled from navigation implementation.
 */
internal interface DeepLinkHandler {
    /**
     * authority is null for links routed straight from the intent path.
     */
    fun dispatch(deepLink: DeepLink, authority: String?, url: String?, intent: Intent)
}

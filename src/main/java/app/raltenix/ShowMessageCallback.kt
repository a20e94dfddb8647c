package app.raltenix

import app.navigation.openDiscoverWithFilters

/**
 * Opens discover filtered to the given class id, passing closeCurrent so the current screen
 * closes.
 */
class ShowMessageCallback(private val fragment: RalteNixFragment) : (String) -> Unit {
    override fun invoke(classId: String) {
        openDiscoverWithFilters(
            navigator = fragment,
            classId = classId,
            closeCurrent = true
        )
    }
}

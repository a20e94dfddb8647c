/*
 * Suspend step that leaves the search screen through back-press handling.
 */
package discover.search

internal suspend fun searchInit(fragment: SearchFragment) {
    fragment.handleBackPress()
}

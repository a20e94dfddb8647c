/*
 * Joins a row index and a user's count into a key, such as "3:42".
 */
package app.follow

import app.user.UserResponse

object IndexedUserFormatter : (Int, UserResponse) -> String {
    override fun invoke(index: Int, user: UserResponse): String = "$index:${user.count}"
}

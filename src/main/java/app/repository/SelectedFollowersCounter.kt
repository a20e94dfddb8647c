/*
 * Counts the stored users whose following state is true. An empty map gives 0, and three entries
 * with two of them true give 2.
 */
package app.repository

class SelectedFollowersCounter(private val owner: FollowingCountStore) : () -> Int {
    override fun invoke(): Int {
        val count = if (owner.statesByUserId.isEmpty()) {
            0
        } else {
            var selectedCount = 0
            for ((_, v) in owner.statesByUserId) {
                if (v.following.value) {
                    selectedCount++
                }
            }
            selectedCount
        }
        return count
    }
}

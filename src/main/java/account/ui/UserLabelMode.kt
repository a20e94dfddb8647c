/*
 * Selects whether UserName or UserImage handles a user's badge.
 */
package account.ui

enum class UserLabelMode { InName, InAvatar }

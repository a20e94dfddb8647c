package app.blacklist

/** Whether a user's black-list level marks them blocked: only level 2 does (UserResponse.getBlackListedLevel). */
fun isBlackListed(level: Int): Boolean = level == 2

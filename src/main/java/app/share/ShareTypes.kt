package app.share

/** A social network's kind and account, under the names the profile's actions sheet passes them by. */
typealias ShareType = SocialNetworkType
typealias ShareData = SocialNetwork

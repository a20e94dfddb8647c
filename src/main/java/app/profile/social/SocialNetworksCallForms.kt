package app.profile.social

import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.user.UserResponse

/** The linked networks (UserResponse.socialNetworks). */
fun UserResponse.getSocialNetworkList(): List<SocialNetwork> = socialNetworkList

/** The linked networks that need a relink: their profile url is gone (as the Discover relink banner tells them). */
fun UserResponse.getSocialNetworks(): List<SocialNetworkType> = getCommunicationData()

/** The types of the linked networks. */
fun UserResponse.getActivatedSocialNetworks(): List<SocialNetworkType> = parseSocialNetworksForUserProfile()

/** The linked networks with their types (getSocialNetworkEntries), as the screen's resume check reads them. */
val UserResponse.socialNetworkEntries: List<Pair<SocialNetworkType, SocialNetwork>> get() = getSocialNetworkEntries()

/** The network's profile url, as the screen's row tap reads it. */
fun SocialNetwork.getProfileUrl(): String = profileUrlOrEmpty

/** The network's key (the analytics' social account id), as the activation result names it. */
fun SocialNetworkType.getName(): String = key

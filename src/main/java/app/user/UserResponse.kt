/*
 * Gson-mapped user profile that also serves as a UserProfile, deriving every display and
 * completeness value from its stored fields on each read. Social-network entries are reduced to a
 * SocialNetworkType by cutting each type name at its first newline. Communications are mapped to
 * CommunicationType, dropping unknown names, and that mapped list feeds the lowest-price getters,
 * which in turn feed isProfileComplete. Nothing is cached, so each getter rebuilds its lists on
 * every call.
 */
package app.user

import androidx.activity.p_2
import api.model.UserProfile
import app.category.Category
import app.communication.CommunicationResponse
import app.communication.CommunicationType
import app.communication.CommunicationTypeAndData
import app.model.UserInfo
import app.model.response.PriceResponse
import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.userstatus.ActivityLabel
import app.userstatus.UserStats
import attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName
import cu.k_2
import app.event.Event
import formatting.ProfileNameFormatter
import java.io.Serializable
import onboarding.UserType
import profilesettings2.ProfileSection

data class UserResponse(
    @SerializedName("userInfo")
    val userInfo: UserInfo,
    @SerializedName("categories")
    val categories: List<Category>,
    @SerializedName("communications")
    val communications: List<CommunicationResponse>,
    @SerializedName("stats")
    val stats: UserStats,
    @SerializedName("socialNetworks")
    val socialNetworks: List<SocialNetwork> = emptyList(),
    @SerializedName("isFollow")
    val isFollow: Boolean = false,
    @SerializedName("isFollowing")
    val isFollowing: Boolean = false,
    @SerializedName("isBlackListed")
    val isBlackListed: Boolean? = null,
    @SerializedName("isCreator")
    val isCreator: Boolean? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    private val phoneNumber: String? = null,
    @SerializedName("events")
    val events: List<Event> = emptyList(),
    @SerializedName("verify")
    val verify: Boolean,
    @SerializedName("isMe")
    val isMe: Boolean = false,
    @SerializedName("isTrashed")
    val isDeleted: Boolean = false,
    @SerializedName("tokenBalance")
    val tokenBalance: Double,
    @SerializedName("unreadRequests")
    val unreadRequests: Int = 0,
    @SerializedName("avatars")
    val avatars: List<AttachmentResponse>?,
    @SerializedName("roles")
    val roles: List<String>? = null,
    @SerializedName("showOnboarding")
    val showOnboarding: Boolean = false,
) : Serializable, UserProfile {
    /** The user's id (its [userInfo]'s). */
    val id: Int get() = userInfo.userId

    /** A user rebuilt from the Discover cache: not verified, no social networks. */
    constructor(
        userInfo: UserInfo, categories: List<Category>, communications: List<CommunicationResponse>, stats: UserStats,
        isFollowing: Boolean, tokenBalance: Double, avatars: List<AttachmentResponse>?,
    ) : this(userInfo, categories, communications, stats, isFollowing = isFollowing, verify = false, tokenBalance = tokenBalance, avatars = avatars)


    /**
     * Returns the types of the entries whose profileUrl is null or blank, in the order
     * getSocialNetworkEntries yields them, as a new list on each call.
     */
    fun getCommunicationData(): ArrayList<SocialNetworkType> {

        val languages2 = getSocialNetworkEntries().filter { (_, socialNetwork) ->
            socialNetwork.profileUrl.isNullOrBlank()
        }
        return arrayListOf<SocialNetworkType>().apply {
            addAll(languages2.map { it.first })
        }
    }


    /**
     * Each type string is cut at its first newline, so "a\nb" is looked up as "a"; the
     * insertion-ordered set drops repeated equal pairs while keeping first-seen order.
     */
    fun getSocialNetworkEntries(): List<Pair<SocialNetworkType, SocialNetwork>> {
        val result = mutableSetOf<Pair<SocialNetworkType, SocialNetwork>>()
        for (socialNetwork in socialNetworks) {
            var name: String = socialNetwork.type
            if (socialNetwork.type.contains("\n")) {
                name = socialNetwork.type.substringBefore("\n")
            }
            val socialNetworkType = SocialNetworkType.fromName(name)
            result.add(Pair(socialNetworkType, socialNetwork))

        }
        return result.toList()
    }

    override val items: List<CommunicationResponse> get() =
        communications

    /**
     * Checks run in priority order: a deleted account wins over online, and online wins over last
     * seen; the result is null when the status is missing or has no lastOnline.
     */
    val statusBadge: ActivityLabel?
        get() = if (isDeleted) {
            ActivityLabel.AccountDeleted
        } else if (userInfo.status?.isOnline == true) {
            ActivityLabel.Online
        } else userInfo.status?.lastOnline?.let {
            ActivityLabel.LastSeen(it)
        }
    val isProfileComplete: Boolean
        get() {
            // All six conditions must hold. A null phone counts as blank through phoneOrEmpty, and
            // lowestPrice is non-null only if at least one communication name maps to a
            // CommunicationType.
            return !phoneOrEmpty.isBlank() && hasAvatar && lowestPrice != null && hasSocialNetworks && hasCategories && userInfo.country != null
        }

    val hasCategories: Boolean
        get() = categories.isNotEmpty()


    val hasSocialNetworks:Boolean
        get() = socialNetworks.isNotEmpty()

    /** The isTrashed flag as the chat input and the user rows read it. */
    fun isTrashed(): Boolean = isDeleted

    /** The linked social networks as the settings menu and the profile sections read them (socialNetworks). */
    val socialNetworkList: List<SocialNetwork> get() = socialNetworks

    /** [hasAvatar], [hasSocialNetworks], [hasCategories] and [categories] as the fill-profile rows (app.ui.userlist.UserTabs) read them. */
    fun hasAvatar() = hasAvatar
    fun hasSocialNetworks() = hasSocialNetworks
    fun hasCategories() = hasCategories
    val categoryList: List<Category> get() = categories

    /**
     * Scores one point per ProfileSection value whose condition holds, so the result runs from 0
     * to 4. The when is an expression over the enum, so a new section fails to compile until it
     * gets a branch here. Example: country and categories set, no social networks, and the CAREER
     * check failing gives 2.
     */
    fun countCompletedSteps(): Int {
        var count = 0

        ProfileSection.values().forEach { section ->
            val isCompleted = when (section) {
                ProfileSection.CAREER ->
                    k_2.n(userInfo.description) && hasAvatar

                ProfileSection.SOCIAL ->
                    socialNetworks.isNotEmpty()

                ProfileSection.INTERESTS ->
                    userInfo.country != null

                ProfileSection.CATEGORIES ->
                    categories.isNotEmpty()
            }
            if (isCompleted) count++
        }
        return count
    }

    override val name: String get() {
        return ProfileNameFormatter.format(
            userInfo.firstName,
            userInfo.lastName,
            userInfo.nickname
        )
    }

    /**
     * Takes the minimum by amountInt over the prices of recognised communications: with amounts 10
     * and 4 the 4 wins, ties keep the first, and no recognised communication gives null.
     */
    val lowestPrice: PriceResponse?
        get() {
            val prices = getCommunicationTypesAndData().map {
                it.data.price
            }
            return prices.minByOrNull { it.amountInt }
        }

    /**
     * Works like lowestPrice but excludes Chat entries, so a user offering only Chat gets null.
     */
    val lowestPaidPrice: PriceResponse?
        get() {
            val prices = getCommunicationTypesAndData()
                .filter { it.type != CommunicationType.Chat }
                .map {
                    it.data.price
                }
            return prices.minByOrNull { it.amountInt }
        }

    // Prices below the channel's minimum are replaced by that minimum in USD.
    fun priceFor(channel: CommunicationType?): PriceResponse? {
        // Elvis binds tighter than ==, so a null channel or null names compares each name with ""
        // and matches only a communication with an empty name.
        val opt = communications.firstOrNull { it.name == channel?.names?.get(0) ?: "" }
        val price = opt?.price
        // With minPrice 5, an amountInt of 3 becomes PriceResponse(5, "USD") while 7 is returned
        // as is; a null channel sets the floor to 0, and no match gives null.
        return if(price!=null) if (price.amountInt >= (channel?.minPrice?:0)) price else PriceResponse(
            channel?.minPrice ?: 0, "USD") else null
    }

    /**
     * A blank or null description comes back as null.
     */
    override val description: String? get() {
        return userInfo.description.takeIf { !it.isNullOrBlank() }
    }

    override val verified: Boolean get() = isMe

    override val premium: Boolean get() =isDeleted

    /**
     * Needs a first avatar that exists and whose original URL passes k_2.n; later avatars are
     * never looked at.
     */
    val hasAvatar: Boolean
        get() = avatars?.firstOrNull() != null && k_2.n(avatars?.firstOrNull()?.urls?.original)

    fun getFirstAvatar(): AttachmentResponse? = avatars?.firstOrNull()

    /** The first avatar, as the profile edit form reads it. */
    @get:JvmName("firstAvatar")
    val firstAvatar: AttachmentResponse? get() = getFirstAvatar()

    /** The avatars, or none. */
    val attachments: List<AttachmentResponse> get() = avatars ?: emptyList()

    /** The paid request types the user offers. */
    val skills: List<CommunicationResponse> get() = communications

    /** [userInfo] under the name the country picker reads it by. */
    val profile: UserInfo get() = userInfo

    override val phone: String? get() = avatars?.firstOrNull()?.urls?.small

    val avatarUrl:String?
        get() = avatars?.firstOrNull()?.urls?.original

    /**
     * A null phone becomes the empty string, which isProfileComplete treats as missing.
     */
    val phoneOrEmpty: String
        get() = phoneNumber ?: ""

    /**
     * Unlike phoneOrEmpty, both a null and a blank phone give null.
     */
    val phone2: String? get() {
        return phoneNumber.takeIf { !it.isNullOrBlank() }
    }

    /**
     * stats.rating is parsed as a float, scaled by 20 and truncated: "4.5" gives 90, "3.33" gives
     * 66, and unparseable text gives 0.
     */
    val rating: Int
        get() {
            val value = stats.rating
            val rating = value.toFloatOrNull()
            return((rating ?: 0f) *20).toInt()
        }

    override val avatar: String? get() = avatars?.firstOrNull()?.urls?.displayUrl

    override val isBlocked: Boolean get() {
        return verify
    }

    /**
     * Only an explicit true gives 2; false and null both give 1.
     */
    fun getBlackListedLevel(): Int {
        return if (isBlackListed == true) 2 else 1
    }

    override val count: Int get() = userInfo.userId

    /** [getCommunicationTypesAndData] as the contact-cost screens read it. */
    val communicationTypesAndData: ArrayList<CommunicationTypeAndData>
        @JvmName("communicationTypesAndData") get() = getCommunicationTypesAndData()

    /** [userInfo] as the user cards read it. */
    fun getInfo(): UserInfo = userInfo

    /**
     * Builds a fresh list on each call, in communications order, leaving out entries for whose
     * name CommunicationType.fromName returns null. The communications are first passed to p_2.j0.
     */
    fun getCommunicationTypesAndData(): ArrayList<CommunicationTypeAndData> {
        val communicationsList = arrayListOf<CommunicationTypeAndData>()
        p_2.j0("getCommunicationsTypesAndDataList :$communications")
        communications.forEach {
            val communicationType = CommunicationType.fromName(it.name)
            if (communicationType != null) {
                communicationsList.add(CommunicationTypeAndData(communicationType, it))
            }
        }
        return communicationsList
    }

    /**
     * A blank nickname yields null rather than an empty string.
     */
    override val url: String? get() {
        val nickname = userInfo.nickname
        return if (nickname.isNullOrBlank()) null else nickname
    }

    /**
     * Only the first role is matched against UserType keys; later roles are ignored, and null or
     * empty roles or an unknown key give null.
     */
    val creatorOrUserWay: UserType?
        get() {
            p_2.j0("getCreatorOrUserWay:$roles")
            val ruleStr = roles?.firstOrNull()
            return UserType.values().firstOrNull {
                it.key == ruleStr
            }
        }

    /**
     * Uses the same newline cut as getSocialNetworkEntries, but the set holds types only, so two
     * networks of one type collapse into one entry, in first-seen order.
     */
    fun parseSocialNetworksForUserProfile(): List<SocialNetworkType> {
        val result = mutableSetOf<SocialNetworkType>()
        p_2.j0("parseSocialNetworksForUserProfile socialNetworks:$socialNetworks")
        socialNetworks.forEach {
            var name: String = it.type
            if (it.type.contains("\n")) {
                name = it.type.substringBefore("\n")
            }
            val socialNetworkType = SocialNetworkType.fromName(name)
            result.add(socialNetworkType)

        }
        return result.toList()
    }

}

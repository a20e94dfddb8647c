package profilesettings2

/** A part of a user's profile that counts as one completed step when it is filled in. */
enum class ProfileSection {
    DETAILS,
    SOCIAL_MEDIA,
    COUNTRY,
    TOPICS,
}

package app.ui.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.design.ColorPalette
import com.quasavik.androidapp.R

/**
 * The settings menu's rows (ItemRow.ListItem draws one; ProfileSettingsFragment routes a tap by the row).
 * Declaration order matters: SettingsItemList gives Language (16) and Currency (17) their value by ordinal.
 */
enum class ListItemModel(
    @StringRes val title: Int,
    val eventName: String?,
    @DrawableRes val icon: Int? = null,
    val titleColor: Color = ColorPalette.colorWhite,
) {
    PersonalInfo(R.string.settings_personal_info, "settings_personal_info"),
    PaymentMethod(R.string.payment_method, "settings_payment_method"),
    JoinTheExpertNetwork(R.string.settings_join_the_expert_network, "settings_join_the_expert_network"),
    LegalInfo(R.string.settings_legal_info, "settings_legal_info"),
    KYCVerification(R.string.kyc_verification_status, "settings_kyc_verification"),
    ContactScore(R.string.settings_contact_score, "settings_contact_score"),
    QuasavikId(R.string.settings_quasavik_id, "settings_quasavik_id"),
    CreateYourContent(R.string.settings_create_your_content, "settings_create_your_content"),
    Tutorials(R.string.settings_tutorials, "settings_tutorials"),
    AddCommunity(R.string.settings_add_community, "settings_add_community"),
    InviteBusinessOwners(R.string.settings_invite_business_owners, "settings_invite_business_owners"),
    CountryRegion(R.string.settings_country_region, "settings_country_region"),
    AvailabilityHours(R.string.settings_availability_hours, "settings_availability_hours"),
    PrivacySettings(R.string.settings_privacy_settings, "settings_privacy_settings"),
    PublicProfileSettings(R.string.settings_public_profile, "settings_public_profile"),
    VoiceVisitorCards(R.string.settings_voice_visitor_cards, "settings_voice_visitor_cards"),
    Language(R.string.settings_language, "settings_language"),
    Currency(R.string.settings_currency, "settings_currency"),
    PrivacyPolicy(R.string.settings_privacy_policy, "settings_privacy_policy"),
    TermsOfUse(R.string.settings_terms_of_use, "settings_terms_of_use"),
    OnlineCalendar(R.string.settings_online_calendar, "settings_online_calendar"),
    PostPaymentPriceDecisionMaking(R.string.settings_post_payment_price, "settings_post_payment_price"),
    HelpCenter(R.string.settings_help_center, "settings_help_center"),
    Notifications(R.string.settings_notifications, "settings_notifications"),
    SelectSuggestedAnswers(R.string.settings_suggested_answers, "settings_suggested_answers"),
    /** Under the menu on its own (ui2.TipActionButton): the signed-in user logs out. */
    LogOut(R.string.settings_log_out, null);

    companion object {
        /** The log-out row as the settings menu's button (ui2.TipActionButton) names it. */
        val L get() = LogOut

        /** The rows a fan sees (SettingsItemList when not enabled): no creator tools; joining the expert network instead. */
        val secondSettings: List<ListItemModel> = listOf(
            PersonalInfo, PaymentMethod, QuasavikId, CreateYourContent, JoinTheExpertNetwork, InviteBusinessOwners,
            AddCommunity, CountryRegion, Language, Currency, Notifications, PrivacySettings, Tutorials, HelpCenter,
            LegalInfo, PrivacyPolicy, TermsOfUse,
        )

        /** The rows a creator sees (SettingsItemList when enabled): the fan's rows less JoinTheExpertNetwork, plus the creator's tools. */
        val thirdSettings: List<ListItemModel> = listOf(
            PersonalInfo, PublicProfileSettings, PaymentMethod, KYCVerification, ContactScore, QuasavikId,
            CreateYourContent, SelectSuggestedAnswers, AvailabilityHours, OnlineCalendar, PostPaymentPriceDecisionMaking,
            VoiceVisitorCards, InviteBusinessOwners, AddCommunity, CountryRegion, Language, Currency, Notifications,
            PrivacySettings, Tutorials, HelpCenter, LegalInfo, PrivacyPolicy, TermsOfUse,
        )
    }
}

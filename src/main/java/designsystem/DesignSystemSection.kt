/*
 * Dropdown choices of the design-system screen; NoSelected marks nothing chosen yet.
 */
package designsystem

enum class DesignSystemSection{
    NoSelected,
    Buttons,
    Icons,
    FeedBanners,
    FullConnectionCard,
    Withdrawal,
    NewOnboardingFlow,
    GamificationCardsWithProgress,

}

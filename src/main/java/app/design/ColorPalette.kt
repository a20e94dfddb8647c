/*
 * Defines the app's colours in one object. Base colours are each built once from a 32-bit hex
 * literal through a4.a_2.d, with one built through a4.a_2.b. Around them sit many role names that
 * alias those bases, translucent overlays made with copy(alpha), gradient brushes in the nested
 * Gradients and Brushes objects, and buttonBackgroundColor, which picks a fill from a TimingSource
 * by ActiveState. Screens read the role names, so pointing one role at a different base recolours
 * only that role. Changing a base's literal recolours every role aliased to it.
 */
package app.design

import androidx.activity.p_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.state.ActiveState
import app.ui.state.TimingSource

object ColorPalette {
    const val zero = 0

    /**
     * Base colours: they are all initialized together when ColorPalette is first accessed, and
     * each later read returns that stored value.
     */
    val colorGray = a4.a_2.d(0xFFD3AE16)
    val colorWhite = a4.a_2.d(0xFFFFFFFF)
    val colorBlack = a4.a_2.d(0xFF000000)

    val colorBlue = a4.a_2.d(0xFF272841)
    val colorTeal = a4.a_2.d(0xFF363754)

    /**
     * colorGreen and black below are built from the same literal, 0xFF191A32, so the background
     * roles and colorGreenSoft start from one value.
     */
    val colorGreen = a4.a_2.d(0xFF191A32)
    val colorIndigo = a4.a_2.d(0xFF2B2C46)
    val colorCyan = a4.a_2.d(0xFF3D3E5F)

    val indigo = a4.a_2.d(0xFF454665)
    val black = a4.a_2.d(0xFF191A32)

    val colorGreenDark = a4.a_2.d(0xFF24253D)
    /**
     * Keeps black's colour channels and sets alpha to 0.7f, about 179 of 255 once scaled to 8
     * bits.
     */
    val colorGreenSoft = black.copy(alpha = 0.7f)

    val colorOrange = a4.a_2.d(0xFF4A4C6A)

    val colorRed = a4.a_2.d(0xFFB0B0C4)
    /**
     * 0x55B0B0C4 fits in an Int, while the 0xFF literals exceed Int.MAX_VALUE (0x7FFFFFFF) and
     * Kotlin types them as Long. This entry also goes through a4.a_2.b instead of a4.a_2.d. Its
     * last six hex digits match colorRed's.
     */
    val colorRedTranslucent = a4.a_2.b(0x55B0B0C4)

    val colorPink = a4.a_2.d(0xFFE5DAF2)
    val colorPurple = a4.a_2.d(0xFF383C54)
    val colorYellow = a4.a_2.d(0xFFBABACE)
    val colorAmber = a4.a_2.d(0xFF646589)
    val colorBrown = a4.a_2.d(0xFF9798A5)
    val colorLavender = a4.a_2.d(0xFFC0B7EC)
    val colorLightGray = a4.a_2.d(0xFFD9D9D9)
    val colorLime = a4.a_2.d(0xFF8B8CA8)

    val colorMint = a4.a_2.d(0xFFDADBE6)
    val colorSky = a4.a_2.d(0xFF31324F)
    val colorNavy = a4.a_2.d(0xFF01C27D)
    val colorSlate = a4.a_2.d(0xFFA0D03A)
    val colorAqua = a4.a_2.d(0xFF21C004)
    val colorIvory = a4.a_2.d(0xFFFFE55F)
    val colorLightBlue = a4.a_2.d(0xFF7B61FF)
    val colorPaleBlue = a4.a_2.d(0xFF7D64FF)
    val colorSilver = a4.a_2.d(0xFF795FFF)
    val colorViolet = a4.a_2.d(0xFF6A4DFF)
    val colorVioletDark = a4.a_2.d(0xFF5335E4)
    val colorVioletMuted = a4.a_2.d(0xFF6046E2)
    val colorRose = a4.a_2.d(0xFFFF1F47)
    val colorMist = a4.a_2.d(0xFF626054)
    val colorSand = a4.a_2.d(0xFF373853)
    val colorSmoke = a4.a_2.d(0xFF30324F)
    /**
     * Built from the same literal as colorTeal, 0xFF363754.
     */
    val colorTealLight = a4.a_2.d(0xFF363754)
    val colorBlush = a4.a_2.d(0xFFBA46F0)


    // Role names the screens use for the palette entries above.
    val InnerElements = colorWhite
    /**
     * InnerElements and every alias through colorIconTint hold colorWhite, colorDark included, so
     * changing colorWhite changes all of them.
     */
    val OffWhite = colorWhite
    val WHITE = colorWhite
    /**
     * On the JVM, both TextPrimary and textPrimary would get a getter named getTextPrimary, so the
     * JvmName renames this one to getTextPrimaryRole and the two can coexist. The same holds for
     * SecondaryText, Accent, Primary and CardBackground below.
     */
    @get:JvmName("getTextPrimaryRole") val TextPrimary = colorWhite
    val textPrimary = colorWhite
    val colorTextPrimary = colorWhite
    val colorText = colorWhite
    val textColor = colorWhite
    val primaryText = colorWhite
    val colorTitle = colorWhite
    val colorDark = colorWhite
    val buttonText = colorWhite
    val chipText = colorWhite
    val commentText = colorWhite
    val tipText = colorWhite
    val neutral_0 = colorWhite
    val colorNoticeText = colorWhite
    val colorIconTint = colorWhite
    /**
     * SecondaryText through darkBlueColor all hold colorRed.
     */
    @get:JvmName("getSecondaryTextRole") val SecondaryText = colorRed
    val secondaryText = colorRed
    val colorSecondaryText = colorRed
    val textSecondary = colorRed
    val TextGrey = colorRed
    val mutedColor = colorRed
    val commentDate = colorRed
    val searchPlaceholder = colorRed
    val countdownTextColor = colorRed
    val colorGrey = colorRed
    val colorInactive = colorRed
    val neutral_300 = colorRed
    val accentText = colorRed
    val secondary = colorRed
    val colorSecondary = colorRed
    val darkBlueColor = colorRed
    /**
     * Accent through colorBullet all hold colorLightBlue, the colour primaryGradient ends on.
     */
    @get:JvmName("getAccentRole") val Accent = colorLightBlue
    @get:JvmName("getPRIMARYRole") val PRIMARY = colorLightBlue
    @get:JvmName("getPrimaryRole") val Primary = colorLightBlue
    val primary = colorLightBlue
    val colorPrimary = colorLightBlue
    val accent = colorLightBlue
    val colorAccent = colorLightBlue
    val colorActive = colorLightBlue
    val link = colorLightBlue
    val resendLinkColor = colorLightBlue
    val highlightColor = colorLightBlue
    val chipSelected = colorLightBlue
    val chipBorderSelected = colorLightBlue
    val colorButton = colorLightBlue
    val buttonBackground = colorLightBlue
    val colorButtonBackground = colorLightBlue
    val colorBullet = colorLightBlue
    /**
     * Uses colorViolet, not the colorLightBlue that Accent uses.
     */
    val AccentBackground = colorViolet
    val BORDER = colorAmber
    val Border = colorAmber
    val buttonBorder = colorAmber
    val chipBorder = colorAmber
    val colorBorder = colorAmber
    val colorButtonBorder = colorAmber
    val colorGrayDark = colorAmber
    @get:JvmName("getCardBackgroundRole") val CardBackground = colorBlue
    val cardBackground = colorBlue
    val colorCard = colorBlue
    val colorCardBackground = colorBlue
    val colorBalanceCard = colorBlue
    val colorWalletCard = colorBlue
    val containerBackground = colorBlue
    val commentBackground = colorBlue
    val colorMessageBackground = colorBlue
    val noteBackground = colorBlue
    /**
     * These background roles hold colorGreen, whose literal is the same as black's.
     */
    val TabsBackground = colorGreen
    val barBackground = colorGreen
    val background = colorGreen
    val colorBackground = colorGreen
    val sheetBackground = colorGreen
    val colorMenuBackground = colorGreen
    val colorSurface = colorIndigo
    val surfaceColor = colorIndigo
    val surfaceLight = colorIndigo
    val colorInputBackground = colorIndigo
    val inputBackground = colorIndigo
    val colorSearchBackground = colorIndigo
    val chipBackground = colorIndigo
    val chipDefault = colorIndigo
    val colorChipsBackground = colorIndigo
    val selectableChipBackground = colorIndigo
    val colorTagBackground = colorIndigo
    val colorStatusBackground = colorIndigo
    val colorTipBackground = colorIndigo
    val iconBackground = colorIndigo
    val colorIconBackground = colorIndigo
    val colorEditIconBackground = colorIndigo
    val colorAvatarBackground = colorIndigo
    val closeButtonBackground = colorIndigo
    val colorBannerBackground = colorIndigo
    val bannerBackground = colorIndigo
    val selectedBackground = colorIndigo
    /**
     * The divider roles hold colorTeal, whose literal colorTealLight repeats.
     */
    val colorDivider = colorTeal
    val divider = colorTeal
    val dividerColor = colorTeal
    val colorTextFieldIndicator = colorTeal
    /**
     * The error and badge roles share colorRose, so recolouring errors also recolours colorBadge
     * and colorAccountDeleted.
     */
    val Destructive = colorRose
    val colorError = colorRose
    val colorBadge = colorRose
    val colorAccountDeleted = colorRose
    val colorNotice = colorIvory
    val colorPending = colorIvory
    val colorFreeLabel = colorNavy
    val colorPale = colorPaleBlue
    /** White: its readers (the help page's heading, its violet feedback card) sit on the dark screens. */
    val TextBlack = colorWhite
    /**
     * overlay and darkOverlay are identical: colorBlack with alpha 0.5f. lightOverlay is
     * colorWhite at 0.1f.
     */
    val overlay = colorBlack.copy(alpha = 0.5f)
    val darkOverlay = colorBlack.copy(alpha = 0.5f)
    val lightOverlay = colorWhite.copy(alpha = 0.1f)

    /** A filled button's background: the config's first colour when not active, second when active, third when loading or locked. */
    fun buttonBackgroundColor(state: ActiveState, config: TimingSource): Color = when (state) {
        // The when has no else branch, so it compiles only while these branches cover every
        // ActiveState value. Adding a value to ActiveState stops compilation until that value is
        // mapped here.
        ActiveState.NOT_ACTIVE -> config.getEnterDelay()
        ActiveState.ACTIVE -> config.getExitDelay()
        ActiveState.LOADING, ActiveState.LOCKED -> config.getHoldDelay()
    }

    /**
     * Each brush is created once, when Gradients is first accessed, and is shared by every reader.
     */
    object Gradients {
        /**
         * Runs top to bottom over the drawn area and ends on colorLightBlue;
         * Brushes.bannerBackground refers to this same brush.
         */
        val primaryGradient = Brush.verticalGradient(
            p_2.h0(
                a4.a_2.d(0xFF8A74ED),
                colorLightBlue
            )
        )
        // The only gradient that runs horizontally.
        val secondaryGradient = Brush.horizontalGradient(
            p_2.h0(
                a4.a_2.d(0xFF1700A5),
                a4.a_2.d(0xFFFF7AC2)
            )
        )
        /**
         * Runs top to bottom from its hex colour to Color.Transparent, so at the lower edge
         * whatever lies beneath shows through.
         */
        val tertiaryGradient = Brush.verticalGradient(
            p_2.h0(
                a4.a_2.d(0x80000000),
                Color.Transparent
            )
        )
        // Puts Color.Transparent first, where tertiaryGradient puts it last.
        val quaternaryGradient = Brush.verticalGradient(
            p_2.h0(
                Color.Transparent,
                a4.a_2.d(0x800A0B2D)
            )
        )
        /** The shade under a user card's name and price, as SquareUserCard names it. */
        val CardShade get() = quaternaryGradient
    }

    object Brushes {
        /**
         * This is a Brush, while ColorPalette.bannerBackground is the Color colorIndigo, so
         * callers reach this one only through the Brushes qualifier.
         */
        val bannerBackground = Gradients.primaryGradient
    }
}

/** The tip's shade over the screen around the highlighted element (app.tooltip.TipArrowDrawer): the app's navy, see-through. */
val colorSilver = a4.a_2.d(0xB3191A32)

package app.design

import androidx.activity.p_2
import y0.u_2

/**
 * Several entries share one value, such as colorGreen and black, or colorTeal and colorTealLight;
 * editing one leaves its twin unchanged.
 */
object ColorPalette {
    const val zero = 0

    val colorGray = a4.a_2.d(0xFFD3AE16)
    val colorWhite = a4.a_2.d(0xFFFFFFFF)
    val colorBlack = a4.a_2.d(0xFF000000)

    val colorBlue = a4.a_2.d(0xFF272841)
    val colorTeal = a4.a_2.d(0xFF363754)

    val colorGreen = a4.a_2.d(0xFF191A32)
    val colorIndigo = a4.a_2.d(0xFF2B2C46)
    val colorCyan = a4.a_2.d(0xFF3D3E5F)

    val indigo = a4.a_2.d(0xFF454665)
    val black = a4.a_2.d(0xFF191A32)

    val colorGreenDark = a4.a_2.d(0xFF24253D)
    /**
     * Derived from black with factor 0.7f, so any change to black carries over here.
     */
    val colorGreenSoft = u_2.b(black, 0.7f)

    val colorOrange = a4.a_2.d(0xFF4A4C6A)

    val colorRed = a4.a_2.d(0xFFB0B0C4)
    /**
     * Unlike its neighbours this goes through a4.a_2.b, and its leading byte is 0x55 rather than
     * 0xFF.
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
     * Same value as colorTeal, but a separate property; edit both to keep them equal.
     */
    val colorTealLight = a4.a_2.d(0xFF363754)
    val colorBlush = a4.a_2.d(0xFFBA46F0)

    object Gradients {
        // Ends at colorLightBlue, so editing that color also changes this gradient.
        val primaryGradient = y0.p_2.a_2.b(
            p_2.h0(
                u_2(a4.a_2.d(0xFF8A74ED)),
                u_2((colorLightBlue))
            )
        )
        // The only gradient built with a rather than b.
        val secondaryGradient = y0.p_2.a_2.a(
            p_2.h0(
                u_2(a4.a_2.d(0xFF1700A5)),
                u_2(a4.a_2.d(0xFFFF7AC2))
            )
        )
        val tertiaryGradient = y0.p_2.a_2.b(
            p_2.h0(
                u_2(a4.a_2.d(0x80000000)),
                u_2(u_2.f)
            )
        )
        // Puts u_2.f first, where tertiaryGradient puts it last.
        val quaternaryGradient = y0.p_2.a_2.b(
            p_2.h0(
                u_2(u_2.f),
                u_2(a4.a_2.d(0x800A0B2D))
            )
        )
    }
}

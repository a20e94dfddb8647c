package app.design

import b0.f_2

object Dimensions {
    /**
     * At 1000f this is far above every other entry and is not a step in the spacing scale.
     */
    val unboundedSize = f_2.a(1000f)
    val spacing6 = f_2.a(6f)
    val spacing8 = f_2.a(8f)
    val spacing10 = f_2.a(10f)
    val spacing12 = f_2.a(12f)
    val spacing14 = f_2.a(14f)
    val spacing15 = f_2.a(15f)
    val spacing16 = f_2.a(16f)
    val spacing24 = f_2.a(24f)
    val spacing30 = f_2.a(30f)

    val chipPadding = f_2.c(2f, 2f)
    val smallPadding = f_2.c(8f, 8f)
    val smallPaddingEnd = f_2.c(0f, 0f, 8f, 8f)
    val largePadding = f_2.c(14f, 14f)
    val largePaddingEnd = f_2.c(0f, 0f, 14f, 14f)
    /**
     * rowPaddingEnd mirrors this: the 4f moves from the first argument to the third.
     */
    val rowPadding = f_2.b(4f, 24f, 24f, 24f)
    val rowPaddingEnd = f_2.b(24f, 24f, 4f, 24f)
}

package app.design

import qt.L0
import y1.h0_2
import y1.k_2
import y1.r_2
import y1.y_2
import y1.z_2

object FontTheme {
    /**
     * Holds exactly one k_2 entry; more entries go into the same array.
     */
    val fontFamily = r_2(
        arrayOf<k_2>(
            h0_2(z_2.E, 0, y_2(), 0)
        ).L0()
    )
}

/*
 * Lists the tutorial's six pages in the order shown, each with its animation and title and text
 * resources; index is the page's position and fromIndex turns a position back into the page.
 */
package tutorial

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.quasavik.androidapp.R

/** The tutorial's pages in order: each page's animation, title and text. */
enum class TutorialPage(@RawRes val image: Int, @StringRes val titleRes: Int, @StringRes val descRes: Int) {
    First(R.raw.tutorial_page_1, R.string.tutorial_title_1, R.string.tutorial_text_1),
    Second(R.raw.tutorial_page_2, R.string.tutorial_title_2, R.string.tutorial_text_2),
    Third(R.raw.tutorial_page_3, R.string.tutorial_title_3, R.string.tutorial_text_3),
    Fourth(R.raw.tutorial_page_4, R.string.tutorial_title_4, R.string.tutorial_text_4),
    Fifth(R.raw.tutorial_page_5, R.string.tutorial_title_5, R.string.tutorial_text_5),
    Six(R.raw.tutorial_page_6, R.string.tutorial_title_6, R.string.tutorial_text_6);

    /**
     * Equal to the ordinal, so reordering the entries changes every page's index.
     */
    val index: Int get() = ordinal

    companion object {
        /**
         * Takes 0 to 5, e.g. 2 gives Third; any other index throws ArrayIndexOutOfBoundsException.
         */
        fun fromIndex(index: Int): TutorialPage = values()[index]
    }
}

/*
 * Shows an info banner asking the user to pick five categories. It passes null text when the
 * fragment has no context.
 */
package app.discover

import com.quasavik.androidapp.R

class FiveCategoriesSubtitleUpdater(private val fragment: DiscoverFragment) : () -> Unit {
    override fun invoke() {
        fragment.mainActivity.showInfoBanner(fragment.context?.getString(R.string.choose_five_categories_relate_to_you))
    }
}

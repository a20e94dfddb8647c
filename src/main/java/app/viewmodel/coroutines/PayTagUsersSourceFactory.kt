/*
 * Factory function object that builds a new PayTagUsersSource for one tag id on each call, wiring
 * in the view model's bannersUseCase plus the ItemsListConsumer and IgnoreIntAction objects.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.PayTagsViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.PayTagUsersSource

class PayTagUsersSourceFactory(
    private val viewModel: PayTagsViewModel,
    private val tagId: Int
) : () -> PayTagUsersSource {
    override fun invoke(): PayTagUsersSource = PayTagUsersSource(
        tagId,
        viewModel.bannersUseCase,
        ItemsListConsumer,
        IgnoreIntAction
    )
}

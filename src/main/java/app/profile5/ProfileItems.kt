/*
 * Holds two item composables for lazy lists: a spinner and a label showing the no_users string.
 */
package app.profile5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.progress.spinner
import app.ui.LabelText
import com.quasavik.androidapp.R

object ProfileItems {

        /**
         * The LazyItemScope receiver is needed because fillParentMaxHeight is only available
         * inside a lazy list item.
         */
        val progressComposable: @Composable LazyItemScope.() -> Unit = {
        spinner(modifier = Modifier.fillParentMaxHeight())
    }

    val noUsersComposable : @Composable LazyItemScope.() -> Unit = {
        LabelText(text = stringResource(id = R.string.no_users))
    }
}

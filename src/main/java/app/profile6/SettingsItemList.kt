/*
 * Renders the application settings block: a title, then a blue scaffold holding one ItemRow per
 * settings item. The enabled flag picks which predefined item list is shown, each row's ordinal
 * picks optional leading content, and its index picks its ItemPlacement. Clicks go back to the
 * caller with the tapped item.
 */
package app.profile6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quasavik.androidapp.R
import app.anchor.ItemPlacement
import app.ui.widgets.ItemRow
import app.ui.widgets.LabelText
import app.ui.widgets.ListItemModel

@Composable
fun SettingsItemList(
    enabled: Boolean,
    modifier: Modifier,
    onItemClick: (ListItemModel) -> Unit
) {
    Column(
        modifier,
        Arrangement.Top,
        Alignment.Start
    ) {
        LabelText(R.string.profile_application_settings_list_title)

        SettingsScaffold(Modifier.padding(top = 16.dp)) {
            // When enabled is true the rows come from thirdSettings, and when it is false they
            // come from secondSettings.
            val list = if (enabled) {
                ListItemModel.thirdSettings
            } else {
                ListItemModel.secondSettings
            }
            list.forEachIndexed { index, item ->
                ItemRow(
                    item = item,
                    // The language and currency items show their current value
                    leadingContent = when (item.ordinal)
                    {
                        // Ordinals 16 and 17, the country row and the contact cost row (its lowest price) get leading content. Every other item gets null.
                        16 -> SettingsLambdaCache.leadingStyle
                        // The when takes the first match, so should CountryRegion or ContactScore
                        // ever have ordinal 16 or 17, the literal branch above wins.
                        17 -> SettingsLambdaCache.trailingStyle
                        ListItemModel.CountryRegion.ordinal -> SettingsLambdaCache.countryStyle
                        // Calls fromAddressLabel with the current ProfileViewModel.userResponse
                        // each time this row composes, so the label reflects that value at that
                        // moment.
                        ListItemModel.ContactScore.ordinal -> fromAddressLabel(com.quasavik.androidapp.ui.viewModels.ProfileViewModel.userResponse)

                        else -> null
                    },
                    onClick = remember(onItemClick, item) { { onItemClick(item) } },
                    anchorPlacement = when (index) {
                        // Index 0 is FIST_AND_LAST when list.lastIndex is 0, otherwise
                        // FIRST. The check uses the list that is shown.
                        0 -> if (index == list.lastIndex) {
                            ItemPlacement.FIST_AND_LAST
                        } else {
                            ItemPlacement.FIRST
                        }

                        // A three-item list gets FIRST, INSIDE, LAST for indices 0, 1, 2.
                        list.lastIndex -> ItemPlacement.LAST
                        else -> ItemPlacement.INSIDE
                    }
                )
            }
        }
    }
}

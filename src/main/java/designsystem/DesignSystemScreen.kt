/*
 * Composable catalogue that lets a debug user pick one DesignSystemSection from a dropdown and
 * shows sample components for it. The selection lives in one saveable state. The dropdown writes
 * that state, and a when over its value chooses what is composed below, so each pick recomposes
 * the column with that section's samples. Sections that lead to other screens call navigateTo on
 * the hosting DebugDesignSystemFragment, either on a button click or once when the section is
 * selected.
 */
package designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import banner.BannerItem
import app.banner2.BannerType
import app.content.Button
import app.design.ColorPalette
import dropdown.singleSelectDropdown
import gamification.GamificationAbilityResponse
import gamification.GamificationLevelHolderResponse
import gamification.GamificationPriceResponse
import app.icons.IconsPreview
import app.icons.OfferForm
import app.ui.scroll.ScrollableColumn
import app.gamification.ui.LevelScreen
import app.feed2.navigateTo
import app.anchor.ItemPlacement
import screens.ChooseWayScreen
import screens.StepDoneScreen
import screens.WithdrawalScreen
import app.ui.state.ButtonConfig
import app.resources.StringResource

@Composable
fun DesignSystemScreen(debugDesignSystemFragment: DebugDesignSystemFragment) {
    // Saveable, so the chosen section survives activity recreation; it starts at NoSelected, which
    // shows the hint instead of samples.
    val selectedState = rememberSaveable { mutableStateOf(DesignSystemSection.NoSelected) }

    ScrollableColumn(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        val items = DesignSystemSection.values().toList()

        // Offers every enum entry, NoSelected included; the callback stores the picked entry,
        // which recomposes the branch below.
        items.singleSelectDropdown(
            selectedItem = selectedState,
        ) {
                selectedState.value = it
        }

        // Heading with the enum constant's name, e.g. GamificationCardsWithProgress; it is hidden
        // while nothing is selected.
        if (selectedState.value != DesignSystemSection.NoSelected) {
            Text(
                  text = selectedState.value.toString(),
                  fontWeight = FontWeight.Bold, fontSize = 18.sp,
                  color = ColorPalette.colorWhite
            )
        }

        when (selectedState.value) {
            DesignSystemSection.NoSelected -> {
                // Hint telling the user to tap the dropdown above and choose which elements to
                // view.
                Text(
                    text = "нажми на кнопку сверху и выбери какие элементы посмотреть",
                    fontWeight = FontWeight.Bold, fontSize = 18.sp,
                    color =  ColorPalette.colorWhite
                )
            }

            DesignSystemSection.Buttons -> {
                Button(instance = ButtonConfig.TextButtonConfig.SkipButtonConfig)
                Button(instance = ButtonConfig.TextButtonConfig.CloseTextButtonConfig)
                Button(instance = ButtonConfig.TextButtonConfig.CancelTextButtonConfig)
                Button(instance = ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig)
                Button(instance = ButtonConfig.StyledButtonConfig.CancelFilledButtonConfig)


            }

            DesignSystemSection.Icons -> {
                IconsPreview()
            }

            DesignSystemSection.FeedBanners -> {
                // Action clicks do nothing here; the banners are only displayed.
                BannerItem(
                    bannerType = BannerType.TopContent,
                    onActionClick = { }
                )

                BannerItem(
                    bannerType = BannerType.Leaderboard,
                    onActionClick = { }
                )
            }
            DesignSystemSection.FullConnectionCard -> {
                OfferForm()
            }

            DesignSystemSection.Withdrawal -> {
                // Keyed on Unit, so it runs once each time this branch enters composition, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    debugDesignSystemFragment.navigateTo(
                        k7.e.a_2.a(WithdrawalScreen)
                    )
                    // Resetting to NoSelected drops this branch from composition, so choosing
                    // Withdrawal again after returning starts a new effect and navigates again.
                    selectedState.value = DesignSystemSection.NoSelected
                }
            }

            DesignSystemSection.NewOnboardingFlow -> {
                // Unlike Withdrawal, these navigate only on click and leave the selection
                // unchanged.
                Button(text = StringResource.fromText("open Choose way screen"), onClick = {
                    debugDesignSystemFragment.navigateTo(
                        k7.e.a_2.a(ChooseWayScreen)
                    )
                })

                Button(text = StringResource.fromText("open Step Done scree"), onClick = {
                    debugDesignSystemFragment.navigateTo(
                        k7.e.a_2.a(StepDoneScreen)
                    )
                })
            }

            DesignSystemSection.GamificationCardsWithProgress -> {
                Column {
                    val items: MutableList<GamificationLevelHolderResponse> =
                        mutableListOf()

                    // Three identical holders, each with three default abilities and a default
                    // next-level price, serve as sample data.
                    for (i in 0 until 3) {
                        items.add(
                            GamificationLevelHolderResponse(
                                levels = listOf(
                                    GamificationAbilityResponse(),
                                    GamificationAbilityResponse(),
                                    GamificationAbilityResponse(),
                                ),
                                nextLevelPrice = GamificationPriceResponse()
                            )
                        )
                    }

                    items.forEachIndexed { index, item ->
                        val isFirst = index == 0
                        val islast = index == items.lastIndex

                        // With three items, index 0 gets FIRST, index 1 gets INSIDE and index 2
                        // gets LAST; FIST_AND_LAST would only apply to a single-item list.
                        val placement = when {
                            isFirst && islast -> ItemPlacement.FIST_AND_LAST
                            isFirst -> ItemPlacement.FIRST
                            islast -> ItemPlacement.LAST
                            else -> ItemPlacement.INSIDE
                        }
                        LevelScreen(item, placement)
                    }
                }
            }
        }
    }
}

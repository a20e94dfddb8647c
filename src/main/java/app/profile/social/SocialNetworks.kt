/*
 * Draws the social networks screen from two results, the user profile and the page of active
 * networks. Once both succeed, each active network is paired with its type. Networks already in
 * the user's social networks go into a relink section of NEED_REBIND rows, and the rest are listed
 * as ACTIVATED or NOT_ACTIVATED. Each row's bind click is wrapped so that onBindSocialNetworkClick
 * gets the network type, verification type and bot URL. SocialNetworkLabel and SocialNetworkHeader
 * give the two shared text styles.
 */
package app.profile.social

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.user.UserResponse as UserProfile
import app.design.ColorPalette
import app.profile.edit.ConnectionRow
import app.profile.edit.ProfileStatus
import app.result.NetworkResult
import app.result.asSuccess
import app.result.isLoading
import app.result.isSuccess
import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.social.ActiveSocialNetwork
import app.social.VerificationType
import app.ui.scroll.ScrollableColumn
import app.ui.progress.spinner as LoadingIndicator
import com.quasavik.androidapp.R
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse

/**
 * Only onBindSocialNetworkClick must be supplied, since onBind and onClick fall back to callbacks
 * that do nothing.
 */
@Composable
fun SocialNetworksContent(
	activeSocialNetworks: State<NetworkResult<PaginationItemsResponse<ActiveSocialNetwork>>>,
	userData: State<NetworkResult<UserProfile>>,
	onBind: (SocialNetworkType, SocialNetwork) -> Unit = NoOpBindCallback,
	onBindSocialNetworkClick: (SocialNetworkType, VerificationType?, String) -> Unit,
	onClick: (SocialNetworkType) -> Unit = NoOpClickCallback
) {
	// Logs the State wrapper on every recomposition, not just once.
	println("activeSocialNetworks:$activeSocialNetworks")
	// Reading both State values here subscribes this composable, so a change to either result
	// redraws the whole screen.
	val userResult = userData.value
	val activeResult = activeSocialNetworks.value
	// While either result loads, the centred indicator shows; if neither loads but one is not
	// a success, nothing is drawn.
	if (userResult.isLoading || activeResult.isLoading) {
		Box(modifier = Modifier.fillMaxSize()) {
			LoadingIndicator(modifier = Modifier.align(Alignment.Center))
		}
	} else if (userResult.isSuccess && activeResult.isSuccess) {
		val user = userResult.asSuccess().error
		// Each item becomes a pair of SocialNetworkType.fromName of its provider and the item
		// itself, and the type can be null for a provider name it does not match.
		val networks =
			activeResult.asSuccess().error.items.map { network ->
				SocialNetworkType.fromName(network.getProvider()) to network
			}
		// A mutable copy is needed so that relink entries can be removed from it inside the column
		// content below.
		val filteredNetworks = networks.toMutableList()
		ScrollableColumn(
			modifier = Modifier.padding(vertical = 16.dp),
			content = {
				println("user.socialNetworks:${user.getSocialNetworkList()} , ActivationTypeSocialNetworks:${filteredNetworks.map { it.second }}")
				val needRebindSocialNetworks =
					filteredNetworks.filter { user.getSocialNetworks().contains(it.first) }

				// Networks that need a relink get their own section and are left out of the general list
				filteredNetworks.removeAll {
					// Matching uses Pair equality, so for example with type A among the user's
					// networks and pairs [A, B], the relink list is [A] and the general list
					// shrinks to [B]. Running it again on a later pass removes nothing more.
					needRebindSocialNetworks.contains(
						it
					)
				}


				if (needRebindSocialNetworks.isNotEmpty()) {
					// The attention heading and its label appear only when at least one network
					// needs a relink.
					SocialNetworkHeader(text = stringResource(R.string.need_your_attention))
					SocialNetworkLabel(
						text = stringResource(R.string.relink_attention),
						modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
					)
					for ((network, account) in needRebindSocialNetworks) {

						// Relink rows carry no profile, unlike the general rows below.
						ConnectionRow(
							network = network,
							account = account,
							status = ProfileStatus.NEED_REBIND,
							profile = null,
							modifier = Modifier,
							horizontalPadding = 16.dp,
							onBind = onBind,
							onBindClick = NetworkRebindClick(
								onClick = onBindSocialNetworkClick,
								networkAccount = network to account
							),
							onClick = onClick
						)
					}
					// The divider also appears only with the relink section, separating it from
					// the general list.
					Divider(
						modifier = Modifier.padding(vertical = 24.dp),
						color = ColorPalette.colorDivider
					)
				}
				SocialNetworkHeader(text = stringResource(R.string.social_media_accounts))
				SocialNetworkLabel(
					text = stringResource(R.string.social_media_accounts_attention),
					modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
				)
				for ((network, account) in filteredNetworks) {
					// Pairs whose provider gave no type are skipped here, so they never get a row.
					if (network != null) {
						// Takes the profile of the first user entry with this type, and it is null
						// when the user has none.
						val profile = user.getSocialNetworkEntries()
							.firstOrNull { it.first == network }?.second
						// A network counts as ACTIVATED only when the user's activated list
						// contains its type.
						val activated = if (user.getActivatedSocialNetworks()
								.contains(network)
						) ProfileStatus.ACTIVATED else ProfileStatus.NOT_ACTIVATED
						ConnectionRow(
							network = network,
							account = account,
							status = activated,
							profile = profile,
							modifier = Modifier,
							horizontalPadding = 16.dp,
							onBind = onBind,
							onBindClick = NetworkToggleClick(
								onToggle = onBindSocialNetworkClick,
								networkAccount = network to account
							),
							onClick = onClick
						)
					}
				}
			}
		)
	}
}

/**
 * Gray 14sp text, with 16dp horizontal padding added after whatever modifier the caller passes.
 */
@Composable
fun SocialNetworkLabel(text: String, modifier: Modifier = Modifier) {
	Text(
		text = text,
		modifier = modifier.padding(horizontal = 16.dp),
		color = ColorPalette.colorGray,
		fontSize = 14.sp
	)
}

/**
 * Black 16sp text, with the same 16dp horizontal padding as SocialNetworkLabel so headings line up
 * with their labels.
 */
@Composable
fun SocialNetworkHeader(text: String, modifier: Modifier = Modifier) {
	Text(
		text = text,
		modifier = modifier.padding(horizontal = 16.dp),
		color = ColorPalette.colorBlack,
		fontSize = 16.sp
	)
}

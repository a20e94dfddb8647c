/*
 * Builds the create-request form. Its header is a user card when there is no existing
 * communication and a communication header otherwise. Below it sits one card with pay tags, the
 * request text, attachments, a bid field and a private-request row. All form values arrive as
 * hoisted state objects, which the inputs write directly, setting or clearing the matching error
 * state as the user types. While the tip is visible, the form is dimmed, a full-size overlay hides
 * the tip on any tap, and a popup sits above the private row, placed from coordinates captured
 * during layout.
 */
package app.request.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.result.NetworkResult as Resource
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.paytag2.PayTagResponse
import app.text.StyledText
import app.text.UiText
import app.ui.scroll.ScrollableColumn
import app.ui.filepicker.AttachmentUri
import app.ui.inputtext.InputText
import app.ui.loading.thenIf as conditional
import app.ui.loading.clickableWithoutRipple as noRippleClickable
import app.privacy.PrivateInfoRow
import usercard.UserCard
import app.ui.validation.InputError
import androidx.activity.p_2.j0 as debugLog
import app.validation.InputFieldType
import app.user.UserResponse
import attachment.AttachmentResponse
import com.quasavik.androidapp.R

@Composable
fun CreateRequestContent(
  requestText: MutableState<String>,
  questionErrorText: MutableState<InputError?>,
  user: UserResponse,
  requestType: CommunicationType,
  isPrivateRequest: MutableState<Boolean>,
  attachmentsList: SnapshotStateMap<AttachmentUri, MutableState<Resource<AttachmentResponse>>>,
  onAddAttachmentClick: () -> Unit,
  onAttachmentClick: (attachment: AttachmentResponse) -> Unit,
  onDeleteAttachmentClick: (attachmentUri: AttachmentUri) -> Unit,
  bidPrice: MutableState<Int?>,
  minPrice: Int,
  onPrivateInfoClick: () -> Unit,
  isTipVisible: State<Boolean>,
  onTipHideClick: () -> Unit,
  payTags: State<Resource<List<PayTagResponse>>>,
  onPayTagClick: (PayTagResponse) -> Unit,
  communication: CommunicationResponseV3?,
  bidErrorText: MutableState<InputError?>,
) {
  // Position of the private request row; the tip popup is anchored above it
  val tipAnchorCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
  val scrollState = rememberScrollState()

  // Keyed on Unit, this runs only on the first composition. If the tip is showing, it scrolls by
  // the distance still left to the bottom, so the private row at the end of the form comes into
  // view. For example, maxValue 800 and value 0 scroll by 800 px.
  LaunchedEffect(Unit) {
    if (isTipVisible.value) scrollState.animateScrollBy((scrollState.maxValue - scrollState.value).toFloat())
  }

  Box {
    ScrollableColumn(
      modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
      scrollState = scrollState,
    ) {
      if (communication == null) {
        // The card is drawn at 0.3 alpha while the tip is visible, so the popup stands out.
        UserCard(
          user,
          Modifier
            .fillMaxWidth()
            .conditional(isTipVisible.value) { alpha(0.3f) }
            .background(ColorPalette.cardBackground, AppShapes.card)
            .padding(16.dp)
        )
      } else {
        CommunicationHeader(communication, Modifier.padding(top = 9.dp))
      }
      // The alpha is applied after the background, so the card colour fades together with its
      // content.
      Column(
        modifier = Modifier
          .padding(top = 8.dp)
          .background(ColorPalette.cardBackground, AppShapes.card)
          .conditional(isTipVisible.value) { alpha(0.3f) }
      ) {
        StyledText(
          UiText.fromResource(R.string.describe_your_request),
          fontSize = 17.sp,
          fontWeight = FontWeight.SemiBold,
          modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
        )
        PayTagsList(
          payTags,
          { onPayTagClick(it) },
          Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
        )
        // Chat requests get a placeholder that includes the user's name. Every other type uses the
        // label resource of that type.
        val hint = if (requestType == CommunicationType.Chat) {
          stringResource(id = R.string.your_first_message_to, user.name)
        } else {
          stringResource(id = requestType.label)
        }
        InputText(
          InputFieldType.REQUEST_TEXT,
          requestText,
          { text ->
            requestText.value = text
            // Any edit clears a previous validation error, so the message disappears as soon as
            // the user starts correcting the text.
            questionErrorText.value = null
          },
          questionErrorText,
          placeholder = hint,
          modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp),
        )
        RequestAttachments(
          attachmentsList,
          onAddAttachmentClick,
          onAttachmentClick,
          onDeleteAttachmentClick,
          Modifier.padding(top = 16.dp),
        )
        VerticalSpacer(Modifier.padding(horizontal = 16.dp).padding(top = 16.dp))
        BidPriceSection(
          bidPrice,
          Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
          minPrice,
          bidErrorText,
        )
        VerticalSpacer(Modifier.padding(horizontal = 16.dp).padding(top = 16.dp))
        // The row reports its outer coordinates, padding included, on each layout pass. These feed
        // the tip position below.
        PrivateInfoRow(
          isPrivateRequest,
          modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { tipAnchorCoordinates.value = it }
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 16.dp),
          onPrivateInfoClick = onPrivateInfoClick,
        )
      }
    }
    if (isTipVisible.value) {
      // This transparent box covers the whole scroll area, above the form. It takes any tap,
      // without a ripple, and hides the tip.
      Box(Modifier.matchParentSize().noRippleClickable { onTipHideClick() })
      if (tipAnchorCoordinates.value != null) {
        // An anchor that is no longer attached falls back to (0, 0) instead of reading a position
        // from it.
        val (x, y) = if (tipAnchorCoordinates.value!!.isAttached) {
          val position = tipAnchorCoordinates.value!!.positionInRoot()
          position.x.toInt() to position.y.toInt()
        } else {
          0 to 0
        }
        val anchorOffset = IntOffset(x, y)
        // Centers the tip horizontally and places it right above the anchor
        val positionProvider = object : PopupPositionProvider {
          // anchorBounds is ignored. The x value centres the popup in the window, and the y value
          // places its bottom edge on the anchor's top. With a window width of 1080, a popup 600 ×
          // 300 and an anchor y of 1500, the offset is (240, 1200).
          override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
          ): IntOffset = IntOffset(
            (windowSize.width - popupContentSize.width) / 2,
            anchorOffset.y - popupContentSize.height
          )
        }
        // The popup shows only while the anchor's top is at or below the root's top edge. A row
        // scrolled above it gives a negative y and hides the tip.
        AnimatedVisibility(visible = anchorOffset.y >= 0) {
          Popup(popupPositionProvider = positionProvider) {
            TipAnimatedContent(onTipHideClick)
          }
        }
      }
    }
  }
}

@Composable
fun VerticalSpacer(modifier: Modifier = Modifier) {
  // Draws a thin line in the surfaceLight colour. Callers pass padding to inset it and to space it
  // from the content above.
  Divider(modifier = modifier, color = ColorPalette.surfaceLight)
}


@Composable
fun BidPriceSection(
  bidPrice: MutableState<Int?>,
  modifier: Modifier = Modifier,
  minPrice: Int,
  bidErrorText: MutableState<InputError?>,
) {
  // Logs the minimum price on every composition of this section.
  debugLog("minPrice:$minPrice")
  // The message is resolved during composition so that the edit lambda, which is not composable,
  // can build the error from it.
  val minimalBidText = stringResource(id = R.string.minimal_bid_is, minPrice)
  Column(modifier) {
    StyledText(
      UiText.fromResource(R.string.place_your_bid),
      color = ColorPalette.textPrimary,
      fontSize = 17.sp,
      fontWeight = FontWeight.Medium,
    )
    // The text is remembered without a key. It starts from bidPrice, or from minPrice when that is
    // null, and later outside changes to bidPrice are not shown. With bidPrice null and minPrice
    // 50, the field shows "50", while bidPrice itself stays null until the first edit.
    val priceText = remember { mutableStateOf((bidPrice.value ?: minPrice).toString()) }

    InputText(
      InputFieldType.AMOUNT,
      priceText,
      { text ->
        priceText.value = text
        // Empty or non-numeric text becomes null, and that is written through to bidPrice.
        val price = text.toIntOrNull()
        bidPrice.value = price
        // The error clears only for a number at or above the minimum. With minPrice 50, the text
        // "60" clears it, while "40" or "" shows the minimal-bid message.
        bidErrorText.value = if (price != null && price >= minPrice) null else InputError.TextInputError(minimalBidText)
      },
      bidErrorText,
      modifier = Modifier.padding(top = 8.dp),
    )
    StyledText(
      UiText.fromResource(R.string.create_request_place_your_bid_text),
      color = ColorPalette.textSecondary,
      fontSize = 11.sp,
      modifier = Modifier.padding(top = 12.dp),
    )
  }
}

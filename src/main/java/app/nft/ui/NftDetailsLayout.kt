/*
 * Renders the details block of an NFT card: a title, then a two-column grid with labels on the
 * left and their values on the right. A label lines up with its value only because both columns
 * use the same 4dp spacing and the same 13sp text, so items at the same index share a visual row.
 * The contract address is shortened before display, while the token ID is shown as is. Caption and
 * InfoText are the small text primitives; InfoText is red unless a colour is passed.
 */
package app.nft.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.nft.model.NftInfo
import y1.z_2
import com.quasavik.androidapp.R

/**
 * The caller's modifier is applied only to the outer Column; the inner rows and columns build
 * their own modifiers.
 */
@Composable
fun DetailsSection(
    nftInfo: NftInfo,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.details),
            color = ColorPalette.colorWhite,
            fontSize = 13.sp,
            fontWeight = z_2.H
        )

        // The 32dp gap separates the label column from the value column.
        Row(
            modifier = Modifier.padding(top = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The order of these captions must match the order of the InfoText values below,
                // or labels will sit beside the wrong values.
                Caption(
                    text = stringResource(
                        R.string.contract_details
                    )
                )
                Caption(
                    text = stringResource(
                        R.string.token_id
                    )
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Shortened address: first 5 characters, "...", last 3 characters
                val shortContractDetails = nftInfo.contractAddress.let { address ->
                    when {
                        // An address of fewer than 6 characters is replaced entirely by the
                        // ellipsis.
                        address.length < 6 -> "..."
                        else -> {
                            try {
                                // Example: "0xABCDEF0123" (length 12) becomes replaceRange(5, 9)
                                // and gives "0xABC...123". For lengths 6 and 7 the end index falls
                                // below 5, so replaceRange throws and the catch shows the full
                                // address.
                                address.replaceRange(5, address.length - 3, "...").toString()
                            } catch (e: Exception) {
                                address
                            }
                        }
                    }
                }
                InfoText(
                    text = shortContractDetails,
                    color = ColorPalette.colorIvory
                )
                // No colour is passed, so the token ID is drawn in the InfoText default red,
                // unlike the ivory address above it.
                InfoText(
                    text = nftInfo.tokenId
                )
            }
        }
    }
}

/**
 * Labels are always white; only InfoText takes a colour.
 */
@Composable
fun Caption(text: String) {
    Text(
        text = text,
        color = ColorPalette.colorWhite,
        fontSize = 13.sp
    )
}

@Composable
fun InfoText(text: String, color: Color = ColorPalette.colorRed) {
    Text(
        text = text,
        color = color,
        fontSize = 13.sp
    )
}

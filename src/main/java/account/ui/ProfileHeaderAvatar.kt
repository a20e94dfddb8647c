package account.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.image2.AsyncImage

/** The header's avatar alone, as a member's row (app.membership3.renderMembership) shows it: image [id], [scale] dp round. */
@Composable
fun ProfileHeader(id: String?, scale: Int) = AsyncImage(model = id, modifier = Modifier.size(scale.dp).clip(CircleShape))

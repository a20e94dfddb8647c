/** app.banner2's feed banner in the form the design-system screen calls it: [bannerType], [onActionClick] on a tap. */
package banner

import androidx.compose.runtime.Composable
import app.banner2.BannerType

@Composable
fun BannerItem(bannerType: BannerType, onActionClick: () -> Unit) = app.banner2.BannerItem(bannerType, onActionClick)

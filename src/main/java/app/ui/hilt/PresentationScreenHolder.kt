/*
 * Supplies the introduction that bottomBar places in its ScrollableColumn, as a ColumnScope
 * lambda. A top-centered Box stacks two layers: first a full-width background image pinned to the
 * top-end corner, then a centered column with the product image, a bold title and a description.
 */
package app.ui.hilt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.ui.icons.IconImage
import theme.StrongBlue

/**
 * 屏幕内容持有者
 *
 * 用于底部提示栏中可滚动列的内容，
 * 展示背景图、产品图标与核心介绍语。
 */
object PresentationScreenHolder {
    /**
     * 介绍页内容
     *
     * 背景图铺满宽度并靠右上对齐，其上用 Column 居中排列产品图标、主标题和描述性文字。
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Because it is drawn first, it sits behind the column. FillWidth scales it to the Box
            // width and keeps its aspect ratio, so its height follows.
            IconImage(
                iconRes = R.drawable.background_tego_pres,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth().align(Alignment.TopEnd)
            )

            // The column has no size modifier, so it wraps its children and the Box's TopCenter
            // alignment centers it.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Padding comes after the 282 dp height, so the 16 dp top inset is taken inside it
                // and 266 dp are left for the picture.
                Image(
                    painter = painterResource(R.drawable.tego_presentation_icon),
                    contentDescription = null,
                    modifier = Modifier.height(282.dp).padding(top = 16.dp)
                )

                Text(
                    text = stringResource(R.string.tego_wallet_pres_title),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = StrongBlue,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )

                // The two padding modifiers add up to 12 dp above and 16 dp on each side, which
                // matches the title's side inset.
                Text(
                    text = stringResource(R.string.tego_wallet_pres_first_desc),
                    modifier = Modifier.padding(top = 12.dp).padding(horizontal = 16.dp),
                    color = StrongBlue,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

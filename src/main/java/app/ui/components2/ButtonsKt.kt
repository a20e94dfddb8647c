/*
 * Provides a full-width blue row button with a text label on the left and a down-arrow icon on the
 * right, 58 dp tall with 8 dp rounded corners.
 */
package app.ui.components2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.loading.thenIf as addIf
import com.quasavik.androidapp.R

/**
 * The text has weight 1f, so it fills whatever width the icon leaves and pushes the icon to the
 * end. The icon has a null contentDescription, so accessibility services treat it as decorative.
 */
@Composable
fun ArrowButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier // ПАРАМЕТР ДЛЯ КАСТОМИЗАЦИИ
) {
    // The caller's modifier is applied first, so any padding it adds lies outside the blue
    // background. Padding comes after clickable, so the horizontal insets still count as touch
    // area.
    Row(
        modifier = modifier // ПРИМЕНЯЕМ ПЕРЕДАННЫЙ МОДИФИКАТОР
            .fillMaxWidth()
            .background(ColorPalette.colorBlue, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .addIf(enabled) {
                // The rose border is passed to addIf with enabled as the condition; enabled does
                // not gate clickable, so onClick runs either way.
                border(1.dp, ColorPalette.colorRose, RoundedCornerShape(8.dp))
            }
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
            .height(58.dp)
    ) {
        // Текст
        Text(
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
        )

        // Иконка
        Image(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}

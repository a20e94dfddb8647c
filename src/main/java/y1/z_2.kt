package y1

import androidx.compose.ui.text.font.FontWeight

/** The font weights the recovered code names under the scrambled y1.z_2 (FontWeight's companion). */
object z_2 {
    val E = FontWeight.Normal
    val F = FontWeight.Medium
    val G = FontWeight.SemiBold
    val H = FontWeight.Bold
}

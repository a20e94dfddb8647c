/*
 * Describes each tech screen's image, texts and styling as a Serializable sealed hierarchy, so a
 * type can travel in fragment arguments and be matched with exhaustive is checks. TechScreen reads
 * backgroundColor as the title's font size, textColor as its font weight and buttonColor as the
 * subtitle's color.
 */
package app.tech

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.design.ColorPalette
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import java.io.Serializable

/**
 * textColor holds a FontWeight's numeric weight, 600 for SemiBold and 700 for Bold, which
 * TechScreen wraps back into a FontWeight.
 */
sealed class TechScreenType(
    open val imageRes: Int,
    open val titleRes: Int,
    open val backgroundColor: TextUnit,
    open val textColor: Int,
    open val subtitleRes: Int,
    open val buttonColor: Color,
    open val buttonTextRes: Int
) : Serializable {
    /**
     * NoInternet is not an ApiProblem, so its restart button restarts the host activity.
     */
    object NoInternet : TechScreenType(
        imageRes = R.drawable.image_no_connection,
        titleRes = R.string.tech_no_internet_title,
        backgroundColor = 16.sp,
        textColor = FontWeight.SemiBold.weight,
        subtitleRes = R.string.tech_no_internet_subtitle,
        buttonColor = ColorPalette.colorRed,
        buttonTextRes = R.string.restart,
    ) {

    }

    /**
     * Sealed so the fragment's when can match ApiProblem and read actionOnTryAgain. Subclasses
     * choose only the action and styling.
     */
    sealed class ApiProblem(
        open val actionOnTryAgain: TechAction,
        backgroundColor: TextUnit,
        textColor: Int,
        buttonColor: Color,
    ) : TechScreenType(
        imageRes = R.drawable.image_app_service,
        titleRes = R.string.tech_service_api_problem_title,
        backgroundColor = backgroundColor,
        textColor = textColor,
        subtitleRes = R.string.tech_service_api_problem_subtitle,
        buttonColor = buttonColor,
        buttonTextRes = R.string.try_again,
    ) {
        /**
         * Has the same 16.sp SemiBold title and red subtitle as NoInternet. Only the caller's
         * TechAction differs, and each call creates a new instance, unlike the object types.
         */
        class ApiProblemWithRetry(onRetryAction: TechAction) : ApiProblem(
            actionOnTryAgain = onRetryAction,
            backgroundColor = 16.sp,
            textColor = FontWeight.SemiBold.weight,
            buttonColor = ColorPalette.colorRed
        )
    }

    /**
     * Its buttonTextRes labels the fragment's bottom-bar button, since TechScreen draws no button
     * for this type.
     */
    object AppUpdate : TechScreenType(
        imageRes = R.drawable.image_app_update,
        titleRes = R.string.tech_app_update_title,
        backgroundColor = 28.sp,
        textColor = FontWeight.Bold.weight,
        subtitleRes = R.string.tech_app_update_subtitle,
        buttonColor = ColorPalette.colorWhite,
        buttonTextRes = R.string.update_app,
    ) {

    }
}

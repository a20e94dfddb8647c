package app.responses

/**
 * Корутина, запускаемая из showSuccessBottomSheet в MediaResponseFragment
 */
class ShowSuccessBottomSheetCoroutine(private val fragment: MediaResponseFragment) {
    /**
     * Loads the answered request again, sending the viewed mark.
     */
    fun invokeSuspend() {
        fragment.loadAndShowRequest(true)
    }
}

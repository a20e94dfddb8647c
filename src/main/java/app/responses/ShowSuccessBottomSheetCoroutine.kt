package app.responses

/**
 * Корутина, запускаемая из showSuccessBottomSheet в MediaResponseFragment
 */
class ShowSuccessBottomSheetCoroutine(private val fragment: MediaResponseFragment) {
    /**
     * Loads the request with isSuccess set to true.
     */
    fun invokeSuspend() {
        fragment.loadAndShowRequest(isSuccess = true)
    }
}

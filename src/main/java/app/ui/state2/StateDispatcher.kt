package app.ui.state2

/**
 * Routes each ScreenEvents.Event by subtype: Primary, Secondary and Tertiary go to their callback,
 * skipped when it is null, and Other is ignored. Being a Function1, it fits wherever an event
 * lambda is expected.
 */
class StateDispatcher(
    val onPrimary: ((ScreenEvents.Event.Primary) -> Unit)?,
    val onSecondary: ((ScreenEvents.Event.Secondary) -> Unit)?,
    val onTertiary: ((ScreenEvents.Event.Tertiary) -> Unit)?
) : Function1<ScreenEvents.Event, Unit> {
    override fun invoke(event: ScreenEvents.Event) {
        when (event) {
            is ScreenEvents.Event.Primary -> onPrimary?.invoke(event)
            is ScreenEvents.Event.Secondary -> onSecondary?.invoke(event)
            is ScreenEvents.Event.Tertiary -> onTertiary?.invoke(event)
            is ScreenEvents.Event.Other -> Unit
        }
    }
}

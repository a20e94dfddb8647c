/*
 * Boolean callback that ignores its value, the default for labeledSwitchField's onCheckedChange.
 */
package app.ui.textfield

internal object NoOpBooleanHandler : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}

}

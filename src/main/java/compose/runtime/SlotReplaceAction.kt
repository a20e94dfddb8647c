/*
 * Moves the group that the anchor marks in another slot table to the writer's current position,
 * inside a beginInsert/endInsert pair.
 */
package compose.runtime

import kotlin.jvm.functions.Function3

class SlotReplaceAction(
    private val slotTable: SlotTable,
    private val anchor: Anchor
) : Function3<Applier<*>, SlotWriter, RememberManager, Unit> {
    override fun invoke(
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager
    ) {
        slots.beginInsert()
        slots.moveFrom(slotTable, slotTable.anchorIndex(anchor))
        slots.endInsert()
    }
}

/*
 * Supplies the shared statement that empties TitleEntity. ClearConnectionsTask acquires, executes
 * and releases it within a transaction.
 */
package app.connections3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTitlesQuery extends SharedSQLiteStatement {
    public DeleteTitlesQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM TitleEntity";
    }
}

/*
 * Reusable Room statement that deletes every row of MyConnectionEntity when executed; it has no
 * parameters to bind.
 */
package app.connections3;

import androidx.room.SharedSQLiteStatement;

import com.quasavik.androidapp.database.AppDatabase;

public final class DeleteAllConnectionsQuery extends SharedSQLiteStatement {
    public DeleteAllConnectionsQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM MyConnectionEntity";
    }
}

/*
 * Supplies a reusable shared statement that deletes all MyConnectionEntity rows. Callers acquire
 * it, execute it and release it.
 */
package app.connections3;

import androidx.room.SharedSQLiteStatement;

import com.quasavik.androidapp.database.AppDatabase;

public final class DeleteMyConnectionsQuery extends SharedSQLiteStatement {
    public DeleteMyConnectionsQuery(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM MyConnectionEntity";
    }
}

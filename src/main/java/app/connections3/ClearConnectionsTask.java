/*
 * Deletes all TitleEntity rows using the DAO's shared delete statement inside one transaction, and
 * returns Unit for the coroutine runner.
 */
package app.connections3;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ClearConnectionsTask implements Callable<Unit> {
    public final TitleDao dao;

    public ClearConnectionsTask(TitleDao dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        TitleDao dao = this.dao;
        SharedSQLiteStatement _stmt = dao.deleteTitlesQuery;
        // Released in the finally block after the transaction ends, so the shared statement stays
        // reusable even if the delete throws.
        final SupportSQLiteStatement _stmt_1 = _stmt.acquire();

        dao.__db.beginTransaction();
        try {
            _stmt_1.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            _stmt.release(_stmt_1);
        }
    }
}

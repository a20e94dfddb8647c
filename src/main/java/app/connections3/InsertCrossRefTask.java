/*
 * Inserts or replaces one TitleWithItemCrossRef link, the junction row that
 * TitleDao.loadDiscoverUsers joins on, inside a transaction.
 */
package app.connections3;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.TitleWithItemCrossRef;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertCrossRefTask implements Callable<Unit> {
    public final TitleDao dao;
    public final TitleWithItemCrossRef crossRef;

    public InsertCrossRefTask(TitleDao dao, TitleWithItemCrossRef connection) {
        this.dao = dao;
        this.crossRef = connection;
    }

    @Override
    public Unit call() {
        TitleDao dao = this.dao;
        dao.__db.beginTransaction();
        try {
            final TitleWithItemCrossRefInsertAdapter adapter = dao.__insertionAdapterOfTitleWithItemCrossRef;
            final TitleWithItemCrossRef entity = this.crossRef;
            // The adapter's statement is acquired, bound and run by hand for this single entity.
            // It is released in its own finally, so it returns to the adapter even when
            // executeInsert fails, before the outer finally ends the transaction.
            final SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, entity);
                statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }


}

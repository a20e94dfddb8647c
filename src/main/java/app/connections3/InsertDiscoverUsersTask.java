/*
 * Inserts or replaces a list of DiscoverUserEntity rows in one transaction through
 * DiscoverUserInsertAdapter, returning Unit for the coroutine runner.
 */
package app.connections3;

import app.data.entity.DiscoverUserEntity;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertDiscoverUsersTask implements Callable<Unit> {
    public final TitleDao dao;
    public final List<DiscoverUserEntity> discoverUsers;

    public InsertDiscoverUsersTask(TitleDao dao, List<DiscoverUserEntity> entities) {
        this.dao = dao;
        this.discoverUsers = entities;
    }

    @Override
    public Unit call() {
        TitleDao dao = this.dao;
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfDiscoverUserEntity.insert(this.discoverUsers);
            // Reached only if every row was written. An exception skips this line, and
            // endTransaction then rolls the whole list back.
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }


}

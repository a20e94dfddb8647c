/*
 * Writes a list of FullConnectionWithUserEntity objects through the ConnectionWithUserDao's insert
 * adapter inside one database transaction, and returns Unit.
 */
package app.connections3;

import data.connection.FullConnectionWithUserEntity;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertConnectionsTask implements Callable<Object> {
    public final ConnectionWithUserDao dao;
    public final List<FullConnectionWithUserEntity> connections;

    public InsertConnectionsTask(ConnectionWithUserDao dao, List<FullConnectionWithUserEntity> connections) {
        this.dao = dao;
        this.connections = connections;
    }

    @Override
    public Object call() {
        ConnectionWithUserDao dao = this.dao;
        dao.database.beginTransaction();
        try {
            // All rows share the transaction. A failure on any entity skips
            // setTransactionSuccessful, so endTransaction discards the whole list, not just the
            // failing row.
            dao.userInsertAdapter.insert(this.connections);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }


}

/*
 * Inserts or replaces a list of TitleEntity rows in one transaction through
 * TitleEntityInsertAdapter. TitleDao.insertGroups runs it through CoroutinesRoom.
 */
package app.connections3;

import app.data.entity.TitleEntity;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertTitleEntitiesTask implements Callable<Unit> {
    public final TitleDao dao;

    public final List<TitleEntity> titleEntities;

    public InsertTitleEntitiesTask(TitleDao dao, List<TitleEntity> entities) {
        this.dao = dao;
        this.titleEntities = entities;
    }

    @Override
    public Unit call() {

                final TitleDao dao = this.dao;
                dao.__db.beginTransaction();
                try {
                    // An empty list commits a transaction that writes nothing. A row that clashes
                    // with an existing key is replaced, not duplicated.
                    dao.__insertionAdapterOfTitleEntity.insert(this.titleEntities);
                    dao.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    dao.__db.endTransaction();
                }
    }


}

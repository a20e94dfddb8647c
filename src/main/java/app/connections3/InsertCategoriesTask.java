/*
 * Inserts or replaces a list of CategoryEntity rows in one transaction through the DAO's category
 * adapter, returning Unit for the coroutine runner.
 */
package app.connections3;

import app.data.entity.CategoryEntity;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertCategoriesTask implements Callable<Unit> {
    public final TitleDao dao;

    public final List<CategoryEntity> categories;

    public InsertCategoriesTask(TitleDao dao, List<CategoryEntity> categories) {
        this.dao = dao;
        this.categories = categories;
    }

    @Override
    public Unit call() {
                final TitleDao dao = this.dao;
                dao.__db.beginTransaction();
                try {
                    dao.__insertionAdapterOfCategoryEntity.insert(this.categories);
                    // Marked successful only after every insert returns. If one throws,
                    // endTransaction rolls back the rows already written in this call.
                    dao.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    dao.__db.endTransaction();
                }
            }

}

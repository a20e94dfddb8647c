package app.connections3;

import androidx.room.RoomDatabase;

import app.chat.entity.MyConnectionWithUserEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the list through the MyConnectionWithUserEntity adapter inside one transaction. If any
 * insert throws, the transaction ends unmarked and nothing from the list is kept.
 */
public final class InsertMyConnectionWithUsersTask implements Callable {

    public final MyConnectionDao2 dao;
    public final List<MyConnectionWithUserEntity> list;

    public InsertMyConnectionWithUsersTask(MyConnectionDao2 dao, List<MyConnectionWithUserEntity> list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            this.dao.withUserInsertionAdapter.insert(this.list);
            roomDatabase.setTransactionSuccessful();
            return pt.k_2.a;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

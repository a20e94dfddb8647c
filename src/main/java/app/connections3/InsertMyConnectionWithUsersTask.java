/*
 * Callable that hands a list of MyConnectionWithUserEntity objects to the DAO's
 * withUserInsertionAdapter inside one transaction on the DAO's database. A throwing insert skips
 * setTransactionSuccessful, so none of the list is committed; on success it returns Kotlin's Unit.
 */
package app.connections3;

import androidx.room.RoomDatabase;

import myconnections.MyConnectionDaoImpl;

import app.chat.entity.MyConnectionWithUserEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertMyConnectionWithUsersTask implements Callable {

    public final MyConnectionDaoImpl dao;
    public final List<MyConnectionWithUserEntity> list;

    public InsertMyConnectionWithUsersTask(MyConnectionDaoImpl dao, List<MyConnectionWithUserEntity> list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            this.dao.withUserInsertionAdapter.insert(this.list);
            // Reached only after the whole list has been passed to insert without an exception.
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}

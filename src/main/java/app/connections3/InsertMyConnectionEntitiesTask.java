/*
 * Callable that hands a list of MyConnectionEntity objects to the DAO's insertionAdapter inside
 * one transaction on the DAO's database. If insert throws, the transaction is never marked
 * successful, so the list is committed together or not at all; it returns Kotlin's Unit for
 * coroutine callers.
 */
package app.connections3;

import androidx.room.RoomDatabase;

import myconnections.MyConnectionDaoImpl;

import app.chat.entity.MyConnectionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertMyConnectionEntitiesTask implements Callable {
    public final MyConnectionDaoImpl dao;

    public final List<MyConnectionEntity> list;

    public InsertMyConnectionEntitiesTask(MyConnectionDaoImpl dao, ArrayList<MyConnectionEntity> list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.list);
            // Reached only after insert has returned without throwing.
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            RoomDatabase appDatabase = roomDatabase;
            appDatabase.endTransaction();
        }
    }
}

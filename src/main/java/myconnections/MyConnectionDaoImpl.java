/*
 * Room data access for MyConnectionEntity and MyConnectionWithUserEntity rows. The insert, read
 * and delete methods each hand a task or lambda to CoroutinesRoom.execute on the shared database,
 * inside a transaction, and finish through the caller's continuation. insertData instead delegates
 * to the MyConnectionDao defaults object. loadRelations runs synchronously. It binds the h(i)
 * values of a d_2 into an IN query on connectionEntityId, at most 999 per query, and adds each
 * resulting row's entity to the list that g returns for that row's key.
 */
package myconnections;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasavik.androidapp.database.AppDatabase;
import app.connections3.DeleteAllConnectionsQuery;
import app.connections3.InsertMyConnectionEntitiesTask;
import app.connections3.InsertMyConnectionWithUsersTask;
import app.connections3.MyConnectionDao;
import app.connections3.MyConnectionInsertAdapter;
import app.connections3.MyConnectionWithUserInsertAdapter;
import app.connections3.QueryConnectionsWithUserEntities;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.chat.entity.ChatEntity;
import app.chat.entity.CustomOfferEntity;
import app.chat.entity.MediaEntity;
import app.chat.entity.MediaResponseInfoEntity;
import app.chat.entity.MyConnectionWithUserEntity;

import java.util.ArrayList;
import java.util.List;

import q.d_2;


/**
 * DAO for MyConnectionEntity rows and their MyConnectionWithUserEntity links. Every public method
 * runs its work on __db through CoroutinesRoom and finishes through the given continuation.
 */
public final class MyConnectionDaoImpl implements MyConnectionDao {
    /**
     * The one database that every task, query and transaction here runs against.
     */
    public final RoomDatabase __db;
    public final MyConnectionWithUserInsertAdapter withUserInsertionAdapter;
    public final MyConnectionInsertAdapter insertionAdapter;
    /**
     * Shared statement holder; deleteItem acquires its statement and always releases it so it can
     * be reused.
     */
    public final DeleteAllConnectionsQuery deleteAllQuery;

    /**
     * Both insertion adapters and the delete query are bound to the same database that becomes
     * __db.
     */
    public MyConnectionDaoImpl(AppDatabase appDatabase) {
        this.__db = appDatabase;
        this.insertionAdapter = new MyConnectionInsertAdapter(appDatabase);
        this.withUserInsertionAdapter = new MyConnectionWithUserInsertAdapter(appDatabase);
        this.deleteAllQuery = new DeleteAllConnectionsQuery(appDatabase);
    }

    @Override
    public final Object insertItems(ArrayList arrayList, Continuation insertContinuation) {
        // The true argument makes CoroutinesRoom run the task inside a transaction, so an insert
        // that throws partway through the list rolls back the whole call.
        return CoroutinesRoom.execute(this.__db, true, new InsertMyConnectionEntitiesTask(this, arrayList), insertContinuation);
    }

    @Override
    public final Object insertData(ArrayList arrayList, Continuation loadPageContinuation) {
        // Does not call CoroutinesRoom itself; it passes this DAO and the list to the defaults
        // object from MyConnectionDao.
        return MyConnectionDao.MyConnectionDaoDefaults.INSTANCE.insertData(this, arrayList, loadPageContinuation);
    }

    @Override
    public final Object getItems(Continuation getFirstPageForMyConnectionsContinuation) {
        // The query has 0 bound arguments; the CancellationSignal lets Room cancel the running
        // query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new QueryConnectionsWithUserEntities(this, RoomSQLiteQuery.acquire("SELECT * FROM MyConnectionEntity ORDER BY orderInList ASC", 0)), getFirstPageForMyConnectionsContinuation);
    }

    @Override // app.connections3.MyConnectionDao
    public final Object insertLinks(List list, Continuation insertContinuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertMyConnectionWithUsersTask(this, list), insertContinuation);
    }

    @Override // app.connections3.MyConnectionDao
    public final Object loadItems(ArrayList arrayList, Continuation continuation) {
        // Runs the same InsertMyConnectionEntitiesTask as insertItems, so both calls do the same
        // work for the same list.
        return CoroutinesRoom.execute(this.__db, true, new InsertMyConnectionEntitiesTask(this, arrayList), continuation);
    }

    // Deletes every MyConnectionEntity row through the shared DELETE statement.
    @Override // app.connections3.MyConnectionDao
    public final Object deleteItem(Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, () -> {
            SupportSQLiteStatement statement = deleteAllQuery.acquire();
            // A transaction nested inside the one CoroutinesRoom opens; setTransactionSuccessful
            // is reached only if the update returns, so a throw rolls the delete back.
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                // Runs after endTransaction on every path, including a failed update, so the
                // shared statement is always handed back.
                deleteAllQuery.release(statement);
            }
        }, continuation);
    }

    public final void loadRelations(d_2<ArrayList<MyConnectionWithUserEntity>> connections) {
        // When j() is 0, no query is built or run.
        if (connections.j() == 0) {
            return;
        }
        // Large key sets are processed in batches of 999
        if (connections.j() > 999) {
            d_2<ArrayList<MyConnectionWithUserEntity>> batch = new d_2<>(999);
            int size = connections.j();
            int index = 0;
            int batchSize = 0;
            // Each pass copies the k(index)/h(index) pair into batch with i(...). At 999 copies
            // the batch is loaded recursively and then replaced. With j() = 2500 this loads
            // batches of 999, 999 and 502. With j() = 1998 it loads two batches, and the check
            // after the loop finds batchSize 0. Each recursive call has at most 999 values, so it
            // takes the single-query path below.
            while (index < size) {
                batch.i(connections.k(index), connections.h(index));
                index++;
                batchSize++;
                if (batchSize == 999) {
                    loadRelations(batch);
                    batch = new d_2<>(999);
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                loadRelations(batch);
                return;
            }
            return;
        }
        // One placeholder per value: for j() = 3 the statement ends in IN (?,?,?), and count tells
        // acquire how many arguments to expect.
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `connectionWithUserEntityId`,`connectionEntityId`,`id`,`title`,`lastMessageText`,`totalReceived`,`expertId`,`pricePerMessage`,`unreadCount`,`mediaEntityId`,`responseType`,`message`,`targetId`,`chargeAmount`,`infoId`,`viewed`,`completed`,`rejected`,`canceled`,`outgoing`,`expired`,`createdAt`,`updatedAt`,`expiredAt`,`completedAt`,`customOfferId`,`customOfferResponseType`,`customOfferSlug`,`customOfferTitle`,`customOfferDescription`,`customOfferPrice` FROM `MyConnectionWithUserEntity` WHERE `connectionEntityId` IN (");
        int count = connections.j();
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
        builder.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), count + 0);
        int argIndex = 1;
        for (int i = 0; i < connections.j(); i++) {
            // SQLite bind positions start at 1, so argIndex runs 1..count while i runs from 0.
            statement.bindLong(argIndex, connections.h(i));
            argIndex++;
        }
        // The false argument tells DBUtil.query not to copy the cursor into memory, so the live
        // cursor has to be closed below.
        Cursor query = androidx.room.util.DBUtil.query(this.__db, statement, false);
        try {
            int columnIndex = be.h_2.w(query, "connectionEntityId");
            // If be.h_2.w gives -1, the method returns with every list untouched.
            if (columnIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // The row's connectionEntityId is the lookup key; a row for which g returns null
                // is skipped.
                ArrayList<MyConnectionWithUserEntity> list = connections.g(null, query.getLong(columnIndex));
                if (list != null) {
                    // Columns follow the SELECT order: 0 and 1 are the two ids, 2–8 build a
                    // ChatEntity and 9–30 a MediaEntity, and each is left null only when all of
                    // its columns are null. Inside the media, 14–24 form MediaResponseInfoEntity,
                    // with 15–20 read as booleans (any non-zero is true) and 21–24 as nullable
                    // Longs. Columns 25–30 form a CustomOfferEntity whose second argument is
                    // column 30, customOfferPrice.
                    list.add(new MyConnectionWithUserEntity(query.getInt(0), query.getInt(1), query.isNull(2) && query.isNull(3) && query.isNull(4) && query.isNull(5) && query.isNull(6) && query.isNull(7) && query.isNull(8) ? null : new ChatEntity(query.getInt(2), query.isNull(3) ? null : query.getString(3), query.isNull(4) ? null : query.getString(4), query.isNull(5) ? null : Integer.valueOf(query.getInt(5)), query.getInt(6), query.getInt(7), query.getInt(8)), query.isNull(9) && query.isNull(10) && query.isNull(11) && query.isNull(12) && query.isNull(13) && query.isNull(14) && query.isNull(15) && query.isNull(16) && query.isNull(17) && query.isNull(18) && query.isNull(19) && query.isNull(20) && query.isNull(21) && query.isNull(22) && query.isNull(23) && query.isNull(24) && query.isNull(25) && query.isNull(26) && query.isNull(27) && query.isNull(28) && query.isNull(29) && query.isNull(30) ? null : new MediaEntity(query.getInt(9), query.isNull(10) ? null : query.getString(10), query.isNull(11) ? null : query.getString(11), new MediaResponseInfoEntity(query.getInt(14), query.getInt(15) != 0, query.getInt(16) != 0, query.getInt(17) != 0, query.getInt(18) != 0, query.getInt(19) != 0, query.getInt(20) != 0, query.isNull(21) ? null : Long.valueOf(query.getLong(21)), query.isNull(22) ? null : Long.valueOf(query.getLong(22)), query.isNull(23) ? null : Long.valueOf(query.getLong(23)), query.isNull(24) ? null : Long.valueOf(query.getLong(24))), query.getInt(12), query.getInt(13), query.isNull(25) && query.isNull(26) && query.isNull(27) && query.isNull(28) && query.isNull(29) && query.isNull(30) ? null : new CustomOfferEntity(query.getInt(25), query.getInt(30), query.isNull(26) ? null : query.getString(26), query.isNull(27) ? null : query.getString(27), query.isNull(28) ? null : query.getString(28), query.isNull(29) ? null : query.getString(29)))));
                }
            }
        } finally {
            // Runs on every exit from the try, including the early return when the column index is
            // -1.
            query.close();
        }
    }
}

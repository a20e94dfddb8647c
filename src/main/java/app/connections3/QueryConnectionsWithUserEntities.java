/*
 * Reads MyConnectionEntity rows from the supplied query and pairs each one with a list of
 * MyConnectionWithUserEntity items. It walks the cursor twice inside one transaction on the DAO's
 * database. The first pass stores a list in longSparseArray under each myConnectionEntityId, then
 * loadRelations is handed that collection. The second pass builds each entity and fetches the list
 * stored under its id. The cursor is closed and the query released before the transaction ends, so
 * each instance serves a single call.
 */
package app.connections3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.chat.entity.MyConnectionEntityWithItems;
import app.chat.entity.MyConnectionWithUserEntity;
import app.chat.entity.MyConnectionEntity;
import app.chat.entity.UserInfoEntity;
import app.connections2.ConnectionStats;
import myconnections.MyConnectionDaoImpl;

public final class QueryConnectionsWithUserEntities implements Callable<List<MyConnectionEntityWithItems>> {

    public final MyConnectionDaoImpl dao;

    /**
     * Pooled query with its arguments already bound; it is released at the end of call(), so it
     * cannot be reused afterwards.
     */
    public final RoomSQLiteQuery query;

    public QueryConnectionsWithUserEntities(MyConnectionDaoImpl _this, RoomSQLiteQuery roomSQL) {
        this.dao = _this;
        this.query = roomSQL;

    }

    @Override
    public final List<MyConnectionEntityWithItems> call() {
        RoomSQLiteQuery roomSQL = this.query;
        MyConnectionDaoImpl dao = this.dao;
        RoomDatabase database = dao.__db;
        // The transaction keeps the main read and the relation load done by loadRelations on the
        // same database state.
        database.beginTransaction();
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(database, roomSQL, true);
            try {
                // Each column name is looked up once, and the result is reused in both passes.
                int columnIndexOrThrow = be.h_2.x(cursor, "myConnectionEntityId");
                int columnIndexOrThrow2 = be.h_2.x(cursor, "orderInList");
                int columnIndexOrThrow3 = be.h_2.x(cursor, "userInfoUserId");
                int columnIndexOrThrow4 = be.h_2.x(cursor, "firstname");
                int columnIndexOrThrow5 = be.h_2.x(cursor, "lastname");
                int columnIndexOrThrow6 = be.h_2.x(cursor, "nickname");
                int columnIndexOrThrow7 = be.h_2.x(cursor, "avatar");
                int columnIndexOrThrow8 = be.h_2.x(cursor, "isVerified");
                int columnIndexOrThrow9 = be.h_2.x(cursor, "firstCommunication");
                int columnIndexOrThrow10 = be.h_2.x(cursor, "incomingCount");
                int columnIndexOrThrow11 = be.h_2.x(cursor, "outgoingCount");
                int columnIndexOrThrow12 = be.h_2.x(cursor, "earned");
                int columnIndexOrThrow13 = be.h_2.x(cursor, "badge");
                int columnIndexOrThrow14 = be.h_2.x(cursor, "unreadDiscussMessages");
                // One list of related entities per connection id, filled by the DAO
                q.d_2<ArrayList<MyConnectionWithUserEntity>> longSparseArray = new q.d_2<>();
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(columnIndexOrThrow);
                    // A list is added only when the lookup returns null, so an id that appears on
                    // several rows still gets a single list, shared by all of them.
                    if ((ArrayList) longSparseArray.g(null, j) == null) {
                        longSparseArray.i(new ArrayList<>(), j);
                    }
                }
                // Rewinds to before the first row; without this, the second loop would start at
                // the end and return an empty list.
                cursor.moveToPosition(-1);
                // Runs between the two passes, after every id has been registered and before any
                // entity is built, so the lists read in the second pass are the ones loadRelations
                // received.
                dao.loadRelations(longSparseArray);
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(columnIndexOrThrow);
                    int i2 = cursor.getInt(columnIndexOrThrow2);
                    int i3 = cursor.getInt(columnIndexOrThrow3);
                    String string = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                    String string2 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                    String string3 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                    String string4 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                    boolean z = cursor.getInt(columnIndexOrThrow8) != 0;
                    String string5 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);

                    // Unlike the full-connection read, the user and stats objects are always
                    // built, even when all their columns are NULL.
                    UserInfoEntity userInfoEntity = new UserInfoEntity(i3, string, string2, string3, string4, z, string5);
                    int i4 = cursor.getInt(columnIndexOrThrow10);
                    int i5 = cursor.getInt(columnIndexOrThrow11);
                    // earned, badge and unreadDiscussMessages keep NULL as null through boxed
                    // types, while the two counts and isVerified are read with plain getInt.
                    Float earned = cursor.isNull(columnIndexOrThrow12) ? null : Float.valueOf(cursor.getFloat(columnIndexOrThrow12));
                    Integer badge = cursor.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow13));
                    Integer unreadDiscussMessages = cursor.isNull(columnIndexOrThrow14) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow14));
                    ConnectionStats connectionStats = new ConnectionStats(i4, i5, earned, badge, unreadDiscussMessages);

                    MyConnectionEntity myConnectionEntity = new MyConnectionEntity(i, i2, userInfoEntity, connectionStats);
                    // The list is looked up by the same id column, read as a long to match the key
                    // used in the first pass.
                    ArrayList arrayList3 = (ArrayList) longSparseArray.g(null, cursor.getLong(columnIndexOrThrow));
                    // This fallback empty list means no entity ever gets a null item list, even
                    // when nothing is stored under its id.
                    if (arrayList3 == null) {
                        arrayList3 = new ArrayList<>();
                    }
                    arrayList.add(new MyConnectionEntityWithItems(myConnectionEntity, arrayList3));
                }
                // Marked successful only after both passes complete; any exception leaves the
                // transaction unmarked before endTransaction.
                database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // This inner finally runs first, so the cursor is closed and the query returned to
                // the pool before the transaction ends.
                cursor.close();
                roomSQL.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}

/*
 * Reads the rows of a bound full-connection query and turns each one into a
 * FullConnectionWithUserEntity with optional nested chat and media parts.
 * ConnectionWithUserDao.loadRange binds type and userId, wraps the query in this callable and
 * passes it to CoroutinesRoom.execute, which invokes call(). call() opens a transaction on the
 * DAO's database and walks the cursor once. For each row it decides whether each nested object
 * exists by checking whether any of that object's columns is non-null. The cursor is closed and
 * the statement released before the transaction ends, so each instance serves a single call.
 */
package app.connections3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.chat.entity.ChatEntity;
import app.chat.entity.CustomOfferEntity;
import app.chat.entity.MediaEntity;
import app.chat.entity.MediaResponseInfoEntity;
import data.connection.FullConnectionWithUserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The result is the mapped rows in cursor order; an empty result set yields an empty list, never
 * null.
 */
public final class FullConnectionsQuery implements Callable<List<FullConnectionWithUserEntity>> {
    /**
     * Pooled query with type and userId already bound; call() releases it, so it must not be used
     * after call() returns.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Only the DAO's database field is used here, to open the transaction and run the query.
     */
    public final ConnectionWithUserDao dao;

    public FullConnectionsQuery(ConnectionWithUserDao connectionWithUserDao, RoomSQLiteQuery roomSQLiteQuery) {
        dao = connectionWithUserDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final List<FullConnectionWithUserEntity> call() {
        RoomDatabase database = dao.database;
        // The read runs in a transaction so that all rows come from one consistent state; the
        // outer finally ends it whether mapping succeeds or throws.
        database.beginTransaction();
        try {
            Cursor query = androidx.room.util.DBUtil.query(database, this.statement, false);
            try {
                // Each column name is looked up once before the loop and the result is reused for
                // every row; the thirty-three lookups cover the four outer fields, seven chat
                // fields and twenty-two media fields.
                int columnIndexOrThrow = be.h_2.x(query, "connectionWithUserEntityId");
                int columnIndexOrThrow2 = be.h_2.x(query, "userId");
                int columnIndexOrThrow3 = be.h_2.x(query, "orderInList");
                int columnIndexOrThrow4 = be.h_2.x(query, "type");
                int columnIndexOrThrow5 = be.h_2.x(query, "id");
                int columnIndexOrThrow6 = be.h_2.x(query, "title");
                int columnIndexOrThrow7 = be.h_2.x(query, "lastMessageText");
                int columnIndexOrThrow8 = be.h_2.x(query, "totalReceived");
                int columnIndexOrThrow9 = be.h_2.x(query, "expertId");
                int columnIndexOrThrow10 = be.h_2.x(query, "pricePerMessage");
                int columnIndexOrThrow11 = be.h_2.x(query, "unreadCount");
                int columnIndexOrThrow12 = be.h_2.x(query, "mediaEntityId");
                int columnIndexOrThrow13 = be.h_2.x(query, "responseType");
                int columnIndexOrThrow14 = be.h_2.x(query, "message");
                int columnIndexOrThrow15 = be.h_2.x(query, "targetId");
                int columnIndexOrThrow16 = be.h_2.x(query, "chargeAmount");
                int columnIndexOrThrow17 = be.h_2.x(query, "infoId");
                int columnIndexOrThrow18 = be.h_2.x(query, "viewed");
                int columnIndexOrThrow19 = be.h_2.x(query, "completed");
                int columnIndexOrThrow20 = be.h_2.x(query, "rejected");
                int columnIndexOrThrow21 = be.h_2.x(query, "canceled");
                int columnIndexOrThrow22 = be.h_2.x(query, "outgoing");
                int columnIndexOrThrow23 = be.h_2.x(query, "expired");
                int columnIndexOrThrow24 = be.h_2.x(query, "createdAt");
                int columnIndexOrThrow25 = be.h_2.x(query, "updatedAt");
                int columnIndexOrThrow26 = be.h_2.x(query, "expiredAt");
                int columnIndexOrThrow27 = be.h_2.x(query, "completedAt");
                int columnIndexOrThrow28 = be.h_2.x(query, "customOfferId");
                int columnIndexOrThrow29 = be.h_2.x(query, "customOfferResponseType");
                int columnIndexOrThrow30 = be.h_2.x(query, "customOfferSlug");
                int columnIndexOrThrow31 = be.h_2.x(query, "customOfferTitle");
                int columnIndexOrThrow32 = be.h_2.x(query, "customOfferDescription");
                int columnIndexOrThrow33 = be.h_2.x(query, "customOfferPrice");
                // Capacity is the row count, so a result of 20 rows fills the list without it
                // having to grow.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    int i = query.getInt(columnIndexOrThrow);
                    int i2 = query.getInt(columnIndexOrThrow2);
                    int i3 = query.getInt(columnIndexOrThrow3);
                    int i4 = query.getInt(columnIndexOrThrow4);
                    ChatEntity chatEntity = null;
                    // A ChatEntity exists only when at least one of its seven columns, id through
                    // unreadCount, is non-null; if all seven are NULL, chatEntity stays null. If
                    // only title is set, the entity is still built and its int fields are read
                    // with getInt even though they are NULL.
                    if (!query.isNull(columnIndexOrThrow5) || !query.isNull(columnIndexOrThrow6) || !query.isNull(columnIndexOrThrow7) || !query.isNull(columnIndexOrThrow8) || !query.isNull(columnIndexOrThrow9) || !query.isNull(columnIndexOrThrow10) || !query.isNull(columnIndexOrThrow11)) {
                        int i5 = query.getInt(columnIndexOrThrow5);
                        String string = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string2 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        // totalReceived is the only nullable number in the chat part, so it is
                        // kept as an Integer and NULL survives as null.
                        Integer valueOf = query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8));
                        chatEntity = new ChatEntity(i5, string, string2, valueOf, query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11));
                    }
                    MediaEntity mediaEntity = null;
                    // The media check spans all twenty-two columns from mediaEntityId to
                    // customOfferPrice, so a row that holds only custom offer data still yields a
                    // MediaEntity.
                    if (!query.isNull(columnIndexOrThrow12) || !query.isNull(columnIndexOrThrow13) || !query.isNull(columnIndexOrThrow14) || !query.isNull(columnIndexOrThrow15) || !query.isNull(columnIndexOrThrow16) || !query.isNull(columnIndexOrThrow17) || !query.isNull(columnIndexOrThrow18) || !query.isNull(columnIndexOrThrow19) || !query.isNull(columnIndexOrThrow20) || !query.isNull(columnIndexOrThrow21) || !query.isNull(columnIndexOrThrow22) || !query.isNull(columnIndexOrThrow23) || !query.isNull(columnIndexOrThrow24) || !query.isNull(columnIndexOrThrow25) || !query.isNull(columnIndexOrThrow26) || !query.isNull(columnIndexOrThrow27) || !query.isNull(columnIndexOrThrow28) || !query.isNull(columnIndexOrThrow29) || !query.isNull(columnIndexOrThrow30) || !query.isNull(columnIndexOrThrow31) || !query.isNull(columnIndexOrThrow32) || !query.isNull(columnIndexOrThrow33)) {
                        int i6 = query.getInt(columnIndexOrThrow12);
                        String string3 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                        String string4 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                        int i7 = query.getInt(columnIndexOrThrow15);
                        int i8 = query.getInt(columnIndexOrThrow16);
                        int i9 = query.getInt(columnIndexOrThrow17);
                        // Flags are stored as integers; any non-zero value such as 1 or 2 reads as
                        // true, and only 0 reads as false.
                        boolean z = query.getInt(columnIndexOrThrow18) != 0;
                        boolean z2 = query.getInt(columnIndexOrThrow19) != 0;
                        boolean z3 = query.getInt(columnIndexOrThrow20) != 0;
                        boolean z4 = query.getInt(columnIndexOrThrow21) != 0;
                        boolean z5 = query.getInt(columnIndexOrThrow22) != 0;
                        boolean z6 = query.getInt(columnIndexOrThrow23) != 0;
                        // The four timestamps are nullable Longs, so a NULL column is kept as
                        // null.
                        Long valueOf2 = query.isNull(columnIndexOrThrow24) ? null : Long.valueOf(query.getLong(columnIndexOrThrow24));
                        Long valueOf3 = query.isNull(columnIndexOrThrow25) ? null : Long.valueOf(query.getLong(columnIndexOrThrow25));
                        Long valueOf4 = query.isNull(columnIndexOrThrow26) ? null : Long.valueOf(query.getLong(columnIndexOrThrow26));
                        Long valueOf5 = query.isNull(columnIndexOrThrow27) ? null : Long.valueOf(query.getLong(columnIndexOrThrow27));
                        // The response info is always built whenever media is, so mediaEntity.info
                        // is never null on this read path, even for rows whose info columns are
                        // all NULL.
                        MediaResponseInfoEntity mediaResponseInfoEntity = new MediaResponseInfoEntity(i9, z, z2, z3, z4, z5, z6, valueOf2, valueOf3, valueOf4, valueOf5);
                        CustomOfferEntity customOfferEntity = null;
                        // The custom offer has its own check over its six columns; when all six
                        // are NULL, customOffer stays null while the rest of the media entity is
                        // still built.
                        if (!query.isNull(columnIndexOrThrow28) || !query.isNull(columnIndexOrThrow29) || !query.isNull(columnIndexOrThrow30) || !query.isNull(columnIndexOrThrow31) || !query.isNull(columnIndexOrThrow32) || !query.isNull(columnIndexOrThrow33)) {
                            // Constructor order differs from column order: the price column is
                            // passed second, right after customOfferId and ahead of the four
                            // strings.
                            customOfferEntity = new CustomOfferEntity(query.getInt(columnIndexOrThrow28), query.getInt(columnIndexOrThrow33), query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29), query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30), query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31), query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32));
                        }
                        mediaEntity = new MediaEntity(i6, string3, string4, mediaResponseInfoEntity, i7, i8, customOfferEntity);
                    }
                    arrayList.add(new FullConnectionWithUserEntity(i, i2, i3, i4, chatEntity, mediaEntity));
                }
                // The transaction is marked successful only after every row has been mapped; an
                // exception before this point leaves it unmarked.
                database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // This inner finally runs before the outer one, so the cursor is closed and the
                // statement returned to Room's pool before the transaction ends.
                query.close();
                this.statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}

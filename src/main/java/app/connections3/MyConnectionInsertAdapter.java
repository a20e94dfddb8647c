/*
 * Maps a MyConnectionEntity onto one row of the MyConnectionEntity table, flattening its user info
 * and stats into plain columns. Room's EntityInsertionAdapter compiles the SQL from createQuery()
 * and calls bind() for each entity before executing it, so the placeholder order in the query and
 * the bind indexes must stay in step. When the user or stats object is null, every column of that
 * group is written as NULL.
 */
package app.connections3;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasavik.androidapp.database.AppDatabase;

import app.chat.entity.MyConnectionEntity;
import app.chat.entity.UserInfoEntity;
import app.connections2.ConnectionStats;

/**
 * This is a raw EntityInsertionAdapter, so bind() receives an Object and casts it; passing
 * anything other than a MyConnectionEntity throws ClassCastException.
 */
public final class MyConnectionInsertAdapter extends EntityInsertionAdapter {
    // Constructor that takes the database as a parameter
    public MyConnectionInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    /**
     * INSERT OR REPLACE makes a row that clashes with an existing one on a unique or primary key
     * replace it instead of failing. The fourteen placeholders correspond to indexes 1 to 14 in
     * bind().
     */
    @Override
    public final String createQuery() {
        // Insert statement query for SQLite
        return "INSERT OR REPLACE INTO `MyConnectionEntity` (`myConnectionEntityId`,`orderInList`,`userInfoUserId`,`firstname`,`lastname`,`nickname`,`avatar`,`isVerified`,`firstCommunication`,`incomingCount`,`outgoingCount`,`earned`,`badge`,`unreadDiscussMessages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Every index from 1 to 14 is bound on every path. This matters because the compiled statement
     * is reused across entities, and an unbound index could otherwise keep a value from the
     * previous entity.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        MyConnectionEntity myConnectionEntity = (MyConnectionEntity) obj;

        // Binding the myConnectionEntityId and orderInList fields
        supportSQLiteStatement.bindLong(1, myConnectionEntity.myConnectionEntityId);
        supportSQLiteStatement.bindLong(2, myConnectionEntity.orderInList);

        // Bind fields from the UserInfoEntity
        UserInfoEntity userEntity = myConnectionEntity.user;
        if (userEntity != null) {
            supportSQLiteStatement.bindLong(3, userEntity.userInfoUserId);
            // Nullable strings are bound as NULL when absent, because bindString does not accept
            // null.
            if (userEntity.firstname == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, userEntity.firstname);
            }
            if (userEntity.lastname == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, userEntity.lastname);
            }
            if (userEntity.nickname == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, userEntity.nickname);
            }
            if (userEntity.avatar == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, userEntity.avatar);
            }
            // Booleans are stored as 1 or 0.
            supportSQLiteStatement.bindLong(8, userEntity.isVerified ? 1L : 0L);

            if (userEntity.firstCommunication == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindString(9, userEntity.firstCommunication);
            }
        } else {
            // If UserInfoEntity is null, bind null for all fields
            supportSQLiteStatement.bindNull(3);
            supportSQLiteStatement.bindNull(4);
            supportSQLiteStatement.bindNull(5);
            supportSQLiteStatement.bindNull(6);
            supportSQLiteStatement.bindNull(7);
            // With no user, isVerified is NULL rather than 0, so a missing user can be told apart
            // from an unverified one.
            supportSQLiteStatement.bindNull(8);
            supportSQLiteStatement.bindNull(9);
        }

        // Bind fields from the ConnectionStats
        ConnectionStats connectionStats = myConnectionEntity.stats;
        if (connectionStats != null) {
            supportSQLiteStatement.bindLong(10, connectionStats.getIncomingCount());
            supportSQLiteStatement.bindLong(11, connectionStats.getOutgoingCount());
            if (connectionStats.getEarned() == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                // earned is a Float widened to double for binding, so 0.1f is stored as
                // 0.10000000149011612 rather than 0.1.
                supportSQLiteStatement.bindDouble(12, connectionStats.getEarned().floatValue());
            }
            // A null badge or unread count is written as NULL rather than 0.
            if (connectionStats.getBadge() == null) {
                supportSQLiteStatement.bindNull(13);
            } else {
                supportSQLiteStatement.bindLong(13, connectionStats.getBadge().intValue());
            }
            if (connectionStats.getUnreadDiscussMessages() == null) {
                supportSQLiteStatement.bindNull(14);
            } else {
                supportSQLiteStatement.bindLong(14, connectionStats.getUnreadDiscussMessages().intValue());
            }
        } else {
            // If ConnectionStats is null, bind null for all stats fields
            supportSQLiteStatement.bindNull(10);
            supportSQLiteStatement.bindNull(11);
            supportSQLiteStatement.bindNull(12);
            supportSQLiteStatement.bindNull(13);
            supportSQLiteStatement.bindNull(14);
        }
    }
}

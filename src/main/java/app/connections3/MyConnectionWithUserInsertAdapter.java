/*
 * Maps a MyConnectionWithUserEntity onto one row of the MyConnectionWithUserEntity table,
 * flattening its chat entity, media entity, media response info and custom offer into thirty-one
 * columns. Room compiles createQuery() once and calls bind() for each entity, so the placeholder
 * positions and bind indexes must stay aligned. The nested objects form a tree. A null chat entity
 * blanks indexes 3 to 9, and a null media entity blanks 10 to 31, including its info and offer. A
 * null info or offer blanks only its own group.
 */
package app.connections3;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quasavik.androidapp.database.AppDatabase;

import app.chat.entity.ChatEntity;
import app.chat.entity.CustomOfferEntity;
import app.chat.entity.MediaEntity;
import app.chat.entity.MediaResponseInfoEntity;
import app.chat.entity.MyConnectionWithUserEntity;

/**
 * This is a raw adapter, so bind() casts its Object argument, and anything other than a
 * MyConnectionWithUserEntity throws ClassCastException.
 */
public final class MyConnectionWithUserInsertAdapter extends EntityInsertionAdapter {
    // Constructor that takes the database as a parameter
    public MyConnectionWithUserInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    /**
     * nullif(?, 0) turns a bound 0 for connectionWithUserEntityId into NULL, so an entity with id
     * 0 is inserted with a NULL id, while id 42 is inserted as 42. If that column is the table's
     * integer primary key, SQLite then assigns the id itself. A conflict on a unique key replaces
     * the old row.
     */
    @Override
    public final String createQuery() {
        // Insert statement query for SQLite
        return "INSERT OR REPLACE INTO `MyConnectionWithUserEntity` (`connectionWithUserEntityId`,`connectionEntityId`,`id`,`title`,`lastMessageText`,`totalReceived`,`expertId`,`pricePerMessage`,`unreadCount`,`mediaEntityId`,`responseType`,`message`,`targetId`,`chargeAmount`,`infoId`,`viewed`,`completed`,`rejected`,`canceled`,`outgoing`,`expired`,`createdAt`,`updatedAt`,`expiredAt`,`completedAt`,`customOfferId`,`customOfferResponseType`,`customOfferSlug`,`customOfferTitle`,`customOfferDescription`,`customOfferPrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * All thirty-one indexes are bound on every path, because the statement is reused across
     * entities and a skipped index could carry a value over from the previous one.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        MyConnectionWithUserEntity myConnectionWithUserEntity = (MyConnectionWithUserEntity) obj;

        // Binding the connectionWithUserEntityId and connectionEntityId fields
        supportSQLiteStatement.bindLong(1, myConnectionWithUserEntity.connectionWithUserEntityId);
        supportSQLiteStatement.bindLong(2, myConnectionWithUserEntity.connectionEntityId);

        // Bind fields from the ChatEntity if it's not null
        ChatEntity chatEntity = myConnectionWithUserEntity.chatEntity;
        if (chatEntity != null) {
            supportSQLiteStatement.bindLong(3, chatEntity.chatId);
            if (chatEntity.title == null) {
                // Nullable strings go through bindNull when absent, because bindString does not
                // accept null.
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, chatEntity.title);
            }
            if (chatEntity.lastMessageText == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, chatEntity.lastMessageText);
            }
            if (chatEntity.totalReceived == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                // totalReceived is a nullable Integer; null stays NULL, and a value such as 15 is
                // bound as the long 15.
                supportSQLiteStatement.bindLong(6, chatEntity.totalReceived.intValue());
            }
            // expertId, pricePerMessage and unreadCount are plain ints, with no null case inside a
            // present chat entity.
            supportSQLiteStatement.bindLong(7, chatEntity.expertId);
            supportSQLiteStatement.bindLong(8, chatEntity.pricePerMessage);
            supportSQLiteStatement.bindLong(9, chatEntity.unreadCount);
        } else {
            // If chatEntity is null, bind null to the relevant fields
            supportSQLiteStatement.bindNull(3);
            // With no chat entity, even the int columns get NULL, so these columns hold no 0
            // placeholders for a missing chat.
            supportSQLiteStatement.bindNull(4);
            supportSQLiteStatement.bindNull(5);
            supportSQLiteStatement.bindNull(6);
            supportSQLiteStatement.bindNull(7);
            supportSQLiteStatement.bindNull(8);
            supportSQLiteStatement.bindNull(9);
        }

        // Bind fields from the MediaEntity if it's not null
        MediaEntity mediaEntity = myConnectionWithUserEntity.mediaEntity;
        if (mediaEntity != null) {
            // mediaEntityId is bound as a plain long, so a present media entity with id 0 is
            // stored as 0; the nullif applies only to the first placeholder.
            supportSQLiteStatement.bindLong(10, mediaEntity.mediaEntityId);
            if (mediaEntity.responseType == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, mediaEntity.responseType);
            }
            if (mediaEntity.message == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindString(12, mediaEntity.message);
            }
            supportSQLiteStatement.bindLong(13, mediaEntity.targetId);
            supportSQLiteStatement.bindLong(14, mediaEntity.chargeAmount);

            // Bind fields from MediaResponseInfoEntity if it's not null
            MediaResponseInfoEntity mediaResponseInfoEntity = mediaEntity.info;
            // The info group, indexes 15 to 25, is optional within a present media entity; when
            // info is null, all eleven of its columns become NULL.
            if (mediaResponseInfoEntity != null) {
                supportSQLiteStatement.bindLong(15, mediaResponseInfoEntity.infoId);
                // The six flags are stored as 1 for true and 0 for false.
                supportSQLiteStatement.bindLong(16, mediaResponseInfoEntity.viewed ? 1L : 0L);
                supportSQLiteStatement.bindLong(17, mediaResponseInfoEntity.completed ? 1L : 0L);
                supportSQLiteStatement.bindLong(18, mediaResponseInfoEntity.rejected ? 1L : 0L);
                supportSQLiteStatement.bindLong(19, mediaResponseInfoEntity.canceled ? 1L : 0L);
                supportSQLiteStatement.bindLong(20, mediaResponseInfoEntity.outgoing ? 1L : 0L);
                supportSQLiteStatement.bindLong(21, mediaResponseInfoEntity.expired ? 1L : 0L);
                // Each timestamp is a nullable Long, bound either as its long value or as NULL.
                if (mediaResponseInfoEntity.createdAt == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindLong(22, mediaResponseInfoEntity.createdAt.longValue());
                }
                if (mediaResponseInfoEntity.updatedAt == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindLong(23, mediaResponseInfoEntity.updatedAt.longValue());
                }
                if (mediaResponseInfoEntity.expiredAt == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindLong(24, mediaResponseInfoEntity.expiredAt.longValue());
                }
                if (mediaResponseInfoEntity.completedAt == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindLong(25, mediaResponseInfoEntity.completedAt.longValue());
                }
            } else {
                // If MediaResponseInfoEntity is null, bind null to the relevant fields
                supportSQLiteStatement.bindNull(15);
                // Only the info columns are nulled here; the media values at indexes 10 to 14
                // bound above keep their values.
                supportSQLiteStatement.bindNull(16);
                supportSQLiteStatement.bindNull(17);
                supportSQLiteStatement.bindNull(18);
                supportSQLiteStatement.bindNull(19);
                supportSQLiteStatement.bindNull(20);
                supportSQLiteStatement.bindNull(21);
                supportSQLiteStatement.bindNull(22);
                supportSQLiteStatement.bindNull(23);
                supportSQLiteStatement.bindNull(24);
                supportSQLiteStatement.bindNull(25);
            }

            // Bind fields from CustomOfferEntity if it's not null
            CustomOfferEntity customOfferEntity = mediaEntity.customOffer;
            // The offer group, indexes 26 to 31, is likewise optional and is blanked as a unit
            // when absent.
            if (customOfferEntity != null) {
                supportSQLiteStatement.bindLong(26, customOfferEntity.customOfferId);
                if (customOfferEntity.customOfferResponseType == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, customOfferEntity.customOfferResponseType);
                }
                if (customOfferEntity.customOfferSlug == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, customOfferEntity.customOfferSlug);
                }
                if (customOfferEntity.customOfferTitle == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, customOfferEntity.customOfferTitle);
                }
                if (customOfferEntity.customOfferDescription == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, customOfferEntity.customOfferDescription);
                }
                // The entity's customOfferAmount is written into the customOfferPrice column.
                supportSQLiteStatement.bindLong(31, customOfferEntity.customOfferAmount);
            } else {
                // If CustomOfferEntity is null, bind null to the relevant fields
                supportSQLiteStatement.bindNull(26);
                supportSQLiteStatement.bindNull(27);
                supportSQLiteStatement.bindNull(28);
                supportSQLiteStatement.bindNull(29);
                supportSQLiteStatement.bindNull(30);
                supportSQLiteStatement.bindNull(31);
            }
        } else {
            // If mediaEntity is null, bind null to the relevant fields
            supportSQLiteStatement.bindNull(10);
            // Without a media entity there is no info or offer to read, so all twenty-two
            // media-side indexes, 10 to 31, are set to NULL.
            supportSQLiteStatement.bindNull(11);
            supportSQLiteStatement.bindNull(12);
            supportSQLiteStatement.bindNull(13);
            supportSQLiteStatement.bindNull(14);
            supportSQLiteStatement.bindNull(15);
            supportSQLiteStatement.bindNull(16);
            supportSQLiteStatement.bindNull(17);
            supportSQLiteStatement.bindNull(18);
            supportSQLiteStatement.bindNull(19);
            supportSQLiteStatement.bindNull(20);
            supportSQLiteStatement.bindNull(21);
            supportSQLiteStatement.bindNull(22);
            supportSQLiteStatement.bindNull(23);
            supportSQLiteStatement.bindNull(24);
            supportSQLiteStatement.bindNull(25);
            supportSQLiteStatement.bindNull(26);
            supportSQLiteStatement.bindNull(27);
            supportSQLiteStatement.bindNull(28);
            supportSQLiteStatement.bindNull(29);
            supportSQLiteStatement.bindNull(30);
            supportSQLiteStatement.bindNull(31);
        }
    }
}

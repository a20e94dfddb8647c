/*
 * Flattens a FullConnectionWithUserEntity into the 33 columns of one FullConnectionWithUserEntity
 * row, written with INSERT OR REPLACE. Four top-level fields come first. An optional chat block
 * follows, then an optional media block that itself nests optional response info and an optional
 * custom offer. Each absent object turns its whole column range into NULLs, so all 33 placeholders
 * are bound on every path through bind.
 */
package app.connections3;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.entity.ChatEntity;
import app.chat.entity.CustomOfferEntity;
import app.chat.entity.MediaEntity;
import app.chat.entity.MediaResponseInfoEntity;
import com.quasavik.androidapp.database.AppDatabase;
import data.connection.FullConnectionWithUserEntity;

public final class FullConnectionInsertAdapter extends EntityInsertionAdapter<FullConnectionWithUserEntity> {
    public FullConnectionInsertAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // This column order fixes the placeholder numbers used in bind: 1–4 top-level, 5–11 chat,
        // 12–16 media, 17–27 response info, 28–33 custom offer.
        return "INSERT OR REPLACE INTO `FullConnectionWithUserEntity` (`connectionWithUserEntityId`,`userId`,`orderInList`,`type`,`id`,`title`,`lastMessageText`,`totalReceived`,`expertId`,`pricePerMessage`,`unreadCount`,`mediaEntityId`,`responseType`,`message`,`targetId`,`chargeAmount`,`infoId`,`viewed`,`completed`,`rejected`,`canceled`,`outgoing`,`expired`,`createdAt`,`updatedAt`,`expiredAt`,`completedAt`,`customOfferId`,`customOfferResponseType`,`customOfferSlug`,`customOfferTitle`,`customOfferDescription`,`customOfferPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FullConnectionWithUserEntity entity) {
        // The first four columns come straight from the entity, with no NULL branch.
        statement.bindLong(1, entity.connectionWithUserEntityId);
        statement.bindLong(2, entity.userId);
        statement.bindLong(3, entity.orderInList);
        statement.bindLong(4, entity.type);
        final ChatEntity _tmpChatEntity = entity.chatEntity;
        // Chat fills placeholders 5 to 11. A null chat binds all seven as NULL, so such a row
        // keeps no chat id, title or counts.
        if (_tmpChatEntity != null) {
            statement.bindLong(5, _tmpChatEntity.chatId);
            final String title = _tmpChatEntity.title;
            if (title == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, title);
            }
            final String lastMessageText = _tmpChatEntity.lastMessageText;
            if (lastMessageText == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, lastMessageText);
            }
            // totalReceived may be null and is checked before bindLong unboxes it. expertId,
            // pricePerMessage and unreadCount are bound directly.
            if (_tmpChatEntity.totalReceived == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, _tmpChatEntity.totalReceived);
            }
            statement.bindLong(9, _tmpChatEntity.expertId);
            statement.bindLong(10, _tmpChatEntity.pricePerMessage);
            statement.bindLong(11, _tmpChatEntity.unreadCount);
        } else {
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
        }
        final MediaEntity _tmpMediaEntity = entity.mediaEntity;
        // Media's own fields take 12 to 16. Its nested info and offer follow at 17 to 33 and are
        // read only when media is present.
        if (_tmpMediaEntity != null) {
            statement.bindLong(12, _tmpMediaEntity.mediaEntityId);
            // responseType and message are the media's nullable text fields here, and each is
            // written as NULL when absent.
            final String responseType = _tmpMediaEntity.responseType;
            if (responseType == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, responseType);
            }
            final String message = _tmpMediaEntity.message;
            if (message == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, message);
            }
            // targetId and chargeAmount have no null path, so a present media item always records
            // both.
            statement.bindLong(15, _tmpMediaEntity.targetId);
            statement.bindLong(16, _tmpMediaEntity.chargeAmount);
            final MediaResponseInfoEntity _tmpInfo = _tmpMediaEntity.info;
            // Response info fills 17 to 27: six flags stored as 1 or 0, then createdAt through
            // completedAt, each bound as NULL when missing.
            if (_tmpInfo != null) {
                statement.bindLong(17, _tmpInfo.infoId);
                // Booleans become 1 for true and 0 for false. For example, viewed = true and
                // rejected = false bind 1 at 18 and 0 at 20.
                final int _tmp = _tmpInfo.viewed ? 1 : 0;
                statement.bindLong(18, _tmp);
                final int _tmp_1 = _tmpInfo.completed ? 1 : 0;
                statement.bindLong(19, _tmp_1);
                final int _tmp_2 = _tmpInfo.rejected ? 1 : 0;
                statement.bindLong(20, _tmp_2);
                final int _tmp_3 = _tmpInfo.canceled ? 1 : 0;
                statement.bindLong(21, _tmp_3);
                final int _tmp_4 = _tmpInfo.outgoing ? 1 : 0;
                statement.bindLong(22, _tmp_4);
                final int _tmp_5 = _tmpInfo.expired ? 1 : 0;
                statement.bindLong(23, _tmp_5);
                // Each boxed time is checked for null before bindLong unboxes it, since unboxing
                // null would throw a NullPointerException.
                if (_tmpInfo.createdAt == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindLong(24, _tmpInfo.createdAt);
                }
                if (_tmpInfo.updatedAt == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindLong(25, _tmpInfo.updatedAt);
                }
                if (_tmpInfo.expiredAt == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindLong(26, _tmpInfo.expiredAt);
                }
                if (_tmpInfo.completedAt == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindLong(27, _tmpInfo.completedAt);
                }
            } else {
                // With media present but no info, only 17 to 27 become NULL. The offer block below
                // still binds from the media.
                statement.bindNull(17);
                statement.bindNull(18);
                statement.bindNull(19);
                statement.bindNull(20);
                statement.bindNull(21);
                statement.bindNull(22);
                statement.bindNull(23);
                statement.bindNull(24);
                statement.bindNull(25);
                statement.bindNull(26);
                statement.bindNull(27);
            }
            final CustomOfferEntity _tmpCustomOffer = _tmpMediaEntity.customOffer;
            // Custom offer fills 28 to 33. Its four strings may be NULL, while the amount at 33 is
            // bound with no null check.
            if (_tmpCustomOffer != null) {
                statement.bindLong(28, _tmpCustomOffer.customOfferId);
                final String customOfferResponseType = _tmpCustomOffer.customOfferResponseType;
                if (customOfferResponseType == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, customOfferResponseType);
                }
                final String customOfferSlug = _tmpCustomOffer.customOfferSlug;
                if (customOfferSlug == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, customOfferSlug);
                }
                final String customOfferTitle = _tmpCustomOffer.customOfferTitle;
                if (customOfferTitle == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, customOfferTitle);
                }
                final String customOfferDescription = _tmpCustomOffer.customOfferDescription;
                if (customOfferDescription == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, customOfferDescription);
                }
                // The customOfferAmount field is written to the customOfferPrice column.
                statement.bindLong(33, _tmpCustomOffer.customOfferAmount);
            } else {
                // A media item without an offer binds all six offer columns as NULL.
                statement.bindNull(28);
                statement.bindNull(29);
                statement.bindNull(30);
                statement.bindNull(31);
                statement.bindNull(32);
                statement.bindNull(33);
            }
        } else {
            // With no media, all 22 columns from 12 to 33 are NULL, which also covers the nested
            // info and offer ranges.
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
        }
    }
}

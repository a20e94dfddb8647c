/*
 * Maps a DiscoverUserEntity and its embedded user info onto the ten columns of one
 * DiscoverUserEntity row. It uses INSERT OR REPLACE, so a row that clashes with an existing key is
 * overwritten. TitleDao owns an instance, and InsertDiscoverUsersTask passes it a list inside a
 * transaction.
 */
package app.connections3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.entity.UserInfoEntity;
import app.data.entity.DiscoverUserEntity;

public final class DiscoverUserInsertAdapter extends EntityInsertionAdapter<DiscoverUserEntity> {
    public DiscoverUserInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores an entityUserId of 0 as NULL. The other nine placeholders take their
        // bound values unchanged, in the column order listed.
        return "INSERT OR REPLACE INTO `DiscoverUserEntity` (`entityUserId`,`titleEntityId`,`priceFromInt`,`userInfoUserId`,`firstname`,`lastname`,`nickname`,`avatar`,`isVerified`,`firstCommunication`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DiscoverUserEntity entity) {
        statement.bindLong(1, entity.entityUserId);
        statement.bindLong(2, entity.titleEntityId);
        // A null price is bound as NULL rather than unboxed, because unboxing null would throw a
        // NullPointerException.
        if (entity.priceFromInt == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.priceFromInt);
        }
        final UserInfoEntity _tmpUserInfoEntity = entity.userInfoEntity;
        // Placeholders 4 to 10 come from the embedded user info. When it is null, all seven are
        // bound NULL, so every placeholder gets a value on either path.
        if (_tmpUserInfoEntity != null) {
            statement.bindLong(4, _tmpUserInfoEntity.userInfoUserId);
            final String firstname = _tmpUserInfoEntity.firstname;
            if (firstname == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, firstname);
            }
            final String lastname = _tmpUserInfoEntity.lastname;
            if (lastname == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, lastname);
            }
            final String nickname = _tmpUserInfoEntity.nickname;
            if (nickname == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, nickname);
            }
            final String avatar = _tmpUserInfoEntity.avatar;
            if (avatar == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, avatar);
            }
            // The boolean is stored as 1 or 0, which matches the getInt(8) != 0 read in
            // TitleDao.loadDiscoverUsers.
            final int _tmp = _tmpUserInfoEntity.isVerified ? 1 : 0;
            statement.bindLong(9, _tmp);
            final String firstCommunication = _tmpUserInfoEntity.firstCommunication;
            if (firstCommunication == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, firstCommunication);
            }
        } else {
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
        }
    }
}

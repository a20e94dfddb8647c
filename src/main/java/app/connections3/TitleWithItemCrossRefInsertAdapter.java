/*
 * Writes one junction row pairing a titleId with an entityUserId. TitleDao.loadDiscoverUsers joins
 * on this table to attach users to titles.
 */
package app.connections3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.TitleWithItemCrossRef;

public final class TitleWithItemCrossRefInsertAdapter extends EntityInsertionAdapter<TitleWithItemCrossRef> {
    public TitleWithItemCrossRefInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // On a key conflict the existing row is replaced rather than the insert failing.
        return "INSERT OR REPLACE INTO `TitleWithItemCrossRef` (`titleId`,`entityUserId`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TitleWithItemCrossRef entity) {
        statement.bindLong(1, entity.titleId);
        statement.bindLong(2, entity.entityUserId);
    }
}

/*
 * Binds a TitleEntity's six fields into an INSERT OR REPLACE on TitleEntity. The columns match the
 * names TitleDao.getGroups reads back.
 */
package app.connections3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.TitleEntity;

public final class TitleEntityInsertAdapter extends EntityInsertionAdapter<TitleEntity> {
    public TitleEntityInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `TitleEntity` (`titleId`,`orderInList`,`title`,`isPrimary`,`color`,`imagePreview`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TitleEntity entity) {
        statement.bindLong(1, entity.titleId);
        statement.bindLong(2, entity.orderInList);
        // title, color and imagePreview may be null and are written as SQL NULL rather than passed
        // to bindString.
        final String title = entity.title;
        if (title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, title);
        }
        // isPrimary is stored as 1 or 0. getGroups turns it back into a boolean with getInt != 0,
        // so true round-trips as 1.
        final int _tmp = entity.isPrimary ? 1 : 0;
        statement.bindLong(4, _tmp);
        final String color = entity.color;
        if (color == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, color);
        }
        final String imagePreview = entity.imagePreview;
        if (imagePreview == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, imagePreview);
        }
    }
}

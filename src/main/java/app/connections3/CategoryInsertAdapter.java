/*
 * Writes CategoryEntity rows by binding each entity's id and name into one INSERT OR REPLACE
 * statement, which the Room insertion adapter reuses for every entity it inserts.
 */
package app.connections3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.CategoryEntity;

public final class CategoryInsertAdapter extends EntityInsertionAdapter<CategoryEntity> {
    public CategoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `CategoryEntity` (`id`,`name`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CategoryEntity entity) {
        statement.bindLong(1, entity.id);
        final String name = entity.name;
        // A null name is bound as SQL NULL. Only non-null strings go through bindString.
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
    }
}

package d4;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Room's TableInfo under the scrambled name AppDatabase_Impl uses; every member hands on to it. */
public final class a_2 {
  public final TableInfo info;

  public a_2(String name, Map<String, a_3> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<TableInfo.Index> indices) {
    final Map<String, TableInfo.Column> _columns = new LinkedHashMap<>();
    for (Map.Entry<String, a_3> _entry : columns.entrySet()) {
      _columns.put(_entry.getKey(), _entry.getValue().column);
    }
    this.info = new TableInfo(name, _columns, foreignKeys, indices);
  }

  private a_2(TableInfo info) {
    this.info = info;
  }

  /** TableInfo.read: the layout the database file has for the table. */
  public static a_2 a(SupportSQLiteDatabase db, String tableName) {
    return new a_2(TableInfo.read(db, tableName));
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof a_2 && info.equals(((a_2) other).info);
  }

  @Override
  public int hashCode() {
    return info.hashCode();
  }

  @Override
  public String toString() {
    return info.toString();
  }

  /** TableInfo.Column, taking (primaryKeyPosition, createdFrom, name, type, defaultValue, notNull). */
  public static final class a_3 {
    public final TableInfo.Column column;

    public a_3(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
      this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
  }
}

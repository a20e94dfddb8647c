package be;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil under the scrambled name the DAO code uses. */
public final class h_2 {
  private h_2() {
  }

  /** CursorUtil.getColumnIndex: the column's index, or -1 when the cursor lacks it. */
  public static int w(Cursor cursor, String name) {
    return CursorUtil.getColumnIndex(cursor, name);
  }

  /** CursorUtil.getColumnIndexOrThrow. */
  public static int x(Cursor cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }
}

/*
 * Implements DiscoverDao's suspend queries over the TitleEntity, CategoryEntity,
 * DiscoverUserEntity and TitleWithItemCrossRef tables. Most methods hand a Callable to
 * CoroutinesRoom.execute together with the caller's Continuation. Writes go through the
 * Insert*Task and ClearConnectionsTask classes, which reach back into this object's public
 * database, adapter and statement fields. getGroups reads titles in order, then calls
 * loadDiscoverUsers to fill each title's user list through the junction table using batched IN
 * queries. The adapters and the delete statement are created once in the constructor and shared by
 * all calls on this DAO.
 */
package app.connections3;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.chat.entity.UserInfoEntity;
import app.data.entity.CategoryEntity;
import app.data.entity.DiscoverUserEntity;
import app.data.entity.TitleAndItems;
import app.data.entity.TitleEntity;
import app.data.entity.TitleWithItemCrossRef;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TitleDao implements DiscoverDao {
    public final RoomDatabase __db;

    public final TitleWithItemCrossRefInsertAdapter __insertionAdapterOfTitleWithItemCrossRef;

    public final TitleEntityInsertAdapter __insertionAdapterOfTitleEntity;

    public final DiscoverUserInsertAdapter __insertionAdapterOfDiscoverUserEntity;

    public final CategoryInsertAdapter __insertionAdapterOfCategoryEntity;

    /**
     * Shared SQLite statement. ClearConnectionsTask releases it after each use so later clears can
     * acquire it again.
     */
    public final DeleteTitlesQuery deleteTitlesQuery;

    public TitleDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTitleWithItemCrossRef = new TitleWithItemCrossRefInsertAdapter(__db);
        this.__insertionAdapterOfTitleEntity = new TitleEntityInsertAdapter(__db);
        this.__insertionAdapterOfDiscoverUserEntity = new DiscoverUserInsertAdapter(__db);
        this.__insertionAdapterOfCategoryEntity = new CategoryInsertAdapter(__db);
        this.deleteTitlesQuery = new DeleteTitlesQuery(__db);
    }

    @Override
    public Object getItems(Continuation<? super List<CategoryEntity>> continuation) {
        final String _sql = "SELECT * FROM CategoryEntity";
        // The query takes no arguments. It goes back to Room's pool in the callable's finally
        // block, after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<List<CategoryEntity>> _callable = new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Columns are looked up by name and throw if missing, so a renamed column
                    // fails here instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item = new CategoryEntity(_tmpId,_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        };
        // Called from Java, this suspend function returns either the result or a suspension
        // marker. In the second case the Continuation receives the list later.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, continuation);
    }




    @Override
    public Object insertItem(TitleWithItemCrossRef nowData, Continuation<? super Unit> continuation) {
        // inTransaction true selects the database's transaction dispatcher, while the transaction
        // itself is begun inside InsertCrossRefTask.
        return CoroutinesRoom.execute(__db, true, new InsertCrossRefTask(this, nowData), continuation);
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        // Runs ClearConnectionsTask, whose single statement deletes TitleEntity rows. This DAO
        // issues no delete on the other tables.
        return CoroutinesRoom.execute(__db, true, new ClearConnectionsTask(this), continuation);
    }

    @Override
    public Object insertAllItems(List<CategoryEntity> categories, Continuation<? super Unit> continuation) {
        // Categories are written in one transaction by InsertCategoriesTask, so a failure leaves
        // the table as it was.
        return CoroutinesRoom.execute(__db, true, new InsertCategoriesTask(this, categories), continuation);
    }

    @Override
    public Object insertList(List<DiscoverUserEntity> nowConnection, Continuation<? super Unit> continuation) {
        // Discover users go in through InsertDiscoverUsersTask. Their title links are separate
        // rows, written by insertItem.
        return CoroutinesRoom.execute(__db, true, new InsertDiscoverUsersTask(this, nowConnection), continuation);
    }

    @Override
    public Object getGroups(Continuation<? super List<TitleAndItems>> continuation) {
        // Titles come back sorted by orderInList, and the result list keeps that order because it
        // is built in cursor order.
        final String _sql = "SELECT * FROM TitleEntity ORDER BY orderInList ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<List<TitleAndItems>> _callable = new Callable<List<TitleAndItems>>() {
            @Override
            public List<TitleAndItems> call() {
                // One transaction spans the title query and the user queries run by
                // loadDiscoverUsers. It is marked successful only after all lists are filled.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "titleId");
                        final int _cursorIndexOfOrderInList = CursorUtil.getColumnIndexOrThrow(_cursor, "orderInList");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
                        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                        final int _cursorIndexOfImagePreview = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePreview");

                        // Keyed by titleId. Each value is the list that loadDiscoverUsers appends
                        // to and that ends up inside the matching TitleAndItems.
                        final LongSparseArray<ArrayList<DiscoverUserEntity>> _collectionItems = new LongSparseArray<ArrayList<DiscoverUserEntity>>();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey;
                            _tmpKey = _cursor.getLong(_cursorIndexOfTitleId);
                            // Duplicate titleIds reuse the first list, so each distinct id appears
                            // only once in the IN clause.
                            ArrayList<DiscoverUserEntity> _orFill = _collectionItems.get(_tmpKey);
                            if (_orFill == null) {
                                _orFill = new ArrayList<DiscoverUserEntity>();
                                _collectionItems.put(_tmpKey, _orFill);
                            }
                        }
                        // Rewinds to before the first row so the second pass reads every title
                        // again after the keys have been collected.
                        _cursor.moveToPosition(-1);
                        // Runs before the second pass, so every list is already filled when
                        // TitleAndItems wraps it.
                        loadDiscoverUsers(_collectionItems);
                        final List<TitleAndItems> _result = new ArrayList<TitleAndItems>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final TitleAndItems _item;
                            final TitleEntity _tmpTitleEntity;
                            final int _tmpTitleId;
                            _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
                            final int _tmpOrderInList;
                            _tmpOrderInList = _cursor.getInt(_cursorIndexOfOrderInList);
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final boolean _tmpIsPrimary;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsPrimary);
                            // Any non-zero stored value counts as primary, so the 1 written by
                            // TitleEntityInsertAdapter reads back as true.
                            _tmpIsPrimary = _tmp != 0;
                            final String _tmpColor;
                            if (_cursor.isNull(_cursorIndexOfColor)) {
                                _tmpColor = null;
                            } else {
                                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                            }
                            final String _tmpImagePreview;
                            if (_cursor.isNull(_cursorIndexOfImagePreview)) {
                                _tmpImagePreview = null;
                            } else {
                                _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
                            }
                            _tmpTitleEntity = new TitleEntity(_tmpTitleId,_tmpOrderInList,_tmpTitle,_tmpIsPrimary,_tmpColor,_tmpImagePreview);
                            final ArrayList<DiscoverUserEntity> _tmpItemsList;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfTitleId);
                            // Every key read here was put into the map during the first pass. The
                            // new empty list is a fallback so the item never holds null.
                            final ArrayList<DiscoverUserEntity> _tmpItemsCollection = _collectionItems.get(_tmpKey_1);
                            if (_tmpItemsCollection != null) {
                                _tmpItemsList = _tmpItemsCollection;
                            } else {
                                _tmpItemsList = new ArrayList<DiscoverUserEntity>();
                            }
                            _item = new TitleAndItems(_tmpTitleEntity,_tmpItemsList);
                            _result.add(_item);
                        }
                        // Reached only after every row is built. On an exception, endTransaction
                        // ends the transaction without it being marked successful.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor and the pooled query are released before the transaction
                        // ends, on both success and failure.
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        };
        // Passes true because the callable runs its own transaction across several queries.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, _callable, continuation);
    }

    @Override
    public Object insertGroups(List<TitleEntity> titleEntities, Continuation<? super Unit> continuation) {
        // Titles go through InsertTitleEntitiesTask, which uses one transaction for the whole
        // list.
        return CoroutinesRoom.execute(__db, true, new InsertTitleEntitiesTask(this, titleEntities), continuation);
    }

    @Override
    public Object insertLinks(List<TitleAndItems> connections, Continuation<? super Unit> continuation) {
        // Delegates to DiscoverDao's default helper, passing this DAO and the continuation
        // unchanged. This method opens no transaction or query of its own.
        return DiscoverDao.DiscoverDaoDefaults.INSTANCE.insertData(this, connections, continuation);
    }

    /**
     * Fills the lists in _map, keyed by titleId, with DiscoverUserEntity rows joined through
     * TitleWithItemCrossRef. It only appends to lists already present and adds no keys. An empty
     * map returns at once without building a query. Keys are bound as IN arguments, so one query
     * handles at most MAX_BIND_PARAMETER_CNT of them.
     */
    public void loadDiscoverUsers(final LongSparseArray<ArrayList<DiscoverUserEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Larger key sets are split into batches so the IN clause stays within the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each batch map holds the same ArrayList objects as _map, so the recursive call fills
            // the caller's lists directly. With a limit of 999, for example, 2,100 keys run as
            // batches of 999, 999 and 102.
            LongSparseArray<ArrayList<DiscoverUserEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DiscoverUserEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full batch is queried at once and replaced by a new map, so no key is sent
                // twice.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadDiscoverUsers(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<DiscoverUserEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the leftover keys. When the size is an exact multiple of the limit, nothing is
            // left and no extra query runs.
            if (_tmpIndex > 0) {
                loadDiscoverUsers(_tmpInnerMap);
            }
            // Returning here skips the single-query path below, which would exceed the bind limit.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `DiscoverUserEntity`.`entityUserId` AS `entityUserId`,`DiscoverUserEntity`.`titleEntityId` AS `titleEntityId`,`DiscoverUserEntity`.`priceFromInt` AS `priceFromInt`,`DiscoverUserEntity`.`userInfoUserId` AS `userInfoUserId`,`DiscoverUserEntity`.`firstname` AS `firstname`,`DiscoverUserEntity`.`lastname` AS `lastname`,`DiscoverUserEntity`.`nickname` AS `nickname`,`DiscoverUserEntity`.`avatar` AS `avatar`,`DiscoverUserEntity`.`isVerified` AS `isVerified`,`DiscoverUserEntity`.`firstCommunication` AS `firstCommunication`,_junction.`titleId` FROM `TitleWithItemCrossRef` AS _junction INNER JOIN `DiscoverUserEntity` ON (_junction.`entityUserId` = `DiscoverUserEntity`.`entityUserId`) WHERE _junction.`titleId` IN (");
        final int _stringCount = _map.size();
        // Adds one placeholder per key, with commas only between them. Three keys give IN (?,?,?).
        for (int _placeholderIndex = 0; _placeholderIndex < _stringCount; _placeholderIndex++) {
            _stringBuilder.append("?");
            if (_placeholderIndex < _stringCount - 1) {
                _stringBuilder.append(",");
            }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _stringCount;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite arguments are numbered from 1, so key i in the map goes to argument i + 1.
        int _argIndex = 1;
        for (int _item = 0; _item < _map.size(); _item++) {
            final long _item_1 = _map.keyAt(_item);
            _stmt.bindLong(_argIndex, _item_1);
            _argIndex = _argIndex + 1;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // _cursorIndexOfTitleId - 10
            // _cursorIndexOfEntityUserId - 0
            // _cursorIndexOfTitleEntityId - 1
            // _cursorIndexOfPriceFromInt - 2
            // _cursorIndexOfUserInfoUserId - 3
            // _cursorIndexOfFirstname - 4
            // _cursorIndexOfLastname - 5
            // _cursorIndexOfNickname - 6
            // _cursorIndexOfAvatar - 7
            // _cursorIndexOfIsVerified - 8
            // _cursorIndexOfFirstCommunication - 9
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                // Index 10 is the junction's titleId, the last selected column, and it decides
                // which title's list gets the user.
                _tmpKey = _cursor.getLong(10);
                // Rows whose titleId is not a key in this batch are skipped rather than added to a
                // new list.
                final ArrayList<DiscoverUserEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final DiscoverUserEntity _item_2;
                    final int _tmpEntityUserId = _cursor.getInt(0);
                    final int _tmpTitleEntityId = _cursor.getInt(1);
                    Integer _tmpPriceFromInt;
                    if (_cursor.isNull(2)) {
                        _tmpPriceFromInt = null;
                    } else {
                        // A NULL price stays null instead of being read as a number.
                        _tmpPriceFromInt = _cursor.getInt(2);
                    }
                    final UserInfoEntity _tmpUserInfoEntity;
                    final int _tmpUserInfoUserId;
                    _tmpUserInfoUserId = _cursor.getInt(3);
                    final String _tmpFirstname;
                    if (_cursor.isNull(4)) {
                        _tmpFirstname = null;
                    } else {
                        _tmpFirstname = _cursor.getString(4);
                    }
                    final String _tmpLastname;
                    if (_cursor.isNull(5)) {
                        _tmpLastname = null;
                    } else {
                        _tmpLastname = _cursor.getString(5);
                    }
                    final String _tmpNickname;
                    if (_cursor.isNull(6)) {
                        _tmpNickname = null;
                    } else {
                        _tmpNickname = _cursor.getString(6);
                    }
                    final String _tmpAvatar;
                    if (_cursor.isNull(7)) {
                        _tmpAvatar = null;
                    } else {
                        _tmpAvatar = _cursor.getString(7);
                    }
                    final boolean _tmpIsVerified;
                    final int _tmp;
                    _tmp = _cursor.getInt(8);
                    _tmpIsVerified = _tmp != 0;
                    final String _tmpFirstCommunication;
                    if (_cursor.isNull(9)) {
                        _tmpFirstCommunication = null;
                    } else {
                        _tmpFirstCommunication = _cursor.getString(9);
                    }
                    // The user info object is built for every row, so it is never null here, even
                    // if its columns were written as NULL.
                    _tmpUserInfoEntity = new UserInfoEntity(_tmpUserInfoUserId,_tmpFirstname,_tmpLastname,_tmpNickname,_tmpAvatar,_tmpIsVerified,_tmpFirstCommunication);
                    _item_2 = new DiscoverUserEntity(_tmpEntityUserId,_tmpTitleEntityId,_tmpUserInfoEntity,_tmpPriceFromInt);
                    // The same user can land in several lists when the junction links it to
                    // several titles.
                    _tmpRelation.add(_item_2);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}

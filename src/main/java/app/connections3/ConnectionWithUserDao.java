package app.connections3;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.quasavik.androidapp.database.AppDatabase;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

import java.util.List;

/**
 * DAO for FullConnectionWithUserEntity. It inserts a page of entities and reads them back filtered
 * by user and type, in orderInList order.
 */
public final class ConnectionWithUserDao implements PageSourceLoader {

    // Database reference
    public final RoomDatabase database;

    public final FullConnectionInsertAdapter userInsertAdapter;

    public ConnectionWithUserDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.userInsertAdapter = new FullConnectionInsertAdapter(appDatabase);
        new DeleteMyConnectionsQuery(appDatabase);
    }

    // Insert list of FullConnectionWithUserEntity
    @Override
    public final Object loadPage(List list, Continuation continuation) {
        // Initialize the InsertConnectionsTask with the list of entities
        InsertConnectionsTask insertConnectionsTask = new InsertConnectionsTask(this, list);

        // The insert of the whole list is handed over as one InsertConnectionsTask.
        return CoroutinesRoom.execute(this.database, true, insertConnectionsTask, continuation);
    }

    // Query connections by userId and type
    @Override
    public final Object loadRange(int userId, int type, Continuation continuation) {
        // Query string to fetch connections by userId and type
        String query = "SELECT * FROM FullConnectionWithUserEntity WHERE type = ? AND userId = ? ORDER BY orderInList ASC";

        // Acquire a RoomSQLiteQuery object for executing the query
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(query, 2);

        // Bind userId and type parameters
        roomSQLiteQuery.bindLong(1, type);   // Bind type
        // Bind indexes follow placeholder order in the SQL: type is the first ?, userId the
        // second. The count of 2 given to acquire must match the number of placeholders.
        roomSQLiteQuery.bindLong(2, userId); // Bind userId

        // Create a cancellation signal
        CancellationSignal cancellationSignal = new CancellationSignal();

        // Initialize the query callable
        FullConnectionsQuery fullConnectionsQuery = new FullConnectionsQuery(this, roomSQLiteQuery);

        // Execute the query
        return CoroutinesRoom.execute(this.database, true, cancellationSignal, fullConnectionsQuery, continuation);
    }
}

/*
 * The singleton sits in a static field, so the database it wraps stays open for the life of the
 * process.
 */
package app.download.database;

import android.content.Context;

import androidx.room.Room;

import com.mibevel.instasaver.downloadinstagramvideo.room.RoomDbs;

/**
 * Builds the app's one Room database on first use and hands out the same instance afterwards.
 */
public final class DatabaseClient {
    private static DatabaseClient instance;

    public final RoomDbs database;

    private DatabaseClient(Context context) {
        // The application context is used, so the database does not keep the Activity or other
        // short-lived context that was passed in.
        database = Room.databaseBuilder(context.getApplicationContext(), RoomDbs.class, "InstaSaverDatabase").build();
    }

    /**
     * synchronized makes concurrent first calls build only one instance. The context given on
     * later calls is ignored.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseClient(context);
        }
        return instance;
    }
}

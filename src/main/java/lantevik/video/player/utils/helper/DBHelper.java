/*
 * Keeps four SQLite tables: saved videos, web pages, recent searches and about details. Each add
 * method packs one item into ContentValues and inserts a new row. Each load method reads through
 * newestFirst and turns the cursor rows into item objects. Deletes go through deleteById, except
 * that one deleteRecentSearch overload empties its whole table. getAbout reads the newest about
 * row and writes it to the shared Callback.itemAbout field instead of returning it.
 * SQLiteOpenHelper opens the database on the first getReadableDatabase or getWritableDatabase call
 * and reuses it after that.
 */
package lantevik.video.player.utils.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import lantevik.video.player.callback.Callback;
import lantevik.video.player.item.ItemAbout;
import lantevik.video.player.item.ItemData;
import lantevik.video.player.item.ItemRecentSearch;
import lantevik.video.player.item.ItemWeb;

/**
 * The app's one database: saved videos, web pages, recent searches and about details. Ids come
 * from the database and are handed out as strings; lists are newest first. Values always go in
 * as parameters.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Raising DB_VERSION runs onUpgrade, which only creates tables that are missing, so an
     * existing table keeps the columns it already has.
     */
    private static final String DB_NAME = "video_player.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE_RECENT = "tbl_recent";
    private static final String TABLE_WEB = "tbl_web";
    private static final String TABLE_SEARCH = "tbl_recent_search";
    private static final String TABLE_ABOUT = "tbl_about";

    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String URL = "url";
    private static final String USER_AGENT = "user_agent";
    private static final String DATE = "date";
    private static final String TYPE = "type";
    private static final String FAVICON = "favicon";
    private static final String EMAIL = "email";
    private static final String AUTHOR = "author";
    private static final String CONTACT = "contact";
    private static final String WEBSITE = "website";
    private static final String DESCRIPTION = "description";
    private static final String DEVELOPED_BY = "developed_by";
    private static final String MORE_APPS_URL = "more_apps_url";

    /**
     * AUTOINCREMENT makes ids only grow and never reuses a deleted one, so sorting on ID DESC puts
     * the newest row first. The trailing comma and space let the next column follow straight on.
     */
    private static final String ID_COLUMN = ID + " INTEGER PRIMARY KEY AUTOINCREMENT, ";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    // IF NOT EXISTS: MyApplication calls this again on an existing database
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RECENT + " (" + ID_COLUMN
                + TITLE + " TEXT, " + URL + " TEXT, " + USER_AGENT + " TEXT, "
                + DATE + " TEXT, " + TYPE + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_WEB + " (" + ID_COLUMN
                + TITLE + " TEXT, " + URL + " TEXT, " + FAVICON + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SEARCH + " (" + ID_COLUMN
                + URL + " TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ABOUT + " (" + ID_COLUMN
                + EMAIL + " TEXT, " + AUTHOR + " TEXT, " + CONTACT + " TEXT, "
                + WEBSITE + " TEXT, " + DESCRIPTION + " TEXT, " + DEVELOPED_BY + " TEXT, "
                + MORE_APPS_URL + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables that already exist are left alone, along with their rows.
        onCreate(db);
    }

    // Saved videos

    public void addToRecent(ItemData item) {
        ContentValues cv = new ContentValues();
        cv.put(TITLE, item.getVideoTitle());
        cv.put(URL, item.getVideoURL());
        cv.put(USER_AGENT, item.getUserAgent());
        cv.put(DATE, item.getVideoDate());
        cv.put(TYPE, item.getVideoType());
        // No uniqueness is checked, so saving the same video twice gives two rows with different
        // ids.
        getWritableDatabase().insert(TABLE_RECENT, null, cv);
    }

    public ArrayList<ItemData> loadDataRecent(String limit) {
        ArrayList<ItemData> list = new ArrayList<>();
        // try-with-resources closes the cursor even when building an item throws.
        try (Cursor c = newestFirst(TABLE_RECENT, limit)) {
            while (c.moveToNext()) {
                // getString on the integer id gives its decimal text, so id 12 reaches the item as
                // "12". A NULL column arrives as null.
                list.add(new ItemData(text(c, ID), text(c, TITLE), text(c, URL),
                        text(c, USER_AGENT), text(c, DATE), text(c, TYPE)));
            }
        }
        return list;
    }

    /**
     * An id that matches no row deletes nothing and raises no error.
     */
    public void deleteRecent(String id) {
        deleteById(TABLE_RECENT, id);
    }

    // Web pages

    public void addToWeb(ItemWeb item) {
        ContentValues cv = new ContentValues();
        cv.put(TITLE, item.getTitle());
        cv.put(URL, item.getUrl());
        cv.put(FAVICON, item.getFavicon());
        getWritableDatabase().insert(TABLE_WEB, null, cv);
    }

    public ArrayList<ItemWeb> loadDataWeb(String limit) {
        ArrayList<ItemWeb> list = new ArrayList<>();
        try (Cursor c = newestFirst(TABLE_WEB, limit)) {
            while (c.moveToNext()) {
                list.add(new ItemWeb(text(c, ID), text(c, TITLE), text(c, URL), text(c, FAVICON)));
            }
        }
        return list;
    }

    public void deleteWeb(String id) {
        deleteById(TABLE_WEB, id);
    }

    // Recent searches

    public void addToRecentSearch(String url) {
        ContentValues cv = new ContentValues();
        cv.put(URL, url);
        getWritableDatabase().insert(TABLE_SEARCH, null, cv);
    }

    public ArrayList<ItemRecentSearch> loadRecentSearch(String limit) {
        ArrayList<ItemRecentSearch> list = new ArrayList<>();
        try (Cursor c = newestFirst(TABLE_SEARCH, limit)) {
            while (c.moveToNext()) {
                list.add(new ItemRecentSearch(text(c, ID), text(c, URL)));
            }
        }
        return list;
    }

    /**
     * A null where clause deletes every row. Because of AUTOINCREMENT, new searches still get ids
     * above the deleted ones.
     */
    public void deleteRecentSearch() {
        getWritableDatabase().delete(TABLE_SEARCH, null, null);
    }

    public void deleteRecentSearch(String id) {
        deleteById(TABLE_SEARCH, id);
    }

    // About details: the last saved row, if any, goes to Callback.itemAbout

    public void getAbout() {
        // With ID DESC and a limit of "1", only the row with the highest id is read.
        try (Cursor c = newestFirst(TABLE_ABOUT, "1")) {
            // On an empty table the cursor has no first row, so Callback.itemAbout keeps whatever
            // value it had.
            if (c.moveToFirst()) {
                Callback.itemAbout = new ItemAbout(text(c, EMAIL), text(c, AUTHOR),
                        text(c, CONTACT), text(c, WEBSITE), text(c, DESCRIPTION),
                        text(c, DEVELOPED_BY), text(c, MORE_APPS_URL));
            }
        }
    }

    // limit is null for all rows, else a row count (the query checks it is a number)
    private Cursor newestFirst(String table, String limit) {
        // Null columns select every column, and a null limit leaves out the LIMIT clause.
        return getReadableDatabase().query(table, null, null, null, null, null,
                ID + " DESC", limit);
    }

    private void deleteById(String table, String id) {
        // The id is bound as a parameter. SQLite's integer affinity on the id column turns a text
        // id such as "12" into 12 before comparing, so it matches that row.
        getWritableDatabase().delete(table, ID + "=?", new String[]{id});
    }

    private static String text(Cursor c, String column) {
        // If the column is not in the cursor this throws IllegalArgumentException instead of
        // reading index -1.
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}

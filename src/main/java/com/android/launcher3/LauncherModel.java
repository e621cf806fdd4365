/*
 * Stores workspace items as rows of one SQLite table and turns them back into items for the
 * launcher. saveItem inserts items with a negative id and updates the rest; removeItem also takes
 * a folder's children and detaches the item from its parent folder in Launcher.folders.
 * startLoader reads every row on a thread, attaches folder contents, works out the page count and
 * queries launchable apps, then posts one block that hands all of it to the launcher on the main
 * thread in a fixed order. Widget changes notify WIDGETS_URI.
 */
package com.android.launcher3;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

/** Keeps the items in the app's own database and loads them for the launcher. */
public final class LauncherModel extends SQLiteOpenHelper {
    /** Notified when widget rows change. */
    static final Uri WIDGETS_URI = Uri.parse("content://com.epic.launcher.tw/widgets");
    /**
     * Type codes for the type column; any code that is neither FOLDER nor WIDGET loads as a
     * shortcut.
     */
    static final int SHORTCUT = 0;
    static final int FOLDER = 2;
    static final int WIDGET = 4;
    /**
     * The workspace has at least this many pages, numbered 0 to MIN_PAGES - 1, even when no row
     * uses them.
     */
    static final int MIN_PAGES = 3;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the most recently started load thread.
     */
    Thread loader;

    LauncherModel(Context context) {
        super(context, "launcher.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, title TEXT,"
                + " intent TEXT, container INTEGER, screen INTEGER, cellX INTEGER, cellY INTEGER,"
                + " spanX INTEGER, spanY INTEGER, appWidgetId INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so stored items are lost
        // rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS items");
        onCreate(db);
    }

    public void saveItem(CellItem item) {
        ContentValues values = new ContentValues();
        // Anything that is neither a WidgetItem nor a FolderInfo is stored with the SHORTCUT code.
        values.put("type", item instanceof WidgetItem ? WIDGET : item instanceof FolderInfo ? FOLDER : SHORTCUT);
        if (item instanceof ItemInfo && ((ItemInfo) item).title != null) {
            values.put("title", ((ItemInfo) item).title.toString());
        }
        if (item instanceof ShortcutInfo) {
            // The intent is stored as a URI string with flags 0, and load parses it back with
            // Intent.parseUri.
            values.put("intent", ((ShortcutInfo) item).intent.toUri(0));
        }
        if (item instanceof WidgetItem) {
            values.put("appWidgetId", ((WidgetItem) item).appWidgetId);
        }
        values.put("container", item.container);
        values.put("screen", item.screenId);
        values.put("cellX", item.cellX);
        values.put("cellY", item.cellY);
        values.put("spanX", item.spanX);
        values.put("spanY", item.spanY);
        // A negative id marks an item never saved; the row id that insert returns becomes the
        // item's id, so later saves update that row. insert returns -1 on failure, which leaves
        // the item unsaved.
        if (item.id < 0) {
            item.id = getWritableDatabase().insert("items", null, values);
        } else {
            getWritableDatabase().update("items", values, "_id=?", new String[] {String.valueOf(item.id)});
        }
        // Only widget rows notify WIDGETS_URI; other changes send no notification.
        if (item instanceof WidgetItem) {
            context.getContentResolver().notifyChange(WIDGETS_URI, null);
        }
    }

    public void deleteItem(long id) {
        getWritableDatabase().delete("items", "_id=?", new String[] {String.valueOf(id)});
    }

    /** Forgets the item (from its folder, or a folder with its contents) and deletes its rows. */
    public void removeItem(CellItem item) {
        // Detaches the item from its parent folder's in-memory contents before its rows are
        // deleted.
        FolderInfo parent = Launcher.folders.get(item.container);
        if (parent != null) {
            parent.contents.remove(item);
        }
        if (item instanceof FolderInfo) {
            Launcher.folders.remove(item.id);
            // A folder's children go by their container column before the folder's own row, so no
            // rows are left pointing at a deleted folder.
            getWritableDatabase().delete("items", "container=?", new String[] {String.valueOf(item.id)});
        }
        deleteItem(item.id);
        if (item instanceof WidgetItem) {
            context.getContentResolver().notifyChange(WIDGETS_URI, null);
        }
    }

    void clear() {
        getWritableDatabase().delete("items", null, null);
    }

    /** Reads the rows on a worker thread and binds them on the UI thread. */
    void startLoader(final Launcher launcher) {
        // Each call starts a new thread; load posts its results to the main looper, so binding
        // always happens on the UI thread.
        loader = new Thread(() -> load(launcher), "loader");
        loader.start();
    }

    private void load(final Launcher launcher) {
        final ArrayList<Long> screens = new ArrayList<>();
        final ArrayList<ItemInfo> items = new ArrayList<>();
        final ArrayList<WidgetItem> widgets = new ArrayList<>();
        final HashMap<Long, FolderInfo> folders = new HashMap<>();
        ArrayList<ShortcutInfo> inFolders = new ArrayList<>();
        // Starts at the last minimum page so the page list is never shorter than MIN_PAGES; each
        // row's screen can only raise it.
        long lastScreen = MIN_PAGES - 1;
        // Columns in table order: _id, type, title, intent, container, screen, cellX, cellY, spanX, spanY, appWidgetId.
        try (Cursor c = getReadableDatabase().query("items", null, null, null, null, null, "cellY, cellX")) {
            while (c.moveToNext()) {
                int type = c.getInt(1);
                ItemInfo item = type == FOLDER ? new FolderInfo() : type == WIDGET ? new WidgetItem() : new ShortcutInfo();
                item.id = c.getLong(0);
                item.title = c.getString(2);
                item.container = c.getLong(4);
                item.screenId = c.getLong(5);
                item.cellX = c.getInt(6);
                item.cellY = c.getInt(7);
                item.spanX = c.getInt(8);
                item.spanY = c.getInt(9);
                // A shortcut whose intent is missing or cannot be parsed is skipped entirely: it
                // joins no list and its screen does not count toward lastScreen.
                if (item instanceof ShortcutInfo) {
                    try {
                        ((ShortcutInfo) item).intent = Intent.parseUri(c.getString(3), 0);
                    } catch (URISyntaxException | NullPointerException e) {
                        continue;
                    }
                }
                if (item instanceof FolderInfo) {
                    folders.put(item.id, (FolderInfo) item);
                }
                // Widgets are collected apart whatever their container; other items go on the
                // desktop list if their container is DESKTOP and are otherwise cast to shortcuts
                // held in a folder.
                if (item instanceof WidgetItem) {
                    ((WidgetItem) item).appWidgetId = c.getInt(10);
                    widgets.add((WidgetItem) item);
                } else if (item.container == CellItem.DESKTOP) {
                    items.add(item);
                } else {
                    inFolders.add((ShortcutInfo) item);
                }
                // Example: rows on screens 0 and 5 give lastScreen 5, so pages 0 through 5 are
                // created, including the empty ones between them.
                lastScreen = Math.max(lastScreen, item.screenId);
            }
        }
        // Children are attached only after every row is read, since a child can come before its
        // folder in cellY, cellX order; children of a missing folder are dropped.
        for (ShortcutInfo shortcut : inFolders) {
            FolderInfo folder = folders.get(shortcut.container);
            if (folder != null) {
                folder.contents.add(shortcut);
            }
        }
        for (long screen = 0; screen <= lastScreen; screen++) {
            screens.add(screen);
        }
        // A null package leaves the query unrestricted, so every launchable activity on the device
        // is listed.
        final ArrayList<AppInfo> apps = loadApps(null);
        // Binds in this order: the flag, the folder map, the pages with the desktop items, each
        // widget, the app list, and finishLoading last.
        handler.post(() -> {
            launcher.applyFlag(true);
            launcher.applyMap(folders);
            launcher.bindItems(screens, items, new ArrayList<ItemInfo>(), new ArrayList<AppInfo>());
            for (WidgetItem widget : widgets) {
                launcher.applyItem(widget);
            }
            launcher.applyList(apps);
            launcher.finishLoading();
        });
    }

    ArrayList<AppInfo> loadApps(String packageName) {
        // With a package name only that package's launcher activities match; with null, all of
        // them do.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            AppInfo app = new AppInfo();
            app.title = info.loadLabel(context.getPackageManager());
            app.componentName = new android.content.ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            apps.add(app);
        }
        return apps;
    }

    /** An app removed from the device leaves the panel and the workspace; a changed one is shown again. */
    void onPackageChanged(Launcher launcher, Intent intent) {
        // Package broadcasts carry the package name as the scheme-specific part of their package:
        // data URI.
        String packageName = intent.getData().getSchemeSpecificPart();
        ArrayList<ItemInfo> affected = new ArrayList<>();
        for (AppInfo app : launcher.apps) {
            if (packageName.equals(app.getPackageName())) {
                affected.add(app);
            }
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            // A removal marked EXTRA_REPLACING, as during an update, leaves the panel alone;
            // neither kind of removal refreshes workspace shortcuts.
            if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                ArrayList<String> packages = new ArrayList<>();
                packages.add(packageName);
                launcher.applyLists(packages, affected, true);
            }
            return;
        }
        // For any other action, workspace shortcuts from the same package join the panel apps and
        // all of them are refreshed together.
        for (CellItem item : launcher.workspaceItems) {
            if (item instanceof ShortcutInfo && packageName.equals(((ShortcutInfo) item).getPackageName())) {
                affected.add((ShortcutInfo) item);
            }
        }
        launcher.refreshItems(affected);
    }
}

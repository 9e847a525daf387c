/*
 * Stand-in for the device's calendar, alarm clock, SMS, call log and contacts providers, which
 * are not part of this code: one in-memory SQLite table per URI that keeps what is inserted and
 * answers queries with the caller's projection, selection and sort order (a "limit" rides in the
 * sort order). Register it per authority with Robolectric.setupContentProvider.
 */
package com.syrorel.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public class DeviceProvider extends ContentProvider {
    private SQLiteDatabase db;
    private final Set<String> tables = new HashSet<>();

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    private static String table(Uri uri) {
        return (uri.getAuthority() + uri.getPath()).replaceAll("\\W", "_");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (tables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY");
            for (String column : values.keySet()) {
                if (!column.equals("_id")) {
                    sql.append(", ").append(column);
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table, null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        if (!tables.contains(table)) {
            return new MatrixCursor(projection == null ? new String[0] : projection);
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return tables.contains(table(uri)) ? db.delete(table(uri), selection, selectionArgs) : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return tables.contains(table(uri)) ? db.update(table(uri), values, selection, selectionArgs) : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

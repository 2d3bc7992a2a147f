/*
 * Keeps a database handle for UserMsgDao but defines no methods of its own.
 */
package com.renlavan.data.db;

import android.database.sqlite.SQLiteDatabase;

public class EmptyDao implements UserMsgDao {
    private SQLiteDatabase db;

    public EmptyDao(SQLiteDatabase db) {
        this.db = db;
    }
}

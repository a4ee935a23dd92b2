package com.meltefen.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The favourites store. The screens query it on the UI thread. It is filled on creation with one
 * row per menu item that can be a favourite, none chosen yet; profile (1) and the favourites
 * editor (24) are always on the home screen and have no row.
 */
@Database(entities = {Favorite.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final int[] MENU_IDS = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};
    private static AppDatabase instance;
    private static Context owner;

    public abstract FavoriteDao favoriteDao();

    public static synchronized AppDatabase getInstance(Context context) {
        // one database per application object
        if (instance == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            instance = Room.databaseBuilder(owner, AppDatabase.class, "favorites.db")
                    .allowMainThreadQueries()
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            for (int id : MENU_IDS) {
                                db.execSQL("INSERT INTO Favorite (id, title, description, icon, favorite) VALUES (?, ?, ?, ?, 0)",
                                        new Object[]{id, "MAINMENU" + id, "SUBMENU" + id, "menu_icon" + id});
                            }
                        }
                    })
                    .build();
        }
        return instance;
    }
}

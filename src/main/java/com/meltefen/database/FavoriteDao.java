/*
 * Room queries on the Favorite table: one row by id, all rows or only the chosen ones in id order,
 * a single flag update and a bulk insert.
 */
package com.meltefen.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavoriteDao {

    @Query("SELECT * FROM Favorite WHERE id = :id")
    Favorite loadFavorites(int id);

    @Query("UPDATE Favorite SET favorite = :favorite WHERE id = :id")
    void updateFavorite(int id, boolean favorite);

    @Query("SELECT * FROM Favorite ORDER BY id")
    List<Favorite> loadAllFavorites();

    @Query("SELECT * FROM Favorite WHERE favorite = 1 ORDER BY id")
    List<Favorite> loadSelectedFavorites();

    /**
     * With REPLACE, a row whose id already exists is deleted and written again, so every column,
     * including favorite, takes the new values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplaceFavorites(List<Favorite> favorites);
}

package com.meltefen.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A menu item that can be put on the home screen. Title and description are string resource
 * names and icon a drawable name, resolved when shown.
 */
@Entity
public class Favorite {

    @PrimaryKey
    private int id;
    private String title;
    private String description;
    private String icon;
    private boolean favorite;

    public Favorite(int id, String title, String description, String icon, boolean favorite) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}

package com.brasavex.androidbasics.helper;

/**
 * One code topic in CartFragment's list: its title, its chapter count text and its icon.
 */
public class Album {
    private String name;
    private String count;
    private int thumbnail;

    public Album(String name, String count, int thumbnail) {
        this.name = name;
        this.count = count;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}

/*
 * Holds one entry of IconStyleManager's style list, built from its NAMES table.
 */
package com.syrorel.alauncher.model;

/**
 * A built-in icon style: id is what the settings store, name what the list shows.
 */
public class IconStyleItem {
    public String id;
    public String name;

    IconStyleItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}

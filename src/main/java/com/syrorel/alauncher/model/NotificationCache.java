/*
 * Holds, for each package name, the keys of its currently posted notifications; the listener
 * service adds and removes keys, and readers ask for the count. Every method synchronizes on the
 * one shared instance, so callers on any thread see one consistent map.
 */
package com.syrorel.alauncher.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The current notifications of each package, by notification key, as the listener service sees
 * them.
 */
public class NotificationCache {
    private static NotificationCache instance;
    private final Map<String, Set<String>> keys = new HashMap<>();

    public static synchronized NotificationCache getInstance() {
        if (instance == null) {
            instance = new NotificationCache();
        }
        return instance;
    }

    public synchronized void add(String packageName, String key) {
        Set<String> set = keys.get(packageName);
        if (set == null) {
            set = new HashSet<>();
            // A package gets its set on its first key, and a repeated key is kept once.
            keys.put(packageName, set);
        }
        set.add(key);
    }

    public synchronized void remove(String packageName, String key) {
        // Removing an unknown key or package changes nothing, and an emptied set stays in the map
        // with a count of 0.
        Set<String> set = keys.get(packageName);
        if (set != null) {
            set.remove(key);
        }
    }

    public synchronized int getCount(String packageName) {
        Set<String> set = keys.get(packageName);
        return set == null ? 0 : set.size();
    }

    public synchronized void clear() {
        keys.clear();
    }
}

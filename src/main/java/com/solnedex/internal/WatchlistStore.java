/*
 * Keeps the watchlist in memory and mirrors it to a private preferences file as one JSON array.
 * The constructor loads the array once. After that, every change goes to the in-memory list first,
 * and then the whole list is written again. Each instance holds its own copy, so a change made
 * through one instance reaches another only when that one is created anew.
 */
package com.solnedex.internal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The movies the user keeps on the watchlist, stored as JSON so they last across restarts.
 */
public class WatchlistStore {

    private static final String MOVIES = "movies";

    private final SharedPreferences preferences;

    private final List<Movie> movies;

    public WatchlistStore(Context context, Application application) {
        preferences = application.getSharedPreferences("watchlist", Context.MODE_PRIVATE);
        // A missing key falls back to "[]", so a first run yields an empty list; the null check
        // covers a stored value that parses to null.
        List<Movie> stored = new Gson().fromJson(preferences.getString(MOVIES, "[]"),
                new TypeToken<List<Movie>>() {
                }.getType());
        movies = stored == null ? new ArrayList<Movie>() : stored;
    }

    public List<Movie> getWatchlist() {
        // Returns a copy, so callers can change the result without touching the stored list.
        return new ArrayList<Movie>(movies);
    }

    public boolean contains(String id) {
        return indexOf(id) >= 0;
    }

    public void add(Movie movie) {
        // Movies are matched by id, so adding a movie already on the list changes nothing and
        // writes nothing.
        if (!contains(movie.getId())) {
            movies.add(movie);
            write();
        }
    }

    public void remove(String id) {
        int index = indexOf(id);
        if (index >= 0) {
            movies.remove(index);
            write();
        }
    }

    /**
     * Writes the watchlisted movie with this id to storage again; an id not on the list is left
     * out.
     */
    public void save(String id) {
        if (contains(id)) {
            write();
        }
    }

    private int indexOf(String id) {
        // A linear search by id that returns the first match's index, or -1 when no movie has this
        // id.
        for (int i = 0; i < movies.size(); i++) {
            if (movies.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private void write() {
        // The whole list is serialized on every write: adding a fourth movie rewrites the three
        // already stored as well. apply() saves in the background.
        preferences.edit().putString(MOVIES, new Gson().toJson(movies)).apply();
    }
}

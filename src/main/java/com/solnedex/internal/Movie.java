/*
 * Gson fills every field from the server's JSON and writes them all back in toExtra, so a movie
 * can pass between screens as a string. The list fields stay null in movies taken from a list
 * reply, which is why the detail screen wraps them before building its sections.
 */
package com.solnedex.internal;

import com.google.gson.Gson;

import java.util.List;

/**
 * A movie as the content server sends it. Lists carry the summary fields; the movie's own
 * endpoint adds its show times, reviews and trailer videos.
 */
public class Movie {

    private String id;
    private String title;
    private String imageUrl;
    private String rating;
    private String language;
    private String genre;
    private String releaseDate;
    private List<ShowTime> showTimes;
    private List<Review> reviews;
    private List<TopMovie> videos;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRating() {
        return rating;
    }

    public String getLanguage() {
        return language;
    }

    public String getGenre() {
        return genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public List<ShowTime> getShowTimes() {
        return showTimes;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public List<TopMovie> getVideos() {
        return videos;
    }

    /**
     * The movie as JSON, the form in which it travels in an intent's "movie" extra.
     */
    public String toExtra() {
        // Serializes every field, lists included; MovieDetailActivity turns the string back into a
        // Movie with Gson.fromJson.
        return new Gson().toJson(this);
    }
}

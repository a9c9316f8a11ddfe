/*
 * A plain value that Gson fills from the movie details; MovieDetailActivity hands the list of
 * these to its review section.
 */
package com.solnedex.internal;

/**
 * A review of a movie.
 */
public class Review {

    private String title;
    private String text;
    private String author;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getAuthor() {
        return author;
    }
}

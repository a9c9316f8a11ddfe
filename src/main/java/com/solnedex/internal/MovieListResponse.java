/*
 * Adds the movie list to the base reply; BaseMovieListCallback treats a null list as a failed
 * load.
 */
package com.solnedex.internal;

import java.util.List;

/**
 * A list of movies, such as those now showing or upcoming.
 */
public class MovieListResponse extends ApiResponse {

    private List<Movie> movies;

    public List<Movie> getMovies() {
        return movies;
    }
}

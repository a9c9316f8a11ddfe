/*
 * Implemented by MovieDetailActivity, which plays the tapped trailer by its video id.
 */
package com.solnedex.internal;

/**
 * Told which trailer card was tapped.
 */
public interface OnTopMovieClickListener {

    void onTopMovieClick(TopMovie topMovie);
}

/*
 * One hall's entry in a movie's details, filled by Gson; MovieDetailActivity passes the list of
 * these to the show time section. times holds the strings exactly as the server sends them and,
 * like any field missing from the reply, may be null.
 */
package com.solnedex.internal;

import java.util.List;

/**
 * A hall that shows a movie, with its show times and how to book.
 */
public class ShowTime {

    private String hallName;
    private String hallAddress;
    private List<String> times;
    private String hallLogoUrl;
    private String bookingUrl;
    private String phoneNumber;

    public String getHallName() {
        return hallName;
    }

    public String getHallAddress() {
        return hallAddress;
    }

    public List<String> getTimes() {
        return times;
    }

    public String getHallLogoUrl() {
        return hallLogoUrl;
    }

    public String getBookingUrl() {
        return bookingUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

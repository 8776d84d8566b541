/*
 * Custom-scheme URI prefixes for banner links. Each ends in "id=", so an identifier can be
 * appended directly.
 */
package com.gd.pegasus.api;

/**
 * List of prefix
 */
public class Prefix {

    public static final String BANNER_PROMOTION = "cinemacityapp://promotion?id=";
    public static final String BANNER_MOVIE = "cinemacityapp://movie?id=";
    public static final String BANNER_MOVIE_GROUP = "cinemacityapp://movieGroup?id=";
    public static final String BANNER_MOVIE_VERSION_GROUP = "cinemacityapp://movieVersionGroup?id=";

}

/*
 * Carries one movie entry as strings plus nested Cinema and Schedule arrays, set field by field
 * and read back through getters. An int movieType, starting at -1, and a boolean
 * isMovieGroupWithVersionGroup are set apart from the string fields. A few getters work out their
 * answer instead of returning a field. getMovieName picks the Chinese or English name from the app
 * language preference at call time, getMovieVersionGroupPoster falls back to photo, and getCinema
 * returns a fresh list. The class is Serializable, so an instance can be written out whole.
 */
package com.gd.pegasus.api.responseitem;

import android.text.TextUtils;

import com.gd.pegasus.App;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Java serialization writes every non-transient field, so writing a Movie only succeeds if the
 * Cinema and Schedule element types are Serializable too.
 */
public class Movie implements Serializable {

    /**
     * MovieType is a non-static inner class, but its members are compile-time constants, so they
     * are read as Movie.MovieType.SINGLE_MOVIE without any Movie instance.
     */
    public class MovieType {
        public static final int SINGLE_MOVIE = 0;
        public static final int MOVIE_GROUP = 1;
        public static final int MOVIE_VERSION_GROUP = 2;
        public static final int PROMOTION_BANNER = 3;
    }

    private String actionURL;
    private String artist;
    private String category;
    private Cinema[] cinema;
    private String cinemaIdSelected;
    private String description;
    private String director;
    private String displayMode;
    private String duration;
    private String homepage;
    private String is3DFlag;
    private String isAtmos;
    private String isDbox;
    private String isNative;
    private String movieGroupID;
    private String movieGroupName;
    private String movieGroupTrailer;
    private String movieVersionGroupID;
    private String movieVersionGroupPoster;
    private String movieVersionGroupLanguage;
    private String movieVersionGroupName;
    private String movieID;
    private String movieLang;
    private String movieNameChi;
    private String movieNameEng;
    /**
     * Starts at -1, which equals none of the MovieType codes 0 to 3, so a Movie whose type was
     * never set matches no code when compared against them.
     */
    private int movieType = -1;
    private String news;
    private String officalURL;
    private String openingDate;
    private String photo;
    private String poster;
    private String posterDesc;
    private String posterImage;
    private String posterName;
    private String posterHorizontalImage;
    private String posterVerticalImage;
    private Schedule[] schedule;
    private String seq;
    private String story;
    private String subtitle;
    private String trailer;
    private String landscapePoster;
    private String movieGroupSeq;
    private String movieGroupBanner;


    public String getActionURL() {
        return actionURL;
    }

    public String getArtist() {
        return artist;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Builds a new ArrayList on every call, so callers can add or remove entries without touching
     * the stored array; a null array gives an empty list, never null. The Cinema objects
     * themselves are shared, not copied.
     */
    public ArrayList<Cinema> getCinema() {
        ArrayList<Cinema> results = new ArrayList<Cinema>();
        if (cinema != null) {
            results.addAll(Arrays.asList(cinema));
        }
        return results;
    }

    public String getCinemaIdSelected() {
        return cinemaIdSelected;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public String getDuration() {
        return duration;
    }

    public String getHomepage() {
        return homepage;
    }

    public String getIs3DFlag() {
        return is3DFlag;
    }

    public String getIsAtmos() {
        return isAtmos;
    }

    public String getIsDbox() {
        return isDbox;
    }

    public String getIsNative() {
        return isNative;
    }

    public String getMovieGroupID() {
        return movieGroupID;
    }

    public String getMovieGroupName() {
        return movieGroupName;
    }

    public String getMovieGroupTrailer() {
        return movieGroupTrailer;
    }

    public String getMovieVersionGroupID() {
        return movieVersionGroupID;
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either one returns photo
     * instead. For example, with no version poster and photo set, the photo value comes back; the
     * result is null only when both are missing.
     */
    public String getMovieVersionGroupPoster() {
        return TextUtils.isEmpty(movieVersionGroupPoster) ? photo : movieVersionGroupPoster;
    }

    public String getMovieVersionGroupLanguage() {
        return movieVersionGroupLanguage;
    }

    public String getMovieVersionGroupName() {
        return movieVersionGroupName;
    }

    public String getMovieID() {
        return movieID;
    }

    public String getMovieLang() {
        return movieLang;
    }

    /**
     * Reads the app language preference on every call instead of storing it, so the same Movie
     * gives a different name after the language changes. Only the exact value chi selects
     * movieNameChi; any other value, including a different letter case, gives movieNameEng. The
     * preference value must not be null, since equals is called on it.
     */
    public String getMovieName() {
        if (App.getPref().language().get().equals("chi")) {
            return movieNameChi;
        }
        return movieNameEng;
    }

    public String getMovieNameChi() {
        return movieNameChi;
    }

    public String getMovieNameEng() {
        return movieNameEng;
    }


    public String getNews() {
        return news;
    }

    public String getOfficalURL() {
        return officalURL;
    }

    public String getOpeningDate() {
        return openingDate;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPoster() {
        return poster;
    }

    public String getPosterDesc() {
        return posterDesc;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getPosterName() {
        return posterName;
    }

    public String getPosterHorizontalImage() {
        return posterHorizontalImage;
    }

    public String getPosterVerticalImage() {
        return posterVerticalImage;
    }

    /**
     * Returns the stored array itself, which may be null. Unlike getCinema, it makes no copy and
     * has no empty fallback, so callers must check for null.
     */
    public Schedule[] getSchedule() {
        return schedule;
    }

    public String getSeq() {
        return seq;
    }

    public String getStory() {
        return story;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getMovieGroupSeq() {
        return movieGroupSeq;
    }

    public String getMovieGroupBanner() {
        return movieGroupBanner;
    }

    public String getLandscapePoster() {
        return landscapePoster;
    }

    public void setActionURL(String actionURL) {
        this.actionURL = actionURL;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Clones a non-null array so later changes to the caller's array do not reach this Movie. The
     * clone is shallow, so the Cinema elements are still shared. Null stays null, which getCinema
     * turns into an empty list.
     */
    public void setCinema(Cinema[] cinema) {
        this.cinema = (cinema != null) ? cinema.clone() : null;
    }

    public void setCinemaIdSelected(String cinemaIdSelected) {
        this.cinemaIdSelected = cinemaIdSelected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public void setIs3DFlag(String is3DFlag) {
        this.is3DFlag = is3DFlag;
    }

    public void setIsAtmos(String isAtmos) {
        this.isAtmos = isAtmos;
    }

    public void setIsDbox(String isDbox) {
        this.isDbox = isDbox;
    }

    public void setIsNative(String isNative) {
        this.isNative = isNative;
    }

    public void setMovieGroupID(String movieGroupID) {
        this.movieGroupID = movieGroupID;
    }

    public void setMovieGroupName(String movieGroupName) {
        this.movieGroupName = movieGroupName;
    }

    public void setMovieGroupTrailer(String movieGroupTrailer) {
        this.movieGroupTrailer = movieGroupTrailer;
    }

    public void setMovieVersionGroupID(String movieVersionGroupID) {
        this.movieVersionGroupID = movieVersionGroupID;
    }

    public void setMovieVersionGroupPoster(String movieVersionGroupPoster) {
        this.movieVersionGroupPoster = movieVersionGroupPoster;
    }

    public void setMovieVersionGroupLanguage(String movieVersionGroupLanguage) {
        this.movieVersionGroupLanguage = movieVersionGroupLanguage;
    }

    public void setMovieVersionGroupName(String movieVersionGroupName) {
        this.movieVersionGroupName = movieVersionGroupName;
    }

    public void setMovieID(String movieID) {
        this.movieID = movieID;
    }

    public void setMovieLang(String movieLang) {
        this.movieLang = movieLang;
    }

    public void setMovieNameChi(String movieNameChi) {
        this.movieNameChi = movieNameChi;
    }

    public void setMovieNameEng(String movieNameEng) {
        this.movieNameEng = movieNameEng;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public void setOfficalURL(String officalURL) {
        this.officalURL = officalURL;
    }

    public void setOpeningDate(String openingDate) {
        this.openingDate = openingDate;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setPosterDesc(String posterDesc) {
        this.posterDesc = posterDesc;
    }

    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public void setPosterName(String posterName) {
        this.posterName = posterName;
    }

    public void setPosterHorizontalImage(String posterHorizontalImage) {
        this.posterHorizontalImage = posterHorizontalImage;
    }

    public void setPosterVerticalImage(String posterVerticalImage) {
        this.posterVerticalImage = posterVerticalImage;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through getSchedule.
     */
    public void setSchedule(Schedule[] schedule) {
        this.schedule = schedule;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public int getMovieType() {
        return movieType;
    }

    /**
     * Accepts any int; nothing here checks that the value is one of the MovieType codes.
     */
    public void setMovieType(int movieType) {
        this.movieType = movieType;
    }

    /**
     * Declared apart from the other fields but serialized with them. It stays false until its
     * setter runs and does not depend on movieType.
     */
    private boolean isMovieGroupWithVersionGroup = false;

    public boolean isMovieGroupWithVersionGroup() {
        return isMovieGroupWithVersionGroup;
    }

    public void setIsMovieGroupWithVersionGroup(boolean isMovieGroupWithVersionGroup) {
        this.isMovieGroupWithVersionGroup = isMovieGroupWithVersionGroup;
    }

}

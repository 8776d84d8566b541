/*
 * Holds one news entry as nine strings, set and read back through plain accessors with no parsing.
 * It is Serializable, so an entry can be written out whole.
 */
package com.gd.pegasus.api.responseitem;

import java.io.Serializable;

public class News implements Serializable {
    private String actionURL;
    private String description;
    /**
     * Dates and seq stay as the raw text given, so comparing dates or ordering by seq needs
     * parsing by the caller. String order differs from numeric order; for example, "10" sorts
     * before "9".
     */
    private String eventDate;
    private String expiryDate;
    private String hImagePath;
    private String id;
    private String name;
    private String seq;
    private String vImagePath;

    public String getActionURL() {
        return actionURL;
    }

    public String getDescription() {
        return description;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSeq() {
        return seq;
    }

    /**
     * The accessor names keep the field's lower-case first letter, so they read gethImagePath and
     * getvImagePath instead of capitalising it.
     */
    public String gethImagePath() {
        return hImagePath;
    }

    public String getvImagePath() {
        return vImagePath;
    }

    public void setActionURL(String actionURL) {
        this.actionURL = actionURL;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void sethImagePath(String hImagePath) {
        this.hImagePath = hImagePath;
    }

    public void setvImagePath(String vImagePath) {
        this.vImagePath = vImagePath;
    }
}

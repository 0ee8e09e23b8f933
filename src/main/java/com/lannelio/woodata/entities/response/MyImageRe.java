package com.lannelio.woodata.entities.response;

/**
 * One of the user's own photos. The client adds an item with addItem true for the upload button.
 */
public class MyImageRe {
    public String id;
    public String url;
    public String thumbUrl;
    public boolean addItem;

    public MyImageRe() {
    }

    public MyImageRe(String id, String url, String thumbUrl, boolean addItem) {
        this.id = id;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.addItem = addItem;
    }
}

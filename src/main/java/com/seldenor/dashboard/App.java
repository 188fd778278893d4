/*
 * Holds the values for one displayed item: a menu entry, a listing with image and link, or a
 * counted entry with a label. Each constructor fills a different subset of fields, and the fields
 * it skips keep Java defaults of null or 0, so callers must read through the getters that match
 * the constructor used.
 */
package com.seldenor.dashboard;

public class App {

    public String mName;
    public int mDrawable;
    public String mContent;
    public String mCta;
    public int mLogo;
    public int mweddingid, mcount, mnewcount;
    public String mweddingimage;
    public String mweddinglink;
    public String mlabel;

    public App(String name, int drawable, String content) {
        super();

        this.mName = name;
        this.mDrawable = drawable;
        this.mContent = content;
    }

    public App(String name, int drawable, String content, String cta) {
        super();

        this.mName = name;
        this.mDrawable = drawable;
        this.mContent = content;
        this.mCta = cta;
    }

    public App(int logo, int drawable, String content) {
        super();

        this.mLogo = logo;
        this.mDrawable = drawable;
        this.mContent = content;
    }

    /**
     * Takes the id first, unlike the other constructors, and leaves mDrawable and mContent unset.
     */
    public App(int id, String name, String weddingimage, String weddinglink) {
        super();

        this.mName = name;
        this.mweddingid = id;
        this.mweddingimage = weddingimage;
        this.mweddinglink = weddinglink;
    }

    public App(String name, int drawable, int count, int newcount, String label) {
        super();

        this.mName = name;
        this.mDrawable = drawable;
        this.mcount = count;
        this.mnewcount = newcount;
        this.mlabel = label;
    }

    public int getWeddingId() { return mweddingid; }

    public int mcount() { return mcount; }

    public int mnewcount() { return mnewcount; }

    public String mlabel() { return mlabel; }

    public String getWeddingImage() { return mweddingimage; }

    public String getMweddinglink() { return mweddinglink; }

    public String getName() { return mName; }

    /**
     * Returns the same field as getContent.
     */
    public String getRating() { return mContent; }

    public String getContent() {
        return mContent;
    }

    public int getLogo() { return mLogo; }

    public String getCta() { return mCta; }

    public int getDrawable() {
        return mDrawable;
    }
}

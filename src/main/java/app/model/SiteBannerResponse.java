/*
 * Lists site banners, each with an int id, a name, a url and two image fields.
 */
package app.model;

import java.util.ArrayList;

/**
 * Site banner response model.
 */
public class SiteBannerResponse extends BaseResponse {
    public ArrayList<SiteBanner> site;

    public static class SiteBanner{
        public int id;
        public String image672x240;
        public String image720x300;
        public String name;
        public String url;
    }
}

package app.model;

/**
 * The horoscope match of two members (request 1281): the page to show, or why there is none.
 */
public class AstroMatchResponse extends BaseResponse {
    public String HOROMATCHURL;
    public String HOROERRORMESSAGE;
}

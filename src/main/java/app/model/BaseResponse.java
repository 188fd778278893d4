package app.model;

/**
 * The envelope every backend reply shares: RESPONSECODE 1 and ERRCODE 0 on success,
 * RESPONSECODE 2 with an ERRCODE otherwise (61/70: token expired, 500/501/666: error screens).
 * TOKEN carries a refreshed token; SERVERTIME is the server's clock in seconds.
 */
public class BaseResponse {
    public int RESPONSECODE;
    public int ERRCODE;
    public int ERRORCODE;
    public String TOKEN;
    public String SERVERTIME;
}

package app.model;

/**
 * Photo path id response model.
 */
public class PhotoPathResponse extends BaseResponse {
    public String MESSAGE;
    /**
     * This is an int, so it reads 0 when the id was never set.
     */
    public int PHOTOPATHID;
}

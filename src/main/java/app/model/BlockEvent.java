/*
 * Carries an UNBLOCK int, which reads 0 until assigned, and an EVENTTRIGGER string.
 */
package app.model;

public class BlockEvent extends BaseResponse{

    public int UNBLOCK;

    public String EVENTTRIGGER;
}

package app.action;

/**
 * A communication action offered on a profile or message: its id and the button label.
 */
public class Action {
    public int ID;
    public String LABEL;
}

package com.seldenor.home;

/**
 * One profile-completion card of HomeScreen.profileComp; button_action says which completion step
 * its button opens (11 is the Aadhaar verification).
 */
public class CardItem {
    public int button_action;

    public CardItem(int button_action) {
        this.button_action = button_action;
    }

    public int getButton_action() {
        return button_action;
    }
}

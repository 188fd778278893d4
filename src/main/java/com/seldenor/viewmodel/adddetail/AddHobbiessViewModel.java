package com.seldenor.viewmodel.adddetail;

import android.view.View;

/**
 * The add-hobbies screen's click handler: every chip and button of content_addcontextualpromo
 * calls AddHobbiesActions with the clicked view, which is handed to the screen.
 */
public class AddHobbiessViewModel {

    /** The screen that acts on the clicks. */
    public interface AddHobbiesCallback {
        void onHobbyAction(View v);
    }

    private final AddHobbiesCallback callback;

    public AddHobbiessViewModel(AddHobbiesCallback callback) {
        this.callback = callback;
    }

    public void AddHobbiesActions(View view) {
        callback.onHobbyAction(view);
    }
}

package popups;

import android.view.View;
import android.widget.EditText;

/**
 * "Add this name" on the organisation/institution popup: the typed name is taken as the choice
 * (with no id, as it is not in the list) and the popup closes. An empty name does nothing.
 */
public class AddNameClickListener implements View.OnClickListener {
    public final PopupManager dialogs;
    public final PopupManager.OrganizationSelectListener selectionListener;
    public final EditText nameEdit;

    public AddNameClickListener(PopupManager popupManager, PopupManager.OrganizationSelectListener selectionListener, EditText nameEdit) {
        this.dialogs = popupManager;
        this.selectionListener = selectionListener;
        this.nameEdit = nameEdit;
    }

    @Override
    public void onClick(View view) {
        String name = nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            return;
        }
        selectionListener.getSelectedValue("", name);
        PopupManager.getOrganizationDialog(dialogs).dismiss();
    }
}

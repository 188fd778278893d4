/*
 * Puts the cursor in the organisation popup's name field when the popup is shown, and asks for the
 * soft keyboard; the field is looked up in the dialog that PopupManager returns, not in the
 * DialogInterface passed to onShow.
 */
package popups;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.seldenor.R;

/** When the organisation popup opens, its name field takes the focus and the keyboard shows. */
public class OrganizationShowListener implements DialogInterface.OnShowListener {
    public final PopupManager dialogs;

    public OrganizationShowListener(PopupManager popupManager) {
        this.dialogs = popupManager;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        EditText nameEdit = PopupManager.getOrganizationDialog(dialogs).findViewById(R.id.organ_inst_name_edt);
        // The keyboard is requested only when the field exists and actually took focus, because
        // requestFocus returns false for a view that cannot be focused.
        if (nameEdit != null && nameEdit.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(nameEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}

/*
 * Keeps the location views and a RegisterController in step in both directions. setContent stores
 * the controller, registers it and six of its ObservableFields in observed slots 0 to 6 and marks
 * the binding dirty; a later field change reaches onFieldChange, which sets the same flag, and
 * executeBindings copies values and visibility flags into the views. The constructor wires the
 * click listener and text watchers once; they read the current variables at event time.
 */
package com.seldenor.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.seldenor.BR;
import com.seldenor.R;
import com.seldenor.registration.RegisterController;
import com.seldenor.registration.RegistrationSecondfrag;

import java.util.Objects;

/**
 * Binds the location block of registration step 2 to the RegisterController (content): country,
 * state, city and citizenship texts, the free-text state/city typed back into the controller, and
 * the visibility flags (state/city picker or free text, citizenship, residence status). Taps on the
 * pickers go to RegistrationSecondfrag.RegtwoAction (clickaction).
 */
public class RegistrationLocationdetBindingImpl extends RegistrationLocationdetBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        int[] ids = {R.id.errCitizenTxt, R.id.errCityTxt, R.id.errCityfreeTxt, R.id.errCountryTxt, R.id.errResistatTxt,
                R.id.errStateTxt, R.id.errStatefreeTxt, R.id.locationtitle, R.id.regCityFreeTxt, R.id.regEtCitizen,
                R.id.regEtCity, R.id.regEtCountry, R.id.regEtState, R.id.regResiStat, R.id.regStateFreeTxt};
        // Index 0 of the mapped array is the root, so ids take 1 to 15: errCitizenTxt maps to 1
        // and regStateFreeTxt to 15, matching the b[1] to b[15] casts in the constructor; the ids
        // array and those casts must change together.
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 1);
    }

    /**
     * One flag stands for every variable and field; true at start so a check before the
     * constructor's invalidateAll already reports pending work.
     */
    private boolean dirty = true;

    public RegistrationLocationdetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, the root plus the 15 ids; null means the layout has no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private RegistrationLocationdetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        // 7 observed slots: 0 for the controller and 1 to 6 for its ObservableFields, as numbered
        // in setContent.
        super(bindingComponent, root, 7, (TextView) b[1], (TextView) b[2], (TextView) b[3], (TextView) b[4], (TextView) b[5],
                (TextView) b[6], (TextView) b[7], (TextView) b[8], (EditText) b[9], (EditText) b[10],
                (EditText) b[11], (EditText) b[12], (EditText) b[13], (Spinner) b[14], (EditText) b[15]);
        root.setTag(null);
        setRootTag(root);
        View.OnClickListener click = v -> {
            if (mClickaction != null) mClickaction.RegtwoAction(v);
        };
        regEtCountry.setOnClickListener(click);
        regEtState.setOnClickListener(click);
        regEtCity.setOnClickListener(click);
        regEtCitizen.setOnClickListener(click);
        // Before any setContent the supplier gives null and the typed text is dropped; afterwards
        // it follows whichever controller is current.
        typedInto(regStateFreeTxt, () -> mContent == null ? null : mContent.MemStateTxt);
        typedInto(regCityFreeTxt, () -> mContent == null ? null : mContent.MemCityTxt);
        invalidateAll();
    }

    private interface FieldOf {
        ObservableField<String> get();
    }

    /** What the member types into a free-text field goes back into the controller's value. */
    private static void typedInto(EditText view, FieldOf field) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from show during executeBindings, so a
                // bound value is written straight back into the same field.
                ObservableField<String> f = field.get();
                if (f != null) f.set(s.toString());
            }
        });
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.content) {
            setContent((RegisterController) variable);
        } else if (variableId == BR.clickaction) {
            setClickaction((RegistrationSecondfrag) variable);
        } else {
            // false tells the caller this layout has no variable with that id; a value of the
            // wrong class for a known id throws ClassCastException instead.
            return false;
        }
        return true;
    }

    @Override
    public void setContent(@Nullable RegisterController content) {
        mContent = content;
        updateRegistration(0, content);
        if (content != null) {
            updateRegistration(1, content.MemCountry);
            updateRegistration(2, content.MemState);
            updateRegistration(3, content.MemStateTxt);
            updateRegistration(4, content.MemCity);
            updateRegistration(5, content.MemCityTxt);
            updateRegistration(6, content.MemCitizen);
        }
        notifyPropertyChanged(BR.content);
        invalidateAll();
    }

    @Override
    public void setClickaction(@Nullable RegistrationSecondfrag clickaction) {
        mClickaction = clickaction;
        // No invalidateAll: no view is set from clickaction during executeBindings, and the
        // listener reads it when tapped.
        notifyPropertyChanged(BR.clickaction);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set notifies with field id 0, which marks the binding dirty; a
        // notification naming a specific property id is ignored and returns false.
        if (fieldId != 0) return false;
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the values are read, so a change arriving mid-bind sets the flag
            // again and is picked up by the next pass.
            dirty = false;
        }
        RegisterController c = mContent;
        if (c == null) return;
        show(regEtCountry, c.MemCountry.get());
        show(regEtState, c.MemState.get());
        show(regStateFreeTxt, c.MemStateTxt.get());
        show(regEtCity, c.MemCity.get());
        show(regCityFreeTxt, c.MemCityTxt.get());
        show(regEtCitizen, c.MemCitizen.get());
        // These visibility flags are plain booleans, not observed, so changing them marks nothing
        // dirty; they are shown at the next rebind, for example after invalidateAll.
        regEtState.setVisibility(c.stateselvis ? View.VISIBLE : View.GONE);
        regStateFreeTxt.setVisibility(c.statetxtvis ? View.VISIBLE : View.GONE);
        regEtCity.setVisibility(c.cityselvis ? View.VISIBLE : View.GONE);
        regCityFreeTxt.setVisibility(c.citytxtvis ? View.VISIBLE : View.GONE);
        regEtCitizen.setVisibility(c.citizenvis ? View.VISIBLE : View.GONE);
        regResiStat.setVisibility(c.resistatvis ? View.VISIBLE : View.GONE);
    }

    private static void show(TextView view, String value) {
        String text = value == null ? "" : value;
        // Skipping equal text stops the watcher from typedInto firing again for a value already
        // shown; null shows as empty, so a null and an empty MemCityTxt look the same.
        if (!Objects.equals(view.getText().toString(), text)) view.setText(text);
    }
}

/*
 * Implements the notification settings binding. The static table assigns 38 view ids to slots 12
 * to 49; slots 0 to 11 hold the root and the eleven clickable views. The constructor casts all
 * slots into the base fields and creates eleven click listeners, each with a source id from 1 to
 * 11 that points back to this binding. A full rebind (dirty bit 0x2) attaches those listeners to
 * the nine switches and two alert text views. Each click reaches _internalCallbackOnClick, which
 * passes the clicked view to EnableNotification on the current settings object.
 */
package com.seldenor.databinding;

import android.view.View;

import com.seldenor.R;

/**
 * Implementing OnClickListener.Listener lets the listener objects call back into
 * _internalCallbackOnClick with their source id.
 */
public class ActivityNotificationSettingsBindingImpl extends ActivityNotificationSettingsBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for this table.
        sIncludes = null;
        // Slots 1 to 11 are not listed here; they are the views whose tags the constructor clears
        // and that receive click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.view0, 13);
        sViewsWithIds.put(R.id.notification_progress, 14);
        sViewsWithIds.put(R.id.notificaionScroll, 15);
        sViewsWithIds.put(R.id.memberactivity, 16);
        sViewsWithIds.put(R.id.memberactivitysub, 17);
        sViewsWithIds.put(R.id.phoneViewnoti, 18);
        sViewsWithIds.put(R.id.phoneViewnotisub, 19);
        sViewsWithIds.put(R.id.view1, 20);
        sViewsWithIds.put(R.id.reqViewnoti, 21);
        sViewsWithIds.put(R.id.reqViewnotisub, 22);
        sViewsWithIds.put(R.id.view2, 23);
        sViewsWithIds.put(R.id.slViewnoti, 24);
        sViewsWithIds.put(R.id.slViewnotisub, 25);
        sViewsWithIds.put(R.id.view3, 26);
        sViewsWithIds.put(R.id.chatViewnoti, 27);
        sViewsWithIds.put(R.id.chatViewnotisub, 28);
        sViewsWithIds.put(R.id.view4, 29);
        sViewsWithIds.put(R.id.proViewnoti, 30);
        sViewsWithIds.put(R.id.proViewnotisub, 31);
        sViewsWithIds.put(R.id.view5, 32);
        sViewsWithIds.put(R.id.matches, 33);
        sViewsWithIds.put(R.id.matchessub, 34);
        sViewsWithIds.put(R.id.newmatchesnoti, 35);
        sViewsWithIds.put(R.id.newmatchesnotisub, 36);
        sViewsWithIds.put(R.id.view6, 37);
        sViewsWithIds.put(R.id.d10noti, 38);
        sViewsWithIds.put(R.id.d10notisub, 39);
        sViewsWithIds.put(R.id.view7, 40);
        sViewsWithIds.put(R.id.activitybase, 41);
        sViewsWithIds.put(R.id.activitybasesub, 42);
        sViewsWithIds.put(R.id.view8, 43);
        sViewsWithIds.put(R.id.paymentlayout, 44);
        sViewsWithIds.put(R.id.paymentheading, 45);
        sViewsWithIds.put(R.id.paymentheadingsub, 46);
        sViewsWithIds.put(R.id.paymentoffer, 47);
        sViewsWithIds.put(R.id.paymentoffersub, 48);
        sViewsWithIds.put(R.id.view9, 49);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback237;
    /**
     * Each listener is built once in the constructor with its own source id, which
     * _internalCallbackOnClick switches on.
     */
    public final android.view.View.OnClickListener mCallback233;
    public final android.view.View.OnClickListener mCallback241;
    public final android.view.View.OnClickListener mCallback238;
    public final android.view.View.OnClickListener mCallback234;
    public final android.view.View.OnClickListener mCallback239;
    public final android.view.View.OnClickListener mCallback235;
    public final android.view.View.OnClickListener mCallback231;
    public final android.view.View.OnClickListener mCallback236;
    public final android.view.View.OnClickListener mCallback232;
    public final android.view.View.OnClickListener mCallback240;

    public ActivityNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 50 slots: 0 is the root, 1 to 11 are the clickable views, and 12 to 49 are the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * bindings must come from mapBindings with 50 slots. Each cast assumes the view in that slot
     * has that type, or a ClassCastException is thrown.
     */
    public ActivityNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, morealerts
        // comes from slot 6 and otheralerts from slot 10; the 0 means no local field is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[49]
            );
        this.morealerts.setTag(null);
        this.otheralerts.setTag(null);
        this.toggleButtonActivitybase.setTag(null);
        this.toggleButtonChat.setTag(null);
        this.toggleButtonD10.setTag(null);
        this.toggleButtonNewmatches.setTag(null);
        this.toggleButtonPaymentoffer.setTag(null);
        this.toggleButtonPhoneNo.setTag(null);
        this.toggleButtonProfile.setTag(null);
        this.toggleButtonRequest.setTag(null);
        this.toggleButtonSlist.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // setRootTag comes after this, so the binding it stores on the root is not wiped when
        // mboundView0 is that same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback237 = new com.seldenor.generated.callback.OnClickListener(this, 7);
        // Source ids pair with views in executeBindings. For example, id 3 (mCallback233) goes to
        // toggleButtonSlist and id 6 (mCallback236) to morealerts.
        mCallback233 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback241 = new com.seldenor.generated.callback.OnClickListener(this, 11);
        mCallback238 = new com.seldenor.generated.callback.OnClickListener(this, 8);
        mCallback234 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback239 = new com.seldenor.generated.callback.OnClickListener(this, 9);
        mCallback235 = new com.seldenor.generated.callback.OnClickListener(this, 5);
        mCallback231 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback236 = new com.seldenor.generated.callback.OnClickListener(this, 6);
        mCallback232 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        mCallback240 = new com.seldenor.generated.callback.OnClickListener(this, 10);
        // The listeners already exist when invalidateAll schedules the first rebind, which
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any pending bits, so the next
                // executeBindings attaches every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 from setSettingsnotify or 0x2 from invalidateAll, means a rebind is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled, the same id passed to notifyPropertyChanged below. Other
        // ids return false.
        if (11 == variableId) {
            setSettingsnotify((com.seldenor.settings.NotificationSettingsBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsnotify(com.seldenor.settings.NotificationSettingsBinding Settingsnotify) {
        // Sets only bit 0x1, and executeBindings acts only on 0x2, so swapping the object changes
        // no view. Clicks still use the new object because each callback reads mSettingsnotify at
        // click time.
        this.mSettingsnotify = Settingsnotify;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that property 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset under the lock, so a setter running during binding leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after setSettingsnotify alone, dirtyFlags is 0x1, 0x1 & 0x2 is 0, and the
            // block is skipped. After invalidateAll, it is 0x2 and all eleven listeners are set
            // again.
            this.morealerts.setOnClickListener(mCallback236);
            this.otheralerts.setOnClickListener(mCallback240);
            this.toggleButtonActivitybase.setOnClickListener(mCallback239);
            this.toggleButtonChat.setOnClickListener(mCallback234);
            this.toggleButtonD10.setOnClickListener(mCallback238);
            this.toggleButtonNewmatches.setOnClickListener(mCallback237);
            this.toggleButtonPaymentoffer.setOnClickListener(mCallback241);
            this.toggleButtonPhoneNo.setOnClickListener(mCallback231);
            this.toggleButtonProfile.setOnClickListener(mCallback235);
            this.toggleButtonRequest.setOnClickListener(mCallback232);
            this.toggleButtonSlist.setOnClickListener(mCallback233);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // This guard runs in every case, so a click before setSettingsnotify, or after it is set
        // to null, is dropped.
        boolean callbackArg_0_jumpCondition = false;
        switch(sourceId) {
            // All eleven cases do the same thing, so only the view argument tells
            // EnableNotification which control was clicked. A source id outside 1 to 11 matches no
            // case and does nothing.
            case 1: {
                // Copied to a local so the null check and the call use the same reference, even if
                // the field is replaced between them.
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback234 on toggleButtonChat.
            case 4: {
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from the morealerts text view, not a switch, yet takes the same path.
            case 6: {
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            case 9: {
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from the otheralerts text view, the other non-switch source.
            case 10: {
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
            // Id 11 comes from mCallback241 on toggleButtonPaymentoffer.
            case 11: {
                com.seldenor.settings.NotificationSettingsBinding settingsnotify = mSettingsnotify;
                callbackArg_0_jumpCondition = (settingsnotify) != (null);
                if (callbackArg_0_jumpCondition) {
                    settingsnotify.EnableNotification(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

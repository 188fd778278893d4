/*
 * Binds one notification item to its row: message text, the notification and profile images, an
 * unread background and up to two call-to-action icons, with clicks forwarded to a handler.
 * setHandle and setViewmodel, or setVariable with ids 10 and 6, store a variable, set a dirty bit
 * and request a rebind. executeBindings later reads and clears the bits under the object lock and
 * refreshes only the parts the bits call for. Four click listeners are created in the constructor
 * and attached on the first or a full rebind. Each click reads the current handler at click time,
 * so replacing the handler needs no rebind.
 */
package com.seldenor.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;

public class FragmentNotificationBindingImpl extends FragmentNotificationBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 0 to 6 are views located by binding tag, and slots
        // 7 to 9 are the three id-located views mapped here, ten slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prof_picbg, 7);
        sViewsWithIds.put(R.id.msg_time, 8);
        sViewsWithIds.put(R.id.default_cta, 9);
    }

    // all bits set: everything is dirty until the first executeBindings
    public long mDirtyFlags = -1L;

    /**
     * Each listener is created once in the constructor. The number passed when it is constructed
     * is the sourceId that _internalCallbackOnClick later receives.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback263;
    @Nullable
    public final android.view.View.OnClickListener mCallback261;
    @Nullable
    public final android.view.View.OnClickListener mCallback264;
    @Nullable
    public final android.view.View.OnClickListener mCallback262;

    public FragmentNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // Clear the binding tags of the seven tag-located views now that mapping is done.
        this.ctaAction.setTag(null);
        this.itemView.setTag(null);
        this.message.setTag(null);
        this.notifyPic.setTag(null);
        this.prefProfImg.setTag(null);
        this.primaryAction.setTag(null);
        this.secondaryAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback263 = new com.seldenor.generated.callback.OnClickListener(this, 3);
        mCallback261 = new com.seldenor.generated.callback.OnClickListener(this, 1);
        mCallback264 = new com.seldenor.generated.callback.OnClickListener(this, 4);
        mCallback262 = new com.seldenor.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag, next to 0x1 for the handler and 0x2 for the item.
                // Setting 0x4 alone runs both the content block (mask 0x6) and the listener block
                // (mask 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the click handler and id 6 is the notification item. Any other id
        // changes nothing and returns false.
        if (10 == variableId) {
            setHandle((com.seldenor.notification.NotificationUtil.ItemClickHandler) variable);
        }
        else if (6 == variableId) {
            setViewmodel((com.seldenor.notification.NotificationUtil.NotificationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandle(@Nullable com.seldenor.notification.NotificationUtil.ItemClickHandler Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            // Bit 0x1 updates no view in executeBindings. The new handler takes effect at the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks on this binding that variable 10 changed, then schedules
        // a rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.seldenor.notification.NotificationUtil.NotificationItem Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read every field of the item and refresh every
            // item-bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means that a setter called during this pass
            // leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCONTENT = null;
        boolean viewmodelREADSTATUSEqualsZero = false;
        int itemViewBgColor = 0;
        int ctaActionVISIBLEPRIMARYVISIBLESECONDARYVISIBLEGONE = 0;
        boolean secondaryHasCta = false;
        int primaryActionVISIBLEPRIMARYVISIBLESECONDARYGONE = 0;
        boolean primaryHasCta = false;
        boolean hasAnyCta = false;
        int viewmodelReadstatus = 0;
        java.lang.String viewmodelPHOTOURL = null;
        int viewmodelSECONDARYCTA = 0;
        int viewmodelTYPE = 0;
        int viewmodelPRIMARYCTA = 0;
        int secondaryActionVISIBLEPRIMARYGONESECONDARYVISIBLE = 0;

        com.seldenor.notification.NotificationUtil.ItemClickHandler handle = mHandle;
        com.seldenor.notification.NotificationUtil.NotificationItem viewmodel = mViewmodel;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item every field keeps its default: READSTATUS and both CTA ids are
                // 0 and CONTENT and PHOTOURL are null. The row then gets the unread colour, all
                // three action views are hidden, and the message text is set to null.
                if (viewmodel != null) {
                    // read viewmodel.CONTENT
                    viewmodelCONTENT = viewmodel.CONTENT;
                    // read viewmodel.PHOTOURL
                    viewmodelPHOTOURL = viewmodel.PHOTOURL;
                    // read viewmodel.TYPE
                    viewmodelTYPE = viewmodel.TYPE;
                    // read viewmodel.READSTATUS
                    viewmodelReadstatus = viewmodel.READSTATUS;
                    // read viewmodel.SECONDARY_CTA
                    viewmodelSECONDARYCTA = viewmodel.SECONDARY_CTA;
                    // read viewmodel.PRIMARY_CTA
                    viewmodelPRIMARYCTA = viewmodel.PRIMARY_CTA;
                }


                // read viewmodel.READSTATUS == 0
                viewmodelREADSTATUSEqualsZero = (viewmodelReadstatus) == (0);
                // read viewmodel.SECONDARY_CTA != 0
                secondaryHasCta = (viewmodelSECONDARYCTA) != (0);
                // read viewmodel.PRIMARY_CTA != 0
                primaryHasCta = (viewmodelPRIMARYCTA) != (0);
            // The extra bits record which branch each condition took. They are ORed into the local
            // copy only, so mDirtyFlags is not affected.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewmodelREADSTATUSEqualsZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(secondaryHasCta) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(primaryHasCta) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read (viewmodel.READSTATUS == 0) ? (@color/mailbox_unread) : (@color/white)
                itemViewBgColor = ((viewmodelREADSTATUSEqualsZero) ? (getColorFromResource(itemView, R.color.mailbox_unread)) : (getColorFromResource(itemView, R.color.white)));


            // read primaryHasCta ? View.VISIBLE : View.GONE
            primaryActionVISIBLEPRIMARYVISIBLESECONDARYGONE = ((primaryHasCta) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // read secondaryHasCta ? View.VISIBLE : View.GONE
            secondaryActionVISIBLEPRIMARYGONESECONDARYVISIBLE = ((secondaryHasCta) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // hasAnyCta is true when either CTA id is non-zero. For example, PRIMARY_CTA 2 with
        // SECONDARY_CTA 0 makes the primary action visible, the secondary action gone and the
        // ctaAction container visible; both 0 hide all three.
        if ((dirtyFlags & 0x6L) != 0) {

                // read primaryHasCta ? true : secondaryHasCta
                hasAnyCta = ((primaryHasCta) ? (true) : (secondaryHasCta));
            if((dirtyFlags & 0x6L) != 0) {
                if(hasAnyCta) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read (primaryHasCta || secondaryHasCta) ? View.VISIBLE : View.GONE
            ctaActionVISIBLEPRIMARYVISIBLESECONDARYVISIBLEGONE = ((hasAnyCta) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Runs when the item changes or on a full rebind. It applies the values computed above,
        // creating a new ColorDrawable each time, with the colour resolved through itemView's
        // context.
        if ((dirtyFlags & 0x6L) != 0) {

            // read (viewmodel.READSTATUS == 0) ? (@color/mailbox_unread) : (@color/white)
            this.itemView.setBackground(new ColorDrawable(itemViewBgColor));
            // read (primaryHasCta || secondaryHasCta) ? (View.VISIBLE) : (View.GONE)
            ctaAction.setVisibility(ctaActionVISIBLEPRIMARYVISIBLESECONDARYVISIBLEGONE);
            // The binding adapter leaves the TextView alone when the new text equals what it
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewmodelCONTENT);
            // read (viewmodel.TYPE)
            com.seldenor.notification.NotificationUtil.CustomSetter.setNotifyimg(this.notifyPic, viewmodelTYPE, viewmodelPRIMARYCTA);
            // read (viewmodel.PHOTOURL), (viewmodel.TYPE)
            com.seldenor.notification.NotificationUtil.CustomSetter.setImgSrc(this.prefProfImg, viewmodelPHOTOURL, viewmodelTYPE);
            // read (primaryHasCta) ? (View.VISIBLE) : (View.GONE)
            primaryAction.setVisibility(primaryActionVISIBLEPRIMARYVISIBLESECONDARYGONE);
            // read (viewmodel.PRIMARY_CTA)
            com.seldenor.notification.NotificationUtil.CustomSetter.setPrimaryimg(this.primaryAction, viewmodelPRIMARYCTA);
            // read (secondaryHasCta) ? (View.VISIBLE) : (View.GONE)
            secondaryAction.setVisibility(secondaryActionVISIBLEPRIMARYGONESECONDARYVISIBLE);
            // read (viewmodel.SECONDARY_CTA)
            com.seldenor.notification.NotificationUtil.CustomSetter.setsecondaryimg(this.secondaryAction, viewmodelSECONDARYCTA);
        }
        // Listeners are attached only on a full rebind (flag 0x4): the first pass after
        // construction or a pass after invalidateAll. A handler or item change alone does not
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemView.setOnClickListener(mCallback261);
            this.prefProfImg.setOnClickListener(mCallback262);
            this.primaryAction.setOnClickListener(mCallback264);
            this.secondaryAction.setOnClickListener(mCallback263);
        }
    }
    /**
     * The four cases run the same steps for the row, profile image, secondary action and primary
     * action. Each passes the clicked view to onItemClick, so the handler has to tell the sources
     * apart by the view. A click while no handler is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.seldenor.notification.NotificationUtil.ItemClickHandler handle = mHandle;


                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.onItemClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.seldenor.notification.NotificationUtil.ItemClickHandler handle = mHandle;


                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.onItemClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.seldenor.notification.NotificationUtil.ItemClickHandler handle = mHandle;


                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.onItemClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handle != null
                boolean handleJavaLangObjectNull = false;
                // handle
                com.seldenor.notification.NotificationUtil.ItemClickHandler handle = mHandle;


                handleJavaLangObjectNull = (handle) != (null);
                if (handleJavaLangObjectNull) {



                    handle.onItemClick(callbackArg_0);
                }
                break;
            }
        }
    }
}

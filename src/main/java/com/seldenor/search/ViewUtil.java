/*
 * Loads member profile photos into list rows and cards, using either an Activity-backed or a
 * Fragment-backed Glide context depending on which constructor built the object. setMemberPhoto
 * and setMemberPhotoCard read a ProfileSummary's photo flags and either load the image directly or
 * hand off to setMemberImageWithReload or setMemberImage. Those two set a caption TextView
 * (protected, visible on acceptance, or request photo) and fall back to a gender-based placeholder
 * when the URL is empty. A failed Glide load routes into handleRetryImageLoad, which shows a
 * reload button that re-issues the same request and re-arms itself after every further failure. A
 * RenderScript blur helper stands alongside.
 */
package com.seldenor.search;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.util.UiHelper;
import app.model.ProfileSummary;

import java.lang.ref.WeakReference;

public class ViewUtil {

    /**
     * Set only by the Activity constructor and null otherwise, so it is read only when getCallType
     * is 1.
     */
    public Activity mActivity;
    /**
     * Set only by the Fragment constructor and read only when getCallType is 2.
     */
    public Fragment mFragment;
    /**
     * Chooses the host every load branch uses: 1 for the Activity constructor, 2 for the Fragment
     * constructor; any other value makes those branches load nothing.
     */
    public int getCallType = 1;
    /**
     * Host activity used for string resources in both modes; in Fragment mode it is captured once
     * at construction and not re-read.
     */
    public Activity Ainstance;
    /**
     * Read once per instance; a stored flag of 0 becomes 2. Only the value 2 lets setMemberImage
     * and setMemberImageWithReload load a non-empty URL; any other value with a non-empty URL only
     * hides the caption and leaves the image as it was.
     */
    public int blurValue = AppState.getInstance().getPhotoBlurFlag() != 0 ? AppState.getInstance().getPhotoBlurFlag() : 2;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Activity mode: mActivity and Ainstance are the same object and getCallType keeps its default
     * of 1.
     */
    public ViewUtil(Activity recyclerviewFragment) {
        this.mActivity = recyclerviewFragment;
        this.Ainstance = recyclerviewFragment;
    }

    /**
     * Fragment mode: the fragment's activity is taken at this moment and stored in Ainstance.
     */
    public ViewUtil(Fragment recyclerviewFragment2) {
        this.mFragment = recyclerviewFragment2;
        this.Ainstance = mFragment.getActivity();
        getCallType = 2;
    }

    /**
     * Center-crops and then rounds the corners, using the _15sdp dimension truncated to whole
     * pixels as the radius.
     */
    private RequestOptions getRoundImageOptions(Context context) {
        try {
            RequestOptions options = new RequestOptions().transform(
                    new MultiTransformation(
                            new CenterCrop(),
                            new RoundedCorners((int) context.getResources().getDimension(R.dimen._15sdp))
                    )
            );
            return options;
        } catch (Exception e) {
            // If building the MultiTransformation throws, the same radius is applied through
            // centerCrop() followed by a separate transform() call.
            RequestOptions options = new RequestOptions().centerCrop().transform(
                    new RoundedCorners((int) context.getResources().getDimension(R.dimen._15sdp)));
            return options;
        }
    }


    /* Blurs a copy of the bitmap, drawn at the view's offset, with RenderScript */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blur(Bitmap image, float radius, View view) {

        // A null image returns null before any RenderScript work; radius goes straight to
        // ScriptIntrinsicBlur.setRadius, which accepts values above 0 up to 25.
        if (null == image) return null;

        // ARGB_8888 matches the U8_4 element the blur script is created with, so the allocation
        // and the script agree on pixel layout.
        Bitmap outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outputBitmap);
        // The drawing is shifted by the view's position: for a view at left 10, top 20, the image
        // lands 10 px right and 20 px down, and the uncovered strip stays transparent before
        // blurring.
        canvas.translate(view.getLeft(), view.getTop());
        canvas.drawBitmap(image, 0, 0, null);

        //Create renderscript
        RenderScript rs = RenderScript.create(BmAppstate.getInstance().getContext());

        //Create allocation from Bitmap
        Allocation allocation = Allocation.createFromBitmap(rs, outputBitmap);

        //Create allocation with the same type
        Allocation blurredAllocation = Allocation.createTyped(rs, allocation.getType());

        //Create script
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //Set blur radius
        blurScript.setRadius(radius);
        //Set input for script
        blurScript.setInput(allocation);
        //Call script for output allocation
        blurScript.forEach(blurredAllocation);

        //Copy script result into bitmap
        blurredAllocation.copyTo(outputBitmap);

        //Destroy renderscript to free memory
        rs.destroy();
        // The blurred pixels were copied back into the same bitmap that held the shifted drawing,
        // and the RenderScript context is destroyed before this returns.
        return outputBitmap;
    }


    /**
     * Puts the preview into a failed state and arms the reload icon to retry the same URL with the
     * rounded options. A failed retry calls this method again, so the user can retry repeatedly; a
     * successful one re-enables the preview and hides and unhooks the reload button. Both
     * callbacks return false, so Glide still does its own handling of the target.
     */
    public void handleRetryImageLoad(Context context, ImageView ivPreview, ImageView ivReload, String imgUrl) {
        // The preview stays disabled until a load succeeds.
        ivPreview.setEnabled(false);
        ivReload.setVisibility(View.VISIBLE);
        ivReload.setImageResource(R.drawable.reload_photo);
        ivReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is cleared while the retry runs; a failure brings it back by running
                // this method again.
                ivReload.setImageResource(0);
                Glide.with(context)
                        .load(imgUrl)
                        .apply(getRoundImageOptions(context))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                handleRetryImageLoad(context, ivPreview, ivReload, imgUrl);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ivPreview.setEnabled(true);
                                ivReload.setVisibility(View.GONE);
                                // Dropping the listener stops taps on the hidden button from
                                // starting more loads.
                                ivReload.setOnClickListener(null);
                                return false;
                            }
                        })
                        .into(ivPreview);
            }
        });
    }

    /**
     * mPhotoProtected picks the caption: 1 or 2 give the photoprotected text, 3 or 4 the
     * visible_on_acceptance text. imgUrl must not be null, because equalsIgnoreCase is called on
     * it.
     */
    public void setMemberImage(ImageView image, String imgUrl, TextView photoProt, int mPhotoProtected, boolean... isSent) {
        // Hidden first so a reused view does not keep an old caption; each branch below shows it
        // again.
        photoProt.setVisibility(View.GONE);

        if (blurValue == 2 && !imgUrl.equalsIgnoreCase("")) {

            // Mode 1 loads through the activity's application context, mode 2 through the
            // fragment's activity.
            if (getCallType == 1) {
                Constants.loadGlideImage(mActivity.getApplicationContext(), imgUrl, image, -1, -1, 1);
            } else if (getCallType == 2) {
                Constants.loadGlideImage(mFragment.getActivity(), imgUrl, image, -1, -1, 1);
            }
            // Any other code, such as 5, sets no text here, but the caption is still made visible
            // below.
            if (mPhotoProtected == 1 || mPhotoProtected == 2) {
                UiHelper.setTextFromActivityResource(Ainstance, R.string.photoprotected, photoProt);
            } else if (mPhotoProtected == 3 || mPhotoProtected == 4) {
                UiHelper.setTextFromActivityResource(Ainstance, R.string.visible_on_acceptance, photoProt);
            }
            photoProt.setVisibility(View.VISIBLE);
        } else if (imgUrl.equalsIgnoreCase("")) {
            photoProt.setVisibility(View.GONE);
            int callType = 1;

            // Only the first varargs value is read; true switches the loadGlideImage call type
            // from 1 to 6.
            if (isSent.length > 0 && isSent[0])
                callType = 6;

            int errorImage = 0;
            if (getCallType == 1) {
                // A member gender of "M" selects the _f avatar drawable, any other value the _m
                // one.
                if (UiHelper.isMemberGender("M")) {
                    errorImage = R.drawable.add_photo_f_75x75_avatar;
                    Constants.loadGlideImage(mActivity.getApplicationContext(), "", image, errorImage, -1, callType);
                } else {
                    errorImage = R.drawable.add_photo_m_75x75_avatar;
                    Constants.loadGlideImage(mActivity.getApplicationContext(), "", image, errorImage, -1, callType);
                }
            } else if (getCallType == 2) {
                if (UiHelper.isMemberGender("M")) {
                    errorImage = R.drawable.add_photo_f_75x75_avatar;
                    Constants.loadGlideImage(mFragment.getActivity(), "", image, errorImage, -1, callType);
                } else {
                    errorImage = R.drawable.add_photo_m_75x75_avatar;
                    Constants.loadGlideImage(mFragment.getActivity(), "", image, errorImage, -1, callType);
                }
            }

            photoProt.setVisibility(View.VISIBLE);
            // The empty-URL caption always reads request_photo in upper case, whatever
            // mPhotoProtected is.
            photoProt.setText(Ainstance.getResources().getString(R.string.request_photo).toUpperCase());
        }
    }

    /**
     * Follows the same branches and captions as setMemberImage, but loads a non-empty URL through
     * Glide directly with a listener. Failure hands the views to handleRetryImageLoad, and success
     * re-enables the image and hides the reload button. The empty-URL path always passes call type
     * 1 and has no isSent option.
     */
    public void setMemberImageWithReload(ImageView image, String imgUrl, TextView photoProt, int mPhotoProtected, ImageView ivReload) {
        photoProt.setVisibility(View.GONE);

        if (blurValue == 2 && !imgUrl.equalsIgnoreCase("")) {
            if (getCallType == 1) {
                // Mode 1 binds the request to the application context, while mode 2 below binds it
                // to the fragment itself, so Glide ties those requests to the fragment's
                // lifecycle.
                Glide.with(mActivity.getApplicationContext())
                        .load(imgUrl)
                        .apply(getRoundImageOptions(mActivity.getApplicationContext()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                handleRetryImageLoad(mActivity.getApplicationContext(), image, ivReload, imgUrl);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                image.setEnabled(true);
                                ivReload.setVisibility(View.GONE);
                                ivReload.setOnClickListener(null);
                                return false;
                            }
                        })
                        .into(image);
            } else if (getCallType == 2) {
                Glide.with(mFragment)
                        .load(imgUrl)
                        .apply(getRoundImageOptions(mFragment.getActivity()))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                handleRetryImageLoad(mFragment.getActivity(), image, ivReload, imgUrl);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                image.setEnabled(true);
                                ivReload.setVisibility(View.GONE);
                                ivReload.setOnClickListener(null);
                                return false;
                            }
                        })
                        .into(image);
            }

            // Codes 1 and 2 give the same caption, as do 3 and 4.
            if (mPhotoProtected == 1 || mPhotoProtected == 2) {
                UiHelper.setTextFromActivityResource(Ainstance, R.string.photoprotected, photoProt);
            } else if (mPhotoProtected == 3 || mPhotoProtected == 4) {
                UiHelper.setTextFromActivityResource(Ainstance, R.string.visible_on_acceptance, photoProt);
            }
            photoProt.setVisibility(View.VISIBLE);
        } else if (imgUrl.equalsIgnoreCase("")) {
            // The avatar choice below matches setMemberImage's, so both paths show the same
            // placeholder for an empty URL.
            photoProt.setVisibility(View.GONE);
            int errorImage = 0;
            if (getCallType == 1) {
                if (UiHelper.isMemberGender("M")) {
                    errorImage = R.drawable.add_photo_f_75x75_avatar;
                    Constants.loadGlideImage(mActivity.getApplicationContext(), "", image, errorImage, -1, 1);
                } else {
                    errorImage = R.drawable.add_photo_m_75x75_avatar;
                    Constants.loadGlideImage(mActivity.getApplicationContext(), "", image, errorImage, -1, 1);
                }
            } else if (getCallType == 2) {
                if (UiHelper.isMemberGender("M")) {
                    errorImage = R.drawable.add_photo_f_75x75_avatar;
                    Constants.loadGlideImage(mFragment.getActivity(), "", image, errorImage, -1, 1);
                } else {
                    errorImage = R.drawable.add_photo_m_75x75_avatar;
                    Constants.loadGlideImage(mFragment.getActivity(), "", image, errorImage, -1, 1);
                }
            }

            photoProt.setVisibility(View.VISIBLE);
            photoProt.setText(Ainstance.getResources().getString(R.string.request_photo).toUpperCase());
        }
    }

    /**
     * First resets the row by hiding both captions and the reload button. Then, when
     * PHOTOAVAILABLE is "Y" and THUMBNAME is non-empty, it branches on PHOTOPROTECTED. Otherwise
     * it shows a placeholder with a request-photo caption. PHOTOAVAILABLE and PHOTOPROTECTED must
     * be non-null, because equals and the string switch read them. If PHOTOAVAILABLE is neither
     * "Y" nor "N" and THUMBNAME is non-empty, neither branch runs and the row stays reset.
     */
    public void setMemberPhoto(ProfileSummary mRecord, ImageView mHolderImg, TextView mHolderPhotoPro, TextView mHolderRequsetPhoto, ImageView ivReload) {

        mHolderPhotoPro.setVisibility(View.GONE);
        mHolderRequsetPhoto.setVisibility(View.GONE);
        // Clearing any pending request on this view keeps a recycled row from showing a result
        // meant for an earlier record.
        Glide.with(mHolderImg).clear(mHolderImg);
        // "M" maps to the _f avatar and anything else to the _m one, read straight from AppState.
        int memberGender = AppState.getInstance().getMemberGender().equals("M") ? R.drawable.add_photo_f_75x75_avatar : R.drawable.add_photo_m_75x75_avatar;
        ivReload.setVisibility(View.GONE);
        ivReload.setOnClickListener(null);

        if (mRecord.PHOTOAVAILABLE.equals("Y") && mRecord.THUMBNAME != null && !mRecord.THUMBNAME.equalsIgnoreCase("")) {
            // check photo protected or approved
            switch (mRecord.PHOTOPROTECTED) {
                // An unrecognised PHOTOPROTECTED value loads the thumbnail with retry handling and
                // no caption, whatever blurValue is.
                default:
                    mHolderPhotoPro.setVisibility(View.GONE);
                    mHolderRequsetPhoto.setVisibility(View.GONE);

                    if (getCallType == 1) {
                        Glide.with(mActivity.getApplicationContext())
                                .load(mRecord.THUMBNAME)
                                .apply(getRoundImageOptions(mActivity.getApplicationContext()))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        handleRetryImageLoad(mActivity.getApplicationContext(), mHolderImg, ivReload, mRecord.THUMBNAME);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        mHolderImg.setEnabled(true);
                                        ivReload.setVisibility(View.GONE);
                                        ivReload.setOnClickListener(null);
                                        return false;
                                    }
                                })
                                .into(mHolderImg);
                    } else if (getCallType == 2) {
                        Glide.with(mFragment)
                                .load(mRecord.THUMBNAME)
                                .apply(getRoundImageOptions(mFragment.getActivity()))
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        handleRetryImageLoad(mFragment.getActivity(), mHolderImg, ivReload, mRecord.THUMBNAME);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        mHolderImg.setEnabled(true);
                                        ivReload.setVisibility(View.GONE);
                                        ivReload.setOnClickListener(null);
                                        return false;
                                    }
                                })
                                .into(mHolderImg);
                    }
                    break;

                // "Y" becomes code 1 or 2 by a case-insensitive gender check; both codes give the
                // protected caption.
                case "Y":

                    if (UiHelper.isMemberGenderIgnoreCase("M")) {
                        setMemberImageWithReload(mHolderImg, mRecord.THUMBNAME, mHolderPhotoPro, 1, ivReload);
                    } else {
                        setMemberImageWithReload(mHolderImg, mRecord.THUMBNAME, mHolderPhotoPro, 2, ivReload);
                    }
                    break;

                // "C" becomes code 3 or 4 by gender; both give the visible_on_acceptance caption.
                case "C":

                    if (UiHelper.isMemberGender("M")) {
                        setMemberImageWithReload(mHolderImg, mRecord.THUMBNAME, mHolderPhotoPro, 3, ivReload);
                    } else {
                        setMemberImageWithReload(mHolderImg, mRecord.THUMBNAME, mHolderPhotoPro, 4, ivReload);
                    }

                    break;
            }

        } else if (mRecord.PHOTOAVAILABLE.equals("N") || mRecord.THUMBNAME == null || mRecord.THUMBNAME.equalsIgnoreCase("")) {
            mHolderPhotoPro.setVisibility(View.GONE);
            mHolderRequsetPhoto.setVisibility(View.VISIBLE);
            // The avatar is set at once. setMemberImage with an empty URL, code 5 and true then
            // loads it through loadGlideImage with call type 6, and writes the upper-cased
            // request_photo text into mHolderRequsetPhoto rather than mHolderPhotoPro.
            mHolderImg.setImageDrawable(ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), memberGender));
            setMemberImage(mHolderImg, "", mHolderRequsetPhoto, 5, true);

        }


    }

    /**
     * Card variant: it reads CARDIMAGENAME and has no retry button. Protected "Y" and "C" records
     * go through setMemberImage, which loads only when blurValue is 2. A PHOTOAVAILABLE other than
     * "Y" shows a static card drawable instead.
     */
    public void setMemberPhotoCard(ProfileSummary record, ImageView holder, TextView mHolderPhotoPro) {
        mHolderPhotoPro.setVisibility(View.GONE);

        if (record.PHOTOAVAILABLE.equals("Y")) {
            switch (record.PHOTOPROTECTED) {
                default:

                    // An unrecognised PHOTOPROTECTED value loads the card image with no caption.
                    if (getCallType == 1) {
                        Constants.loadGlideImage(mActivity.getApplicationContext(), record.CARDIMAGENAME, holder, -1, -1, 1);
                    } else if (getCallType == 2) {
                        Constants.loadGlideImage(mFragment.getActivity(), record.CARDIMAGENAME, holder, -1, -1, 1);
                    }

                    break;

                case "Y":

                    if (UiHelper.isMemberGenderIgnoreCase("M")) {
                        setMemberImage(holder, record.CARDIMAGENAME, mHolderPhotoPro, 1);

                    } else {
                        setMemberImage(holder, record.CARDIMAGENAME, mHolderPhotoPro, 2);
                    }

                    break;

                case "C":

                    if (UiHelper.isMemberGender("M")) {
                        setMemberImage(holder, record.CARDIMAGENAME, mHolderPhotoPro, 3);
                    } else {
                        setMemberImage(holder, record.CARDIMAGENAME, mHolderPhotoPro, 4);
                    }

                    break;
            }

        } else {
            // "M" selects female_card and any other gender male_card; nothing is loaded over the
            // network on this path.
            int memberGender = UiHelper.isMemberGender("M") ? R.drawable.female_card : R.drawable.male_card;
            holder.setImageDrawable(ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), memberGender));
        }
    }


}

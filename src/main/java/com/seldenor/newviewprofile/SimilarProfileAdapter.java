/*
 * Shows a horizontal strip of profile cards with a trailing "more" footer. It draws from one of
 * two lists: similar-profile matches, or discover-section profiles when the discover constructor
 * is used. Which list is read is fixed by forDiscoverVP at construction, and getItemCount,
 * getItemViewType and onBindViewHolder all branch on it. Tapping a card hands the position to the
 * owning ViewProfileFragment. Tapping the footer either asks that fragment for more similar
 * profiles, or copies suggestion data into the shared AppState singleton and opens
 * SearchResultActivity.
 */
package com.seldenor.newviewprofile;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.search.SearchResultActivity;

import androidx.fragment.app.Fragment;

import app.util.UiHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.model.DiscoverListResponse;
import app.model.ProfileSummary;
import app.model.SimilarProfilesResponse2;

/**
 * The two constructors fill different lists, so VSList is null in discover mode and discoverList
 * is null in similar mode; only the list matching forDiscoverVP may be read.
 */
public class SimilarProfileAdapter extends RecyclerView.Adapter<SimilarProfileAdapter.SimilarProfileHolder> {
    public ArrayList<SimilarProfilesResponse2.MatchProfile> VSList;
    public Context mContext;
    public Fragment fragment;
    /**
     * View-type codes returned by getItemViewType; the footer is always the slot whose position
     * equals the list size.
     */
    public final int ITEMVIEW = 1, FOOTERVIEW = 2;
    public boolean VIEWMOREAVAILABLE = true;
    /**
     * Set on a footer click to the footer's adapter position, which is the similar list's size at
     * bind time.
     */
    public int VIEWMOREPOSITION = 0;
    public boolean forDiscoverVP;
    public ArrayList<DiscoverListResponse.DiscoverProfile> discoverList;
    /**
     * Counts footer clicks in similar mode for the analytics label, e.g. the third click sends
     * "View More-3".
     */
    public int view_more_count = 0;
    /**
     * Used as an index into GAVariables.DISCOVERVP_SCREEN_ARR when the footer opens search, so it
     * must be a valid index into that array.
     */
    public int discoverlistid = 0;


    public SimilarProfileAdapter(Context mContext, ArrayList<SimilarProfilesResponse2.MatchProfile> VSList, Fragment fragment) {
        this.mContext = mContext;
        this.VSList = VSList;
        this.fragment = fragment;
        forDiscoverVP = false;
    }

    public SimilarProfileAdapter(Context mContext, ArrayList<DiscoverListResponse.DiscoverProfile> discoverList, Fragment fragment,boolean discoverpage,int discoverlistid) {
        this.mContext = mContext;
        this.discoverList = discoverList;
        this.fragment = fragment;
        this.forDiscoverVP = discoverpage;
        this.discoverlistid = discoverlistid;
    }


    @Override
    public int getItemCount() {
        // In similar mode the footer slot is counted only while VIEWMOREAVAILABLE is true; in
        // discover mode it is always counted. For example, 5 discover profiles give 6 slots.
        if (!forDiscoverVP) {
            return VIEWMOREAVAILABLE ? VSList.size() + 1 : VSList.size();
        } else
            return discoverList.size() + 1;
    }


    /**
     * To identify the view type
     **/
    @Override
    public int getItemViewType(int position) {
        if (!forDiscoverVP) {
            // Positions 0 to size-1 are cards and position size is the footer; with 5 profiles,
            // position 5 is the footer.
            if (VSList.size() != position)
                return ITEMVIEW;
            return FOOTERVIEW;
        } else {
            if (discoverList.size() != position)
                return ITEMVIEW;
            return FOOTERVIEW;
        }
    }




    @Override
    public void onBindViewHolder(SimilarProfileHolder holder, final int position) {
        // Footer and card holders share one layout, so each bind sets every child's visibility
        // explicitly for its own type.
        if (holder.getItemViewType() == ITEMVIEW) {
            holder.view_similar_name.setVisibility(View.VISIBLE);
            holder.view_similar_img.setVisibility(View.VISIBLE);
            holder.view_similar_txt.setVisibility(View.VISIBLE);
            holder.tv_more.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The fragment method is chosen by mode and by the hosting activity class;
                    // with any other host the tap only updates the analytics fields below.
                    if (!forDiscoverVP) {

                        if (mContext instanceof ViewProfileActivity)
                            ((ViewProfileFragment) fragment).openViewProfileFromSimilar(position);
                        else if (mContext instanceof ViewProfilePagerActivity)
                            ((ViewProfileFragment) fragment).openViewProfileFromSimilar_ViewPager(position);
                    } else {
                        if (mContext instanceof ViewProfileActivity)
                            ((ViewProfileFragment) fragment).openViewProfileFromDiscover(position);
                        else if (mContext instanceof ViewProfilePagerActivity)
                            ((ViewProfileFragment) fragment).openViewProfileFromDiscover_ViewPager(position);
                    }

                    // A pending "EISuggestion" tag wins; otherwise only similar mode sets "VSP".
                    // EVENT_SIMILAR is then cleared, so the tag applies to this one tap.
                    if (GAVariables.EVENT_SIMILAR.equals("EISuggestion"))
                        GAVariables.EVENT_PRE_ACTION = "EISuggestion";
                    else {
                        if(!forDiscoverVP) {
                            GAVariables.EVENT_PRE_ACTION = "VSP";
                        }
                    }
                    GAVariables.EVENT_SIMILAR = "";
                }
            });

            // The size checks skip filling the card when the position is past the end of the list,
            // which leaves the holder's previous text and image in place.
            if (!forDiscoverVP && VSList.size() > 0 && VSList.size() > position) {
                String profileName = VSList.get(position).NAME;
                // A name longer than 8 characters keeps only its first 7. A 10-character name
                // becomes 7 characters, then ", " and the age are appended, giving the name, a
                // comma, a space and the age.
                profileName = profileName.length() > 8 ? profileName.substring(0, 7) : profileName;
                profileName = UiHelper.newBuilderTwoStrings(profileName, ", ").append(VSList.get(position).AGE).toString();
                holder.view_similar_name.setText(Constants.fromAppHtml(profileName));
                String matriid = VSList.get(position).ID;

                // CITY is dereferenced without a null check, so similar-mode entries must carry a
                // non-null city.
                String city = VSList.get(position).CITY;
                // A city of "-" means none, and the text is cleared.
                if (!city.equalsIgnoreCase("-"))
                    holder.view_similar_txt.setText(Constants.fromAppHtml(city));
                else
                    holder.view_similar_txt.setText("");
                // Only the first photo URL is shown, so PHOTOURL must hold at least one element.
                String thumbName = VSList.get(position).PHOTOURL[0];
                Constants.loadGlideImage(mContext, thumbName, holder.view_similar_img, -1, R.color.grey, 1);
            } else if (forDiscoverVP && discoverList.size() > 0 && discoverList.size() > position) {
                String profileName = discoverList.get(position).NAME;
                profileName = profileName.length() > 8 ? profileName.substring(0, 7) : profileName;
                if (discoverList.get(position).AGE != null && !discoverList.get(position).AGE.isEmpty())
                    profileName = UiHelper.newBuilderTwoStrings(profileName, ", ").append(discoverList.get(position).AGE).toString();
                holder.view_similar_name.setText(Constants.fromAppHtml(profileName));
                // The text is cleared first, then filled from CITY if it is non-empty, else from
                // COUNTRY. A CITY of "-" takes the city branch and leaves the text blank without
                // trying COUNTRY.
                holder.view_similar_txt.setText("");
                if (discoverList.get(position).CITY != null && !discoverList.get(position).CITY.isEmpty()) {
                    String city = discoverList.get(position).CITY;
                    if (!city.equalsIgnoreCase("-"))
                        holder.view_similar_txt.setText(Constants.fromAppHtml(city));
                } else if (discoverList.get(position).COUNTRY != null && !discoverList.get(position).COUNTRY.isEmpty()) {
                    String country = discoverList.get(position).COUNTRY;
                    if (!country.equalsIgnoreCase("-"))
                        holder.view_similar_txt.setText(Constants.fromAppHtml(country));

                }
                String thumbName = discoverList.get(position).THUMBNAME;

                // An empty THUMBNAME shows a bundled avatar picked by the member-gender check; a
                // null THUMBNAME is not caught here and goes to Glide.
                if (discoverList.get(position).THUMBNAME != null && discoverList.get(position).THUMBNAME.equals("")) {
                    if (UiHelper.isMemberGender("M"))
                        holder.view_similar_img.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                    else
                        holder.view_similar_img.setImageResource(R.drawable.add_photo_m_75x75_avatar);

                } else
                    Constants.loadGlideImage(mContext, thumbName, holder.view_similar_img, -1, R.color.grey, 1);
            }
        } else if (holder.getItemViewType() == FOOTERVIEW) {
            holder.view_similar_name.setVisibility(View.GONE);
            holder.view_similar_img.setVisibility(View.GONE);
            holder.view_similar_txt.setVisibility(View.GONE);
            // Hides the progress bar and shows the more icon again, undoing the state a previous
            // footer click left on this holder.
            holder.progressBar.setVisibility(View.GONE);
            holder.tv_more.setVisibility(View.VISIBLE);
            holder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!forDiscoverVP) {
                        view_more_count = view_more_count + 1;
                        if (GAVariables.EVENT_PRE_ACTION.equalsIgnoreCase("EIsuggestionMatches")) {
                            AnalyticsManager.sendEvent("EIsuggestionMatches",
                                    UiHelper.newBuilder("View More-").append(view_more_count).toString(),
                                    "Click");
                        }
                        if (fragment instanceof ViewProfileFragment) {
                            ((ViewProfileFragment) fragment).viewSimilarRequest();
                        }
                        // Replaces the more icon with a spinner until the holder is rebound.
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.tv_more.setVisibility(View.GONE);
                        VIEWMOREPOSITION = position;
                    } else {

                        // The AppState snapshot below is taken only on the first discover
                        // view-more; the counter incremented after it keeps later clicks from
                        // overwriting it.
                        if (AppState.getInstance().viewmorefromDiscoverCount == 0) {
                            if (fragment instanceof ViewProfileFragment) {
                                if (AppState.getInstance().pending_flag == 1)
                                    AppState.getInstance().pending_to_discover_page = 1;
                                if (!AppState.getInstance().fromDiscoverSingleVp)
                                    ((ViewProfileFragment) fragment).removeExtraProfilesfromList();
                            }

                            // This branch casts mContext to ViewProfilePagerActivity, so
                            // POST_EI_VP may only be true when that activity hosts the adapter.
                            if (AppState.getInstance().POST_EI_VP) {
                                if(((ViewProfilePagerActivity)mContext).DiscoverPostEIShortlist == null){
                                    ((ViewProfilePagerActivity)mContext).DiscoverPostEIShortlist = new ArrayList<>();
                                }else{
                                    ((ViewProfilePagerActivity)mContext).DiscoverPostEIShortlist.clear();
                                }
                                ((ViewProfilePagerActivity)mContext).DiscoverPostEIShortlist = AppState.getInstance().POST_EI_SUGGESTIONS_LIST;
                                ((ViewProfilePagerActivity)mContext).DiscoverPostEIposition = AppState.getInstance().POST_EI_SUGGESTIONS;
                                ((ViewProfilePagerActivity)mContext).DiscoverPOST_EI_APICALL_FOR = AppState.getInstance().POST_EI_APICALL_FOR;
                                ((ViewProfilePagerActivity)mContext).DiscoverPOST_EI_SUGGESTIONS_SCROLLPOS = AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS;
                                // Must run before the next line, because it reads
                                // POST_EI_SUGGESTIONS_LIST, which the next line replaces with an
                                // empty list.
                                createDuplicateBasiclist();
                                AppState.getInstance().POST_EI_SUGGESTIONS_LIST = new ArrayList<>();
                            }else{
                                // Reuses the same list object as Basiclist rather than a copy.
                                AppState.getInstance().Basiclist_For_Discover_ViewMoreOption = AppState.getInstance().Basiclist;
                            }
                        }


                        AppState.getInstance().viewmorefromDiscoverCount++;

                        Intent intent = new Intent(mContext, SearchResultActivity.class);
                        intent.putExtra("SEARCH_RESULT_URL", AppState.getInstance().Member_PP_Url);
                        intent.putExtra("FROM_SEC_DISCOVER", discoverlistid);
                        intent.putExtra("FROM_DISCOVER", true);
                        // The screen label is the array entry for discoverlistid followed by
                        // "/ViewAll".
                        intent.putExtra("FROM_VP_SCREEN", UiHelper.appendThreeStrings(new StringBuilder(), GAVariables.DISCOVERVP_SCREEN_ARR[discoverlistid], "/", "ViewAll"));
                        mContext.startActivity(intent);
                    }
                }
            });


        }
    }


    /**
     * To create the layout holder
     **/
    @Override
    public SimilarProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiHelper.inflateLayout(parent, R.layout.horizontal_listview_item, parent, false);
        return new SimilarProfileHolder(view);
    }

    /**
     * Rebuilds Basiclist_For_Discover_ViewMoreOption as a new list holding one ProfileSummary per
     * post-EI suggestion, in the same order. Basic, religion, location and career fields are
     * copied, and PROFILESTATUS is set to 0.
     */
    private  void createDuplicateBasiclist(){
        AppState.getInstance().Basiclist_For_Discover_ViewMoreOption = new ArrayList<>(new LinkedHashSet<>());
        for (SimilarProfilesResponse2.MatchProfile tempList : AppState.getInstance().POST_EI_SUGGESTIONS_LIST) {
            ProfileSummary obj4 = new ProfileSummary();

            obj4.MATRIID = tempList.ID;
            obj4.NAME = tempList.NAME;
            obj4.AGE = tempList.AGE;
            obj4.CITY = tempList.CITY;

            obj4.PROFILESTATUS = 0;

            obj4.HEIGHT = tempList.HEIGHT;
            obj4.RELIGION = tempList.RELIGION;
            obj4.CASTE = tempList.CASTE;
            obj4.SUBCASTE = tempList.SUBCASTE;
            obj4.STAR = tempList.STAR;
            obj4.STATE = tempList.STATE;
            obj4.COUNTRY = tempList.COUNTRY;
            obj4.EDUCATION = tempList.EDUCATION;
            obj4.OCCUPATION = tempList.OCCUPATION;

            // When PHOTOAVAILABLE is "N", only that flag is set. Otherwise the flag is copied,
            // PHOTOPROTECTED becomes "N", and the first photo URL becomes the thumbnail when it is
            // non-null. PHOTOAVAILABLE must be non-null, and PHOTOURL must have at least one
            // element.
            if(tempList.PHOTOAVAILABLE.equalsIgnoreCase("N")){
                obj4.PHOTOAVAILABLE = "N";
            }else{
                obj4.PHOTOAVAILABLE = tempList.PHOTOAVAILABLE;
                obj4.PHOTOPROTECTED = "N";
                if(tempList.PHOTOURL[0] != null){
                    obj4.THUMBNAME = tempList.PHOTOURL[0];
                }
            }
            AppState.getInstance().Basiclist_For_Discover_ViewMoreOption.add(obj4);
        }
    }


    /**
     * To declare the views
     **/
    class SimilarProfileHolder extends RecyclerView.ViewHolder {
        /**
         * parentView is the whole row and takes the card click listener; tv_more is the footer's
         * clickable icon.
         */
        public View parentView;
        public TextView view_similar_name, view_similar_txt;
        public ImageView view_similar_img, tv_more;
        public ProgressBar progressBar;

        public SimilarProfileHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            view_similar_name = (TextView) itemView.findViewById(R.id.view_similar_name);
            view_similar_img = (ImageView) itemView.findViewById(R.id.view_similar_img);
            view_similar_txt = (TextView) itemView.findViewById(R.id.view_similar_txt);
            tv_more = (ImageView) itemView.findViewById(R.id.tv_more);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}

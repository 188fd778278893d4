/*
 * Builds a short text summary of a profile from one of four profile model types, for display next
 * to a search result. All overloads except the ProfileSummary2 one first look for a verification
 * flag, and most also check a status code; a match returns a fixed localized message instead of
 * the summary. Otherwise the shared AppState ViewType flag chooses a brief single-line layout or a
 * detail layout that adds education and occupation and inserts "<br>" markup, so the result is
 * meant to be rendered as HTML. Fields are added in a fixed order (age, height, extra details,
 * religion and caste, then city, state, country), each skipped when null or empty, and the running
 * string is reassigned after every step.
 */
package com.seldenor.search;

import android.content.Context;

import com.seldenor.AppState;
import com.seldenor.R;

import app.util.UiHelper;

import app.model.ProfileSummary;
import app.model.PromoResponse;
import app.model.SimilarProfilesResponse;
import app.model.ProfileSummary2;

/**
 * Holds only static methods and no fields of its own; the layout depends on
 * AppState.getInstance().ViewType read at call time, so the same profile can give different text
 * if that flag changes between calls.
 */
public class SearchResultBasicView {



    /**
     * Returns either a status message or the assembled summary for a ProfileSummary. Because
     * status codes are tested before anything else, mContext must be non-null whenever one of
     * those early returns fires. PHONEVERIFIED is dereferenced without a null check, so it must be
     * non-null for any profile that gets past the status codes.
     */
    public static String SearchBasicView(ProfileSummary mProfileSummary, Context mContext) {
        // The status codes 1, 5, 7 and 4 are tested before the phone flag, so a profile with
        // status 5 and PHONEVERIFIED "N" yields the sus_prof message rather than tmp_blk.
        if (mProfileSummary.PROFILESTATUS == 1)
            return mContext.getString(R.string.hid_prof);
        else if (mProfileSummary.PROFILESTATUS == 5)
            return mContext.getString(R.string.sus_prof);
        else if (mProfileSummary.PROFILESTATUS == 7)
            return mContext.getString(R.string.inv_prof);
        else if (mProfileSummary.PROFILESTATUS == 4)
            return mContext.getString(R.string.prof_nt_ext);
        else if (mProfileSummary.PHONEVERIFIED.equals("N")) {
            // Only the exact value "N" blocks the summary; "n", "" or any other value falls
            // through to the layout code.
            return mContext.getString(R.string.tmp_blk);
        } else {
            // Starts empty, so a profile whose fields are all null or empty produces "" rather
            // than a message.
            String mSearchContent = "";
            // True selects the brief layout; false selects the detail layout in the else branch.
            if (AppState.getInstance().ViewType) {
                // Brief View

                if (mProfileSummary.AGE != null && !mProfileSummary.AGE.equals("")) {
                    // Age is the first field, so it replaces the empty string instead of appending
                    // to it. The null check on mContext only matters here because the early
                    // returns, which would already have dereferenced it, did not fire; for example
                    // AGE "27" with a null context gives "27 Yrs".
                    mSearchContent = UiHelper.newStringBuilder("").append(mProfileSummary.AGE)
                            .append(" ")
                            .append(((mContext != null) ? mContext.getResources().getString(R.string.search_profile_years) : "Yrs")).toString();

                }
                // In the brief layout the height separator is ", ", so everything stays on one
                // line.
                if (mProfileSummary.HEIGHT != null && !mProfileSummary.HEIGHT.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, ", "), mProfileSummary.HEIGHT, ", ");


                // RELIGION is dereferenced unconditionally and must be non-null; CASTE is only
                // dereferenced here when RELIGION is empty, because || short-circuits. With
                // RELIGION "X" and CASTE "" the text gains "X: " and nothing for caste.
                if (!mProfileSummary.RELIGION.equals("") || !mProfileSummary.CASTE.equals("")) {
                    if (mProfileSummary.RELIGION != null && !mProfileSummary.RELIGION.equals(""))
                        mSearchContent += mProfileSummary.RELIGION + ": ";
                    if (mProfileSummary.CASTE != null && !mProfileSummary.CASTE.equals(""))
                        mSearchContent += mProfileSummary.CASTE + ", ";
                }


                // Location is added in the order city, state, country.
                if (mProfileSummary.CITY != null && !mProfileSummary.CITY.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.CITY, ", ");
                }

                if (mProfileSummary.STATE != null && !mProfileSummary.STATE.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.STATE, ", ");
                }

                // Country is the last field and is appended with no separator of its own.
                if (mProfileSummary.COUNTRY != null && !mProfileSummary.COUNTRY.equals(""))
                    mSearchContent = UiHelper.newStringBuilder(mSearchContent).append(mProfileSummary.COUNTRY).toString();


            } else {
                //Detail View

                if (mProfileSummary.AGE != null && !mProfileSummary.AGE.equals("")) {
                    mSearchContent = UiHelper.newStringBuilder("").append(mProfileSummary.AGE)
                            .append(" ")
                            .append(((mContext != null) ? mContext.getResources().getString(R.string.search_profile_years) : "Yrs")).toString();

                }
                // The ",<br>" separator ends the first display line after height, so education and
                // occupation begin on a second line when the string is shown as HTML.
                if (mProfileSummary.HEIGHT != null && !mProfileSummary.HEIGHT.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, ", "), mProfileSummary.HEIGHT, ",<br>");
                if (mProfileSummary.EDUCATION != null && !mProfileSummary.EDUCATION.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.EDUCATION, ", ");
                if (mProfileSummary.OCCUPATION != null && !mProfileSummary.OCCUPATION.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.OCCUPATION, ", ");

                // Annual income is added only when UiHelper.isMemberGender("F") returns true; of
                // all the overloads, only this branch ever shows income.
                if (UiHelper.isMemberGender("F")) {
                    if (mProfileSummary.ANNUALINCOME != null && !mProfileSummary.ANNUALINCOME.equals(""))
                        mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.ANNUALINCOME, ", ");
                }


                if (!mProfileSummary.RELIGION.equals("") || !mProfileSummary.CASTE.equals("")) {
                    if (mProfileSummary.RELIGION != null && !mProfileSummary.RELIGION.equals(""))
                        mSearchContent += mProfileSummary.RELIGION + ": ";
                    if (mProfileSummary.CASTE != null && !mProfileSummary.CASTE.equals(""))
                        mSearchContent += mProfileSummary.CASTE + ", ";

                    // The star is added only when RELIGION equals "Hindu" exactly,
                    // case-sensitively, so "hindu" skips it. It is nested in the religion/caste
                    // block and follows caste in the output.
                    if (mProfileSummary.RELIGION != null && !mProfileSummary.RELIGION.equals("") && mProfileSummary.RELIGION.equals("Hindu")) {
                        if (mProfileSummary.STAR != null && !mProfileSummary.STAR.equals(""))
                            mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.STAR, ", ");

                    }

                }

                if (mProfileSummary.CITY != null && !mProfileSummary.CITY.equals("")) {
                    // The "<br>" passed before the city puts the whole location part on its own
                    // line in the detail layout.
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, "<br>"), mProfileSummary.CITY, ", ");
                }

                if (mProfileSummary.STATE != null && !mProfileSummary.STATE.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.STATE, ", ");
                }

                if (mProfileSummary.COUNTRY != null && !mProfileSummary.COUNTRY.equals(""))
                    mSearchContent = UiHelper.newStringBuilder(mSearchContent).append(mProfileSummary.COUNTRY).toString();
            }


            // Returns the assembled text; the status-message paths have already returned above.
            return mSearchContent;

        }
    }


    /**
     * Applies the same status checks as the two-argument ProfileSummary overload, with an extra
     * flag that can force the brief layout. Its detail layout never adds income or star.
     */
    public static String SearchBasicView(ProfileSummary mProfileSummary, Context mContext, boolean mhideOpposite) {
        if (mProfileSummary.PROFILESTATUS == 1)
            return mContext.getString(R.string.hid_prof);
        else if (mProfileSummary.PROFILESTATUS == 5)
            return mContext.getString(R.string.sus_prof);
        else if (mProfileSummary.PROFILESTATUS == 7)
            return mContext.getString(R.string.inv_prof);
        else if (mProfileSummary.PROFILESTATUS == 4)
            return mContext.getString(R.string.prof_nt_ext);
        else if (mProfileSummary.PHONEVERIFIED.equals("N"))
            return mContext.getString(R.string.tmp_blk);

        else {
            String mSearchContent = "";
            // The detail layout is used only when ViewType is false and mhideOpposite is true; for
            // example ViewType false with mhideOpposite false still yields the brief layout.
            if (AppState.getInstance().ViewType || !mhideOpposite) {
                // Brief View

                if (mProfileSummary.AGE != null && !mProfileSummary.AGE.equals("")) {
                    mSearchContent = UiHelper.newStringBuilder("").append(mProfileSummary.AGE)
                            .append(" ")
                            .append(((mContext != null) ? mContext.getResources().getString(R.string.search_profile_years) : "Yrs")).toString();

                }
                if (mProfileSummary.HEIGHT != null && !mProfileSummary.HEIGHT.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, ", "), mProfileSummary.HEIGHT, ", ");


                // The same precondition holds as in the other overloads: RELIGION must be
                // non-null, and CASTE is read here only when RELIGION is empty.
                if (!mProfileSummary.RELIGION.equals("") || !mProfileSummary.CASTE.equals("")) {
                    if (mProfileSummary.RELIGION != null && !mProfileSummary.RELIGION.equals(""))
                        mSearchContent += mProfileSummary.RELIGION + ": ";
                    if (mProfileSummary.CASTE != null && !mProfileSummary.CASTE.equals(""))
                        mSearchContent += mProfileSummary.CASTE + ", ";
                }


                if (mProfileSummary.CITY != null && !mProfileSummary.CITY.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.CITY, ", ");
                }

                if (mProfileSummary.STATE != null && !mProfileSummary.STATE.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.STATE, ", ");
                }

                if (mProfileSummary.COUNTRY != null && !mProfileSummary.COUNTRY.equals(""))
                    mSearchContent = UiHelper.newStringBuilder(mSearchContent).append(mProfileSummary.COUNTRY).toString();


            } else {
                //Detail View

                if (mProfileSummary.AGE != null && !mProfileSummary.AGE.equals("")) {
                    mSearchContent = UiHelper.newStringBuilder("").append(mProfileSummary.AGE)
                            .append(" ")
                            .append(((mContext != null) ? mContext.getResources().getString(R.string.search_profile_years) : "Yrs")).toString();

                }
                if (mProfileSummary.HEIGHT != null && !mProfileSummary.HEIGHT.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, ", "), mProfileSummary.HEIGHT, ",<br>");
                if (mProfileSummary.EDUCATION != null && !mProfileSummary.EDUCATION.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.EDUCATION, ", ");
                if (mProfileSummary.OCCUPATION != null && !mProfileSummary.OCCUPATION.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.OCCUPATION, ", ");


                // Unlike the two-argument detail layout, this block appends religion and caste
                // only, with no Hindu star check.
                if (!mProfileSummary.RELIGION.equals("") || !mProfileSummary.CASTE.equals("")) {
                    if (mProfileSummary.RELIGION != null && !mProfileSummary.RELIGION.equals(""))
                        mSearchContent += mProfileSummary.RELIGION + ": ";
                    if (mProfileSummary.CASTE != null && !mProfileSummary.CASTE.equals(""))
                        mSearchContent += mProfileSummary.CASTE + ", ";
                }

                if (mProfileSummary.CITY != null && !mProfileSummary.CITY.equals("")) {
                    // The "<br>" before the city moves location to its own line, matching the
                    // other detail layouts.
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, "<br>"), mProfileSummary.CITY, ", ");
                }

                if (mProfileSummary.STATE != null && !mProfileSummary.STATE.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.STATE, ", ");
                }

                if (mProfileSummary.COUNTRY != null && !mProfileSummary.COUNTRY.equals(""))
                    mSearchContent = UiHelper.newStringBuilder(mSearchContent).append(mProfileSummary.COUNTRY).toString();
            }


            // Returns the summary, or "" if every field was skipped.
            return mSearchContent;
        }
    }

    /**
     * Returns a status message or a summary for a promoted member profile, using the same status
     * codes and phone check as the ProfileSummary overloads. Its detail layout has no income or
     * star, and its brief layout appends religion and caste through UiHelper rather than plain
     * concatenation.
     */
    public static String SearchBasicView(PromoResponse.MemberProfile mProfile, Context mContext) {
        if (mProfile.PROFILESTATUS == 1)
            return mContext.getString(R.string.hid_prof);
        else if (mProfile.PROFILESTATUS == 5)
            return mContext.getString(R.string.sus_prof);
        else if (mProfile.PROFILESTATUS == 7)
            return mContext.getString(R.string.inv_prof);
        else if (mProfile.PROFILESTATUS == 4)
            return mContext.getString(R.string.prof_nt_ext);
        else if (mProfile.PHONEVERIFIED.equals("N"))
            return mContext.getString(R.string.tmp_blk);
        else {
            String mSearchContent = "";
            // The condition is negated compared with the ProfileSummary overloads, so the detail
            // branch comes first here, but the mapping is the same: false means detail and true
            // means brief.
            if (!AppState.getInstance().ViewType) {
                //Detail View

                if (mProfile.AGE != null && !mProfile.AGE.equals("")) {
                    mSearchContent = UiHelper.newStringBuilder("").append(mProfile.AGE)
                            .append(" ")
                            .append(((mContext != null) ? mContext.getResources().getString(R.string.search_profile_years) : "Yrs")).toString();

                }
                if (mProfile.HEIGHT != null && !mProfile.HEIGHT.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, ", "), mProfile.HEIGHT, ",<br>");
                if (mProfile.EDUCATION != null && !mProfile.EDUCATION.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfile.EDUCATION, ", ");
                if (mProfile.OCCUPATION != null && !mProfile.OCCUPATION.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfile.OCCUPATION, ", ");

                // RELIGION must be non-null for this test, and CASTE is evaluated only when
                // RELIGION is empty.
                if (!mProfile.RELIGION.equals("") || !mProfile.CASTE.equals("")) {
                    if (mProfile.RELIGION != null && !mProfile.RELIGION.equals(""))
                        mSearchContent += mProfile.RELIGION + ": ";
                    if (mProfile.CASTE != null && !mProfile.CASTE.equals(""))
                        mSearchContent += mProfile.CASTE + ", ";
                }


                if (mProfile.CITY != null && !mProfile.CITY.equals("")) {
                    // The "<br>" before the city starts the location line in the detail layout.
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, "<br>"), mProfile.CITY, ", ");
                }

                if (mProfile.STATE != null && !mProfile.STATE.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfile.STATE, ", ");
                }

                if (mProfile.COUNTRY != null && !mProfile.COUNTRY.equals(""))
                    mSearchContent = UiHelper.newStringBuilder(mSearchContent).append(mProfile.COUNTRY).toString();


            } else {
                // Brief View

                if (mProfile.AGE != null && !mProfile.AGE.equals("")) {
                    mSearchContent = UiHelper.newStringBuilder("").append(mProfile.AGE)
                            .append(" ")
                            .append(((mContext != null) ? mContext.getResources().getString(R.string.search_profile_years) : "Yrs")).toString();

                }
                if (mProfile.HEIGHT != null && !mProfile.HEIGHT.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, ", "), mProfile.HEIGHT, ", ");

                if (!mProfile.RELIGION.equals("") || !mProfile.CASTE.equals("")) {
                    // Religion is passed with ": " as its separator so that caste follows it in a
                    // "religion: caste" form, as in the other layouts.
                    if (mProfile.RELIGION != null && !mProfile.RELIGION.equals(""))
                        mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfile.RELIGION, ": ");
                    if (mProfile.CASTE != null && !mProfile.CASTE.equals(""))
                        mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfile.CASTE, ", ");
                }

                if (mProfile.CITY != null && !mProfile.CITY.equals("")) {
                    // In the brief layout the city is appended without a preceding "<br>", so
                    // location stays on the same line.
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfile.CITY, ", ");
                }

                if (mProfile.STATE != null && !mProfile.STATE.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfile.STATE, ", ");
                }

                if (mProfile.COUNTRY != null && !mProfile.COUNTRY.equals(""))
                    mSearchContent = UiHelper.newStringBuilder(mSearchContent).append(mProfile.COUNTRY).toString();
            }


            // Returns the assembled string; the status messages returned earlier.
            return mSearchContent;
        }
    }

    /**
     * Returns a summary for a similar-profile entry. It has no PROFILESTATUS checks, only the
     * phone flag, so mContext is needed up front only when PHONEVERIFIED is "N", and PHONEVERIFIED
     * must be non-null. The detail layout includes the Hindu star; the brief layout matches the
     * promo overload.
     */
    public static String SearchBasicView(SimilarProfilesResponse.SimilarProfile mSimilarProfile, Context mContext) {
        if (mSimilarProfile.PHONEVERIFIED.equals("N"))
            return mContext.getString(R.string.tmp_blk);
        else {
            String mSearchContent = "";
            // False selects the detail layout; the else branch builds the brief layout.
            if (!AppState.getInstance().ViewType) {

                if (mSimilarProfile.AGE != null && !mSimilarProfile.AGE.equals("")) {
                    mSearchContent = UiHelper.newStringBuilder("").append(mSimilarProfile.AGE)
                            .append(" ")
                            .append(((mContext != null) ? mContext.getResources().getString(R.string.search_profile_years) : "Yrs"))
                            .toString();

                }
                if (mSimilarProfile.HEIGHT != null && !mSimilarProfile.HEIGHT.equals("")) {
                    // ",<br>" after height ends the first display line before education and
                    // occupation.
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, ", "), mSimilarProfile.HEIGHT, ",<br>");
                }
                if (mSimilarProfile.EDUCATION != null && !mSimilarProfile.EDUCATION.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mSimilarProfile.EDUCATION, ", ");
                }
                if (mSimilarProfile.OCCUPATION != null && !mSimilarProfile.OCCUPATION.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mSimilarProfile.OCCUPATION, ", ");
                }
                // RELIGION must be non-null, while CASTE is read here only when RELIGION is empty.
                if (!mSimilarProfile.RELIGION.equals("") || !mSimilarProfile.CASTE.equals("")) {
                    if (mSimilarProfile.RELIGION != null && !mSimilarProfile.RELIGION.equals("")) {
                        mSearchContent += mSimilarProfile.RELIGION + ": ";
                    }
                    if (mSimilarProfile.CASTE != null && !mSimilarProfile.CASTE.equals("")) {
                        mSearchContent += mSimilarProfile.CASTE + ", ";
                    }
                    // The star is appended only for an exact "Hindu" match, after religion and
                    // caste.
                    if (mSimilarProfile.RELIGION != null && !mSimilarProfile.RELIGION.equals("") && mSimilarProfile.RELIGION.equals("Hindu")) {
                        if (mSimilarProfile.STAR != null && !mSimilarProfile.STAR.equals("")) {
                            mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mSimilarProfile.STAR, ", ");
                        }
                    }
                }
                if (mSimilarProfile.CITY != null && !mSimilarProfile.CITY.equals("")) {
                    // "<br>" before the city puts location on its own line.
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, "<br>"), mSimilarProfile.CITY, ", ");
                }
                if (mSimilarProfile.STATE != null && !mSimilarProfile.STATE.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mSimilarProfile.STATE, ", ");
                }
                if (mSimilarProfile.COUNTRY != null && !mSimilarProfile.COUNTRY.equals("")) {
                    mSearchContent = UiHelper.newStringBuilder(mSearchContent).append(mSimilarProfile.COUNTRY).toString();
                }
            } else {

                if (mSimilarProfile.AGE != null && !mSimilarProfile.AGE.equals("")) {
                    mSearchContent = UiHelper.newStringBuilder("").append(mSimilarProfile.AGE)
                            .append(" ")
                            .append(((mContext != null) ? mContext.getResources().getString(R.string.search_profile_years) : "Yrs"))
                            .toString();
                }
                if (mSimilarProfile.HEIGHT != null && !mSimilarProfile.HEIGHT.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, ", "), mSimilarProfile.HEIGHT, ", ");
                }
                // The brief layout omits education, occupation and star, keeping only age, height,
                // religion, caste and location.
                if (!mSimilarProfile.RELIGION.equals("") || !mSimilarProfile.CASTE.equals("")) {
                    if (mSimilarProfile.RELIGION != null && !mSimilarProfile.RELIGION.equals("")) {
                        mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mSimilarProfile.RELIGION, ": ");
                    }
                    if (mSimilarProfile.CASTE != null && !mSimilarProfile.CASTE.equals("")) {
                        mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mSimilarProfile.CASTE, ", ");
                    }
                }
                if (mSimilarProfile.CITY != null && !mSimilarProfile.CITY.equals("")) {
                    // No "<br>" here, so the brief summary stays on a single line.
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mSimilarProfile.CITY, ", ");
                }
                if (mSimilarProfile.STATE != null && !mSimilarProfile.STATE.equals("")) {
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mSimilarProfile.STATE, ", ");
                }
                if (mSimilarProfile.COUNTRY != null && !mSimilarProfile.COUNTRY.equals("")) {
                    mSearchContent = UiHelper.newStringBuilder(mSearchContent).append(mSimilarProfile.COUNTRY).toString();
                }
            }
            // Returns the summary, or "" when all fields were empty.
            return mSearchContent;
        }
    }

    /**
     * Builds a summary for ProfileSummary2 with no status or phone checks and no ViewType switch,
     * so it always uses the detail layout with the Hindu star. mContext is only read behind a null
     * check, so a null context works and gives "Yrs". RELIGION must still be non-null.
     */
    public static String SearchBasicView(ProfileSummary2 mProfileSummary, Context mContext) {
        String mSearchContent = "";
        // AGE is numeric here, and 0 is treated as missing; any other value, including a negative
        // one, is shown, so AGE 31 becomes "31" followed by a space and the years word.
        if (mProfileSummary.AGE != 0)
            mSearchContent = UiHelper.newStringBuilder("").append((mProfileSummary.AGE))
                    .append(" ")
                    .append(((mContext != null) ? mContext.getResources().getString(R.string.search_profile_years) : "Yrs")).toString();
        if (mProfileSummary.HEIGHT != null && !mProfileSummary.HEIGHT.equals(""))
            mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, ", "), mProfileSummary.HEIGHT, ",<br>");
        if (mProfileSummary.EDUCATION != null && !mProfileSummary.EDUCATION.equals(""))
            mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.EDUCATION, ", ");
        if (mProfileSummary.OCCUPATION != null && !mProfileSummary.OCCUPATION.equals(""))
            mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.OCCUPATION, ", ");

        // CASTE is evaluated only when RELIGION is empty; both are appended through UiHelper,
        // religion with ": " and caste with ", ".
        if (!mProfileSummary.RELIGION.equals("") || !mProfileSummary.CASTE.equals("")) {
            if (mProfileSummary.RELIGION != null && !mProfileSummary.RELIGION.equals(""))
                mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.RELIGION, ": ");
            if (mProfileSummary.CASTE != null && !mProfileSummary.CASTE.equals(""))
                mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.CASTE, ", ");

            // The star is appended only for an exact, case-sensitive "Hindu" religion, after
            // caste.
            if (mProfileSummary.RELIGION != null && !mProfileSummary.RELIGION.equals("") && mProfileSummary.RELIGION.equals("Hindu")) {
                if (mProfileSummary.STAR != null && !mProfileSummary.STAR.equals(""))
                    mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.STAR, ", ");

            }

        }

        if (mProfileSummary.CITY != null && !mProfileSummary.CITY.equals("")) {
            // "<br>" before the city places location on a separate line, matching the other detail
            // layouts.
            mSearchContent = UiHelper.appendTwoStrings(UiHelper.newBuilderTwoStrings(mSearchContent, "<br>"), mProfileSummary.CITY, ", ");
        }

        if (mProfileSummary.STATE != null && !mProfileSummary.STATE.equals("")) {
            mSearchContent = UiHelper.appendTwoStrings(UiHelper.newStringBuilder(mSearchContent), mProfileSummary.STATE, ", ");
        }

        if (mProfileSummary.COUNTRY != null && !mProfileSummary.COUNTRY.equals(""))
            mSearchContent = UiHelper.newStringBuilder(mSearchContent).append(mProfileSummary.COUNTRY).toString();

        // Returns the assembled string; there is no message path in this overload, so every input
        // yields summary text or "".
        return mSearchContent;


    }

}

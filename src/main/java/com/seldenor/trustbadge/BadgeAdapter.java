/*
 * Builds one row per trust badge and decides, per row, whether it shows its ways to earn the
 * badge. onBindViewHolder picks the title and inputs by BADGETYPE, folds the server's flags and
 * statuses into one state string through state (with any and review for badges made of two
 * documents), and only when open accepts that state fills the row's actions container with buttons
 * through addDocument and addAction. Each button forwards to the BadgeItemClickListener, and label
 * turns the same state into the status text.
 */
package com.seldenor.trustbadge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.widget.LoginButton;
import com.seldenor.R;

import java.util.ArrayList;

/**
 * The four trust badges (identity, profession, profile, social), one row each: its title, its
 * state, and while it is not verified nor under review, the ways to earn it (documents to upload,
 * a selfie, a photo, the location, Facebook).
 */
public class BadgeAdapter extends RecyclerView.Adapter<BadgeAdapter.VhTrustBadge> {

    /** A badge's state as the server gives it: not submitted, under review, verified, rejected. */
    public static final String STATUS_NONE = "0", STATUS_REVIEW = "1", STATUS_VERIFIED = "2", STATUS_REJECTED = "3";

    /**
     * Implemented by the host screen; every action button built in onBindViewHolder ends in one of
     * these calls, so the listener must be set before a row can be clicked.
     */
    public interface BadgeItemClickListener {
        void onAddPhotoClick();

        void onEditLocationClick();

        /** documentType: licence, pan, passport, education, salaryslip or selfie; pageType: front, back or "". */
        void onBadgeItemClick(String documentType, String pageType);

        /**
         * index is the adapter position the row was bound at; fbLoginBtn is a new LoginButton
         * built from mContext on each click.
         */
        void facebookClick(int index, LoginButton fbLoginBtn);
    }

    public Context mContext;
    public ArrayList<TrustBadgePojo> badgesList;
    public BadgeItemClickListener listener;

    public BadgeAdapter(Context context, ArrayList<TrustBadgePojo> badgesList, BadgeItemClickListener listener) {
        this.mContext = context;
        this.badgesList = badgesList;
        this.listener = listener;
    }

    /**
     * Caches the three views of trust_badge_row so binding does no lookups; actions is the
     * container that is emptied and refilled on every bind.
     */
    public static class VhTrustBadge extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView status;
        public LinearLayout actions;

        public VhTrustBadge(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.badge_title);
            status = itemView.findViewById(R.id.badge_sub_title);
            actions = itemView.findViewById(R.id.badge_actions);
        }
    }

    @Override
    public VhTrustBadge onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VhTrustBadge(LayoutInflater.from(parent.getContext()).inflate(R.layout.trust_badge_row, parent, false));
    }

    @Override
    public int getItemCount() {
        return badgesList.size();
    }

    @Override
    public void onBindViewHolder(VhTrustBadge holder, final int position) {
        TrustBadgePojo badge = badgesList.get(position);
        // Holders are recycled between badges, so the buttons of the badge shown before must go;
        // without this a reused row would stack the old badge's buttons above the new ones.
        holder.actions.removeAllViews();
        String state;
        // Any BADGETYPE other than identity, profession and profile falls to the social branch.
        switch (badge.BADGETYPE) {
            case TrustBadgePojo.BADGE_IDENTITY:
                holder.title.setText(R.string.identity_badge_title);
                state = state(badge.IDENTITYVERIFIED, badge.IDENTITYSTATUS);
                if (open(state)) {
                    addDocument(holder, R.string.badge_licence_front, "licence", "front");
                    addDocument(holder, R.string.badge_licence_back, "licence", "back");
                    addDocument(holder, R.string.upload_pan, "pan", "");
                    addDocument(holder, R.string.badge_passport_front, "passport", "front");
                    addDocument(holder, R.string.badge_passport_back, "passport", "back");
                }
                break;
            case TrustBadgePojo.BADGE_PROFESSION:
                holder.title.setText(R.string.professional_badge_title);
                // Either flag verifies the badge: education "Y", salary slip "N" gives "Y" and so
                // verified. With neither flag, education "3" and salary slip "1" give "1", under
                // review, and no buttons are added.
                state = state(any(badge.EDUCATIONVERIFIED, badge.SALARYSLIPVERIFIED),
                        review(badge.EDUCATIONSTATUS, badge.SALARYSLIPSTATUS));
                if (open(state)) {
                    addDocument(holder, R.string.upload_edu_certifi, "education", "");
                    addDocument(holder, R.string.upload_salary_certifi, "salaryslip", "");
                }
                break;
            case TrustBadgePojo.BADGE_PROFILE:
                holder.title.setText(R.string.profile_badge_title);
                state = state(badge.PROFILEVERIFIED, badge.PROFILESTATUS);
                if (open(state)) {
                    addAction(holder, R.string.add_photo, v -> listener.onAddPhotoClick());
                    addDocument(holder, R.string.badge_take_selfie, "selfie", "");
                    // The location button hides once the location alone is verified, even while
                    // the badge itself is still open.
                    if (!STATUS_VERIFIED.equals(badge.LOCATIONSTATUS)) {
                        addAction(holder, R.string.badge_edit_location, v -> listener.onEditLocationClick());
                    }
                }
                break;
            default:
                holder.title.setText(R.string.social_badge_title);
                state = state(any(badge.FACEBOOKVERIFIED, badge.LINKEDINVERIFIED), badge.FACEBOOKSTATUS);
                // Unlike the other badges, only FACEBOOKSTATUS feeds the status here, while either
                // the Facebook or the LinkedIn flag verifies the badge.
                if (open(state)) {
                    addAction(holder, R.string.badge_verify_facebook,
                            v -> listener.facebookClick(position, new LoginButton(mContext)));
                }
                break;
        }
        // state is never null here: state returns verified, none, or a status that is neither null
        // nor empty, so the switch in label is safe.
        holder.status.setText(label(state));
    }

    /** The badge's state: verified when the server says so, else the status it gives (none when absent). */
    static String state(String verified, String status) {
        // The flag wins over any status: "y" or "Y" gives verified even if the status says
        // rejected.
        if ("Y".equalsIgnoreCase(verified)) {
            return STATUS_VERIFIED;
        }
        // Any other non-empty status passes through unchanged; an unknown one such as "5" is
        // labelled not verified and is not open, so its row gets no buttons.
        return status == null || status.isEmpty() ? STATUS_NONE : status;
    }

    /** Whether the member can still submit something for it. */
    static boolean open(String state) {
        // Verified and under review both close the badge, so its row shows only the title and
        // status.
        return STATUS_NONE.equals(state) || STATUS_REJECTED.equals(state);
    }

    /**
     * "N" is never "Y", so state treats it like any other value that is not verified.
     */
    private static String any(String first, String second) {
        return "Y".equalsIgnoreCase(first) || "Y".equalsIgnoreCase(second) ? "Y" : "N";
    }

    /** Of two documents' states, the one that says most: under review over rejected over none. */
    private static String review(String first, String second) {
        // The array order is the precedence: first "3" and second "1" gives "1". When neither
        // document is "1" or "3" (for example "0" and "2"), the result is none.
        for (String wanted : new String[]{STATUS_REVIEW, STATUS_REJECTED}) {
            if (wanted.equals(first) || wanted.equals(second)) {
                return wanted;
            }
        }
        return STATUS_NONE;
    }

    /**
     * Any state outside verified, review and rejected, including none, shows as not verified.
     */
    private int label(String state) {
        switch (state) {
            case STATUS_VERIFIED:
                return R.string.badge_verified;
            case STATUS_REVIEW:
                return R.string.badge_under_review;
            case STATUS_REJECTED:
                return R.string.badge_rejected;
            default:
                return R.string.badge_not_verified;
        }
    }

    /**
     * documentType and pageType reach the listener verbatim; single-page documents pass "" as the
     * page.
     */
    private void addDocument(VhTrustBadge holder, int text, final String documentType, final String pageType) {
        addAction(holder, text, v -> listener.onBadgeItemClick(documentType, pageType));
    }

    /**
     * Buttons are built from mContext and appended in call order, so the order of the addDocument
     * and addAction calls is the order on screen.
     */
    private void addAction(VhTrustBadge holder, int text, View.OnClickListener click) {
        Button button = new Button(mContext);
        button.setText(text);
        button.setOnClickListener(click);
        holder.actions.addView(button);
    }
}

/*
 * Backs a RecyclerView with one of two lists, chosen by which constructor is used. The other list
 * field is left null, and both binding and counting test shortlisted for null to pick the mode.
 * Each row is a ProfileCardHolder: a tap on the row opens the profile. The buttons pass the
 * profile id, an action id, the row's current adapter position and the name to the host.
 * onActivityResult passes the confirm-interest popup's photo permission to Constants.PhotoAllowAPI
 * with the host's listener and API service.
 */
package com.seldenor.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.ArrayList;

import app.model.ProfileSummary;
import app.model.SearchResults;
import app.model.ShortlistResponse;

/**
 * The rows of EIPmIntermediate: shortlisted members (type 2) with a send-interest button, or
 * pending interests with their reply actions (primary: accept, first secondary: decline). A tap
 * on a row opens the profile; the buttons go to EIPmIntermediate.callfromAdaptor.
 */
public class EIPMintermediateAdaptor extends RecyclerView.Adapter<ProfileCardHolder> {
    public final ArrayList<ShortlistResponse.ShortlistedProfile> shortlisted;
    public final ArrayList<SearchResults.CommunicationRecord> pending;
    public final EIPmIntermediate host;

    /**
     * Shortlist mode: pending stays null, which makes every bind and count read shortlisted.
     */
    public EIPMintermediateAdaptor(ArrayList<ShortlistResponse.ShortlistedProfile> shortlisted, EIPmIntermediate host, int type) {
        this.shortlisted = shortlisted;
        this.pending = null;
        this.host = host;
    }

    /**
     * Pending-interest mode: shortlisted stays null, so binding falls through to the pending
     * branch.
     */
    public EIPMintermediateAdaptor(ArrayList<SearchResults.CommunicationRecord> pending, EIPmIntermediate host) {
        this.shortlisted = null;
        this.pending = pending;
        this.host = host;
    }

    @Override
    public ProfileCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProfileCardHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(final ProfileCardHolder holder, int position) {
        if (shortlisted != null) {
            final ProfileSummary profile = shortlisted.get(position).PROFILE;
            // Details fall back to "age, city" when BasicDetails is missing; AGE 27 and CITY
            // "Pune" give "27, Pune".
            holder.bind(profile.NAME, profile.BasicDetails != null ? profile.BasicDetails : profile.AGE + ", " + profile.CITY, profile.THUMBNAME);
            holder.itemView.setOnClickListener(v -> ProfileCardHolder.openProfile(v.getContext(), profile.MATRIID, profile.NAME));
            holder.action.setText(R.string.send_interest);
            // The send-interest button passes action id 10000 to the host. getAdapterPosition is
            // read at tap time, so the position stays right after rows above have moved.
            holder.action.setOnClickListener(v -> host.callfromAdaptor(profile.MATRIID, 10000, holder.getAdapterPosition(), profile.NAME));
            // Hiding the second button matters because holders are recycled between modes. The
            // return keeps the pending-mode code below from running.
            holder.action2.setVisibility(View.GONE);
            return;
        }
        final SearchResults.ProfileSummary profile = pending.get(position).PROFILE;
        holder.bind(profile.NAME, profile.BasicDetails != null ? profile.BasicDetails : profile.AGE + ", " + profile.CITY, profile.THUMBNAME);
        holder.itemView.setOnClickListener(v -> ProfileCardHolder.openProfile(v.getContext(), profile.MATRIID, profile.NAME));
        final SearchResults.CommunicationAction action = pending.get(position).COMMUNICATIONACTION;
        // A missing action block or primary action hides the button, so a recycled holder does not
        // show the previous row's label and listener.
        if (action != null && action.PRIMARYACTION != null) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(action.PRIMARYACTION.LABEL);
            holder.action.setOnClickListener(v -> host.callfromAdaptor(profile.MATRIID, action.PRIMARYACTION.ID, holder.getAdapterPosition(), profile.NAME));
        } else {
            holder.action.setVisibility(View.GONE);
        }
        // Only the first secondary action is shown; any further entries in the list get no button.
        if (action != null && action.SECONDARYACTION != null && !action.SECONDARYACTION.isEmpty()) {
            holder.action2.setVisibility(View.VISIBLE);
            holder.action2.setText(action.SECONDARYACTION.get(0).LABEL);
            holder.action2.setOnClickListener(v -> host.callfromAdaptor(profile.MATRIID, action.SECONDARYACTION.get(0).ID, holder.getAdapterPosition(), profile.NAME));
        } else {
            holder.action2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the constructor set.
        return shortlisted != null ? shortlisted.size() : pending.size();
    }

    /** The confirm-interest popup (1377/1378) answered: allow the member to see one's photo when ticked. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when the popup returned Photo_allow "1" together with a member id; any other
        // result is ignored.
        if (data != null && "1".equals(data.getStringExtra("Photo_allow")) && data.getStringExtra("MatriId") != null) {
            Constants.PhotoAllowAPI(data.getStringExtra("MatriId"), host.mListener, host.RetroApiCall);
        }
    }
}

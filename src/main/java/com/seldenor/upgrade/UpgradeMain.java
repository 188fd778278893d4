/*
 * Builds on ChooseUpgradePackages, which supplies loadPackages, the
 * onPackagesLoaded/onPackagesFailed callbacks, upgrade_pkg, pkg_currency, tollfree_number,
 * selectedPkgName and subscribeMemberShip. onCreate binds the views, keeps the two fragment tabs
 * disabled and starts the load. A successful load lists the regular packages, enables those tabs
 * and, for the elite promo, switches to the assisted tab. Tab 0 shows the package scroll list;
 * tabs 1 and 2 hide it and put a new fragment in the container. A pay button records the package
 * name, then starts the subscription.
 */
package com.seldenor.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.PackageListResponse;

import com.seldenor.R;

/**
 * The upgrade landing: the membership packages on offer for this member (1111, priced in the
 * member's currency), each with its pay button, and two more tabs for the assisted packages
 * (ChoosePersonalizedServicesFrag) and the till-you-marry packages (ChooseTillUMarryFrag).
 * Extras, as its starters send them: "source" (the upsell point, sent as OTHERPAYSOURCE),
 * "GA_track", "parentreg" (from registration), "IntermediateCall"/"Member_Name"/"fromsrchURL"/
 * "imagebitmap" (the member the upgrade is for; handed on to the fragments as their promo
 * bundle), "elitepromo" 1 (opens the assisted tab).
 */
public class UpgradeMain extends ChooseUpgradePackages implements View.OnClickListener,
        ChoosePersonalizedServicesFrag.OnFragmentInteractionListener, ChooseTillUMarryFrag.OnFragmentInteractionListener {

    public TextView upgrade_title, upgrade_error, upgrade_helpline;
    public TextView upgrade_tab_packages, upgrade_tab_assisted, upgrade_tab_tum;
    public ProgressBar upgrade_progress;
    public LinearLayout upgrade_pkg_list;
    public View upgrade_pkg_scroll, upgrade_frag_container;
    /** 0 packages, 1 assisted, 2 till you marry. */
    public int selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_main);
        upgrade_title = findViewById(R.id.upgrade_title);
        upgrade_error = findViewById(R.id.upgrade_error);
        upgrade_helpline = findViewById(R.id.upgrade_helpline);
        upgrade_tab_packages = findViewById(R.id.upgrade_tab_packages);
        upgrade_tab_assisted = findViewById(R.id.upgrade_tab_assisted);
        upgrade_tab_tum = findViewById(R.id.upgrade_tab_tum);
        upgrade_progress = findViewById(R.id.upgrade_progress);
        upgrade_pkg_list = findViewById(R.id.upgrade_pkg_list);
        upgrade_pkg_scroll = findViewById(R.id.upgrade_pkg_scroll);
        upgrade_frag_container = findViewById(R.id.upgrade_frag_container);
        upgrade_tab_packages.setOnClickListener(this);
        upgrade_tab_assisted.setOnClickListener(this);
        upgrade_tab_tum.setOnClickListener(this);

        regsource = getIntent().getBooleanExtra("parentreg", false);
        String memberName = getIntent().getStringExtra("Member_Name");
        upgrade_title.setText(memberName != null && !memberName.isEmpty()
                ? getString(R.string.upgrade_title_for, memberName) : getString(R.string.upgrade_membership));
        // Stays disabled until onPackagesLoaded enables it. After onPackagesFailed the member
        // remains on the package tab.
        upgrade_tab_assisted.setEnabled(false);
        upgrade_tab_tum.setEnabled(false);
        loadPackages(getIntent().getStringExtra("source"));
    }

    @Override
    protected void onPackagesLoaded(PackageListResponse response) {
        upgrade_progress.setVisibility(View.GONE);
        upgrade_error.setVisibility(View.GONE);
        upgrade_helpline.setText(getString(R.string.upgrade_helpline, tollfree_number));
        showPackages();
        upgrade_tab_assisted.setEnabled(true);
        upgrade_tab_tum.setEnabled(true);
        Bundle extras = getIntent().getExtras();
        // Jumps to the assisted tab only while tab 0 is still selected, so a tab the member
        // already chose is not overridden.
        if (extras != null && extras.getInt("elitepromo", 0) == 1 && selectedTab == 0) {
            showTab(1);
        }
    }

    @Override
    protected void onPackagesFailed(String message) {
        upgrade_progress.setVisibility(View.GONE);
        upgrade_error.setVisibility(View.VISIBLE);
        upgrade_error.setText(R.string.upgrade_no_packages);
    }

    /** The regular packages (those of no other tab), one row each. */
    public void showPackages() {
        // Cleared first so a reload through recreate does not add a second copy of every row.
        upgrade_pkg_list.removeAllViews();
        // With no package list the screen keeps the empty list.
        if (upgrade_pkg == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final PackageListResponse.PackageOffer offer : upgrade_pkg) {
            // These ids are listed on the other two tabs, so they are skipped here to avoid
            // showing them twice.
            if (isAssisted(offer.PKGID) || isTillYouMarry(offer.PKGID)) {
                continue;
            }
            View row = inflater.inflate(R.layout.upgrade_package_row, upgrade_pkg_list, false);
            // Integer division: 90 gives 3 and 45 gives 1, dropping the remainder. The same value
            // goes to subscribeMemberShip.
            final int months = offer.PKGDURATION / 30;
            ((TextView) row.findViewById(R.id.pkg_row_name)).setText(offer.PKGNAME);
            ((TextView) row.findViewById(R.id.pkg_row_duration)).setText(
                    getString(R.string.upgrade_pkg_months, months, offer.PKGPHONECOUNT));
            TextView actual = row.findViewById(R.id.pkg_row_actual);
            // The higher original price is shown only when it beats the offer. For example, 5000
            // against 3500 shows both, while equal rates hide it. Each row is freshly inflated, so
            // the hidden state never carries over.
            if (offer.PKGACTUALRATE > offer.PKGRATE) {
                actual.setText(getString(R.string.upgrade_pkg_price, pkg_currency, offer.PKGACTUALRATE));
            } else {
                actual.setVisibility(View.GONE);
            }
            ((TextView) row.findViewById(R.id.pkg_row_price)).setText(
                    getString(R.string.upgrade_pkg_price, pkg_currency, offer.PKGRATE));
            row.findViewById(R.id.pkg_row_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assigned before subscribeMemberShip runs, so the name is already in place
                    // during the subscription flow.
                    selectedPkgName = offer.PKGNAME;
                    subscribeMemberShip(offer.PKGID, String.valueOf(offer.PKGRATE), months);
                }
            });
            upgrade_pkg_list.addView(row);
        }
    }

    /** The assisted packages ChoosePersonalizedServicesFrag shows. */
    static boolean isAssisted(int pkgId) {
        // Fixed ids. A package moved to this tab must be added here too, or it also shows in the
        // regular list.
        return pkgId == 48 || pkgId == 80 || pkgId == 241;
    }

    /** The till-you-marry packages ChooseTillUMarryFrag shows. */
    static boolean isTillYouMarry(int pkgId) {
        return pkgId == 237 || pkgId == 238 || pkgId == 239;
    }

    public void showTab(int tab) {
        // Recorded for every tab, including 0, so onPackagesLoaded can tell whether the member has
        // left the package tab.
        selectedTab = tab;
        if (tab == 0) {
            upgrade_pkg_scroll.setVisibility(View.VISIBLE);
            upgrade_frag_container.setVisibility(View.GONE);
            return;
        }
        // Falls back to an empty bundle so the fragments always get a non-null promo bundle, and
        // IntermediateCall defaults to 0.
        Bundle promo = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Fragment fragment = tab == 1
                ? ChoosePersonalizedServicesFrag.newInstance(tab, promo.getInt("IntermediateCall", 0), promo)
                : ChooseTillUMarryFrag.newInstance(tab, promo);
        upgrade_pkg_scroll.setVisibility(View.GONE);
        upgrade_frag_container.setVisibility(View.VISIBLE);
        // replace drops the previous fragment, and nothing is added to the back stack, so Back
        // leaves the activity rather than returning to the earlier tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.upgrade_frag_container, fragment).commit();
    }

    /** A fragment asks for its page again (after a refresh): the packages are loaded anew and the page shown. */
    @Override
    public void recreate(String type, int page) {
        // The progress bar comes back until onPackagesLoaded or onPackagesFailed hides it again.
        upgrade_progress.setVisibility(View.VISIBLE);
        loadPackages(getIntent().getStringExtra("source"));
        // Runs at once, before the new packages arrive.
        showTab(page);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.upgrade_tab_packages) {
            showTab(0);
        } else if (id == R.id.upgrade_tab_assisted) {
            showTab(1);
        } else if (id == R.id.upgrade_tab_tum) {
            showTab(2);
        }
    }
}

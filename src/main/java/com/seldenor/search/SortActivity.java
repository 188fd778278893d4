/*
 * Shows a sort picker with four options over the current result tab and reports the chosen option
 * to the caller. onCreate reads which sort slot ("Sortfor") and which tab ("tab_selected") opened
 * it, then checks the option stored for that slot in the static sortByArray. A click marks the
 * tab's AppState sort-change flag. Picking an option stores it back in sortByArray and returns it
 * with result code 1327 before finishing. Because sortByArray and sortFrom are static, every
 * instance of this screen shares them for the life of the process.
 */
package com.seldenor.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.login.contextwrapper;

import app.prefs.PreferenceStore;

public class SortActivity extends Activity implements View.OnClickListener {
	/**
	 * Set to 1 here and not changed by any code in this class.
	 */
	public int OptionSelected=1;
	public ImageView sort_close;
	public RelativeLayout activity_sort;
	/**
	 * Set to 1 whenever an option is picked, and never reset to 0 here.
	 */
	public static int sortFrom=0;
	public RadioGroup radio_group;
	public RadioButton relevance,lastlogin,datecreated,photo_sort;
	/**
	 * Holds one sort option (1 to 4) per sort slot and starts at 1 (relevance) for each. The
	 * "Sortfor" extra must be 0 to 4, or indexing throws ArrayIndexOutOfBoundsException.
	 */
	public static int sortByArray[] = {1,1,1,1,1};


	public int sortFor,tab_selected;

	public LinearLayout sort_container,sort_tap;

	@Override
	public void attachBaseContext(Context newBase) {
		// The context is wrapped with the saved language code before super runs, so layouts
		// inflated later use that locale. The default is "en".
		PreferenceStore ps=new PreferenceStore();
		String LangCodeVal=(String) ps.get("Language_selected","en");
		super.attachBaseContext(contextwrapper.wrap(newBase,LangCodeVal));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sort);
		sort_close=(ImageView) findViewById(R.id.sort_close);
		sort_close.setOnClickListener(this);
		radio_group=(RadioGroup)findViewById(R.id.radio_group);

		relevance=(RadioButton) findViewById(R.id.relevance);
		lastlogin=(RadioButton) findViewById(R.id.lastlogin);
		datecreated=(RadioButton) findViewById(R.id.datecreated);
		photo_sort=(RadioButton) findViewById(R.id.photo_sort);

		sort_tap=(LinearLayout) findViewById(R.id.sort_tap);
		sort_container=(LinearLayout) findViewById(R.id.sort_container);

		relevance.setOnClickListener(this);
		lastlogin.setOnClickListener(this);
		datecreated.setOnClickListener(this);
		photo_sort.setOnClickListener(this);
		sort_tap.setOnClickListener(this);

		// Both extras default to 0, so a caller that omits them gets slot 0 and the Matches tab.
		this.sortFor = getIntent().getIntExtra("Sortfor",0);
		this.tab_selected = getIntent().getIntExtra("tab_selected",0);
		// This call must follow the findViewById calls above, because it reorders and checks those
		// radio buttons.
		setInitialvalue(sortByArray[sortFor]);

		Animation fadeInAnimation =
				AnimationUtils.loadAnimation(this, R.anim.slide_up);
		// The 400 ms set here replaces any duration defined in the slide_up resource.
		fadeInAnimation.setDuration(400);
		sort_container.setAnimation(fadeInAnimation);
		sort_container.animate();
		fadeInAnimation.start();


	}

	@Override
	public void onClick(View v) {

		// Mark the sort of the current tab as changed
		switch(tab_selected)
		{
			// Tab codes without a case, such as 3, set no flag. This switch runs before the view
			// id is checked, so closing or tapping outside also sets the flag.
			case 6://Near You
				AppState.getInstance().SortChanges_NearYou=1;
				break;
			case 0://Matches
				AppState.getInstance().SortChanges_Matches=1;
				// For the Matches tab, these SearchResultFragment statics go back to 0 or false.
				SearchResultFragment.extendedmatches=0;
				SearchResultFragment.from_noprofile=false;
				SearchResultFragment.extendedmatches_pos=0;
				SearchResultFragment.makeextendedapicall=false;
				SearchResultFragment.extendedapicall=false;
				SearchResultFragment.extendedapicalled=false;
				break;
			case 1://New Matches
				AppState.getInstance().SortChanges_NewMatches=1;
				break;
			case 2://Premium
				AppState.getInstance().SortChanges_Premium=1;
				break;
			case 8://Search Now
				AppState.getInstance().SortChanges_SearchNow=1;
				break;
		}

		switch (v.getId()) {

			case R.id.sort_close:
				finish();
				break;

			case R.id.sort_tap:

				finish();
				break;

			case R.id.relevance:
				// The saved default sort also defaults to 1 here.
				int sortval=(int)new PreferenceStore().get("SORTVAL",1);
				Intent intent = new Intent();
				intent.putExtra("OptionSelected",1);
				intent.putExtra("frompage", tab_selected);
				sortByArray[sortFor] = 1;
				sortFrom = 1;
				
				switch(tab_selected)
				{
				case 6://Near You
					// Every tab compares slot 0, not sortFor. For example, with SORTVAL 1 and
					// sortFor 0, picking relevance sets sortByArray[0] to 1, which matches SORTVAL
					// and clears the flag set above.
					if(sortByArray[0]==sortval)
					{
						AppState.getInstance().SortChanges_NearYou=0;
					}
					break;
				case 0://Matches
					if(sortByArray[0]==sortval)
					{
						AppState.getInstance().SortChanges_Matches=0;
					}
					break;
				case 1://New Matches
					if(sortByArray[0]==sortval)
					{
						AppState.getInstance().SortChanges_NewMatches=0;
					}
					break;
				case 2://Premium
					if(sortByArray[0]==sortval)
					{
						AppState.getInstance().SortChanges_Premium=0;
					}
					break;
				case 8://Search Now
					if(sortByArray[0]==sortval)
					{
						AppState.getInstance().SortChanges_SearchNow=0;
					}
					break;
				}
				
				// The caller receives 1327 with "OptionSelected" set to 1 to 4 and "frompage" set
				// to the tab code. Closing without a pick sets no result.
				setResult(1327, intent);
				finish();
				break;
			case R.id.lastlogin:
				intent = new Intent();
				intent.putExtra("OptionSelected",2);
				intent.putExtra("frompage", tab_selected);
				sortByArray[sortFor] = 2;
				sortFrom = 1;
				setResult(1327, intent);
				finish();
				break;
			case R.id.datecreated:
				intent = new Intent();
				intent.putExtra("OptionSelected",3);
				intent.putExtra("frompage", tab_selected);
				sortByArray[sortFor] = 3;
				sortFrom = 1;
				setResult(1327, intent);
				finish();
				break;
			case R.id.photo_sort:
				intent = new Intent();
				intent.putExtra("OptionSelected",4);
				intent.putExtra("frompage", tab_selected);
				sortByArray[sortFor] = 4;
				sortFrom = 1;
				setResult(1327, intent);
				finish();
				break;
		}

	}

	// Orders the options by the saved default sort and checks the given one
	@SuppressWarnings("static-access")
	private void setInitialvalue(int option_selected) {
		// Each case builds the same order: last login first when SORTVAL is 2, and relevance first
		// for any other value. Only the button that gets checked differs between cases.
		int pre_sortval=(int)new PreferenceStore().get("SORTVAL",1);
		switch(option_selected)
		{
			case 1://Relevance
				if(pre_sortval==1)
				{
					// The buttons already sit in radio_group from the layout. They must be removed
					// before being added again, since addView throws IllegalStateException for a
					// view that still has a parent.
					radio_group.removeAllViews();
					radio_group.addView(relevance);
					radio_group.addView(lastlogin);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				else if(pre_sortval==2)
				{
					radio_group.removeAllViews();
					radio_group.addView(lastlogin);
					radio_group.addView(relevance);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				else
				{
					radio_group.removeAllViews();
					radio_group.addView(relevance);
					radio_group.addView(lastlogin);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				// toggle() on a RadioButton only checks it, and the group then unchecks its
				// siblings.
				relevance.toggle();
				break;
			case 2://last login
				if(pre_sortval==1)
				{
					radio_group.removeAllViews();
					radio_group.addView(relevance);
					radio_group.addView(lastlogin);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				else if(pre_sortval==2)
				{
					radio_group.removeAllViews();
					radio_group.addView(lastlogin);
					radio_group.addView(relevance);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				else
				{
					radio_group.removeAllViews();
					radio_group.addView(relevance);
					radio_group.addView(lastlogin);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				lastlogin.toggle();
				break;
			// Option 3 is date created.
			case 3:
				if(pre_sortval==1)
				{
					radio_group.removeAllViews();
					radio_group.addView(relevance);
					radio_group.addView(lastlogin);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				else if(pre_sortval==2)
				{
					radio_group.removeAllViews();
					radio_group.addView(lastlogin);
					radio_group.addView(relevance);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				else
				{
					radio_group.removeAllViews();
					radio_group.addView(relevance);
					radio_group.addView(lastlogin);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
					datecreated.toggle();


				break;
			// Option 4 is photo. Any value outside 1 to 4 matches no case, so the layout order
			// stays as inflated and nothing is checked.
			case 4:
				if(pre_sortval==1)
				{
					radio_group.removeAllViews();
					radio_group.addView(relevance);
					radio_group.addView(lastlogin);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				else if(pre_sortval==2)
				{
					radio_group.removeAllViews();
					radio_group.addView(lastlogin);
					radio_group.addView(relevance);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				else
				{
					radio_group.removeAllViews();
					radio_group.addView(relevance);
					radio_group.addView(lastlogin);
					radio_group.addView(datecreated);
					radio_group.addView(photo_sort);
				}
				photo_sort.toggle();
				break;

		}

	}
}

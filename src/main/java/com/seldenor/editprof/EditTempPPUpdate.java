/*
 * Holds pending partner-preference edits and merges them into the "^"-separated KEY=VALUE string
 * kept in AppState.Member_PP_Temp_Url. The setters only store values; onEditUpdatePP then walks
 * the stored string key by key. For each key it writes the matching field when that field differs
 * from its "unchanged" marker (-1, -999, 0, or null/empty). Otherwise it copies the original
 * value. Only keys already in the string are rewritten; none are added, and their order is kept.
 */
package com.seldenor.editprof;

import com.seldenor.AppState;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PreferenceStore;

public class EditTempPPUpdate {

	/**
	 * Checked with >= 0, so -1 or any negative value leaves RELIGION unchanged; tempphysicalStatus
	 * and tempHaveChildren follow the same rule.
	 */
	public int tempppReligion = -1;
	public String tempppCaste ;
	public String tempppMotherTongue;
	public String tempppStar ;
	public String tempppdosham;
	public String tempppgothra;
	public String tempppEducationId ;
	public String tempppEatingHabbits;
	public String tempppSmokingHabbits;
	public String tempppDrinkingHabbits;
	public int tempphysicalStatus = -1;
	public String tempppCountry ;
	public String tempppCitizenship ;
	public String tempppCity;
	/**
	 * The ages and heights default to 0, and 0 means "leave the stored value", so an edit can
	 * never write 0 to these keys.
	 */
	public int tempppStAge;
	public int tempppEndAge;
	public int tempppStHeight;
	public int tempppEndHeight;
	public int tempHaveChildren = -1;
	public String tempppMartialStatus;
	/**
	 * -999 marks the income bounds as unchanged; any other value, including 0 or a negative one,
	 * is written.
	 */
	public int tempppstincome = -999;
	public int tempppendincome = -999;

	
	/**
	 * Unlike the other strings, this one is written whenever it is non-null, even if empty. The
	 * COUNTRYRIGHT1 rule may set it to "0".
	 */
	public  String tempppState; 

	public void setppStAge(int tempppStAge) {
		this.tempppStAge = tempppStAge;
	}

	public void setppEndAge(int tempppEndAge) {
		this.tempppEndAge = tempppEndAge;
	}
	public void setppHaveChildren(int tempHaveChildren) {
		this.tempHaveChildren = tempHaveChildren;
	}
	public void setppStHeight(int tempppStHeight) {
		this.tempppStHeight = tempppStHeight;
	}
	public void setppEndHeight(int tempppEndHeight) {
		this.tempppEndHeight = tempppEndHeight;
	}
	public void setppReligion(int tempppReligion) {
		this.tempppReligion = tempppReligion;
	}
	
	public void setppCaste(String tempppCaste){
		this.tempppCaste = tempppCaste;
	}
	public void setppPhyStatus(int tempphysicalStatus) {
		this.tempphysicalStatus = tempphysicalStatus;
	}
	
	public void setppMartialStatus(String tempMartialStatus) {
		this.tempppMartialStatus = tempMartialStatus;
	}
	
	public void setppMotherTongue(String tempMotherTongue){
		this.tempppMotherTongue = tempMotherTongue;
	}
	public void setPpStar(String tempppStar) {
		this.tempppStar = tempppStar;
	}
	
	public void setPpdosham(String tempppdosham) {
		this.tempppdosham = tempppdosham;
	}
	
	public void setPpgothra(String tempppgothra) {
		this.tempppgothra = tempppgothra;
	}
	public void setPpEatingHabbit(String tempEatingHabbit){
		this.tempppEatingHabbits = tempEatingHabbit;
	}
	public void setPpDrinkingHabbit(String tempDrinkingHabbit){
		this.tempppDrinkingHabbits = tempDrinkingHabbit;
	}
	public void setPpSmokingHabbit(String tempSmokingHabbit){
		this.tempppSmokingHabbits = tempSmokingHabbit;
	}
	public void setppEducationId(String tempEducationId){
		this.tempppEducationId = tempEducationId;
	}
	
	public void setPpCitizenship(String tempCitizenship){
		this.tempppCitizenship = tempCitizenship;
	}
	
	
	public void setppCountry(String tempppCountry) {
		this.tempppCountry = tempppCountry;
	}
	public void setppCity(String tempCity) {
		this.tempppCity = tempCity;
	}
	public void setppState(String tempState) {
		this.tempppState = tempState;
	}
	public void setppEndIncome(int tempppendincome) {
		this.tempppendincome = tempppendincome;
	}
	public void setppStartIncome(int tempppstincome) {
		this.tempppstincome = tempppstincome;
	}
	
	
	// Rebuilds the "^"-separated KEY=VALUE partner preference string, substituting edited values
	public void onEditUpdatePP(){
		try{

			StringBuilder templist = new StringBuilder();
			String split = "";

			// An empty AppState copy is reloaded from the "PPUrl" value in the "RememberPassword"
			// preference store before parsing.
			if(AppState.getInstance().Member_PP_Temp_Url.equalsIgnoreCase(""))
				AppState.getInstance().Member_PP_Temp_Url = (String)new PreferenceStore("RememberPassword").getValue("PPUrl",null);

			// The caret is escaped because split takes a regex, where a bare ^ is an anchor.
			String[] res = AppState.getInstance().Member_PP_Temp_Url.split("\\^");

			if (res.length > 0) {
				for (int i = 0, l = res.length; i < l; i++) {
					String entry = res[i];
					// split starts empty so "^" goes only between entries and never in front of
					// the first one.
					templist.append(split);
					split = "^";
					// Only the text between the first and second "=" is kept as the value. For an
					// entry like "KEY=" or "KEY", tempres has length 1 because of how split
					// handles this, so the output is "KEY=" with an empty value. Example:
					// "STAGE=21^ENDAGE=30" with tempppStAge 25 and tempppEndAge 0 becomes
					// "STAGE=25^ENDAGE=30".
					String[] tempres = entry.split("=");
					templist.append(tempres[0]).append("=");

					if (tempres[0].equals("STAGE") && tempppStAge != 0) {
						templist.append(tempppStAge);
					} else if (tempres[0].equals("HAVECHILDREN") && tempHaveChildren >= 0) {
						templist.append(tempHaveChildren);
					} else if (tempres[0].equals("STARRIGHT") && tempppStar != null && !tempppStar.isEmpty()) {
						templist.append(tempppStar);
					} else if (tempres[0].equals("RESIDINGCITY") && tempppCity != null && !tempppCity.isEmpty()) {
						templist.append(tempppCity);
					} else if (tempres[0].equals("STANNUALINCOME") && tempppstincome != -999) {
						templist.append(tempppstincome);
					} else if (tempres[0].equals("ENDANNUALINCOME") && tempppendincome != -999) {
						templist.append(tempppendincome);
					} else if (tempres[0].equals("PHYSICAL_STATUS") && tempphysicalStatus >= 0) {
						templist.append(tempphysicalStatus);
					} else if (tempres[0].equals("COUNTRYRIGHT1") && tempppCountry != null && !tempppCountry.isEmpty()) {
						// Country ids are "~"-separated integers. A non-numeric id throws before
						// anything is appended, and the outer catch then ends the method without
						// storing a rebuilt string.
						String[] countryArray = tempppCountry.split("~");
						List<Integer> countryIds = new ArrayList<>();

						for (String countryIdString : countryArray) {
							countryIds.add( Integer.parseInt(countryIdString));
						}
						templist.append(tempppCountry);

						// A lone id 0 forces state to "0", and a lone 0 or 98 forces citizenship
						// to "0". These affect the CITIZENSHIP and RESIDINGSTATE entries only if
						// those keys come after COUNTRYRIGHT1 in the string; otherwise they apply
						// on the next call, since the fields keep their values.
						if (countryIds.size() == 1 && countryIds.get(0) == 0) {
							tempppState = "0";
						}

						if (countryIds.size() == 1 && (countryIds.get(0) == 0 || countryIds.get(0) == 98)) {
							tempppCitizenship = "0";
						}

					} else if (tempres[0].equals("CITIZENSHIP") && tempppCitizenship != null && !tempppCitizenship.isEmpty()) {
						templist.append(tempppCitizenship);
					} else if (tempres[0].equals("MANGLIK") && tempppdosham != null && !tempppdosham.isEmpty()) {
						templist.append(tempppdosham);
					} else if (tempres[0].equals("GOTHRARIGHT") && tempppgothra != null && !tempppgothra.isEmpty()) {
						templist.append(tempppgothra);
					} else if (tempres[0].equals("EATINGHABITS") && tempppEatingHabbits != null && !tempppEatingHabbits.isEmpty()) {
						templist.append(tempppEatingHabbits);
					} else if (tempres[0].equals("SMOKING") && tempppSmokingHabbits != null && !tempppSmokingHabbits.isEmpty()) {
						templist.append(tempppSmokingHabbits);
					} else if (tempres[0].equals("DRINKING") && tempppDrinkingHabbits != null && !tempppDrinkingHabbits.isEmpty()) {
						templist.append(tempppDrinkingHabbits);
					} else if (tempres[0].equals("ENDAGE") && tempppEndAge != 0) {
						templist.append(tempppEndAge);
					} else if (tempres[0].equals("STHEIGHT") && tempppStHeight != 0) {
						templist.append(tempppStHeight);
					} else if (tempres[0].equals("ENDHEIGHT") && tempppEndHeight != 0) {
						templist.append(tempppEndHeight);
					} else if (tempres[0].equals("MARITALSTATUS") && tempppMartialStatus != null && !tempppMartialStatus.isEmpty()) {
						templist.append(tempppMartialStatus);
					} else if (tempres[0].equals("RELIGION") && tempppReligion >= 0) {
						templist.append(tempppReligion);
					} else if (tempres[0].equals("MOTHERTONGUERIGHT") && tempppMotherTongue != null && !tempppMotherTongue.isEmpty()) {
						templist.append(tempppMotherTongue);
					} else if (tempres[0].equals("CASTERIGHT1") && tempppCaste != null && !tempppCaste.isEmpty()) {
						templist.append(tempppCaste);
					} else if (tempres[0].equals("EDUCATIONID") && tempppEducationId != null && !tempppEducationId.isEmpty()) {
						templist.append(tempppEducationId);
					} else if (tempres[0].equals("RESIDINGSTATE") && tempppState != null) {
						templist.append(tempppState);
						// The written state is also saved as "PPState" in the "RememberPassword"
						// store.
						new PreferenceStore("RememberPassword").putValue("PPState", tempppState);
					} else if (tempres.length >= 2 && tempres[1] != null) {
						templist.append(tempres[1]);
					}
				}
				// The stored string is replaced only after every entry has been processed, so a
				// failure partway through leaves the previous value in place.
				AppState.getInstance().Member_PP_Temp_Url = templist.toString();
			}
		}catch (Exception e){

		}

	}
	
}

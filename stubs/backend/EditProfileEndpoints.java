// Stand-in for the app's backend (not the real service): the own-profile calls — the member's own
// profile with its completeness (appownprofile), one missing detail sent at a time
// (editrequestcall), the edit forms' updates of location and partner preference
// (editProfileUpdate) and the location fetch (fetchprofilelocation), the contact details behind
// the password (edit_contact_info / editcontactinfo), the contact filter (selectcontactfilterinfo /
// updatecontactfilterinfo), the forgotten-password mail (forgotpass) and the organisation /
// college names for the own profile's picker (getOrgInst). The edits change the
// stored member, so search and view profile see them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Store.text;

public class EditProfileEndpoints {

    /** The member's fields that make up profile completeness, each worth the same share. */
    static final String[] COMPLETENESS = {"NAME", "AGE", "HEIGHT", "RELIGION", "MOTHERTONGUE", "COUNTRY",
            "STATE", "CITY", "EDUCATION", "OCCUPATION", "ANNUALINCOME", "ABOUTME", "PHOTOS", "EATING",
            "DRINKING", "SMOKING", "FATHEROCCUPATION", "MOTHEROCCUPATION", "BROTHERS", "SISTERS", "FAMILYDESC",
            "HOBBIES"};

    /** The stand-in's states (by country) and cities (by state), to name what the location form sends. */
    static final JsonObject LISTS = RegistrationEndpoints.load(SearchFormEndpoints.LISTS);

    static void register(BackendServer server) {
        server.add("appownprofile", request -> {
            JsonObject detail = ProfileEndpoints.detail(server, request.member, request.member);
            JsonObject m = request.member;
            JsonObject family = new JsonObject();
            family.addProperty("FATHEROCCUPATION", text(m, "FATHEROCCUPATION"));
            family.addProperty("MOTHEROCCUPATION", text(m, "MOTHEROCCUPATION"));
            family.addProperty("FAMILYDESC", text(m, "FAMILYDESC"));
            JsonObject brothers = new JsonObject();
            brothers.addProperty("NOOFBROTHERS", siblings(m, "BROTHERS"));
            brothers.addProperty("BROTHERSMARRIED", siblings(m, "BROTHERSMARRIED"));
            family.add("BROTHERS", brothers);
            JsonObject sisters = new JsonObject();
            sisters.addProperty("NOOFSISTERS", siblings(m, "SISTERS"));
            sisters.addProperty("SISTERMARRIED", siblings(m, "SISTERSMARRIED"));
            family.add("SISTERS", sisters);
            detail.add("FAMILYINFO", family);
            JsonObject lifestyle = new JsonObject();
            // a habit not given reads "Not Specified", for which the own profile offers to add it
            for (String habit : new String[]{"EATING", "DRINKING", "SMOKING"}) {
                lifestyle.addProperty(habit + "HABITS", text(m, habit).isEmpty() ? "Not Specified" : text(m, habit));
            }
            detail.add("LIFESTYLEINFO", lifestyle);
            JsonObject hobbies = new JsonObject();
            for (String name : new String[]{"HOBBIES", "INTERESTS", "MUSIC", "READS", "MOVIES", "SPORTS", "CUISINE",
                    "DRESSSTYLE", "LANGUAGES"}) {
                hobbies.addProperty(name, text(m, name));
            }
            detail.add("HOBBIESINFO", hobbies);
            detail.getAsJsonObject("PERSONALINFO").addProperty("AADHAARVERIFIED", "0");
            // the own profile's sections tell the member's own gender by the word (ViewProfileUtil)
            detail.getAsJsonObject("PERSONALINFO").addProperty("GENDER", text(m, "GENDER").equals("F") ? "Female" : "Male");
            // the organisation and college the picker stored (none: the own profile offers to add them)
            detail.getAsJsonObject("PROFESSIONALINFO").addProperty("ORGANISATIONNAME", text(m, "ORGANISATION"));
            detail.getAsJsonObject("PROFESSIONALINFO").addProperty("INSTITUTIONNAME", text(m, "INSTITUTION"));
            detail.addProperty("PROFILECOMPVAL", String.valueOf(completeness(m)));
            JsonObject pref = new JsonObject();
            JsonObject age = new JsonObject();
            age.addProperty("FROM", Store.number(m.getAsJsonObject("PARTNERPREF"), "AGEFROM"));
            age.addProperty("TO", Store.number(m.getAsJsonObject("PARTNERPREF"), "AGETO"));
            pref.add("AGE", age);
            detail.add("MEMBERPREF", pref);
            JsonObject reply = new JsonObject();
            reply.add("PROFILEDET", detail);
            return reply;
        });

        // AddDetailPopup / the add-hobbies screen: one section of details, named by the fields sent
        // (their member as MATRIID, the session check takes it); the own profile's organisation /
        // college picker sends its fields as ARG1 "NAME=value^NAME=value" (ApiUrlBuilder, member as ID)
        server.add("editrequestcall", request -> {
            for (String pair : request.get("ARG1").split("\\^")) {
                String[] field = pair.split("=", 2);
                request.fields.put(field[0], field.length > 1 ? field[1] : "");
            }
            int stored = copy(request, request.member, new String[][]{
                    {"organisation", "ORGANISATION"}, {"college", "INSTITUTION"},
                    {"memeatingval", "EATING"}, {"memdrinkingval", "DRINKING"}, {"memsmokingval", "SMOKING"},
                    {"fatherocc", "FATHEROCCUPATION"}, {"motherocc", "MOTHEROCCUPATION"},
                    {"brothers", "BROTHERS"}, {"brothersmarried", "BROTHERSMARRIED"},
                    {"sisters", "SISTERS"}, {"sistersmarried", "SISTERSMARRIED"},
                    {"familydesc", "FAMILYDESC"}, {"hobbies", "HOBBIES"}, {"interest", "INTERESTS"},
                    {"music", "MUSIC"}, {"read", "READS"}, {"movie", "MOVIES"}, {"sports", "SPORTS"},
                    {"food", "CUISINE"}, {"dress", "DRESSSTYLE"}});
            // the hobbies form's languages share the field name with the app's language ("type" 9)
            if (request.get("type").equals("9")) {
                stored += copy(request, request.member, new String[][]{{"lang", "LANGUAGES"}});
            }
            if (stored == 0) {
                return BackendServer.error(2, "Nothing to update.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("SUCCESSCONTENT", "Your profile has been updated.");
            return reply;
        });

        // the organisation / college picker (SearchTextWatcher): the names holding the text typed
        JsonObject names = RegistrationEndpoints.load(RegistrationEndpoints.LISTS);
        server.add("getOrgInst", request -> {
            JsonObject list = names.getAsJsonObject(request.get("SEARCHTYPE").equals("ORG") ? "ORGANIZATIONS" : "INSTITUTIONS");
            String typed = request.get("KEYSEARCH").trim().toLowerCase();
            JsonArray found = new JsonArray();
            for (String id : list.keySet()) {
                if (list.get(id).getAsString().toLowerCase().contains(typed)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("NAME", list.get(id).getAsString());
                    row.addProperty("DOCID", id);
                    found.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("TOTALNOOFREC", String.valueOf(found.size()));
            reply.add("SEARCHRESULT", found);
            return reply;
        });

        server.add("fetchprofilelocation", request -> {
            JsonObject m = request.member;
            JsonObject location = new JsonObject();
            location.addProperty("COUNTRYSELECTED", text(m, "COUNTRY"));
            location.addProperty("RESIDINGSTATE", text(m, "STATE"));
            location.addProperty("RESIDINGAREA", text(m, "STATEVAL"));
            location.addProperty("RESIDINGCITYID", text(m, "CITY"));
            location.addProperty("RESIDINGCITYVALUE", text(m, "CITYVAL"));
            location.addProperty("RESIDINGCITY", text(m, "CITYVAL"));
            location.addProperty("CITIZENSHIP", text(m, "CITIZENSHIP").isEmpty() ? text(m, "COUNTRY") : text(m, "CITIZENSHIP"));
            location.addProperty("RESIDENTSTATUS", text(m, "RESIDENTSTATUS"));
            JsonObject reply = new JsonObject();
            reply.add("LOCATIONINFO", location);
            return reply;
        });

        // the partner preference forms' data: ids joined by "~", "" where nothing is set
        BackendServer.Endpoint ppBasic = request -> {
            JsonObject pp = request.member.getAsJsonObject("PARTNERPREF");
            JsonObject info = new JsonObject();
            for (String name : new String[]{"GENDER", "PPSTARTINCHFEET", "PPENDINCHFEET", "PHYSICALSTATUS", "STARID",
                    "MANGLIK", "MANGLIKLABEL", "PPGOTHRAID", "PPGOTHRAVALUES", "HAVINGCHILDREN", "EATINGHABITSPREF",
                    "DRINKINGHABITSPREF", "SMOKINGHABITSPREF", "MATCHSUBCASTE", "MATCHSUBCASTEVALUES"}) {
                info.addProperty(name, text(pp, name));
            }
            info.addProperty("STAGE", text(pp, "AGEFROM"));
            info.addProperty("ENDAGE", text(pp, "AGETO"));
            // the form's height ids (1: 4 ft, one an inch, 37: 7 ft) for the stored centimetres
            info.addProperty("PPSTARTINCHFEET", heightId(Store.number(pp, "HEIGHTFROM")));
            info.addProperty("PPENDINCHFEET", heightId(Store.number(pp, "HEIGHTTO")));
            info.addProperty("STHEIGHT", text(pp, "HEIGHTFROM"));
            info.addProperty("ENDHEIGHT", text(pp, "HEIGHTTO"));
            info.addProperty("MATCHMARITALSTATUS", joined(pp, "MARITALSTATUS"));
            info.addProperty("MATCHRELIGION", joined(pp, "RELIGION"));
            info.addProperty("MATCHCASTE", joined(pp, "CASTE"));
            info.addProperty("PPMOTHERTONGUE", joined(pp, "MOTHERTONGUE"));
            info.addProperty("PARTNERPREFSET", "1");
            JsonObject reply = new JsonObject();
            reply.add("PARTNERPREFBASICINFO", info);
            return reply;
        };
        server.add("fetchppbasic", ppBasic);
        server.add("appfetchppbasic", ppBasic);
        server.add("fetchpplocation", request -> {
            JsonObject pp = request.member.getAsJsonObject("PARTNERPREF");
            JsonObject info = new JsonObject();
            info.addProperty("MATCHCOUNTRY", joined(pp, "COUNTRY"));
            info.addProperty("MATCHUSSTATES", joined(pp, "USSTATE"));
            info.addProperty("MATCHINDIANSTATES", joined(pp, "INSTATE"));
            info.addProperty("MATCHINDIANCITY", joined(pp, "CITY"));
            info.addProperty("MATCHCITIZENSHIP", joined(pp, "CITIZENSHIP"));
            info.addProperty("PPCITYVALUES", "");
            info.addProperty("PARTNERPREFSET", "1");
            JsonObject reply = new JsonObject();
            reply.add("PARTNERPREFLOCATIONINFO", info);
            return reply;
        });

        // the edit forms: own location (memresistate, memresicity) or a partner preference part
        server.add("editProfileUpdate", request -> {
            JsonObject m = request.member;
            int stored = place(request.get("memresistate"), m, "STATE", "STATEVAL", LISTS.getAsJsonObject("STATES").getAsJsonObject(text(m, "COUNTRY")))
                    + place(request.get("memresicity"), m, "CITY", "CITYVAL", LISTS.getAsJsonObject("CITIES").getAsJsonObject(text(m, "STATE")))
                    + copy(request, m, new String[][]{{"memcitizen", "CITIZENSHIP"}, {"memresistatus", "RESIDENTSTATUS"}});
            JsonObject pp = m.getAsJsonObject("PARTNERPREF");
            stored += copyNumber(request, pp, "STAGE", "AGEFROM") + copyNumber(request, pp, "ENAGE", "AGETO")
                    + feet(request.get("FROMFEET"), pp, "HEIGHTFROM") + feet(request.get("TOFEET"), pp, "HEIGHTTO");
            for (String[] list : new String[][]{{"MARITAL_STATUS", "MARITALSTATUS"}, {"RELIGION", "RELIGION"},
                    {"MOTHERTONGUE", "MOTHERTONGUE"}, {"COUNTRY", "COUNTRY"}, {"CASTE", "CASTE"},
                    {"INSTATE", "INSTATE"}, {"USASTATE", "USSTATE"}, {"CITY", "CITY"}, {"CITIZENSHIP", "CITIZENSHIP"}}) {
                if (request.fields.containsKey(list[0])) {
                    JsonArray ids = new JsonArray();
                    for (String id : request.get(list[0]).split("~")) {
                        if (!id.trim().isEmpty() && !id.trim().equals("0")) {
                            ids.add(id.trim());
                        }
                    }
                    pp.add(list[1], ids);
                    stored++;
                }
            }
            if (stored == 0) {
                return BackendServer.error(2, "Nothing to update.");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", "Updated successfully");
            reply.addProperty("SUCCESSCONTENT", "Your profile has been updated.");
            return reply;
        });

        // the contact details: a new e-mail only with the member's password (the app asks for it then alone)
        BackendServer.Endpoint contact = request -> {
            JsonObject m = request.member;
            // the app URL-encodes the password and the e-mail addresses itself before sending them
            for (String name : new String[]{"PASSWORD", "NEWEMAIL", "EXISTINGEMAIL"}) {
                if (request.fields.containsKey(name)) {
                    request.fields.put(name, java.net.URLDecoder.decode(request.get(name), java.nio.charset.StandardCharsets.UTF_8));
                }
            }
            if (request.fields.containsKey("NEWEMAIL") && !text(m, "PASSWORD").equals(request.get("PASSWORD"))) {
                return BackendServer.error(2, "The password you entered is incorrect.");
            }
            int stored = copy(request, m, new String[][]{{"NEWEMAIL", "EMAIL"}, {"NEWMOBILENO", "MOBILE"},
                    {"NEWCOUNTRYCODE", "COUNTRYCODE"}, {"PARENTCONTACTNO", "PARENTMOBILE"},
                    {"NEWCONTACTPERSON", "CONTACTPERSON"}, {"NEWRELATIONSHIP", "RELATIONSHIP"},
                    {"NEWTIMETOCALL", "TIMETOCALL"}, {"NEWDESC", "CONTACTDESC"}});
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", stored > 0 ? "Your contact details have been updated." : "No changes were made.");
            return reply;
        };
        server.add("edit_contact_info", contact);
        server.add("editcontactinfo", contact);

        // the member's own contact details: the PROFILECONTACTINFO request names no profile
        BackendServer.Endpoint otherContact = server.endpoint("appviewphoneno");
        server.add("appviewphoneno", request -> {
            if (!request.get("PROFILEID").isEmpty()) {
                return otherContact != null ? otherContact.handle(request)
                        : BackendServer.error(3, "This profile is not available.");
            }
            JsonObject m = request.member;
            JsonObject phone = new JsonObject();
            phone.addProperty("COUNTRYCODE", text(m, "COUNTRYCODE"));
            phone.addProperty("MOBILENO", text(m, "MOBILE"));
            phone.addProperty("ALTERNATECOUNTRYCODE", text(m, "COUNTRYCODE"));
            phone.addProperty("ALTERNATEMOBILENO", text(m, "PARENTMOBILE"));
            phone.addProperty("CONTACTPERSON", text(m, "CONTACTPERSON"));
            phone.addProperty("RELATIONSHIP", text(m, "RELATIONSHIP"));
            phone.addProperty("TIMETOCALL", text(m, "TIMETOCALL"));
            phone.addProperty("DESCRIPTION", text(m, "CONTACTDESC"));
            JsonObject reply = new JsonObject();
            reply.addProperty("MATRIID", text(m, "MATRIID"));
            reply.addProperty("EMAILID", text(m, "EMAIL"));
            reply.add("PHONEDET", phone);
            return reply;
        });

        server.add("forgotpass", request -> {
            // the contact screen may hand over its address URL-encoded (as it sends it)
            String email = java.net.URLDecoder.decode(request.get("EMAIL"), java.nio.charset.StandardCharsets.UTF_8);
            for (JsonObject m : server.store.members) {
                if (!email.isEmpty() && text(m, "EMAIL").equalsIgnoreCase(email)) {
                    m.addProperty("PASSWORDMAILS", Store.number(m, "PASSWORDMAILS") + 1);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("SUCCESSCONTENT", "A mail to reset your password has been sent to " + email + ".");
                    return reply;
                }
            }
            return BackendServer.error(4, "This e-mail address is not registered.");
        });

        // the contact filter: who may contact the member (lists of ids ending in "~", an age range,
        // and the option chosen: 0 anyone, 2 only those the filter lets through)
        server.add("selectcontactfilterinfo", request -> {
            JsonObject stored = request.member.getAsJsonObject("CONTACTFILTER");
            JsonObject reply = new JsonObject();
            JsonObject filter = new JsonObject();
            if (stored != null) {
                for (String[] list : new String[][]{{"RELIGION", "RELIGION"}, {"CASTE", "CASTE"},
                        {"MARITIALSTATUS", "MARITALSTATUS"}, {"MOTHERTONGUE", "MOTHERTONGUE"}, {"COUNTRY", "COUNTRY"},
                        {"EDUCATIONID", "EDUCATIONID"}}) {
                    JsonArray ids = new JsonArray();
                    for (String id : text(stored, list[0]).split("~")) {
                        if (!id.trim().isEmpty()) {
                            ids.add(id.trim());
                        }
                    }
                    // none given (the option saved alone): left out, which the screen reads as none
                    if (ids.size() > 0) filter.add(list[1], ids);
                }
                JsonObject age = new JsonObject();
                age.addProperty("FROM", Store.number(stored, "AGEABOVE"));
                age.addProperty("TO", Store.number(stored, "AGEBELOW"));
                filter.add("AGE", age);
            } else {
                filter.add("AGE", new JsonObject()); // none yet: the age 0 to 0, which the screen reads as not given
            }
            reply.add("CONTACTFILTER", filter);
            reply.addProperty("FILTERSAVAILABLE", stored == null ? "N" : "Y");
            reply.addProperty("SELECTEDOPTION", stored == null ? 0 : Store.number(stored, "OPTIONTOCONTACT"));
            return reply;
        });
        server.add("updatecontactfilterinfo", request -> {
            int option = request.getInt("OPTIONTOCONTACT", -1);
            if (option != 0 && option != 2) {
                return BackendServer.error(2, "Choose who may contact you.");
            }
            JsonObject filter = new JsonObject();
            for (String name : new String[]{"RELIGION", "CASTE", "MARITIALSTATUS", "MOTHERTONGUE", "COUNTRY",
                    "EDUCATIONID", "AGEABOVE", "AGEBELOW", "OPTIONTOCONTACT"}) {
                if (request.fields.containsKey(name)) {
                    filter.addProperty(name, request.get(name));
                }
            }
            request.member.add("CONTACTFILTER", filter);
            JsonObject reply = new JsonObject();
            // the screen shows ERRMSG, the text field of the reply's model, whatever the outcome
            reply.addProperty("ERRMSG", "Your contact filter has been saved.");
            return reply;
        });
    }

    /** Percentage of COMPLETENESS fields the member has filled (an empty photo list counts as empty). */
    public static int completeness(JsonObject member) {
        int filled = 0;
        for (String name : COMPLETENESS) {
            if (member.has(name) && !(member.get(name).isJsonArray() ? member.getAsJsonArray(name).size() == 0
                    : text(member, name).trim().isEmpty())) {
                filled++;
            }
        }
        return filled * 100 / COMPLETENESS.length;
    }

    /** The ids of a stored list joined by "~" ("" when none). */
    static String joined(JsonObject pp, String name) {
        StringBuilder ids = new StringBuilder();
        for (com.google.gson.JsonElement id : Store.array(pp, name)) {
            ids.append(ids.length() > 0 ? "~" : "").append(id.getAsString());
        }
        return ids.toString();
    }

    /**
     * The own location's state or city as the form sends it: "id!~!" when picked from a list (its
     * name looked up in the list), "typed name!~!area id" when typed; 1 when it was stored.
     */
    private static int place(String value, JsonObject member, String idName, String textName, JsonObject names) {
        String[] parts = value.split("!~!", -1);
        if (parts[0].trim().isEmpty() || parts[0].trim().equals("0")) {
            return 0;
        }
        if (parts[0].trim().matches("\\d+")) {
            member.addProperty(idName, Integer.parseInt(parts[0].trim()));
            member.addProperty(textName, names != null && names.has(parts[0].trim()) ? text(names, parts[0].trim()) : "");
        } else {
            member.addProperty(textName, parts[0].trim());
            member.addProperty(idName, parts.length > 1 && parts[1].trim().matches("\\d+") ? Integer.parseInt(parts[1].trim()) : 0);
        }
        return 1;
    }

    /** A sibling count as the profile shows it: "-" when not given yet (the own profile offers to add it), "None" for 99. */
    private static String siblings(JsonObject member, String name) {
        return !member.has(name) ? "-" : text(member, name).equals("99") ? "None" : text(member, name);
    }

    /** The partner preference form's height id for centimetres ("" when none is stored). */
    static String heightId(int cm) {
        return cm <= 0 ? "" : String.valueOf(Math.max(1, Math.min(37, Math.round(cm / 2.54f) - 47)));
    }

    /** A height the form sends as "feet-inches" ("5-4") or whole feet ("7"), stored in centimetres; 1 when changed. */
    private static int feet(String value, JsonObject pp, String name) {
        if (!value.matches("\\d+(-\\d+)?")) {
            return 0;
        }
        String[] parts = value.split("-");
        int inches = Integer.parseInt(parts[0]) * 12 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        if (heightId(Store.number(pp, name)).equals(String.valueOf(inches - 47))) {
            return 0; // the height shown for the stored centimetres: kept as they are
        }
        pp.addProperty(name, Math.round(inches * 2.54f));
        return 1;
    }

    /** Copies the sent fields {request name, member name} that are present; returns how many. */
    private static int copy(BackendServer.Request request, JsonObject member, String[][] names) {
        int stored = 0;
        for (String[] name : names) {
            if (request.fields.containsKey(name[0]) && !request.get(name[0]).trim().isEmpty()) {
                member.addProperty(name[1], request.get(name[0]).trim());
                stored++;
            }
        }
        return stored;
    }

    private static int copyNumber(BackendServer.Request request, JsonObject pp, String field, String name) {
        int value = request.getInt(field, 0);
        if (value <= 0) {
            return 0;
        }
        pp.addProperty(name, value);
        return 1;
    }
}

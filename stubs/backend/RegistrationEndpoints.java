// Stand-in for the app's backend (not the real service): registration and its onboarding — the
// country of the caller, the three registration steps (step 1 creates the member, steps 2 and 3
// add to it; step 3 opens the new member's session), the step-2 sub-caste/gothra and city lists,
// the step-3 education/occupation, currency and about-me lists, the registration funnel record,
// and the mobile PIN of step 4. Reference lists come from stubs/backend/registration_lists.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.UUID;

import static backend.Store.number;
import static backend.Store.text;

public class RegistrationEndpoints {

    public static final String LISTS = "stubs/backend/registration_lists.json";
    /** The caller's country when its address tells none (a local caller): the server's own. */
    public static final String HOME_COUNTRY = System.getProperty("backend.country", "IN");

    /** Error codes of the registration replies (their texts: the app's strings error301...). */
    public static final int EMAIL_TAKEN = 301, MOBILE_TAKEN = 302, BAD_DETAILS = 303, NO_REGISTRATION = 304, WRONG_PIN = 305;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        JsonObject lists = load(LISTS);
        JsonObject searchLists = load(SearchFormEndpoints.LISTS);
        java.util.List<JsonObject> track = new java.util.ArrayList<>();

        server.addOpen("getCountryCodefromdb", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("IPCOUNTRYCODE", HOME_COUNTRY);
            return reply;
        });

        server.addOpen("Registrationtracking", request -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("TRACK", request.get("TRACK"));
            entry.addProperty("TIME", System.currentTimeMillis());
            track.add(entry);
            return new JsonObject();
        });

        // step 1: the member is created with the basic details
        server.addOpen("getRegistrationfirstAPI", request -> {
            String email = decoded(request.get("EMAIL")).trim();
            String mobile = decoded(request.get("MOBILENO")).trim();
            String password = decoded(request.get("PASSWD1"));
            String gender = request.get("GENDER");
            int age = request.getInt("AGE", 0);
            if (request.get("NAME").trim().isEmpty() || email.isEmpty() || mobile.isEmpty() || password.length() < 6
                    || !(gender.equals("M") || gender.equals("F")) || age < (gender.equals("F") ? 18 : 21) || age > 70) {
                return BackendServer.error(BAD_DETAILS, "Please check the details entered.");
            }
            if (server.store.memberByLogin(email) != null) {
                return BackendServer.error(EMAIL_TAKEN, "This e-mail ID is already registered.");
            }
            for (JsonObject other : server.store.members) {
                if (text(other, "MOBILE").equals(mobile) && text(other, "COUNTRYCODE").equals(request.get("M_COUNTRYCODE"))) {
                    return BackendServer.error(MOBILE_TAKEN, "This mobile number is already registered.");
                }
            }
            JsonObject m = new JsonObject();
            m.addProperty("MATRIID", nextMatriId(server.store));
            m.addProperty("REGID", UUID.randomUUID().toString().replace("-", ""));
            m.addProperty("PASSWORD", password);
            m.addProperty("EMAIL", email);
            m.addProperty("MOBILE", mobile);
            m.addProperty("COUNTRYCODE", request.get("M_COUNTRYCODE"));
            m.addProperty("NAME", request.get("NAME").trim());
            m.addProperty("GENDER", gender);
            m.addProperty("AGE", age);
            m.addProperty("DOB", request.get("DOBDAY") + "-" + request.get("DOBMONTH") + "-" + request.get("DOBYEAR"));
            m.addProperty("BYWHOM", request.getInt("ByWhom", 0));
            m.addProperty("RELIGION", request.getInt("RELIGION", 0));
            m.addProperty("MOTHERTONGUE", request.getInt("MOTHERTONGUE", 0));
            // and as the profile shows them, by the app's ids
            m.addProperty("RELIGIONVAL", text(lists.getAsJsonObject("RELIGIONS"), request.get("RELIGION")));
            m.addProperty("MOTHERTONGUEVAL", text(lists.getAsJsonObject("MOTHERTONGUES"), request.get("MOTHERTONGUE")));
            m.addProperty("MEMBERTYPE", "F");
            m.addProperty("MEMBERSHIPNAME", "Free");
            m.addProperty("VALIDDAYS", 0);
            m.add("PHOTOS", new JsonArray());
            m.addProperty("PHONEVERIFIED", "N");
            m.addProperty("PROFILESTATUS", 0);
            m.addProperty("REGSTEP", 1);
            m.addProperty("DATECREATED", java.time.LocalDateTime.now().withNano(0).toString());
            m.add("PARTNERPREF", defaultPreference(m));
            server.store.members.add(m);
            JsonObject reply = new JsonObject();
            reply.addProperty("REGID", text(m, "REGID"));
            reply.addProperty("COUNTRYCODE", request.getInt("M_COUNTRYCODE", 0));
            reply.addProperty("FRUADPHONE", 0);
            return reply;
        });

        // step 2: religion details and location
        server.addOpen("getRegistrationPartialAPI", request -> {
            JsonObject m = byRegistration(server.store, request.get("RegVAL"));
            if (m == null) {
                return BackendServer.error(NO_REGISTRATION, "Please start your registration again.");
            }
            m.addProperty("MARITALSTATUS", request.getInt("MARITAL_STATUS", 0));
            m.addProperty("NOOFCHILDREN", request.getInt("NOOFCHILDREN", 0));
            m.addProperty("CASTE", request.getInt("CASTE_NORMAL", 0));
            String casteText = request.get("CASTE_FREETEXT");
            m.addProperty("CASTEVAL", casteText.isEmpty() || casteText.equals("null") ? text(lists.getAsJsonObject("CASTES"), request.get("CASTE_NORMAL")) : casteText);
            m.addProperty("SUBCASTE", request.getInt("SUBCASTEID", 0));
            m.addProperty("GOTHRAID", request.getInt("GOTHRAID", 0));
            m.addProperty("CITIZENSHIP", request.getInt("CITIZENSHIP", 0));
            int country = request.getInt("COUNTRY", 0);
            if (country > 0) {
                m.addProperty("COUNTRY", country);
                m.addProperty("COUNTRYVAL", text(lists.getAsJsonObject("COUNTRIES"), String.valueOf(country)));
            }
            m.addProperty("REGSTEP", 2);
            JsonObject pp = m.getAsJsonObject("PARTNERPREF");
            pp.add("MARITALSTATUS", ids(String.valueOf(number(m, "MARITALSTATUS"))));
            pp.add("COUNTRY", ids(String.valueOf(number(m, "COUNTRY"))));
            JsonObject reply = new JsonObject();
            reply.addProperty("COUNTRYCODE", number(m, "COUNTRY"));
            reply.addProperty("FRUADPHONE", 0);
            return reply;
        });

        // step 3: education, career, family and about me; the member's session starts
        server.addOpen("getRegcompleteAPI", request -> {
            JsonObject m = byRegistration(server.store, request.get("rregid"));
            if (m == null) {
                return BackendServer.error(NO_REGISTRATION, "Please start your registration again.");
            }
            m.addProperty("EDUCATIONID", request.getInt("EDUCATION", 0));
            m.addProperty("EDUCATION", name(lists.getAsJsonObject("EDUCATION"), request.get("EDUCATION")));
            m.addProperty("OCCUPATIONID", request.getInt("OCCUPATION", 0));
            m.addProperty("OCCUPATION", name(lists.getAsJsonObject("OCCUPATION"), request.get("OCCUPATION")));
            // the income as the profile shows it: in rupees the range picked from the list (the app sends its id), else the amount typed and its currency
            String currency = text(lists.getAsJsonObject("CURRENCY"), request.get("IncomeCurrency")).split(" ")[0];
            String range = currency.equals("INR") ? text(lists.getAsJsonObject("INCOMES"), request.get("AnnualIncome")) : "";
            m.addProperty("ANNUALINCOME", !range.isEmpty() ? range : (request.get("AnnualIncome") + " " + currency).trim());
            m.addProperty("INCOMECURRENCY", request.getInt("IncomeCurrency", 0));
            // the height comes as "feet-inches" ("5-10") or whole feet ("6"); stored in centimetres
            String[] feet = request.get("FEET").matches("\\d+(-\\d+)?") ? (request.get("FEET") + "-0").split("-") : new String[]{"0", "0"};
            m.addProperty("HEIGHT", Math.round((Integer.parseInt(feet[0]) * 12 + Integer.parseInt(feet[1])) * 2.54f));
            m.addProperty("PHYSICALSTATUS", request.getInt("PhysicalStatus", 0));
            m.addProperty("FAMILYSTATUS", request.getInt("FamilyStatus", 0));
            m.addProperty("FAMILYTYPE", request.getInt("FamilyType", 0));
            m.addProperty("FAMILYVALUE", request.getInt("FamilyValue", 0));
            m.addProperty("ANCESTRALORIGIN", request.get("ANCESTRALORIGIN"));
            m.addProperty("ABOUTME", decoded(request.get("descdet")));
            int state = request.getInt("residingstateval", 0);
            if (state > 0) {
                m.addProperty("STATE", state);
                m.addProperty("STATEVAL", name(searchLists.getAsJsonObject("STATES"), String.valueOf(state)));
            }
            int city = request.getInt("ResidingCityId", 0);
            if (city > 0) {
                m.addProperty("CITY", city);
                m.addProperty("CITYVAL", cityName(searchLists, city));
            }
            m.addProperty("REGSTEP", 3);
            String matriId = text(m, "MATRIID");
            String token = server.store.newToken(matriId);
            JsonObject reply = new JsonObject();
            reply.addProperty("MATRIID", matriId);
            reply.addProperty("TOKEN", token);
            reply.addProperty("TOKENID", token);
            reply.addProperty("MESSAGE", "Your profile " + matriId + " has been created.");
            return reply;
        });

        server.addOpen("getSubcasteGothraAPI", request -> {
            JsonObject reply = new JsonObject();
            JsonObject subcastes = searchLists == null ? null : searchLists.getAsJsonObject("SUBCASTES").getAsJsonObject(request.get("CASTE"));
            if (subcastes != null) {
                JsonObject holder = new JsonObject();
                holder.add("SUBCASTE_DYNAMIC", subcastes);
                reply.add("SUBCASTE_DYNAMIC", holder);
            }
            // gothras are asked of Hindu (religion 1) members only
            if (searchLists != null && request.get("RELIGION").equals("1")) {
                JsonObject holder = new JsonObject();
                holder.add("GOTHRA_DYNAMIC", searchLists.getAsJsonObject("GOTHRAS"));
                reply.add("GOTHRA_DYNAMIC", holder);
            }
            return reply;
        });

        // the city list of step 2 and the education/occupation lists of step 3 share this call
        // with the search form's subcaste/gothra list (SearchFormEndpoints)
        BackendServer.Endpoint searchForm = server.endpoint("getCityEducationAPI");
        server.addOpen("getCityEducationAPI", request -> {
            String type = request.get("REQTYPE");
            if (type.equals("RegistrationSecond")) {
                JsonObject reply = new JsonObject();
                JsonObject cities = searchLists == null ? null : searchLists.getAsJsonObject("CITIES").getAsJsonObject(request.get("STATE"));
                if (cities != null) {
                    reply.add("RESIDINGCITY", cities);
                }
                return reply;
            }
            if (type.equals("REGISTRATION_OCU_EDU")) {
                JsonObject reply = new JsonObject();
                reply.add("EDUCATION", lists.getAsJsonObject("EDUCATION"));
                reply.add("OCCUPATION", lists.getAsJsonObject("OCCUPATION"));
                return reply;
            }
            if (searchForm == null) {
                return BackendServer.error(404, "No such list: " + type);
            }
            return searchForm.handle(request);
        });

        server.addOpen("getCurrency", request -> {
            JsonObject currency = new JsonObject();
            currency.add("CURRENCY", lists.getAsJsonObject("CURRENCY"));
            JsonObject reply = new JsonObject();
            reply.add("INCOMECURRENCYHASH", currency);
            return reply;
        });

        // about me: a first text from what the registration gave, and the tags and hobbies to pick
        server.addOpen("getaboutmeAPI", request -> {
            JsonObject m = byRegistration(server.store, request.get("REGID"));
            if (m == null && !request.get("ID").isEmpty()) {
                m = server.store.member(request.get("ID"));
            }
            JsonObject reply = new JsonObject();
            if (m != null) {
                StringBuilder about = new StringBuilder("I am ").append(text(m, "NAME"));
                if (number(m, "AGE") > 0) {
                    about.append(", ").append(number(m, "AGE")).append(" years old");
                }
                if (!text(m, "COUNTRYVAL").isEmpty()) {
                    about.append(", living in ").append(text(m, "COUNTRYVAL"));
                }
                about.append(".");
                reply.addProperty("CONTENT", about.toString());
            }
            reply.add("TAGS", lists.getAsJsonObject("TAGS"));
            reply.add("HOBBIES", lists.getAsJsonObject("HOBBIES"));
            reply.addProperty("TAGSTITLE", "Describe yourself");
            reply.addProperty("HOBBIESTITLE", "Your hobbies");
            return reply;
        });

        // step 4: a PIN to the member's mobile, then its check
        server.add("sendmobilepin", request -> {
            JsonObject m = request.member;
            String pin = String.format("%04d", RANDOM.nextInt(10000));
            m.addProperty("MOBILEPIN", pin);
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", "A PIN has been sent to +" + text(lists.getAsJsonObject("DIALCODES"), text(m, "COUNTRYCODE")) + " " + text(m, "MOBILE") + ".");
            return reply;
        });
        server.add("verifymobilepin", request -> {
            JsonObject m = request.member;
            String pin = text(m, "MOBILEPIN");
            if (pin.isEmpty() || !pin.equals(request.get("PIN").trim())) {
                JsonObject reply = BackendServer.error(WRONG_PIN, "The PIN you entered is not correct.");
                reply.addProperty("ERRMSG", "The PIN you entered is not correct.");
                return reply;
            }
            m.remove("MOBILEPIN");
            m.addProperty("PHONEVERIFIED", "Y");
            JsonObject reply = new JsonObject();
            reply.addProperty("MESSAGE", "Your mobile number has been verified.");
            return reply;
        });
    }

    /** The member a registration (its REGID) created, or null. */
    static JsonObject byRegistration(Store store, String regId) {
        if (regId == null || regId.isEmpty()) {
            return null;
        }
        for (JsonObject m : store.members) {
            if (text(m, "REGID").equals(regId)) {
                return m;
            }
        }
        return null;
    }

    /** M followed by the next number after the highest member id. */
    static String nextMatriId(Store store) {
        int highest = 100000;
        for (JsonObject m : store.members) {
            String id = text(m, "MATRIID");
            try {
                highest = Math.max(highest, Integer.parseInt(id.substring(1)));
            } catch (RuntimeException notNumbered) {
                // other id forms are left alone
            }
        }
        return "M" + (highest + 1);
    }

    /** Looking for a partner of the other gender, of a similar age, of the same religion and mother tongue. */
    static JsonObject defaultPreference(JsonObject m) {
        int age = number(m, "AGE");
        boolean bride = text(m, "GENDER").equals("F");
        JsonObject pp = new JsonObject();
        pp.addProperty("AGEFROM", bride ? age : Math.max(18, age - 5));
        pp.addProperty("AGETO", bride ? age + 6 : age);
        // in cm, as the seed keeps them: 4 ft 9 in to 6 ft 5 in for a bride, 4 ft to 5 ft 7 in for a groom
        pp.addProperty("HEIGHTFROM", bride ? 145 : 122);
        pp.addProperty("HEIGHTTO", bride ? 196 : 170);
        pp.add("MARITALSTATUS", ids("1"));
        pp.add("RELIGION", ids(String.valueOf(number(m, "RELIGION"))));
        pp.add("MOTHERTONGUE", ids(String.valueOf(number(m, "MOTHERTONGUE"))));
        pp.add("COUNTRY", new JsonArray());
        return pp;
    }

    private static JsonArray ids(String id) {
        JsonArray list = new JsonArray();
        if (!id.isEmpty() && !id.equals("0")) {
            list.add(id);
        }
        return list;
    }

    /** The name of id in a grouped list (group -> id -> name). */
    private static String name(JsonObject groups, String id) {
        for (java.util.Map.Entry<String, JsonElement> group : groups.entrySet()) {
            JsonElement value = group.getValue().getAsJsonObject().get(id);
            if (value != null) {
                return value.getAsString();
            }
        }
        return "";
    }

    private static String cityName(JsonObject searchLists, int city) {
        return searchLists == null ? "" : name(searchLists.getAsJsonObject("CITIES"), String.valueOf(city));
    }

    /** The app sends e-mail, mobile and password URL-encoded once more than the form does. */
    private static String decoded(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    static JsonObject load(String file) {
        try {
            return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("lists not found: " + file, e);
        }
    }
}

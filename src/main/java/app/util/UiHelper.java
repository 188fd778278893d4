/*
 * Static helpers with no state of their own that join strings, set text, colours and drawables on
 * views from resources, and fill request maps and preference stores. Member data (id, token,
 * gender, type, stats) is read from the AppState singleton on each call, and services come from
 * the ApiClient singleton's Retrofit, so results follow whatever those hold at that moment. Many
 * helpers append to a StringBuilder the caller supplies and then return its full content or write
 * it into a map or intent. The builder is not reset, so text builds up across calls that share it.
 * The later sections are thin wrappers over the core methods, for example appendMatriIdThenString,
 * putMemberMatriId, putEncodedMatriId, putMemberTokenId and putDoubleString.
 */
package app.util;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;

import com.seldenor.AppState;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;




import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;


import org.xmlpull.v1.XmlPullParser;

import retrofit2.Call;

/**
 * Small shared helpers for building strings, updating views and filling request maps.
 */
public class UiHelper {

    /**
     * The multiply comes before the divide, so int division truncates the product: value 7,
     * multiplier 3, divider 2 and offset 1 give 21 / 2 = 10, plus 1 = 11. The product is an int
     * and can wrap for large inputs before the division runs. A divider of zero throws
     * ArithmeticException.
     */
    public static int scaleAndOffsetInt(int value, int multiplier, int divider, int offset) {
        return (value * multiplier) / divider + offset;
    }

    /**
     * Shifts value so that start maps to zero, scales it, then adds offset: value 5, start 2,
     * multiplier 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffsetFloat(float value, float start, float multiplier, float offset) {
        return (value - start) * multiplier + offset;
    }

    /**
     * The item's value goes through Constants.fromAppHtml before it reaches the field. The item's
     * key is returned so the caller can track which entry is shown.
     */
    public static int bindArrayClassToText(ArrayClass item, EditText editText) {
        editText.setText(Constants.fromAppHtml(item.getValue()));
        return item.getKey();
    }

    /**
     * String.valueOf turns null into "null", so a null value counts as length 4; value 1234 with
     * start 2 gives 4 + 2 = 6.
     */
    public static int lengthOffset(Object value, int start) {
        return String.valueOf(value).length() + start;
    }

    /**
     * The key is read through toString and parsed as a decimal int: "42" gives 42, a non-numeric
     * key throws NumberFormatException and a null key throws NullPointerException.
     */
    public static int parseEntryKey(Map.Entry entry) {
        return Integer.parseInt(entry.getKey().toString());
    }

    /**
     * The visibility change happens first. The no-argument Handler constructor binds to the
     * calling thread's Looper, so this must run on a thread that has one, such as the main thread.
     */
    public static Handler setVisibilityWithHandler(LinearLayout layout, int visibility) {
        layout.setVisibility(visibility);
        return new Handler();
    }

    /**
     * The inflater takes its context from groupForViewType, which need not be root. With
     * attachToRoot true, inflate returns root itself rather than the inflated view.
     */
    public static View inflateLayout(ViewGroup groupForViewType, int resource, ViewGroup root, boolean attachToRoot) {
        View view = LayoutInflater.from(groupForViewType.getContext())
                .inflate(resource, root, attachToRoot);
        return view;
    }
    /**
     * The map insert happens before the lookup and regardless of its result. getColumnIndex
     * returns -1 when the cursor lacks the column, and that int is boxed into the returned
     * Integer.
     */
    public static Integer putAndGetColumnIndex(Map map, Object key, Object value, Cursor cursor, String columnName) {
        map.put(key, value);
        return cursor.getColumnIndex(columnName);
    }

    /**
     * The view's current text is the lookup key; get returns null when no entry matches it.
     */
    public static Object getMappedText(TextView textView, SimpleArrayMap map) {
        return map.get(textView.getText().toString());
    }

    // ========== service creation helpers ==========

    public static <T> T createService(Class<T> service) {
        // Every service is created from the one Retrofit held by the ApiClient singleton, so all
        // share its configuration. Retrofit's create builds a proxy whose methods only produce
        // Call objects and send nothing by themselves.
        return ApiClient.getInstance().getRetrofit().create(service);
    }

    public static Object getMemberStat(Object key) {
        return AppState.getInstance().getMemberStats().get(key);
    }

    /**
     * A new PreferenceStore is built on each call and then dropped, so no store instance carries
     * over between calls.
     */
    public static Object buildParam(String key, Object value) {
        return new PreferenceStore().get(key, value);
    }

    /**
     * Same as the two-argument form, except that the new store is built with prefix.
     */
    public static Object buildParam(String prefix, String key, Object value) {
        return new PreferenceStore(prefix).get(key, value);
    }

    /**
     * capacity only sizes the builder's first buffer, which grows past it as needed; a negative
     * capacity throws NegativeArraySizeException. prefix "id=" and value 7 give "id=7".
     */
    public static String concatStringInt(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    /**
     * The parts are joined in argument order: "w=", 3, ",h=", 4 gives "w=3,h=4".
     */
    public static String concatIntStringIntStringInt(int capacity, String prefix, int value, String middle, int value2) {
        return new StringBuilder(capacity).append(prefix).append(value).append(middle).append(value2).toString();
    }

    public static String concatIntStrings(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String concatFourStrings(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatFiveStrings(int capacity, String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static String appendIntToBuilder(int value, StringBuilder builder) {
        // The result is the whole builder content, not just the new digits, and the builder keeps
        // them: a builder holding "n=" with value 5 returns "n=5".
        builder.append(Integer.toString(value));
        return builder.toString();
    }

    public static String appendResourceString(Activity activity, int resourceId, StringBuilder builder) {
        builder.append(activity.getResources().getString(resourceId));
        return builder.toString();
    }

    /** The resource string, then the separator. */
    public static String appendResourceString(Activity activity, int resourceId, StringBuilder builder, String separator) {
        // The separator is appended even when it ends up last, so a caller joining several strings
        // gets a trailing separator unless it removes it.
        builder.append(activity.getResources().getString(resourceId)).append(separator);
        return builder.toString();
    }

    public static String getExtraString(Activity activity, String key) {
        // getExtras returns null when the launching intent carried no extras, which makes this
        // throw NullPointerException. getString returns null for a missing key.
        return activity.getIntent().getExtras().getString(key);
    }

    public static String getTrimmedText(EditText editText) {
        // trim strips leading and trailing characters up to and including space: "  ab c " gives
        // "ab c", and only spaces give an empty string.
        return editText.getText().toString().trim();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // Each object is rendered through its toString after a leading space, so the text can
        // follow an existing message. A missing adapter or layout manager prints as "null" instead
        // of throwing.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String concatStringInt(String prefix, int value) {
        // Concatenation with + renders a null prefix as "null": prefix null with value 3 gives
        // "null3".
        return prefix + value;
    }

    public static String appendSubstring(String value, int start, int end, StringBuilder builder, String suffix) {
        // start is inclusive and end exclusive: "abcdef" with 1 and 4 appends "bcd". Out-of-range
        // bounds, or a start greater than end, throw StringIndexOutOfBoundsException before
        // anything is appended.
        builder.append(value.substring(start, end));
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatStringLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatStringObjectString(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendMemberMatriId(StringBuilder builder) {
        builder.append(AppState.getInstance().getMemberMatriID());
        return builder.toString();
    }

    /** The request prefix: member id, then the separator (the caller appends the app version). */
    public static void appendMemberMatriId(StringBuilder builder, String separator) {
        // The builder returned by appendMatriIdThenString is the caller's own object, so dropping
        // it loses nothing.
        appendMatriIdThenString(builder, separator);
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendObjectAndString(StringBuilder builder, Object value, String suffix) {
        // append(Object) goes through String.valueOf, so null appends "null".
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendMemberMatriIdAndString(StringBuilder builder, String suffix) {
        // Takes the same steps as appendMatriIdThenString, but returns the accumulated String
        // instead of the builder.
        builder.append(AppState.getInstance().getMemberMatriID());
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendParserPositionAndString(XmlPullParser parser, StringBuilder builder, String suffix) {
        // The parser's own description of its current position comes first, then the suffix.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newStringBuilderIntString(String value, int number, String suffix) {
        return new StringBuilder().append(value).append(number).append(suffix);
    }

    public static StringBuilder putExtraAndNewBuilder(StringBuilder builder, String extraValue, Intent intent, String key, String newBuilderValue) {
        // value is appended before the content is copied into the intent, so the extra holds
        // everything the builder had plus value: a builder holding "a=" with value "1" stores
        // "a=1". The old builder keeps that text; the returned builder is a separate one holding
        // only newBuilderValue.
        builder.append(extraValue);
        intent.putExtra(key, builder.toString());
        return new StringBuilder().append(newBuilderValue);
    }

    public static ArrayList replaceListContents(ArrayList current, Collection source) {
        // The list passed in is emptied, and the result is a separate ArrayList with source's
        // elements in source's iteration order. current stays empty, so callers must use the
        // returned list.
        current.clear();
        return new ArrayList<>(source);
    }

    public static TreeSet removeAtToTreeSet(ArrayList list, int index) {
        // remove(int) removes by position and shifts later elements down one index; an index
        // outside the list throws IndexOutOfBoundsException. The returned TreeSet is new and
        // empty.
        list.remove(index);
        return new TreeSet<>();
    }

    public static PreferenceStore addParamWithIndexes(PreferenceStore preferenceStore, String key, Object value, int[] indexes) {
        // The value goes into the store passed in, but the return value is a different, newly
        // built PreferenceStore. putAndReturnStore returns the same store instead.
        preferenceStore.put(key, value, indexes);
        return new PreferenceStore();
    }

    public static Call paymentTrackCall(ApiUrlBuilder urlBuilder, int mode, String[] args, BmApiInterface apiInterface, String deviceToken) {
        // The URL built from mode and args is turned into a request map by
        // Constants.constructApiUrlMap and sent with the device token. The returned Retrofit Call
        // is not yet sent, needs execute or enqueue, and can run only once.
        String url = urlBuilder.buildUrl(mode, args);
        return apiInterface.paymenttrack(deviceToken, Constants.constructApiUrlMap(url));
    }

    public static void addCheckBoxToList(int value, String label, boolean checked, ArrayList list) {
        // Adds one new item per call with no duplicate check, so equal entries can appear twice in
        // the list.
        ChkBoxArrayClass item = new ChkBoxArrayClass(value, label, checked);
        list.add(item);
    }

    public static void addCheckBoxToSet(int value, String label, boolean checked, TreeSet set) {
        // A TreeSet keeps sorted order and drops an element that compares equal to one already
        // present. Unless the set has a comparator, the item must be Comparable, or add throws
        // ClassCastException.
        ChkBoxArrayClass item = new ChkBoxArrayClass(value, label, checked);
        set.add(item);
    }

    public static void setButtonTextColorRes(Activity activity, int colorResId, Button button) {
        // The colour is resolved against the application context rather than the activity.
        button.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), colorResId));
    }

    public static void setEditTextFromResource(Activity activity, int stringResId, EditText editText) {
        editText.setText(activity.getResources().getString(stringResId));
    }

    public static void setImageBackgroundRes(Activity activity, int drawableRes, ImageView imageView) {
        imageView.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), drawableRes));
    }

    /** Callers pass a colour (sets the text colour) or a string resource (sets the text). */
    public static void setTextColorRes(Activity activity, int colorResId, TextView textView) {
        // getResourceTypeName gives the resource's type name, so a string id takes the text branch
        // and returns early, while any other id is treated as a colour. An id that does not exist
        // throws Resources.NotFoundException.
        if ("string".equals(activity.getResources().getResourceTypeName(colorResId))) {
            setTextFromActivityResource(activity, colorResId, textView);
            return;
        }
        textView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), colorResId));
    }

    public static void setTextSizeRes(Activity activity, int dimenRes, TextView textView, int unit) {
        // getDimension already returns pixels, and unit tells setTextSize how to read that number.
        // TypedValue.COMPLEX_UNIT_PX keeps the number unchanged, while COMPLEX_UNIT_SP would scale
        // the pixel value a second time.
        textView.setTextSize(unit, activity.getResources().getDimension(dimenRes));
    }

    public static void setCompoundDrawablesRes(Activity activity, int drawableRes, TextView textView, Drawable left, Drawable top, Drawable right) {
        // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom in that order.
        // The resource drawable goes on the left, and the arguments named left, top and right fill
        // the top, right and bottom slots. A null slot shows nothing.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(activity.getApplicationContext(), drawableRes),
                left, top, right);
    }

    public static void appendResourceAndString(Activity activity, int resourceId, StringBuilder builder, String suffix) {
        builder.append(activity.getString(resourceId));
        builder.append(suffix);
    }

    public static void addResourceStringToList(Activity activity, int stringResId, ArrayList list) {
        list.add(activity.getResources().getString(stringResId));
    }

    public static void startActivityOf(Activity activity, Class activityClass) {
        // Builds an explicit intent for the target class. That activity must be declared in the
        // manifest, or startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static void putResourceString(Context context, int stringResId, LinkedHashMap map, Object key) {
        // A LinkedHashMap keeps insertion order, and putting an existing key replaces its value
        // without moving it.
        map.put(key, context.getResources().getString(stringResId));
    }

    public static void putTextIntoMap(TextView textView, SimpleArrayMap map, Object key) {
        // Stores a snapshot of the text at call time; later edits to the view do not change the
        // map.
        map.put(key, textView.getText().toString());
    }

    public static void putSearchResourceString(Fragment searchList, int stringResId, LinkedHashMap map, Object key) {
        // getActivity returns null while the fragment is not attached, which makes this throw
        // NullPointerException.
        map.put(key, searchList.getActivity().getResources().getString(stringResId));
    }

    public static void setTextFromResource(AppCompatActivity activity, int stringResId, TextView textView) {
        textView.setText(activity.getResources().getString(stringResId));
    }

    public static void putResourceStringFromContext(AppCompatActivity activity, int stringResId, LinkedHashMap map, Object key) {
        map.put(key, activity.getResources().getString(stringResId));
    }

    public static void putMemberMatriId(SimpleArrayMap map, Object key) {
        map.put(key, AppState.getInstance().getMemberMatriID());
    }

    public static void setFragmentBackgroundRes(Fragment fragment, int drawableRes, LinearLayout layout) {
        // Has the same attachment requirement as putSearchResourceString, since the drawable is
        // resolved through getActivity.
        layout.setBackground(ContextCompat.getDrawable(fragment.getActivity(), drawableRes));
    }

    public static void setFragmentTextColorRes(Fragment fragment, int colorResId, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), colorResId));
    }

    public static void putDoubleString(Double value, SimpleArrayMap map, Object key) {
        // The Double is unboxed, so null throws NullPointerException. Double.toString gives "1.0"
        // for 1, "2.5" for 2.5 and exponent form such as "1.0E7" for 10000000.
        map.put(key, Double.toString(value));
    }

    public static void setFormattedHtmlText(String template, Object[] args, TextView textView) {
        // Formatting runs before the HTML conversion, so markup inside args is parsed too.
        // String.format uses the default locale, and a specifier that does not fit its argument
        // throws IllegalFormatException.
        textView.setText(Constants.fromAppHtml(String.format(template, args)));
    }

    public static void appendIntAndPut(StringBuilder builder, int value, SimpleArrayMap map, Object key) {
        // The map receives the whole builder content, and the builder is not reset: a builder
        // holding "p" with value 1 stores "p1", and a second call with 2 stores "p12".
        builder.append(value);
        map.put(key, builder.toString());
    }

    public static void appendStringCharString(StringBuilder builder, String first, char separator, String second) {
        // append(char) adds the character itself, not its numeric code.
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    public static void appendAndPut(StringBuilder builder, String value, SimpleArrayMap map, Object key) {
        builder.append(value);
        map.put(key, builder.toString());
    }

    public static void appendAndSetHtml(StringBuilder builder, String prefix, String suffix, TextView textView) {
        builder.append(prefix);
        builder.append(suffix);
        // The whole builder content is converted through Constants.fromAppHtml and replaces the
        // view's text, including any text appended before this call.
        textView.setText(Constants.fromAppHtml(builder.toString()));
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void addNewArrayList(List list) {
        // Adds one new empty ArrayList as a single element, so the list grows by one.
        list.add(new ArrayList());
    }

    public static boolean equalsResourceIgnoreCase(Activity activity, int stringResId, String value) {
        // equalsIgnoreCase is called on value, so a null value throws NullPointerException; "Yes"
        // matches a resource string "YES".
        return value.equalsIgnoreCase(activity.getResources().getString(stringResId));
    }

    public static boolean extraEquals(Activity activity, String key, Object expectedValue) {
        // getStringExtra returns null for a missing key, which throws here. String.equals is false
        // for any expectedValue that is not a String.
        return activity.getIntent().getStringExtra(key).equals(expectedValue);
    }

    public static boolean textEquals(EditText editText, Object expectedValue) {
        // Compares the exact text with no trimming, so "abc " does not equal "abc".
        return editText.getText().toString().equals(expectedValue);
    }

    public static boolean argumentEquals(Fragment fragment, String key, Object expectedValue) {
        // getArguments is null for a fragment created without arguments, and getString is null for
        // a missing key; either case throws NullPointerException.
        return fragment.getArguments().getString(key).equals(expectedValue);
    }

    public static Object buildParamAlt(String prefix, String key, Object value) {
        // Differs from buildParam(prefix, key, value) only in calling read instead of get on the
        // new store.
        return new PreferenceStore(prefix).read(key, value);
    }

    public static String concatStringObject(String prefix, Object value) {
        // new StringBuilder(String) throws NullPointerException on a null prefix, unlike
        // concatStringInt(String, int), which writes "null".
        return new StringBuilder(prefix).append(value).toString();
    }

    public static StringBuilder newBuilderFourStrings(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newBuilderObjectString(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderThreeStrings(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static void setTextFromActivityResource(Activity activity, int stringResId, TextView textView) {
        textView.setText(activity.getResources().getString(stringResId));
    }

    public static void setHtmlTextFromResource(AppCompatActivity activity, int stringResId, TextView textView) {
        textView.setText(Constants.fromAppHtml(activity.getResources().getString(stringResId)));
    }

    public static void putMemberTokenId(SimpleArrayMap map, Object key) {
        map.put(key, AppState.getInstance().getMemberTokenID());
    }

    public static void setFragmentTextResource(Fragment fragment, int stringResId, TextView textView) {
        // Fragment.getResources goes through requireContext, so it throws IllegalStateException
        // when the fragment is not attached.
        textView.setText(fragment.getResources().getString(stringResId));
    }

    public static StringBuilder appendMatriIdThenString(StringBuilder builder, String suffix) {
        // Returns the same builder it was given, so the wrappers below can call it for its side
        // effect alone: an empty builder, member id "M1" and separator "|" leave "M1|".
        builder.append(AppState.getInstance().getMemberMatriID());
        builder.append(suffix);
        return builder;
    }

    public static boolean isMemberGender(Object expected) {
        // equals is called on the stored gender, so a null expected gives false. The match is
        // case-sensitive, unlike isMemberGenderIgnoreCase.
        return AppState.getInstance().getMemberGender().equals(expected);
    }

    public static boolean isMemberGenderIgnoreCase(String expected) {
        return AppState.getInstance().getMemberGender().equalsIgnoreCase(expected);
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static String concatStringWithObject(String prefix, Object value) {
        return prefix + value;
    }

    public static void putEncodedMatriId(SimpleArrayMap map, Object key) {
        // The id read from AppState goes through ApiUrlBuilder.encryptId before it is stored,
        // replacing any entry under key.
        map.put(key, ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
    }

    public static void logVerbose(String label, Object value, String tag) {
        // The message is label followed directly by value with no separator, logged at verbose
        // priority under tag, the last argument.
        Log.v(tag, label + value);
    }

    public static boolean isMemberType(Object expected) {
        return AppState.getInstance().getMemberType().equals(expected);
    }

    public static boolean isMemberTypeIgnoreCase(String expected) {
        return AppState.getInstance().getMemberType().equalsIgnoreCase(expected);
    }

    public static void putBundleString(String key, String value) {
        new Bundle().putString(key, value);
    }

    // ========== request prefixes: "<member id><separator>", then the caller appends the app version ==========

    public static void appendMatriId(StringBuilder builder, String separator) {
        // Each of the nine methods in this section makes this same single call, so changing
        // appendMatriIdThenString changes them all.
        appendMatriIdThenString(builder, separator);
    }

    public static void appendPrefix(StringBuilder builder, String separator) {
        appendMatriIdThenString(builder, separator);
    }

    public static void appendRequestKey(StringBuilder builder, String separator) {
        appendMatriIdThenString(builder, separator);
    }

    public static void appendRequestPrefix(StringBuilder builder, String separator) {
        appendMatriIdThenString(builder, separator);
    }

    public static void appendSegment(StringBuilder builder, String separator) {
        appendMatriIdThenString(builder, separator);
    }

    public static void appendSeparator(StringBuilder builder, String separator) {
        appendMatriIdThenString(builder, separator);
    }

    public static void appendToken(StringBuilder builder, String separator) {
        appendMatriIdThenString(builder, separator);
    }

    public static void appendVersionPrefix(StringBuilder builder, String separator) {
        appendMatriIdThenString(builder, separator);
    }

    public static void appendWithSeparator(StringBuilder builder, String separator) {
        appendMatriIdThenString(builder, separator);
    }

    /** A per-member preference key: member id + suffix (e.g. "_EI_PARENT"). */
    public static String buildPrefKey(StringBuilder builder, String suffix) {
        // The builder is not cleared first, so earlier content stays in front: a builder holding
        // "x" with id "M1" and suffix "_A" gives "xM1_A".
        return appendMemberMatriIdAndString(builder, suffix);
    }

    public static String prefixMatriId(StringBuilder builder, String suffix) {
        return appendMemberMatriIdAndString(builder, suffix);
    }

    public static String getMatriId() {
        return AppState.getInstance().getMemberMatriID();
    }

    // ========== request fields ==========

    public static void requireParam(SimpleArrayMap map, Object key) {
        // Writes the member id under key exactly as putMemberMatriId does; putMatriId and
        // putMatriIdParam below behave the same.
        putMemberMatriId(map, key);
    }

    public static void putMatriId(SimpleArrayMap map, Object key) {
        putMemberMatriId(map, key);
    }

    public static void putMatriIdParam(SimpleArrayMap map, Object key) {
        putMemberMatriId(map, key);
    }

    /**
     * This method and the next three all store the encoded id through putEncodedMatriId.
     */
    public static void putEncIdParam(SimpleArrayMap map, Object key) {
        putEncodedMatriId(map, key);
    }

    public static void putEncodedId(SimpleArrayMap map, Object key) {
        putEncodedMatriId(map, key);
    }

    public static void putEncodedParam(SimpleArrayMap map, Object key) {
        putEncodedMatriId(map, key);
    }

    public static void putEncryptedId(SimpleArrayMap map, Object key) {
        putEncodedMatriId(map, key);
    }

    /**
     * This method and the next two all store the token read from AppState through
     * putMemberTokenId.
     */
    public static void putTokenId(SimpleArrayMap map, Object key) {
        putMemberTokenId(map, key);
    }

    public static void putTokenIdParam(SimpleArrayMap map, Object key) {
        putMemberTokenId(map, key);
    }

    public static void putTokenParam(SimpleArrayMap map, Object key) {
        putMemberTokenId(map, key);
    }

    /**
     * The primitive double is boxed for putDoubleString and unboxed there, so the null case of
     * that method cannot arise through these four wrappers.
     */
    public static void addStringParam(double value, SimpleArrayMap map, Object key) {
        putDoubleString(value, map, key);
    }

    public static void putDoubleValue(double value, SimpleArrayMap map, Object key) {
        putDoubleString(value, map, key);
    }

    public static void putParamValue(double value, SimpleArrayMap map, Object key) {
        putDoubleString(value, map, key);
    }

    public static void putStringParam(double value, SimpleArrayMap map, Object key) {
        putDoubleString(value, map, key);
    }

    /**
     * Delegates to appendIntAndPut, so the stored entry holds the builder's full accumulated
     * content; putIntParam does the same.
     */
    public static void appendIntParam(StringBuilder builder, int value, SimpleArrayMap map, Object key) {
        appendIntAndPut(builder, value, map, key);
    }

    public static void putIntParam(StringBuilder builder, int value, SimpleArrayMap map, Object key) {
        appendIntAndPut(builder, value, map, key);
    }

    public static void appendStringAndPut(StringBuilder builder, String value, SimpleArrayMap map, Object key) {
        appendAndPut(builder, value, map, key);
    }

    /**
     * Returns the unsent Call from paymentTrackCall with every argument passed through unchanged;
     * buildTrackCall is identical.
     */
    public static Call buildCall(ApiUrlBuilder urlBuilder, int mode, String[] args, BmApiInterface apiInterface, String deviceToken) {
        return paymentTrackCall(urlBuilder, mode, args, apiInterface, deviceToken);
    }

    public static Call buildTrackCall(ApiUrlBuilder urlBuilder, int mode, String[] args, BmApiInterface apiInterface, String deviceToken) {
        return paymentTrackCall(urlBuilder, mode, args, apiInterface, deviceToken);
    }

    public static <T> T createApi(Class<T> service) {
        return createService(service);
    }

    // ========== preferences ==========

    public static Object buildParamWithKey(String prefix, String key, Object value) {
        // The four methods from here read through a new prefixed store via buildParam(prefix, key,
        // value). getStoredValue uses the unprefixed form.
        return buildParam(prefix, key, value);
    }

    public static Object getPreference(String prefix, String key, Object value) {
        return buildParam(prefix, key, value);
    }

    public static Object getPrefValue(String prefix, String key, Object value) {
        return buildParam(prefix, key, value);
    }

    public static Object readParam(String prefix, String key, Object value) {
        return buildParam(prefix, key, value);
    }

    public static Object getStoredValue(String key, Object value) {
        return buildParam(key, value);
    }

    /** Stores the value and returns the same store, so further puts can follow. */
    public static PreferenceStore putAndReturnStore(PreferenceStore store, String key, Object value, int[] indexes) {
        // Returning the same store lets callers chain puts on it, unlike addParamWithIndexes,
        // which hands back a different store.
        store.put(key, value, indexes);
        return store;
    }

    public static PreferenceStore putPref(PreferenceStore store, String key, Object value, int[] indexes) {
        return putAndReturnStore(store, key, value, indexes);
    }

    public static PreferenceStore putPreference(PreferenceStore store, String key, Object value, int[] indexes) {
        return putAndReturnStore(store, key, value, indexes);
    }

    // ========== strings ==========

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        // Both overloads return the builder's full content after appending, not only the new
        // parts.
        return appendThreeStrings(builder, first, second, third);
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return appendTwoStrings(builder, first, second);
    }

    public static void appendFourValues(StringBuilder builder, Object first, String second, String third, String fourth) {
        // first goes through String.valueOf, so a null first appends "null".
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** The intent receives the whole builder content plus value; a fresh builder is returned. */
    public static StringBuilder appendAndPutExtra(StringBuilder builder, String value, Intent intent, String key, String newBuilderValue) {
        return putExtraAndNewBuilder(builder, value, intent, key, newBuilderValue);
    }

    public static StringBuilder appendToExtra(StringBuilder builder, String value, Intent intent, String key, String newBuilderValue) {
        return putExtraAndNewBuilder(builder, value, intent, key, newBuilderValue);
    }

    public static String appendStringRes(Activity activity, int resourceId, StringBuilder builder) {
        return appendResourceString(activity, resourceId, builder);
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        return appendTwoStrings(builder, first, second);
    }

    public static String buildString(StringBuilder builder, int value, String suffix) {
        return appendIntAndString(builder, value, suffix);
    }

    public static String concat(String first, String second) {
        return concatStrings(first, second);
    }

    public static StringBuilder concatToBuilder(String first, String second) {
        return newBuilderTwoStrings(first, second);
    }

    public static StringBuilder newBuilder(String value) {
        return newStringBuilder(value);
    }

    public static StringBuilder toStringBuilder(String value) {
        return newStringBuilder(value);
    }

    public static int entryKeyToInt(Map.Entry entry) {
        // Has the same parsing and exceptions as parseEntryKey.
        return parseEntryKey(entry);
    }

    // ========== views ==========

    public static Handler applyVisibility(LinearLayout layout, int visibility) {
        // Needs a Looper on the calling thread, as setVisibilityWithHandler does.
        return setVisibilityWithHandler(layout, visibility);
    }

    /** String.format with the default locale; the text is set as it is (no HTML). */
    public static void setFormattedText(String template, Object[] args, TextView textView) {
        // A specifier that does not fit its argument throws IllegalFormatException; arguments
        // beyond the specifiers are ignored.
        textView.setText(String.format(template, args));
    }

    public static void setText(Activity activity, int stringResId, TextView textView) {
        // Sets the resource text just as setTextFromActivityResource does; setTextRes below is
        // identical.
        setTextFromActivityResource(activity, stringResId, textView);
    }

    public static void setTextRes(Activity activity, int stringResId, TextView textView) {
        setTextFromActivityResource(activity, stringResId, textView);
    }
}

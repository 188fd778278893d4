/*
 * Connects a layout of 154 clickable views to a view model, so that a click on any of them calls
 * the view model's AddHobbiesActions with the clicked view. The first constructor has mapBindings
 * collect the views into a 167-slot array, and the second constructor hands them to the
 * superclass, clears their tags, builds one click listener per view with ids 1 to 154, and
 * requests a first bind. executeBindings attaches the listeners once flag 0x2 is set, and
 * _internalCallbackOnClick maps each listener id back to the view model call. The view model lives
 * in mViewModel, is set through setViewModel or setVariable, and is read only when a click
 * arrives, so clicks made before one is set are dropped.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;

/**
 * Acts as the one Listener behind all 154 click listeners, so the int id each listener was built
 * with is the only thing that tells one view's click from another's on the way in. The view
 * references go up to ContentAddcontextualpromoBinding, which declares the named view fields used
 * below. This class adds the root view, the listeners, the dirty-flag bookkeeping and the dispatch
 * to the view model.
 */
public class ContentAddcontextualpromoBindingImpl extends ContentAddcontextualpromoBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    /**
     * Null because nothing in this layout is mapped as a separate included binding; the first
     * constructor passes it straight to mapBindings together with sViewsWithIds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of twelve views that have no click binding to fixed slots 155 to 166
     * of the bindings array. These slots come after the slots of the views that mapBindings finds
     * by tag, and the map lets mapBindings place these twelve by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class is loaded and shared by every instance; each slot number here
        // has to match the index that the second constructor reads and casts for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 155 is read back in the second constructor as a LinearLayout, so the view with this
        // id must be one, or the cast there throws ClassCastException while the binding is being
        // built.
        sViewsWithIds.put(R.id.flow_parent, 155);
        sViewsWithIds.put(R.id.contextualPromoTitle, 156);
        // Slots 157 to 165, set here and on the following lines, are each cast to ScrollView in
        // the second constructor; slot 156, just above, is the one cast to TextView.
        sViewsWithIds.put(R.id.hobbiesLayout, 157);
        sViewsWithIds.put(R.id.interestLayout, 158);
        sViewsWithIds.put(R.id.musicLayout, 159);
        sViewsWithIds.put(R.id.booksLayout, 160);
        sViewsWithIds.put(R.id.sportsLayout, 161);
        sViewsWithIds.put(R.id.moviesLayout, 162);
        sViewsWithIds.put(R.id.cuisineLayout, 163);
        sViewsWithIds.put(R.id.dressLayout, 164);
        sViewsWithIds.put(R.id.languageLayout, 165);
        // Slot 166 is the highest index used anywhere, which is why the first constructor asks
        // mapBindings for 167 slots (0 to 166); adding an entry past it means raising that count
        // to match.
        sViewsWithIds.put(R.id.layout_bottom, 166);
    }
    /**
     * Bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll, and any nonzero value means a
     * rebind is pending. The all-ones start value never reaches executeBindings, because the
     * constructor ends in invalidateAll, which overwrites it with 0x2. Every read and write sits
     * in a synchronized(this) block, so a bit set while executeBindings runs is not lost between
     * its read and its reset.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback205;
    /**
     * mCallback217 carries id 151 and is attached to punjabii; its clicks arrive in case 151 of
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback217;
    public final View.OnClickListener mCallback188;
    public final View.OnClickListener mCallback164;
    public final View.OnClickListener mCallback176;
    public final View.OnClickListener mCallback140;
    public final View.OnClickListener mCallback152;
    public final View.OnClickListener mCallback94;
    public final View.OnClickListener mCallback70;
    public final View.OnClickListener mCallback82;
    public final View.OnClickListener mCallback108;
    public final View.OnClickListener mCallback206;
    public final View.OnClickListener mCallback177;
    public final View.OnClickListener mCallback189;
    public final View.OnClickListener mCallback153;
    public final View.OnClickListener mCallback165;
    public final View.OnClickListener mCallback141;
    public final View.OnClickListener mCallback83;
    public final View.OnClickListener mCallback95;
    public final View.OnClickListener mCallback71;
    public final View.OnClickListener mCallback218;
    public final View.OnClickListener mCallback109;
    public final View.OnClickListener mCallback106;
    public final View.OnClickListener mCallback118;
    public final View.OnClickListener mCallback203;
    public final View.OnClickListener mCallback215;
    public final View.OnClickListener mCallback186;
    public final View.OnClickListener mCallback198;
    public final View.OnClickListener mCallback162;
    public final View.OnClickListener mCallback174;
    public final View.OnClickListener mCallback150;
    public final View.OnClickListener mCallback92;
    public final View.OnClickListener mCallback80;
    public final View.OnClickListener mCallback216;
    public final View.OnClickListener mCallback107;
    public final View.OnClickListener mCallback204;
    public final View.OnClickListener mCallback199;
    public final View.OnClickListener mCallback175;
    public final View.OnClickListener mCallback187;
    public final View.OnClickListener mCallback151;
    public final View.OnClickListener mCallback163;
    public final View.OnClickListener mCallback81;
    public final View.OnClickListener mCallback93;
    public final View.OnClickListener mCallback119;
    public final View.OnClickListener mCallback168;
    public final View.OnClickListener mCallback144;
    public final View.OnClickListener mCallback156;
    public final View.OnClickListener mCallback120;
    public final View.OnClickListener mCallback132;
    public final View.OnClickListener mCallback209;
    public final View.OnClickListener mCallback90;
    public final View.OnClickListener mCallback157;
    public final View.OnClickListener mCallback169;
    public final View.OnClickListener mCallback133;
    public final View.OnClickListener mCallback145;
    public final View.OnClickListener mCallback121;
    public final View.OnClickListener mCallback91;
    public final View.OnClickListener mCallback69;
    public final View.OnClickListener mCallback166;
    public final View.OnClickListener mCallback178;
    public final View.OnClickListener mCallback142;
    public final View.OnClickListener mCallback154;
    public final View.OnClickListener mCallback130;
    public final View.OnClickListener mCallback207;
    public final View.OnClickListener mCallback219;
    public final View.OnClickListener mCallback179;
    public final View.OnClickListener mCallback155;
    public final View.OnClickListener mCallback167;
    public final View.OnClickListener mCallback131;
    public final View.OnClickListener mCallback143;
    public final View.OnClickListener mCallback208;
    public final View.OnClickListener mCallback148;
    /**
     * mCallback67 has the lowest id, 1, and is the listener given to closeBtn in executeBindings.
     */
    public final View.OnClickListener mCallback67;
    public final View.OnClickListener mCallback124;
    public final View.OnClickListener mCallback79;
    public final View.OnClickListener mCallback136;
    public final View.OnClickListener mCallback100;
    public final View.OnClickListener mCallback112;
    public final View.OnClickListener mCallback180;
    public final View.OnClickListener mCallback192;
    public final View.OnClickListener mCallback137;
    public final View.OnClickListener mCallback149;
    public final View.OnClickListener mCallback113;
    public final View.OnClickListener mCallback68;
    public final View.OnClickListener mCallback125;
    public final View.OnClickListener mCallback210;
    public final View.OnClickListener mCallback101;
    public final View.OnClickListener mCallback193;
    public final View.OnClickListener mCallback181;
    public final View.OnClickListener mCallback89;
    public final View.OnClickListener mCallback146;
    public final View.OnClickListener mCallback158;
    public final View.OnClickListener mCallback122;
    public final View.OnClickListener mCallback77;
    public final View.OnClickListener mCallback134;
    public final View.OnClickListener mCallback110;
    public final View.OnClickListener mCallback159;
    public final View.OnClickListener mCallback78;
    public final View.OnClickListener mCallback135;
    public final View.OnClickListener mCallback147;
    public final View.OnClickListener mCallback111;
    public final View.OnClickListener mCallback123;
    /**
     * mCallback220 has the highest id, 154, and goes to the button view; an id above 154 would
     * match no case in _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback220;
    public final View.OnClickListener mCallback191;
    public final View.OnClickListener mCallback190;
    public final View.OnClickListener mCallback128;
    public final View.OnClickListener mCallback104;
    public final View.OnClickListener mCallback116;
    public final View.OnClickListener mCallback201;
    public final View.OnClickListener mCallback213;
    public final View.OnClickListener mCallback87;
    public final View.OnClickListener mCallback99;
    public final View.OnClickListener mCallback184;
    public final View.OnClickListener mCallback196;
    public final View.OnClickListener mCallback160;
    public final View.OnClickListener mCallback172;
    public final View.OnClickListener mCallback74;
    public final View.OnClickListener mCallback86;
    public final View.OnClickListener mCallback117;
    public final View.OnClickListener mCallback129;
    public final View.OnClickListener mCallback214;
    public final View.OnClickListener mCallback105;
    public final View.OnClickListener mCallback202;
    public final View.OnClickListener mCallback76;
    public final View.OnClickListener mCallback88;
    public final View.OnClickListener mCallback197;
    public final View.OnClickListener mCallback173;
    public final View.OnClickListener mCallback185;
    public final View.OnClickListener mCallback161;
    public final View.OnClickListener mCallback75;
    public final View.OnClickListener mCallback126;
    public final View.OnClickListener mCallback138;
    public final View.OnClickListener mCallback102;
    public final View.OnClickListener mCallback114;
    public final View.OnClickListener mCallback211;
    public final View.OnClickListener mCallback182;
    public final View.OnClickListener mCallback194;
    public final View.OnClickListener mCallback170;
    public final View.OnClickListener mCallback96;
    public final View.OnClickListener mCallback72;
    public final View.OnClickListener mCallback84;
    public final View.OnClickListener mCallback139;
    public final View.OnClickListener mCallback115;
    public final View.OnClickListener mCallback127;
    public final View.OnClickListener mCallback212;
    public final View.OnClickListener mCallback103;
    public final View.OnClickListener mCallback98;
    public final View.OnClickListener mCallback200;
    public final View.OnClickListener mCallback195;
    public final View.OnClickListener mCallback171;
    public final View.OnClickListener mCallback183;
    public final View.OnClickListener mCallback85;
    public final View.OnClickListener mCallback97;
    public final View.OnClickListener mCallback73;

    /**
     * Builds the binding from an inflated root. mapBindings walks root and fills a 167-slot array
     * with the tagged views and the twelve id-only views listed in sViewsWithIds, and the array is
     * then passed to the second constructor. bindingComponent may be null, as its annotation
     * allows.
     */
    public ContentAddcontextualpromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 167, sIncludes, sViewsWithIds));
    }
    /**
     * Expects a filled bindings array in which every slot read below holds a view of the type it
     * is cast to; a slot holding another type throws ClassCastException. After passing the views
     * up, it clears their tags, marks the root, builds the 154 listeners and asks for the first
     * bind.
     */
    public ContentAddcontextualpromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which agrees with onFieldChange never
        // reporting a change. Slot 1 is the only one cast to ImageView, slots 155 and 166 are cast
        // to LinearLayout, and slots 157 to 165 to ScrollView; every other slot passed here is a
        // TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[144]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ScrollView) bindings[160]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[154]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[72]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[156]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ScrollView) bindings[163]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[104]
            , (android.widget.ScrollView) bindings[164]
            , (android.widget.TextView) bindings[135]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[155]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[141]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[70]
            , (android.widget.ScrollView) bindings[157]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[129]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ScrollView) bindings[158]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[140]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[148]
            , (android.widget.ScrollView) bindings[165]
            , (android.widget.LinearLayout) bindings[166]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[142]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[149]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ScrollView) bindings[162]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[159]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[150]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[151]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[152]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ScrollView) bindings[161]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[139]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[153]
            , (android.widget.TextView) bindings[143]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[100]
            );
        // mapBindings found these views through their tags; each tag is set to null once that is
        // done, here and for every bound view on the following lines, the root in slot 0 included.
        this.Thai.setTag(null);
        this.acting.setTag(null);
        this.action.setTag(null);
        this.adventureSports.setTag(null);
        this.adventuresports.setTag(null);
        this.aerobics.setTag(null);
        this.alternativehealing.setTag(null);
        this.arabic.setTag(null);
        this.art.setTag(null);
        this.assamese.setTag(null);
        this.astrology.setTag(null);
        this.astronomy.setTag(null);
        this.awayfrombooks.setTag(null);
        this.badminton.setTag(null);
        this.basketball.setTag(null);
        this.bengali.setTag(null);
        this.bengalii.setTag(null);
        this.billiards.setTag(null);
        this.biographies.setTag(null);
        this.blues.setTag(null);
        this.bookclubs.setTag(null);
        this.bookworm.setTag(null);
        this.bowling.setTag(null);
        this.busoccu.setTag(null);
        this.button.setTag(null);
        this.cardgames.setTag(null);
        this.carrom.setTag(null);
        this.casualwear.setTag(null);
        this.chess.setTag(null);
        this.chinese.setTag(null);
        this.classics.setTag(null);
        this.classicsbooks.setTag(null);
        this.closeBtn.setTag(null);
        this.collectibles.setTag(null);
        this.comedy.setTag(null);
        this.comics.setTag(null);
        this.computergames.setTag(null);
        this.continental.setTag(null);
        this.cooking.setTag(null);
        this.cricket.setTag(null);
        this.crosswords.setTag(null);
        this.cycling.setTag(null);
        this.dancing.setTag(null);
        this.designerwear.setTag(null);
        this.devotional.setTag(null);
        this.disco.setTag(null);
        this.documentaries.setTag(null);
        this.drama.setTag(null);
        this.english.setTag(null);
        this.epics.setTag(null);
        this.ethnicwear.setTag(null);
        this.fantasy.setTag(null);
        this.filmSong.setTag(null);
        this.filmmaking.setTag(null);
        this.fishing.setTag(null);
        this.football.setTag(null);
        this.gardening.setTag(null);
        this.ghazals.setTag(null);
        this.golf.setTag(null);
        this.graphology.setTag(null);
        this.gujarati.setTag(null);
        this.gujaratii.setTag(null);
        this.health.setTag(null);
        this.heavymetal.setTag(null);
        this.hindi.setTag(null);
        this.hipHop.setTag(null);
        this.history.setTag(null);
        this.hockey.setTag(null);
        this.horror.setTag(null);
        this.house.setTag(null);
        this.humor.setTag(null);
        this.imafoodie.setTag(null);
        this.indClassical.setTag(null);
        this.indipop.setTag(null);
        this.internet.setTag(null);
        this.italian.setTag(null);
        this.jazz.setTag(null);
        this.joggingWalking.setTag(null);
        this.kannada.setTag(null);
        this.kashmiri.setTag(null);
        this.konkan.setTag(null);
        this.konkani.setTag(null);
        this.kutchi.setTag(null);
        this.learn.setTag(null);
        this.literature.setTag(null);
        this.magazines.setTag(null);
        this.malayalam.setTag(null);
        this.marati.setTag(null);
        this.martialarts.setTag(null);
        this.marwadi.setTag(null);
        // Slot 0 holds the root RelativeLayout; it is kept in this class rather than in the
        // superclass, and executeBindings gives it no listener.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mexican.setTag(null);
        this.moviefanatic.setTag(null);
        this.movies.setTag(null);
        this.mughlai.setTag(null);
        this.music.setTag(null);
        this.musicInst.setTag(null);
        this.nature.setTag(null);
        this.noncommercial.setTag(null);
        this.notafoodie.setTag(null);
        this.notintomovies.setTag(null);
        this.notmusicfan.setTag(null);
        this.numerology.setTag(null);
        this.oriya.setTag(null);
        this.painting.setTag(null);
        this.palmistry.setTag(null);
        this.pets.setTag(null);
        this.philosophy.setTag(null);
        this.photography.setTag(null);
        this.poetry.setTag(null);
        this.politics.setTag(null);
        this.pop.setTag(null);
        this.punjabi.setTag(null);
        this.punjabii.setTag(null);
        this.puzzle.setTag(null);
        this.qawwali.setTag(null);
        this.rajasthani.setTag(null);
        this.rap.setTag(null);
        this.reading.setTag(null);
        this.reggae.setTag(null);
        this.romance.setTag(null);
        this.romantic.setTag(null);
        this.sciFic.setTag(null);
        this.scienceFiction.setTag(null);
        this.scrabble.setTag(null);
        this.selfhelp.setTag(null);
        this.shortFilms.setTag(null);
        this.shortStories.setTag(null);
        this.sindhi.setTag(null);
        this.socialservice.setTag(null);
        this.southindian.setTag(null);
        this.sports.setTag(null);
        this.squash.setTag(null);
        this.sufi.setTag(null);
        this.sushi.setTag(null);
        this.swimmingWater.setTag(null);
        this.tabletennis.setTag(null);
        this.tamil.setTag(null);
        this.techno.setTag(null);
        this.television.setTag(null);
        this.telugu.setTag(null);
        this.tennis.setTag(null);
        this.theatre.setTag(null);
        this.thriller.setTag(null);
        this.travel.setTag(null);
        this.tulu.setTag(null);
        this.urdu.setTag(null);
        this.volleyball.setTag(null);
        this.weightlifting.setTag(null);
        this.westernclassic.setTag(null);
        this.westernwear.setTag(null);
        this.worldcinema.setTag(null);
        this.writing.setTag(null);
        this.yoga.setTag(null);
        this.yogaMeditation.setTag(null);
        // Stores this binding on the root view, which is where the data binding library looks when
        // asked for the binding of an existing view.
        setRootTag(root);
        // listeners
        mCallback205 = new OnClickListener(this, 139);
        // Each listener's id is its field number minus 66, here 217 − 66 = 151. The ids run from 1
        // to 154 with none repeated, so each case in _internalCallbackOnClick belongs to exactly
        // one listener. Passing this makes the binding the receiver of every click.
        mCallback217 = new OnClickListener(this, 151);
        mCallback188 = new OnClickListener(this, 122);
        mCallback164 = new OnClickListener(this, 98);
        mCallback176 = new OnClickListener(this, 110);
        mCallback140 = new OnClickListener(this, 74);
        mCallback152 = new OnClickListener(this, 86);
        mCallback94 = new OnClickListener(this, 28);
        mCallback70 = new OnClickListener(this, 4);
        mCallback82 = new OnClickListener(this, 16);
        mCallback108 = new OnClickListener(this, 42);
        mCallback206 = new OnClickListener(this, 140);
        mCallback177 = new OnClickListener(this, 111);
        mCallback189 = new OnClickListener(this, 123);
        mCallback153 = new OnClickListener(this, 87);
        mCallback165 = new OnClickListener(this, 99);
        mCallback141 = new OnClickListener(this, 75);
        mCallback83 = new OnClickListener(this, 17);
        mCallback95 = new OnClickListener(this, 29);
        mCallback71 = new OnClickListener(this, 5);
        mCallback218 = new OnClickListener(this, 152);
        mCallback109 = new OnClickListener(this, 43);
        mCallback106 = new OnClickListener(this, 40);
        mCallback118 = new OnClickListener(this, 52);
        mCallback203 = new OnClickListener(this, 137);
        mCallback215 = new OnClickListener(this, 149);
        mCallback186 = new OnClickListener(this, 120);
        mCallback198 = new OnClickListener(this, 132);
        mCallback162 = new OnClickListener(this, 96);
        mCallback174 = new OnClickListener(this, 108);
        mCallback150 = new OnClickListener(this, 84);
        mCallback92 = new OnClickListener(this, 26);
        mCallback80 = new OnClickListener(this, 14);
        mCallback216 = new OnClickListener(this, 150);
        mCallback107 = new OnClickListener(this, 41);
        mCallback204 = new OnClickListener(this, 138);
        mCallback199 = new OnClickListener(this, 133);
        mCallback175 = new OnClickListener(this, 109);
        mCallback187 = new OnClickListener(this, 121);
        mCallback151 = new OnClickListener(this, 85);
        mCallback163 = new OnClickListener(this, 97);
        mCallback81 = new OnClickListener(this, 15);
        mCallback93 = new OnClickListener(this, 27);
        mCallback119 = new OnClickListener(this, 53);
        mCallback168 = new OnClickListener(this, 102);
        mCallback144 = new OnClickListener(this, 78);
        mCallback156 = new OnClickListener(this, 90);
        mCallback120 = new OnClickListener(this, 54);
        mCallback132 = new OnClickListener(this, 66);
        mCallback209 = new OnClickListener(this, 143);
        mCallback90 = new OnClickListener(this, 24);
        mCallback157 = new OnClickListener(this, 91);
        mCallback169 = new OnClickListener(this, 103);
        mCallback133 = new OnClickListener(this, 67);
        mCallback145 = new OnClickListener(this, 79);
        mCallback121 = new OnClickListener(this, 55);
        mCallback91 = new OnClickListener(this, 25);
        mCallback69 = new OnClickListener(this, 3);
        mCallback166 = new OnClickListener(this, 100);
        mCallback178 = new OnClickListener(this, 112);
        mCallback142 = new OnClickListener(this, 76);
        mCallback154 = new OnClickListener(this, 88);
        mCallback130 = new OnClickListener(this, 64);
        mCallback207 = new OnClickListener(this, 141);
        mCallback219 = new OnClickListener(this, 153);
        mCallback179 = new OnClickListener(this, 113);
        mCallback155 = new OnClickListener(this, 89);
        mCallback167 = new OnClickListener(this, 101);
        mCallback131 = new OnClickListener(this, 65);
        mCallback143 = new OnClickListener(this, 77);
        mCallback208 = new OnClickListener(this, 142);
        mCallback148 = new OnClickListener(this, 82);
        // Id 1 is the lowest and belongs to the listener that executeBindings sets on closeBtn.
        mCallback67 = new OnClickListener(this, 1);
        mCallback124 = new OnClickListener(this, 58);
        mCallback79 = new OnClickListener(this, 13);
        mCallback136 = new OnClickListener(this, 70);
        mCallback100 = new OnClickListener(this, 34);
        mCallback112 = new OnClickListener(this, 46);
        mCallback180 = new OnClickListener(this, 114);
        mCallback192 = new OnClickListener(this, 126);
        mCallback137 = new OnClickListener(this, 71);
        mCallback149 = new OnClickListener(this, 83);
        mCallback113 = new OnClickListener(this, 47);
        mCallback68 = new OnClickListener(this, 2);
        mCallback125 = new OnClickListener(this, 59);
        mCallback210 = new OnClickListener(this, 144);
        mCallback101 = new OnClickListener(this, 35);
        mCallback193 = new OnClickListener(this, 127);
        mCallback181 = new OnClickListener(this, 115);
        mCallback89 = new OnClickListener(this, 23);
        mCallback146 = new OnClickListener(this, 80);
        mCallback158 = new OnClickListener(this, 92);
        mCallback122 = new OnClickListener(this, 56);
        mCallback77 = new OnClickListener(this, 11);
        mCallback134 = new OnClickListener(this, 68);
        mCallback110 = new OnClickListener(this, 44);
        mCallback159 = new OnClickListener(this, 93);
        mCallback78 = new OnClickListener(this, 12);
        mCallback135 = new OnClickListener(this, 69);
        mCallback147 = new OnClickListener(this, 81);
        mCallback111 = new OnClickListener(this, 45);
        mCallback123 = new OnClickListener(this, 57);
        // Id 154 is the highest and belongs to the listener on button; _internalCallbackOnClick
        // has cases for exactly 1 through 154.
        mCallback220 = new OnClickListener(this, 154);
        mCallback191 = new OnClickListener(this, 125);
        mCallback190 = new OnClickListener(this, 124);
        mCallback128 = new OnClickListener(this, 62);
        mCallback104 = new OnClickListener(this, 38);
        mCallback116 = new OnClickListener(this, 50);
        mCallback201 = new OnClickListener(this, 135);
        mCallback213 = new OnClickListener(this, 147);
        mCallback87 = new OnClickListener(this, 21);
        mCallback99 = new OnClickListener(this, 33);
        mCallback184 = new OnClickListener(this, 118);
        mCallback196 = new OnClickListener(this, 130);
        mCallback160 = new OnClickListener(this, 94);
        mCallback172 = new OnClickListener(this, 106);
        mCallback74 = new OnClickListener(this, 8);
        mCallback86 = new OnClickListener(this, 20);
        mCallback117 = new OnClickListener(this, 51);
        mCallback129 = new OnClickListener(this, 63);
        mCallback214 = new OnClickListener(this, 148);
        mCallback105 = new OnClickListener(this, 39);
        mCallback202 = new OnClickListener(this, 136);
        mCallback76 = new OnClickListener(this, 10);
        mCallback88 = new OnClickListener(this, 22);
        mCallback197 = new OnClickListener(this, 131);
        mCallback173 = new OnClickListener(this, 107);
        mCallback185 = new OnClickListener(this, 119);
        mCallback161 = new OnClickListener(this, 95);
        mCallback75 = new OnClickListener(this, 9);
        mCallback126 = new OnClickListener(this, 60);
        mCallback138 = new OnClickListener(this, 72);
        mCallback102 = new OnClickListener(this, 36);
        mCallback114 = new OnClickListener(this, 48);
        mCallback211 = new OnClickListener(this, 145);
        mCallback182 = new OnClickListener(this, 116);
        mCallback194 = new OnClickListener(this, 128);
        mCallback170 = new OnClickListener(this, 104);
        mCallback96 = new OnClickListener(this, 30);
        mCallback72 = new OnClickListener(this, 6);
        mCallback84 = new OnClickListener(this, 18);
        mCallback139 = new OnClickListener(this, 73);
        mCallback115 = new OnClickListener(this, 49);
        mCallback127 = new OnClickListener(this, 61);
        mCallback212 = new OnClickListener(this, 146);
        mCallback103 = new OnClickListener(this, 37);
        mCallback98 = new OnClickListener(this, 32);
        mCallback200 = new OnClickListener(this, 134);
        mCallback195 = new OnClickListener(this, 129);
        mCallback171 = new OnClickListener(this, 105);
        mCallback183 = new OnClickListener(this, 117);
        mCallback85 = new OnClickListener(this, 19);
        mCallback97 = new OnClickListener(this, 31);
        mCallback73 = new OnClickListener(this, 7);
        // Runs last so that all listeners above already exist when the first executeBindings
        // attaches them; invalidateAll sets the flags to 0x2 and schedules that pass.
        invalidateAll();
    }

    /**
     * Replaces any pending flags with 0x2 alone, the bit that makes executeBindings attach every
     * listener. A pending 0x1 from setViewModel is dropped here, and executeBindings tests only
     * 0x2. requestRebind then asks the base class to run executeBindings later instead of binding
     * right away.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against the read-and-reset that executeBindings does under
        // the same lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit is set, for example 0x1 after setViewModel or 0x2 after
     * invalidateAll. It returns false only once executeBindings has reset the flags to 0, and it
     * reads them under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. Only id 8 is accepted, the same id that setViewModel
     * reports through notifyPropertyChanged. Its value is cast to AddHobbiessViewModel, so an
     * object of another type throws ClassCastException, while null passes through and clears the
     * view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.seldenor.viewmodel.adddetail.AddHobbiessViewModel) variable);
        }
        else {
            // Any id other than 8 leaves the binding untouched and is reported back as not
            // handled, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            // True only when the id was 8 and the view model was stored.
            return variableSet;
    }

    /**
     * Stores the view model first and only then sets flag 0x1 and schedules a rebind, so a click
     * after this call already sees the new object. Null is allowed: clicks that arrive while
     * mViewModel is null stop at the null check in _internalCallbackOnClick and call nothing.
     * Listeners are not reattached, since 0x1 alone fails the 0x2 test in executeBindings.
     */
    @Override
    public void setViewModel(@Nullable com.seldenor.viewmodel.adddetail.AddHobbiessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 8 changed, the same id that setVariable
        // dispatches on.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Always returns false: the super constructor was told 0 observed fields, so no field change
     * ever triggers a rebind from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and resets them to 0 in one locked step, then works from the copy outside
     * the lock. A flag set after the copy stays in mDirtyFlags for the next pass instead of being
     * wiped. The only work done here is attaching listeners, which happens when bit 0x2 is in the
     * copy.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
        // Worked cases: right after construction the copy is 0x2, 0x2 & 0x2 is nonzero, and all
        // 154 listeners are attached. If setViewModel ran before that first pass, the copy is 0x3
        // and the result is the same. A later setViewModel on its own gives 0x1, 0x1 & 0x2 = 0,
        // and nothing is reattached, which is enough because the listeners read mViewModel only
        // when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view gets its own listener field, and the listener's id decides the case in
            // _internalCallbackOnClick: Thai gets mCallback183, so its clicks land in case 117
            // (183 − 66).
            this.Thai.setOnClickListener(mCallback183);
            this.acting.setOnClickListener(mCallback68);
            this.action.setOnClickListener(mCallback167);
            this.adventureSports.setOnClickListener(mCallback154);
            this.adventuresports.setOnClickListener(mCallback103);
            this.aerobics.setOnClickListener(mCallback163);
            this.alternativehealing.setOnClickListener(mCallback105);
            this.arabic.setOnClickListener(mCallback194);
            this.art.setOnClickListener(mCallback71);
            this.assamese.setOnClickListener(mCallback211);
            this.astrology.setOnClickListener(mCallback83);
            this.astronomy.setOnClickListener(mCallback82);
            this.awayfrombooks.setOnClickListener(mCallback142);
            this.badminton.setOnClickListener(mCallback146);
            this.basketball.setOnClickListener(mCallback145);
            this.bengali.setOnClickListener(mCallback192);
            this.bengalii.setOnClickListener(mCallback210);
            this.billiards.setOnClickListener(mCallback161);
            this.biographies.setOnClickListener(mCallback125);
            this.blues.setOnClickListener(mCallback115);
            this.bookclubs.setOnClickListener(mCallback101);
            this.bookworm.setOnClickListener(mCallback140);
            this.bowling.setOnClickListener(mCallback164);
            this.busoccu.setOnClickListener(mCallback141);
            // button gets mCallback220, the listener with the top id, 154.
            this.button.setOnClickListener(mCallback220);
            this.cardgames.setOnClickListener(mCallback156);
            this.carrom.setOnClickListener(mCallback152);
            this.casualwear.setOnClickListener(mCallback197);
            this.chess.setOnClickListener(mCallback153);
            this.chinese.setOnClickListener(mCallback181);
            this.classics.setOnClickListener(mCallback174);
            this.classicsbooks.setOnClickListener(mCallback138);
            // closeBtn gets mCallback67, id 1, and its click goes through the same forwarding as
            // every other view's.
            this.closeBtn.setOnClickListener(mCallback67);
            this.collectibles.setOnClickListener(mCallback79);
            this.comedy.setOnClickListener(mCallback168);
            this.comics.setOnClickListener(mCallback128);
            this.computergames.setOnClickListener(mCallback100);
            this.continental.setOnClickListener(mCallback184);
            this.cooking.setOnClickListener(mCallback73);
            this.cricket.setOnClickListener(mCallback143);
            this.crosswords.setOnClickListener(mCallback78);
            this.cycling.setOnClickListener(mCallback148);
            this.dancing.setOnClickListener(mCallback69);
            this.designerwear.setOnClickListener(mCallback198);
            this.devotional.setOnClickListener(mCallback106);
            this.disco.setOnClickListener(mCallback107);
            this.documentaries.setOnClickListener(mCallback171);
            this.drama.setOnClickListener(mCallback170);
            this.english.setOnClickListener(mCallback201);
            this.epics.setOnClickListener(mCallback176);
            this.ethnicwear.setOnClickListener(mCallback199);
            this.fantasy.setOnClickListener(mCallback135);
            this.filmSong.setOnClickListener(mCallback108);
            this.filmmaking.setOnClickListener(mCallback84);
            this.fishing.setOnClickListener(mCallback86);
            this.football.setOnClickListener(mCallback144);
            this.gardening.setOnClickListener(mCallback76);
            this.ghazals.setOnClickListener(mCallback109);
            this.golf.setOnClickListener(mCallback155);
            this.graphology.setOnClickListener(mCallback80);
            this.gujarati.setOnClickListener(mCallback188);
            this.gujaratii.setOnClickListener(mCallback207);
            this.health.setOnClickListener(mCallback89);
            this.heavymetal.setOnClickListener(mCallback111);
            this.hindi.setOnClickListener(mCallback203);
            this.hipHop.setOnClickListener(mCallback110);
            this.history.setOnClickListener(mCallback136);
            this.hockey.setOnClickListener(mCallback151);
            this.horror.setOnClickListener(mCallback173);
            this.house.setOnClickListener(mCallback116);
            this.humor.setOnClickListener(mCallback131);
            this.imafoodie.setOnClickListener(mCallback195);
            this.indClassical.setOnClickListener(mCallback113);
            this.indipop.setOnClickListener(mCallback114);
            this.internet.setOnClickListener(mCallback97);
            this.italian.setOnClickListener(mCallback185);
            this.jazz.setOnClickListener(mCallback117);
            this.joggingWalking.setOnClickListener(mCallback157);
            this.kannada.setOnClickListener(mCallback206);
            this.kashmiri.setOnClickListener(mCallback212);
            this.konkan.setOnClickListener(mCallback187);
            this.konkani.setOnClickListener(mCallback213);
            this.kutchi.setOnClickListener(mCallback214);
            this.learn.setOnClickListener(mCallback98);
            this.literature.setOnClickListener(mCallback132);
            this.magazines.setOnClickListener(mCallback126);
            this.malayalam.setOnClickListener(mCallback204);
            this.marati.setOnClickListener(mCallback208);
            this.martialarts.setOnClickListener(mCallback158);
            this.marwadi.setOnClickListener(mCallback215);
            this.mexican.setOnClickListener(mCallback186);
            this.moviefanatic.setOnClickListener(mCallback179);
            // movies gets mCallback95, id 29; moviefanatic and notintomovies further down are
            // separate views with ids 113 and 114.
            this.movies.setOnClickListener(mCallback95);
            this.mughlai.setOnClickListener(mCallback189);
            this.music.setOnClickListener(mCallback93);
            this.musicInst.setOnClickListener(mCallback75);
            this.nature.setOnClickListener(mCallback77);
            this.noncommercial.setOnClickListener(mCallback177);
            this.notafoodie.setOnClickListener(mCallback196);
            this.notintomovies.setOnClickListener(mCallback180);
            this.notmusicfan.setOnClickListener(mCallback124);
            this.numerology.setOnClickListener(mCallback87);
            this.oriya.setOnClickListener(mCallback216);
            this.painting.setOnClickListener(mCallback70);
            this.palmistry.setOnClickListener(mCallback85);
            this.pets.setOnClickListener(mCallback81);
            this.philosophy.setOnClickListener(mCallback133);
            this.photography.setOnClickListener(mCallback72);
            this.poetry.setOnClickListener(mCallback134);
            this.politics.setOnClickListener(mCallback96);
            this.pop.setOnClickListener(mCallback118);
            this.punjabi.setOnClickListener(mCallback190);
            this.punjabii.setOnClickListener(mCallback217);
            this.puzzle.setOnClickListener(mCallback74);
            this.qawwali.setOnClickListener(mCallback112);
            this.rajasthani.setOnClickListener(mCallback191);
            this.rap.setOnClickListener(mCallback119);
            this.reading.setOnClickListener(mCallback92);
            this.reggae.setOnClickListener(mCallback120);
            this.romance.setOnClickListener(mCallback129);
            this.romantic.setOnClickListener(mCallback169);
            this.sciFic.setOnClickListener(mCallback172);
            this.scienceFiction.setOnClickListener(mCallback130);
            this.scrabble.setOnClickListener(mCallback159);
            this.selfhelp.setOnClickListener(mCallback137);
            this.shortFilms.setOnClickListener(mCallback175);
            this.shortStories.setOnClickListener(mCallback127);
            this.sindhi.setOnClickListener(mCallback218);
            this.socialservice.setOnClickListener(mCallback102);
            this.southindian.setOnClickListener(mCallback182);
            this.sports.setOnClickListener(mCallback88);
            this.squash.setOnClickListener(mCallback160);
            this.sufi.setOnClickListener(mCallback121);
            this.sushi.setOnClickListener(mCallback193);
            this.swimmingWater.setOnClickListener(mCallback150);
            this.tabletennis.setOnClickListener(mCallback162);
            this.tamil.setOnClickListener(mCallback202);
            this.techno.setOnClickListener(mCallback122);
            this.television.setOnClickListener(mCallback99);
            this.telugu.setOnClickListener(mCallback205);
            this.tennis.setOnClickListener(mCallback149);
            this.theatre.setOnClickListener(mCallback104);
            this.thriller.setOnClickListener(mCallback139);
            this.travel.setOnClickListener(mCallback90);
            this.tulu.setOnClickListener(mCallback219);
            this.urdu.setOnClickListener(mCallback209);
            this.volleyball.setOnClickListener(mCallback147);
            this.weightlifting.setOnClickListener(mCallback165);
            this.westernclassic.setOnClickListener(mCallback123);
            this.westernwear.setOnClickListener(mCallback200);
            this.worldcinema.setOnClickListener(mCallback178);
            this.writing.setOnClickListener(mCallback91);
            this.yoga.setOnClickListener(mCallback94);
            // yogaMeditation, the last view wired here, uses mCallback166 and so case 100; the
            // order of these calls has no effect on which case a click reaches.
            this.yogaMeditation.setOnClickListener(mCallback166);
        }
    }
    /**
     * Receives every click from the 154 listeners, together with the listener's id and the clicked
     * View. Every case from 1 to 154 runs the same steps: read mViewModel once, and only if it is
     * not null call AddHobbiesActions with the clicked view. The view passed in is therefore the
     * only thing that separates one case's effect from another's. The note above each case names
     * the view whose listener carries that id.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // There is no default branch, so an id outside 1 to 154 matches nothing and the click is
        // ignored.
        switch(sourceId) {
            // Id 1 comes only from mCallback67, the listener executeBindings places on closeBtn,
            // so this case handles closeBtn clicks; like every other case it forwards the view and
            // does nothing more.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reading mViewModel into a local once means the null test and the call below use
                // the same reference, even if setViewModel replaces the field in between. If the
                // field were read twice, a swap to null between the reads would throw
                // NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The clicked View is passed on as it came in; for this id it is closeBtn, and
                    // it is the only per-click value the view model gets here.
                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                // Without the break, control would fall into case 2 and call AddHobbiesActions a
                // second time for the same click.
                break;
            }
            // Id 2 belongs to mCallback68 on acting; the acting view is passed on as the argument,
            // and nothing happens if no view model has been set yet.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Clicks on dancing reach this case through mCallback69 (69 − 66 = 3); the body is the
            // same null-checked forwarding as case 1.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // painting is wired to mCallback70, whose id is 4; the view model receives painting
            // itself, the only value that differs from case 3.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 5 is carried by mCallback71, which executeBindings attaches to art; a click
            // before any view model is set is dropped by the null check.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // The listener on photography is mCallback72, so its clicks arrive as id 6 and are
            // forwarded with the photography view as the argument.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback73 on cooking; mViewModel is read at click time, so the
            // call goes to whichever view model was set most recently.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // puzzle gets mCallback74 (74 − 66 = 8) in executeBindings, which makes this the case
            // for puzzle clicks; its body matches every other case.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 9 belongs to mCallback75, the listener on musicInst; the musicInst view is what
            // AddHobbiesActions receives.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Clicks on gardening land here through mCallback76; if mViewModel is null the case
            // does nothing and breaks.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 11 maps to mCallback77, attached to nature; the case forwards the nature view to
            // the current view model.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // crosswords is wired to mCallback78, whose id is 12, so a crosswords click ends here
            // and passes crosswords on unchanged.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 13 is the id of mCallback79, the listener on collectibles; as elsewhere, no view
            // model means no call.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // graphology gets mCallback80 (80 − 66 = 14); the clicked graphology view goes to
            // AddHobbiesActions when a view model is present.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 15 belongs to mCallback81 on pets; the case reads mViewModel once and forwards
            // pets only when that read is not null.
            case 15: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // astronomy's listener is mCallback82, id 16; astrology, a separate view, has id 17
            // and the next case.
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 17 comes from mCallback83 on astrology, the view right after astronomy in id
            // order; both cases do the same thing with their own view.
            case 17: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // filmmaking is tied to mCallback84 and so to id 18; the filmmaking view is what the
            // view model receives.
            case 18: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 19 is produced only by mCallback85, which executeBindings sets on palmistry.
            case 19: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Clicks on fishing arrive through mCallback86 (86 − 66 = 20) and are forwarded with
            // fishing as the argument.
            case 20: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 21 belongs to mCallback87 on numerology; like every case, it is ignored while no
            // view model is set.
            case 21: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // sports uses mCallback88, id 22; note that adventureSports (case 88) and
            // adventuresports (case 37) are different views from this one.
            case 22: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 23 comes from mCallback89, the listener on health; health itself is handed to the
            // view model.
            case 23: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // travel is wired to mCallback90 (90 − 66 = 24), so travel clicks come here.
            case 24: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 25 maps to mCallback91 on writing; the forwarding is the same as in every other
            // case.
            case 25: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // reading gets mCallback92 and therefore id 26; the reading view is the argument
            // passed on.
            case 26: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 27 belongs to mCallback93 on music; notmusicfan (case 58) and musicInst (case 9)
            // are separate views.
            case 27: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // yoga's listener is mCallback94 with id 28; yogaMeditation is a different view,
            // handled in case 100.
            case 28: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 29 comes from mCallback95, attached to movies; movies is passed on when a view
            // model is set.
            case 29: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // politics uses mCallback96 (96 − 66 = 30); its clicks are forwarded like all the
            // others.
            case 30: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 31 is the id of mCallback97 on internet; the internet view reaches
            // AddHobbiesActions.
            case 31: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // learn is wired to mCallback98, id 32, so learn clicks end in this case.
            case 32: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 33 belongs to mCallback99 on television; the call is skipped while mViewModel is
            // null.
            case 33: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // computergames gets mCallback100 and so id 34; the computergames view is the
            // argument.
            case 34: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 35 comes from mCallback101, attached to bookclubs.
            case 35: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // socialservice's listener is mCallback102 (102 − 66 = 36); it forwards socialservice
            // unchanged.
            case 36: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 37 belongs to mCallback103 on adventuresports, spelled with a lower-case s;
            // adventureSports with a capital S is case 88.
            case 37: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // theatre uses mCallback104, id 38; the theatre view goes to the view model.
            case 38: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 39 is carried by mCallback105 on alternativehealing; the null check guards the
            // call as in every case.
            case 39: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // devotional is wired to mCallback106, so its clicks arrive as id 40.
            case 40: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 41 belongs to mCallback107, the listener on disco; disco itself is forwarded.
            case 41: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // filmSong gets mCallback108 (108 − 66 = 42); filmmaking, case 18, is a different
            // view.
            case 42: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 43 comes from mCallback109 on ghazals.
            case 43: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // hipHop's listener is mCallback110, id 44; the hipHop view is passed to
            // AddHobbiesActions.
            case 44: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 45 belongs to mCallback111, attached to heavymetal.
            case 45: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // qawwali uses mCallback112 and so id 46; qawwali reaches the view model only if one
            // is set.
            case 46: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 47 is from mCallback113 on indClassical; indipop, the next view, is case 48.
            case 47: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // indipop is wired to mCallback114 (114 − 66 = 48), and its clicks are forwarded here.
            case 48: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 49 belongs to mCallback115 on blues.
            case 49: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // house gets mCallback116, id 50; the house view is the argument handed on.
            case 50: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 51 comes from mCallback117, the listener on jazz.
            case 51: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // pop's listener is mCallback118 (118 − 66 = 52); pop is forwarded unchanged.
            case 52: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 53 belongs to mCallback119 on rap.
            case 53: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // reggae uses mCallback120 and so id 54.
            case 54: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 55 is carried by mCallback121 on sufi; like every case, it does nothing without a
            // view model.
            case 55: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // techno is wired to mCallback122, id 56; the techno view goes to AddHobbiesActions.
            case 56: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 57 belongs to mCallback123 on westernclassic; westernwear, case 134, is a
            // separate view.
            case 57: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // notmusicfan gets mCallback124 (124 − 66 = 58); its clicks go through the same call
            // as those on music, with a different view argument.
            case 58: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 59 comes from mCallback125 on biographies.
            case 59: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // magazines' listener is mCallback126, id 60.
            case 60: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 61 belongs to mCallback127 on shortStories; shortFilms, case 109, is a different
            // view.
            case 61: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // comics uses mCallback128 (128 − 66 = 62).
            case 62: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 63 is from mCallback129 on romance; romantic, a separate view, is case 103.
            case 63: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // scienceFiction is wired to mCallback130, id 64; sciFic, case 106, is another view
            // with its own listener.
            case 64: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 65 belongs to mCallback131 on humor.
            case 65: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // literature gets mCallback132 and so id 66; the literature view is forwarded.
            case 66: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 67 comes from mCallback133, the listener on philosophy.
            case 67: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // poetry's listener is mCallback134 (134 − 66 = 68).
            case 68: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 69 belongs to mCallback135 on fantasy.
            case 69: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // history uses mCallback136, id 70; history is passed to the view model when one
            // exists.
            case 70: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 71 is carried by mCallback137 on selfhelp.
            case 71: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // classicsbooks is wired to mCallback138 (138 − 66 = 72); classics, case 108, is a
            // different view.
            case 72: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 73 belongs to mCallback139 on thriller.
            case 73: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // bookworm gets mCallback140 and so id 74.
            case 74: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 75 comes from mCallback141 on busoccu; busoccu is forwarded like every other
            // view.
            case 75: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // awayfrombooks' listener is mCallback142, id 76.
            case 76: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 77 belongs to mCallback143 on cricket.
            case 77: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // football uses mCallback144 (144 − 66 = 78).
            case 78: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 79 is from mCallback145 on basketball.
            case 79: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // badminton is wired to mCallback146, id 80; the badminton view is the argument.
            case 80: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 81 belongs to mCallback147 on volleyball.
            case 81: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // cycling gets mCallback148 and so id 82.
            case 82: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 83 comes from mCallback149 on tennis; tabletennis, case 96, is another view.
            case 83: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // swimmingWater's listener is mCallback150 (150 − 66 = 84).
            case 84: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 85 belongs to mCallback151 on hockey.
            case 85: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // carrom uses mCallback152, id 86.
            case 86: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 87 is carried by mCallback153 on chess.
            case 87: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // adventureSports, with a capital S, is wired to mCallback154 (154 − 66 = 88); the
            // lower-case adventuresports is case 37.
            case 88: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 89 belongs to mCallback155 on golf.
            case 89: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // cardgames gets mCallback156 and so id 90.
            case 90: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 91 comes from mCallback157 on joggingWalking.
            case 91: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // martialarts' listener is mCallback158, id 92.
            case 92: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 93 belongs to mCallback159 on scrabble.
            case 93: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // squash uses mCallback160 (160 − 66 = 94).
            case 94: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 95 is from mCallback161 on billiards.
            case 95: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // tabletennis is wired to mCallback162, id 96; tennis is case 83.
            case 96: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 97 belongs to mCallback163 on aerobics.
            case 97: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // bowling gets mCallback164 and so id 98.
            case 98: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 99 comes from mCallback165 on weightlifting.
            case 99: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // yogaMeditation's listener is mCallback166 (166 − 66 = 100); yoga alone is case 28.
            case 100: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 101 belongs to mCallback167 on action.
            case 101: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // comedy uses mCallback168, id 102.
            case 102: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 103 is carried by mCallback169 on romantic; romance is case 63.
            case 103: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // drama is wired to mCallback170 (170 − 66 = 104).
            case 104: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 105 belongs to mCallback171 on documentaries.
            case 105: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // sciFic gets mCallback172 and so id 106; scienceFiction is case 64.
            case 106: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 107 comes from mCallback173 on horror.
            case 107: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // classics' listener is mCallback174, id 108; classicsbooks is case 72.
            case 108: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 109 belongs to mCallback175 on shortFilms.
            case 109: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // epics uses mCallback176 (176 − 66 = 110).
            case 110: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 111 is from mCallback177 on noncommercial.
            case 111: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // worldcinema is wired to mCallback178, id 112.
            case 112: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 113 belongs to mCallback179 on moviefanatic; movies is case 29.
            case 113: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // notintomovies gets mCallback180 and so id 114.
            case 114: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 115 comes from mCallback181 on chinese.
            case 115: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // southindian's listener is mCallback182 (182 − 66 = 116).
            case 116: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 117 belongs to mCallback183 on Thai, the one view field whose name starts with a
            // capital letter.
            case 117: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // continental uses mCallback184, id 118.
            case 118: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 119 is carried by mCallback185 on italian.
            case 119: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // mexican is wired to mCallback186 (186 − 66 = 120).
            case 120: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 121 belongs to mCallback187 on konkan; konkani, a separate view, is case 147.
            case 121: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // gujarati gets mCallback188 and so id 122; gujaratii, with a double i, is case 141.
            case 122: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 123 comes from mCallback189 on mughlai.
            case 123: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // punjabi's listener is mCallback190, id 124; punjabii is case 151.
            case 124: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 125 belongs to mCallback191 on rajasthani.
            case 125: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // bengali uses mCallback192 (192 − 66 = 126); bengalii is case 144.
            case 126: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 127 is from mCallback193 on sushi.
            case 127: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // arabic is wired to mCallback194, id 128.
            case 128: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 129 belongs to mCallback195 on imafoodie; notafoodie is the next case.
            case 129: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // notafoodie gets mCallback196 and so id 130.
            case 130: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 131 comes from mCallback197 on casualwear.
            case 131: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // designerwear's listener is mCallback198 (198 − 66 = 132).
            case 132: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 133 belongs to mCallback199 on ethnicwear.
            case 133: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // westernwear uses mCallback200, id 134; westernclassic is case 57.
            case 134: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 135 is carried by mCallback201 on english.
            case 135: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // tamil is wired to mCallback202 (202 − 66 = 136).
            case 136: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 137 belongs to mCallback203 on hindi.
            case 137: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // malayalam gets mCallback204 and so id 138.
            case 138: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 139 comes from mCallback205 on telugu.
            case 139: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // kannada's listener is mCallback206, id 140.
            case 140: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 141 belongs to mCallback207 on gujaratii, with a double i; gujarati is case 122.
            case 141: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // marati uses mCallback208 (208 − 66 = 142).
            case 142: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 143 is from mCallback209 on urdu.
            case 143: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // bengalii is wired to mCallback210, id 144; bengali is case 126.
            case 144: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 145 belongs to mCallback211 on assamese.
            case 145: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // kashmiri gets mCallback212 and so id 146.
            case 146: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 147 comes from mCallback213 on konkani; konkan is case 121.
            case 147: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // kutchi's listener is mCallback214 (214 − 66 = 148).
            case 148: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 149 belongs to mCallback215 on marwadi.
            case 149: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // oriya uses mCallback216, id 150.
            case 150: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 151 is carried by mCallback217 on punjabii; punjabi is case 124.
            case 151: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // sindhi is wired to mCallback218 (218 − 66 = 152).
            case 152: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 153 belongs to mCallback219 on tulu.
            case 153: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 154, the highest, comes from mCallback220 on button; button goes through the same
            // null-checked call as every other view.
            case 154: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                // Last case; after it control leaves the switch and the method returns with
                // nothing more done for the click.
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Holds the 166 views of the content_addcontextualpromo layout and one nullable
 * AddHobbiessViewModel variable. The views are 154 TextViews, nine ScrollViews, two LinearLayouts
 * and one ImageView. The constructor stores each view once, and nothing in this class reads or
 * changes them afterwards. Unlike the other bindings here, it has no static inflate or bind. Its
 * constructor also takes a DataBindingComponent rather than an Object, so instances come only from
 * a concrete subclass.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of content_addcontextualpromo and its viewModel variable. The subclass (the generated Impl) passes its views in this order.
 */
public abstract class ContentAddcontextualpromoBinding extends ViewDataBinding {

    /**
     * Capitalised, and so declared first. Fields and constructor parameters follow ASCII name
     * order, where 'T' (84) sorts below every lowercase letter, which puts Thai ahead of acting.
     */
    @NonNull
    public final android.widget.TextView Thai;

    @NonNull
    public final android.widget.TextView acting;

    @NonNull
    public final android.widget.TextView action;

    /**
     * adventureSports and adventuresports differ only in the case of one letter and are two
     * distinct TextViews, so an edit to one leaves the other untouched. The capital S (83) sorts
     * below the lowercase s (115), which is why adventureSports comes first.
     */
    @NonNull
    public final android.widget.TextView adventureSports;

    @NonNull
    public final android.widget.TextView adventuresports;

    @NonNull
    public final android.widget.TextView aerobics;

    @NonNull
    public final android.widget.TextView alternativehealing;

    @NonNull
    public final android.widget.TextView arabic;

    @NonNull
    public final android.widget.TextView art;

    @NonNull
    public final android.widget.TextView assamese;

    @NonNull
    public final android.widget.TextView astrology;

    @NonNull
    public final android.widget.TextView astronomy;

    @NonNull
    public final android.widget.TextView awayfrombooks;

    @NonNull
    public final android.widget.TextView badminton;

    @NonNull
    public final android.widget.TextView basketball;

    /**
     * bengali and bengalii are separate views tied to separate constructor arguments. A text
     * search for one name also matches the start of the other, so any rename must check both.
     */
    @NonNull
    public final android.widget.TextView bengali;

    @NonNull
    public final android.widget.TextView bengalii;

    @NonNull
    public final android.widget.TextView billiards;

    @NonNull
    public final android.widget.TextView biographies;

    @NonNull
    public final android.widget.TextView blues;

    @NonNull
    public final android.widget.TextView bookclubs;

    /**
     * The first of nine ScrollView fields. These sit in name order among the TextViews rather than
     * in a group of their own, so a new field's position in the constructor depends only on its
     * name.
     */
    @NonNull
    public final android.widget.ScrollView booksLayout;

    @NonNull
    public final android.widget.TextView bookworm;

    @NonNull
    public final android.widget.TextView bowling;

    @NonNull
    public final android.widget.TextView busoccu;

    @NonNull
    public final android.widget.TextView button;

    @NonNull
    public final android.widget.TextView cardgames;

    @NonNull
    public final android.widget.TextView carrom;

    @NonNull
    public final android.widget.TextView casualwear;

    @NonNull
    public final android.widget.TextView chess;

    @NonNull
    public final android.widget.TextView chinese;

    /**
     * classics and classicsbooks are two distinct fields; classics is a prefix of the longer name,
     * so it sorts first.
     */
    @NonNull
    public final android.widget.TextView classics;

    @NonNull
    public final android.widget.TextView classicsbooks;

    /**
     * The only ImageView field. This class sets no listener on it or on any other view; it only
     * keeps the reference.
     */
    @NonNull
    public final android.widget.ImageView closeBtn;

    @NonNull
    public final android.widget.TextView collectibles;

    @NonNull
    public final android.widget.TextView comedy;

    @NonNull
    public final android.widget.TextView comics;

    @NonNull
    public final android.widget.TextView computergames;

    /**
     * A TextView whose text this class never sets; any text change is made by the subclass or the
     * caller.
     */
    @NonNull
    public final android.widget.TextView contextualPromoTitle;

    @NonNull
    public final android.widget.TextView continental;

    @NonNull
    public final android.widget.TextView cooking;

    @NonNull
    public final android.widget.TextView cricket;

    @NonNull
    public final android.widget.TextView crosswords;

    /**
     * Typed ScrollView, like booksLayout, so code that handles the TextView fields alike must not
     * treat it as one.
     */
    @NonNull
    public final android.widget.ScrollView cuisineLayout;

    @NonNull
    public final android.widget.TextView cycling;

    @NonNull
    public final android.widget.TextView dancing;

    @NonNull
    public final android.widget.TextView designerwear;

    @NonNull
    public final android.widget.TextView devotional;

    @NonNull
    public final android.widget.TextView disco;

    @NonNull
    public final android.widget.TextView documentaries;

    @NonNull
    public final android.widget.TextView drama;

    /**
     * Another ScrollView. It falls between drama and english purely by name order.
     */
    @NonNull
    public final android.widget.ScrollView dressLayout;

    @NonNull
    public final android.widget.TextView english;

    @NonNull
    public final android.widget.TextView epics;

    @NonNull
    public final android.widget.TextView ethnicwear;

    @NonNull
    public final android.widget.TextView fantasy;

    /**
     * filmSong comes before filmmaking because 'S' (83) sorts below 'm' (109); any new field must
     * keep to the same ordering.
     */
    @NonNull
    public final android.widget.TextView filmSong;

    @NonNull
    public final android.widget.TextView filmmaking;

    @NonNull
    public final android.widget.TextView fishing;

    /**
     * One of the two LinearLayout fields; the other is layoutBottom, further down in name order.
     */
    @NonNull
    public final android.widget.LinearLayout flowParent;

    @NonNull
    public final android.widget.TextView football;

    @NonNull
    public final android.widget.TextView gardening;

    @NonNull
    public final android.widget.TextView ghazals;

    @NonNull
    public final android.widget.TextView golf;

    @NonNull
    public final android.widget.TextView graphology;

    /**
     * gujarati and gujaratii are two distinct TextViews. The shorter name is a prefix of the
     * longer one, so it is declared first.
     */
    @NonNull
    public final android.widget.TextView gujarati;

    @NonNull
    public final android.widget.TextView gujaratii;

    @NonNull
    public final android.widget.TextView health;

    @NonNull
    public final android.widget.TextView heavymetal;

    @NonNull
    public final android.widget.TextView hindi;

    @NonNull
    public final android.widget.TextView hipHop;

    @NonNull
    public final android.widget.TextView history;

    /**
     * A ScrollView placed between history and hockey by name; it is not a TextView like its
     * neighbours.
     */
    @NonNull
    public final android.widget.ScrollView hobbiesLayout;

    @NonNull
    public final android.widget.TextView hockey;

    @NonNull
    public final android.widget.TextView horror;

    @NonNull
    public final android.widget.TextView house;

    @NonNull
    public final android.widget.TextView humor;

    @NonNull
    public final android.widget.TextView imafoodie;

    /**
     * indClassical comes before indipop because 'C' (67) sorts below 'i' (105) at the fourth
     * character.
     */
    @NonNull
    public final android.widget.TextView indClassical;

    @NonNull
    public final android.widget.TextView indipop;

    /**
     * A ScrollView. Its name's first letters, "inte", put it between indipop and internet.
     */
    @NonNull
    public final android.widget.ScrollView interestLayout;

    @NonNull
    public final android.widget.TextView internet;

    @NonNull
    public final android.widget.TextView italian;

    @NonNull
    public final android.widget.TextView jazz;

    @NonNull
    public final android.widget.TextView joggingWalking;

    @NonNull
    public final android.widget.TextView kannada;

    @NonNull
    public final android.widget.TextView kashmiri;

    /**
     * konkan and konkani are separate views. konkan is a prefix of konkani, so it sorts first.
     */
    @NonNull
    public final android.widget.TextView konkan;

    @NonNull
    public final android.widget.TextView konkani;

    @NonNull
    public final android.widget.TextView kutchi;

    /**
     * The sixth ScrollView. It comes right before layoutBottom, the second LinearLayout, because
     * "lan" sorts before "lay".
     */
    @NonNull
    public final android.widget.ScrollView languageLayout;

    @NonNull
    public final android.widget.LinearLayout layoutBottom;

    @NonNull
    public final android.widget.TextView learn;

    @NonNull
    public final android.widget.TextView literature;

    @NonNull
    public final android.widget.TextView magazines;

    @NonNull
    public final android.widget.TextView malayalam;

    @NonNull
    public final android.widget.TextView marati;

    @NonNull
    public final android.widget.TextView martialarts;

    @NonNull
    public final android.widget.TextView marwadi;

    @NonNull
    public final android.widget.TextView mexican;

    @NonNull
    public final android.widget.TextView moviefanatic;

    /**
     * movies and moviesLayout are different types, a TextView and a ScrollView. Only the shared
     * prefix places them next to each other.
     */
    @NonNull
    public final android.widget.TextView movies;

    @NonNull
    public final android.widget.ScrollView moviesLayout;

    @NonNull
    public final android.widget.TextView mughlai;

    @NonNull
    public final android.widget.TextView music;

    @NonNull
    public final android.widget.TextView musicInst;

    /**
     * A ScrollView that follows musicInst by name. Like moviesLayout, it pairs only by name with a
     * TextView field called music.
     */
    @NonNull
    public final android.widget.ScrollView musicLayout;

    @NonNull
    public final android.widget.TextView nature;

    @NonNull
    public final android.widget.TextView noncommercial;

    @NonNull
    public final android.widget.TextView notafoodie;

    @NonNull
    public final android.widget.TextView notintomovies;

    @NonNull
    public final android.widget.TextView notmusicfan;

    @NonNull
    public final android.widget.TextView numerology;

    @NonNull
    public final android.widget.TextView oriya;

    @NonNull
    public final android.widget.TextView painting;

    @NonNull
    public final android.widget.TextView palmistry;

    @NonNull
    public final android.widget.TextView pets;

    @NonNull
    public final android.widget.TextView philosophy;

    @NonNull
    public final android.widget.TextView photography;

    @NonNull
    public final android.widget.TextView poetry;

    @NonNull
    public final android.widget.TextView politics;

    @NonNull
    public final android.widget.TextView pop;

    /**
     * punjabi and punjabii are two distinct TextViews bound to separate constructor arguments.
     */
    @NonNull
    public final android.widget.TextView punjabi;

    @NonNull
    public final android.widget.TextView punjabii;

    @NonNull
    public final android.widget.TextView puzzle;

    @NonNull
    public final android.widget.TextView qawwali;

    @NonNull
    public final android.widget.TextView rajasthani;

    @NonNull
    public final android.widget.TextView rap;

    @NonNull
    public final android.widget.TextView reading;

    @NonNull
    public final android.widget.TextView reggae;

    /**
     * romance and romantic are separate fields that share the start "roman". romance comes first
     * because 'c' sorts below 't'.
     */
    @NonNull
    public final android.widget.TextView romance;

    @NonNull
    public final android.widget.TextView romantic;

    /**
     * sciFic is placed before scienceFiction because 'F' (70) sorts below 'e' (101). Both are
     * independent TextViews.
     */
    @NonNull
    public final android.widget.TextView sciFic;

    @NonNull
    public final android.widget.TextView scienceFiction;

    @NonNull
    public final android.widget.TextView scrabble;

    @NonNull
    public final android.widget.TextView selfhelp;

    @NonNull
    public final android.widget.TextView shortFilms;

    @NonNull
    public final android.widget.TextView shortStories;

    @NonNull
    public final android.widget.TextView sindhi;

    @NonNull
    public final android.widget.TextView socialservice;

    @NonNull
    public final android.widget.TextView southindian;

    @NonNull
    public final android.widget.TextView sports;

    /**
     * The last of the nine ScrollViews; sports, a TextView, sits just before it as a name prefix.
     */
    @NonNull
    public final android.widget.ScrollView sportsLayout;

    @NonNull
    public final android.widget.TextView squash;

    @NonNull
    public final android.widget.TextView sufi;

    @NonNull
    public final android.widget.TextView sushi;

    @NonNull
    public final android.widget.TextView swimmingWater;

    @NonNull
    public final android.widget.TextView tabletennis;

    @NonNull
    public final android.widget.TextView tamil;

    @NonNull
    public final android.widget.TextView techno;

    @NonNull
    public final android.widget.TextView television;

    @NonNull
    public final android.widget.TextView telugu;

    @NonNull
    public final android.widget.TextView tennis;

    @NonNull
    public final android.widget.TextView theatre;

    @NonNull
    public final android.widget.TextView thriller;

    @NonNull
    public final android.widget.TextView travel;

    @NonNull
    public final android.widget.TextView tulu;

    @NonNull
    public final android.widget.TextView urdu;

    @NonNull
    public final android.widget.TextView volleyball;

    @NonNull
    public final android.widget.TextView weightlifting;

    @NonNull
    public final android.widget.TextView westernclassic;

    @NonNull
    public final android.widget.TextView westernwear;

    @NonNull
    public final android.widget.TextView worldcinema;

    @NonNull
    public final android.widget.TextView writing;

    /**
     * yoga is a prefix of yogaMeditation, so it sorts first. These are the last two views,
     * matching the final two constructor parameters.
     */
    @NonNull
    public final android.widget.TextView yoga;

    @NonNull
    public final android.widget.TextView yogaMeditation;

    @Nullable
    public com.seldenor.viewmodel.adddetail.AddHobbiessViewModel mViewModel;

    /**
     * Takes the 166 views after the three base arguments. Most neighbouring parameters share the
     * TextView type, so a swapped pair compiles and silently binds each name to the other's view.
     */
    protected ContentAddcontextualpromoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView Thai, android.widget.TextView acting, android.widget.TextView action, android.widget.TextView adventureSports, android.widget.TextView adventuresports, android.widget.TextView aerobics, android.widget.TextView alternativehealing, android.widget.TextView arabic, android.widget.TextView art, android.widget.TextView assamese, android.widget.TextView astrology, android.widget.TextView astronomy, android.widget.TextView awayfrombooks, android.widget.TextView badminton, android.widget.TextView basketball, android.widget.TextView bengali, android.widget.TextView bengalii, android.widget.TextView billiards, android.widget.TextView biographies, android.widget.TextView blues, android.widget.TextView bookclubs, android.widget.ScrollView booksLayout, android.widget.TextView bookworm, android.widget.TextView bowling, android.widget.TextView busoccu, android.widget.TextView button, android.widget.TextView cardgames, android.widget.TextView carrom, android.widget.TextView casualwear, android.widget.TextView chess, android.widget.TextView chinese, android.widget.TextView classics, android.widget.TextView classicsbooks, android.widget.ImageView closeBtn, android.widget.TextView collectibles, android.widget.TextView comedy, android.widget.TextView comics, android.widget.TextView computergames, android.widget.TextView contextualPromoTitle, android.widget.TextView continental, android.widget.TextView cooking, android.widget.TextView cricket, android.widget.TextView crosswords, android.widget.ScrollView cuisineLayout, android.widget.TextView cycling, android.widget.TextView dancing, android.widget.TextView designerwear, android.widget.TextView devotional, android.widget.TextView disco, android.widget.TextView documentaries, android.widget.TextView drama, android.widget.ScrollView dressLayout, android.widget.TextView english, android.widget.TextView epics, android.widget.TextView ethnicwear, android.widget.TextView fantasy, android.widget.TextView filmSong, android.widget.TextView filmmaking, android.widget.TextView fishing, android.widget.LinearLayout flowParent, android.widget.TextView football, android.widget.TextView gardening, android.widget.TextView ghazals, android.widget.TextView golf, android.widget.TextView graphology, android.widget.TextView gujarati, android.widget.TextView gujaratii, android.widget.TextView health, android.widget.TextView heavymetal, android.widget.TextView hindi, android.widget.TextView hipHop, android.widget.TextView history, android.widget.ScrollView hobbiesLayout, android.widget.TextView hockey, android.widget.TextView horror, android.widget.TextView house, android.widget.TextView humor, android.widget.TextView imafoodie, android.widget.TextView indClassical, android.widget.TextView indipop, android.widget.ScrollView interestLayout, android.widget.TextView internet, android.widget.TextView italian, android.widget.TextView jazz, android.widget.TextView joggingWalking, android.widget.TextView kannada, android.widget.TextView kashmiri, android.widget.TextView konkan, android.widget.TextView konkani, android.widget.TextView kutchi, android.widget.ScrollView languageLayout, android.widget.LinearLayout layoutBottom, android.widget.TextView learn, android.widget.TextView literature, android.widget.TextView magazines, android.widget.TextView malayalam, android.widget.TextView marati, android.widget.TextView martialarts, android.widget.TextView marwadi, android.widget.TextView mexican, android.widget.TextView moviefanatic, android.widget.TextView movies, android.widget.ScrollView moviesLayout, android.widget.TextView mughlai, android.widget.TextView music, android.widget.TextView musicInst, android.widget.ScrollView musicLayout, android.widget.TextView nature, android.widget.TextView noncommercial, android.widget.TextView notafoodie, android.widget.TextView notintomovies, android.widget.TextView notmusicfan, android.widget.TextView numerology, android.widget.TextView oriya, android.widget.TextView painting, android.widget.TextView palmistry, android.widget.TextView pets, android.widget.TextView philosophy, android.widget.TextView photography, android.widget.TextView poetry, android.widget.TextView politics, android.widget.TextView pop, android.widget.TextView punjabi, android.widget.TextView punjabii, android.widget.TextView puzzle, android.widget.TextView qawwali, android.widget.TextView rajasthani, android.widget.TextView rap, android.widget.TextView reading, android.widget.TextView reggae, android.widget.TextView romance, android.widget.TextView romantic, android.widget.TextView sciFic, android.widget.TextView scienceFiction, android.widget.TextView scrabble, android.widget.TextView selfhelp, android.widget.TextView shortFilms, android.widget.TextView shortStories, android.widget.TextView sindhi, android.widget.TextView socialservice, android.widget.TextView southindian, android.widget.TextView sports, android.widget.ScrollView sportsLayout, android.widget.TextView squash, android.widget.TextView sufi, android.widget.TextView sushi, android.widget.TextView swimmingWater, android.widget.TextView tabletennis, android.widget.TextView tamil, android.widget.TextView techno, android.widget.TextView television, android.widget.TextView telugu, android.widget.TextView tennis, android.widget.TextView theatre, android.widget.TextView thriller, android.widget.TextView travel, android.widget.TextView tulu, android.widget.TextView urdu, android.widget.TextView volleyball, android.widget.TextView weightlifting, android.widget.TextView westernclassic, android.widget.TextView westernwear, android.widget.TextView worldcinema, android.widget.TextView writing, android.widget.TextView yoga, android.widget.TextView yogaMeditation) {
        // _localFieldCount is handed to ViewDataBinding unchanged; this class declares no observed
        // fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow parameter order, one per field. Every view field is final, so this
        // constructor is the only place a view reference can be set.
        this.Thai = Thai;
        this.acting = acting;
        this.action = action;
        this.adventureSports = adventureSports;
        this.adventuresports = adventuresports;
        this.aerobics = aerobics;
        this.alternativehealing = alternativehealing;
        this.arabic = arabic;
        this.art = art;
        this.assamese = assamese;
        this.astrology = astrology;
        this.astronomy = astronomy;
        this.awayfrombooks = awayfrombooks;
        this.badminton = badminton;
        this.basketball = basketball;
        this.bengali = bengali;
        this.bengalii = bengalii;
        this.billiards = billiards;
        this.biographies = biographies;
        this.blues = blues;
        this.bookclubs = bookclubs;
        this.booksLayout = booksLayout;
        this.bookworm = bookworm;
        this.bowling = bowling;
        this.busoccu = busoccu;
        this.button = button;
        this.cardgames = cardgames;
        this.carrom = carrom;
        this.casualwear = casualwear;
        this.chess = chess;
        this.chinese = chinese;
        this.classics = classics;
        this.classicsbooks = classicsbooks;
        // The ImageView argument is stored here between two TextViews; its parameter type must
        // stay ImageView to match the field.
        this.closeBtn = closeBtn;
        this.collectibles = collectibles;
        this.comedy = comedy;
        this.comics = comics;
        this.computergames = computergames;
        this.contextualPromoTitle = contextualPromoTitle;
        this.continental = continental;
        this.cooking = cooking;
        this.cricket = cricket;
        this.crosswords = crosswords;
        this.cuisineLayout = cuisineLayout;
        this.cycling = cycling;
        this.dancing = dancing;
        this.designerwear = designerwear;
        this.devotional = devotional;
        this.disco = disco;
        this.documentaries = documentaries;
        this.drama = drama;
        this.dressLayout = dressLayout;
        this.english = english;
        this.epics = epics;
        this.ethnicwear = ethnicwear;
        this.fantasy = fantasy;
        this.filmSong = filmSong;
        this.filmmaking = filmmaking;
        this.fishing = fishing;
        // The first LinearLayout assignment; flowParent keeps its name-order slot between fishing
        // and football.
        this.flowParent = flowParent;
        this.football = football;
        this.gardening = gardening;
        this.ghazals = ghazals;
        this.golf = golf;
        this.graphology = graphology;
        this.gujarati = gujarati;
        this.gujaratii = gujaratii;
        this.health = health;
        this.heavymetal = heavymetal;
        this.hindi = hindi;
        this.hipHop = hipHop;
        this.history = history;
        this.hobbiesLayout = hobbiesLayout;
        this.hockey = hockey;
        this.horror = horror;
        this.house = house;
        this.humor = humor;
        this.imafoodie = imafoodie;
        this.indClassical = indClassical;
        this.indipop = indipop;
        this.interestLayout = interestLayout;
        this.internet = internet;
        this.italian = italian;
        this.jazz = jazz;
        this.joggingWalking = joggingWalking;
        this.kannada = kannada;
        this.kashmiri = kashmiri;
        this.konkan = konkan;
        this.konkani = konkani;
        this.kutchi = kutchi;
        // languageLayout and layoutBottom are assigned back to back: a ScrollView and then the
        // second LinearLayout.
        this.languageLayout = languageLayout;
        this.layoutBottom = layoutBottom;
        this.learn = learn;
        this.literature = literature;
        this.magazines = magazines;
        this.malayalam = malayalam;
        this.marati = marati;
        this.martialarts = martialarts;
        this.marwadi = marwadi;
        this.mexican = mexican;
        this.moviefanatic = moviefanatic;
        this.movies = movies;
        this.moviesLayout = moviesLayout;
        this.mughlai = mughlai;
        this.music = music;
        this.musicInst = musicInst;
        this.musicLayout = musicLayout;
        this.nature = nature;
        this.noncommercial = noncommercial;
        this.notafoodie = notafoodie;
        this.notintomovies = notintomovies;
        this.notmusicfan = notmusicfan;
        this.numerology = numerology;
        this.oriya = oriya;
        this.painting = painting;
        this.palmistry = palmistry;
        this.pets = pets;
        this.philosophy = philosophy;
        this.photography = photography;
        this.poetry = poetry;
        this.politics = politics;
        this.pop = pop;
        this.punjabi = punjabi;
        this.punjabii = punjabii;
        this.puzzle = puzzle;
        this.qawwali = qawwali;
        this.rajasthani = rajasthani;
        this.rap = rap;
        this.reading = reading;
        this.reggae = reggae;
        this.romance = romance;
        this.romantic = romantic;
        this.sciFic = sciFic;
        this.scienceFiction = scienceFiction;
        this.scrabble = scrabble;
        this.selfhelp = selfhelp;
        this.shortFilms = shortFilms;
        this.shortStories = shortStories;
        this.sindhi = sindhi;
        this.socialservice = socialservice;
        this.southindian = southindian;
        this.sports = sports;
        // sportsLayout is the last ScrollView assigned. After it, only TextViews remain through to
        // the end.
        this.sportsLayout = sportsLayout;
        this.squash = squash;
        this.sufi = sufi;
        this.sushi = sushi;
        this.swimmingWater = swimmingWater;
        this.tabletennis = tabletennis;
        this.tamil = tamil;
        this.techno = techno;
        this.television = television;
        this.telugu = telugu;
        this.tennis = tennis;
        this.theatre = theatre;
        this.thriller = thriller;
        this.travel = travel;
        this.tulu = tulu;
        this.urdu = urdu;
        this.volleyball = volleyball;
        this.weightlifting = weightlifting;
        this.westernclassic = westernclassic;
        this.westernwear = westernwear;
        this.worldcinema = worldcinema;
        this.writing = writing;
        this.yoga = yoga;
        // The last of the 166 assignments. A field added above must also get a parameter and an
        // assignment here, or the final field stays unassigned and the class won't compile.
        this.yogaMeditation = yogaMeditation;
    }

    /**
     * Abstract, so a concrete subclass decides how the value reaches mViewModel. A null argument
     * is allowed.
     */
    public abstract void setViewModel(@Nullable com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel);

    @Nullable
    public com.seldenor.viewmodel.adddetail.AddHobbiessViewModel getViewModel() {
        // Returns the field as it stands, with no copy and no null check.
        return mViewModel;
    }
}

/*
 * Maps emoticon tokens to bundled image resources, split into groups of 24 that can each fill one
 * page of a picker. Each static group is an int array of resource ids next to a String array of
 * bracketed tokens, and entries at the same index belong together, so both arrays in a group must
 * be edited in step. The animated groups use drawable resources and "[/gNNN]" tokens, so their
 * tokens cannot collide with the plain "[NNN]" ones.
 */
package com.solnono.veil.tools.expression;

import com.solnono.veil.R;

/**
 * Holds only static tables, and every array is public and non-final, so any caller can reassign or
 * overwrite entries for the whole process.
 */
public class Expressions {
    /**
     * First static group: mipmap _001 to _024, 24 ids in order, so index i holds the image
     * numbered i + 1.
     */
    public static int expressionImgs[] = {
            R.mipmap._001, R.mipmap._002, R.mipmap._003, R.mipmap._004,
            R.mipmap._005, R.mipmap._006, R.mipmap._007, R.mipmap._008,
            R.mipmap._009, R.mipmap._010, R.mipmap._011, R.mipmap._012,
            R.mipmap._013, R.mipmap._014, R.mipmap._015, R.mipmap._016,
            R.mipmap._017, R.mipmap._018, R.mipmap._019, R.mipmap._020,
            R.mipmap._021, R.mipmap._022, R.mipmap._023, R.mipmap._024,};
    /**
     * Tokens for the first group; each is the resource number zero-padded to three digits in
     * square brackets, so index 0 is "[001]" for R.mipmap._001.
     */
    public static String[] expressionImgNames = {
            "[001]", "[002]", "[003]", "[004]", "[005]", "[006]",
            "[007]", "[008]", "[009]", "[010]", "[011]", "[012]",
            "[013]", "[014]", "[015]", "[016]", "[017]", "[018]",
            "[019]", "[020]", "[021]", "[022]", "[023]", "[024]"};
    /**
     * Second group continues the numbering: index 0 is _025 and index 23 is _048, still 24
     * entries.
     */
    public static int expressionImgs1[] = {
            R.mipmap._025, R.mipmap._026, R.mipmap._027, R.mipmap._028,
            R.mipmap._029, R.mipmap._030, R.mipmap._031, R.mipmap._032,
            R.mipmap._033, R.mipmap._034, R.mipmap._035, R.mipmap._036,
            R.mipmap._037, R.mipmap._038, R.mipmap._039, R.mipmap._040,
            R.mipmap._041, R.mipmap._042, R.mipmap._043, R.mipmap._044,
            R.mipmap._045, R.mipmap._046, R.mipmap._047, R.mipmap._048};
    /**
     * Paired with the second group index for index, so "[025]" at index 0 names R.mipmap._025.
     */
    public static String[] expressionImgNames1 = {
            "[025]", "[026]", "[027]", "[028]", "[029]", "[030]", "[031]",
            "[032]", "[033]", "[034]", "[035]", "[036]", "[037]", "[038]",
            "[039]", "[040]", "[041]", "[042]", "[043]", "[044]", "[045]",
            "[046]", "[047]", "[048]"};

    /**
     * Third group, _049 to _072, 24 entries; the blank line before the closing brace adds nothing.
     */
    public static int expressionImgs2[] = {R.mipmap._049,
            R.mipmap._050, R.mipmap._051, R.mipmap._052, R.mipmap._053,
            R.mipmap._054, R.mipmap._055, R.mipmap._056, R.mipmap._057,
            R.mipmap._058, R.mipmap._059, R.mipmap._060, R.mipmap._061,
            R.mipmap._062, R.mipmap._063, R.mipmap._064, R.mipmap._065, R.mipmap._066,
            R.mipmap._067, R.mipmap._068, R.mipmap._069, R.mipmap._070, R.mipmap._071,
            R.mipmap._072

    };
    /**
     * Tokens "[049]" to "[072]", matching the third group position by position.
     */
    public static String[] expressionImgNames2 = {
            "[049]", "[050]", "[051]", "[052]", "[053]", "[054]", "[055]",
            "[056]", "[057]", "[058]", "[059]", "[060]", "[061]", "[062]",
            "[063]", "[064]", "[065]", "[066]", "[067]", "[068]", "[069]",
            "[070]", "[071]", "[072]"};

    /**
     * Fourth group, _073 to _096; the trailing comma after the last id is legal Java and adds no
     * element.
     */
    public static int expressionImgs3[] = {
            R.mipmap._073,
            R.mipmap._074,
            R.mipmap._075,
            R.mipmap._076,
            R.mipmap._077,
            R.mipmap._078,
            R.mipmap._079,
            R.mipmap._080,
            R.mipmap._081,
            R.mipmap._082,
            R.mipmap._083,
            R.mipmap._084,
            R.mipmap._085,
            R.mipmap._086,
            R.mipmap._087,
            R.mipmap._088,
            R.mipmap._089,
            R.mipmap._090,
            R.mipmap._091,
            R.mipmap._092,
            R.mipmap._093,
            R.mipmap._094,
            R.mipmap._095,
            R.mipmap._096,
    };
    /**
     * Tokens for the fourth group, 24 entries, "[073]" at index 0 through "[096]" at index 23.
     */
    public static String[] expressionImgNames3 = {
            "[073]", "[074]", "[075]",
            "[076]", "[077]",
            "[078]", "[079]",
            "[080]", "[081]",
            "[082]", "[083]",
            "[084]", "[085]",
            "[086]", "[087]",
            "[088]", "[089]",
            "[090]", "[091]",
            "[092]", "[093]",
            "[094]", "[095]",
            "[096]",};

    /**
     * Fifth group, _097 to _120, again 24 ids.
     */
    public static int expressionImgs4[] = {
            R.mipmap._097,
            R.mipmap._098,
            R.mipmap._099,
            R.mipmap._100,
            R.mipmap._101,
            R.mipmap._102,
            R.mipmap._103,
            R.mipmap._104,
            R.mipmap._105,
            R.mipmap._106,
            R.mipmap._107,
            R.mipmap._108,
            R.mipmap._109,
            R.mipmap._110,
            R.mipmap._111,
            R.mipmap._112,
            R.mipmap._113,
            R.mipmap._114,
            R.mipmap._115,
            R.mipmap._116,
            R.mipmap._117,
            R.mipmap._118,
            R.mipmap._119,
            R.mipmap._120,
    };
    /**
     * Tokens for the fifth group, from "[097]" to "[120]".
     */
    public static String[] expressionImgNames4 = {
            "[097]", "[098]", "[099]",
            "[100]", "[101]",
            "[102]", "[103]",
            "[104]", "[105]",
            "[106]", "[107]",
            "[108]", "[109]",
            "[110]", "[111]",
            "[112]", "[113]",
            "[114]", "[115]",
            "[116]", "[117]",
            "[118]", "[119]",
            "[120]",};


    /**
     * Sixth group holds only 21 distinct images (_121 to _141); indices 21, 22 and 23 repeat _122,
     * _131 and _133, the ids already at indices 1, 10 and 12, which keeps the group at 24 entries.
     */
    public static int expressionImgs5[] = {
            R.mipmap._121,
            R.mipmap._122,
            R.mipmap._123,
            R.mipmap._124,
            R.mipmap._125,
            R.mipmap._126,
            R.mipmap._127,
            R.mipmap._128,
            R.mipmap._129,
            R.mipmap._130,
            R.mipmap._131,
            R.mipmap._132,
            R.mipmap._133,
            R.mipmap._134,
            R.mipmap._135,
            R.mipmap._136,
            R.mipmap._137,
            R.mipmap._138,
            R.mipmap._139,
            R.mipmap._140,
            R.mipmap._141,
            R.mipmap._122, R.mipmap._131, R.mipmap._133,
    };
    /**
     * Repeats "[122]", "[131]" and "[133]" at indices 21 to 23 to mirror the id array, so a search
     * by token from the start stops at index 1, 10 or 12 first.
     */
    public static String[] expressionImgNames5 = {
            "[121]", "[122]", "[123]",
            "[124]", "[125]",
            "[126]", "[127]",
            "[128]", "[129]",
            "[130]", "[131]",
            "[132]", "[133]",
            "[134]", "[135]",
            "[136]", "[137]",
            "[138]", "[139]",
            "[140]", "[141]", "[122]", "[131]", "[133]",};


    /**
     * Animated group: holds a single drawable id, g000, not a mipmap.
     */
    public static int expressionImgsGif[] = {
            R.drawable.g000,};
    /**
     * Twelve animated tokens, "[/g000]" to "[/g011]".
     */
    public static String[] expressionImgNamesGif = {"[/g000]", "[/g001]", "[/g002]", "[/g003]",
            "[/g004]", "[/g005]", "[/g006]", "[/g007]", "[/g008]", "[/g009]", "[/g010]", "[/g011]",
    };
    /**
     * Second animated group, again with a single drawable, g012.
     */
    public static int expressionImgsGif1[] = {
            R.drawable.g012,};
    /**
     * Tokens "[/g012]" to "[/g023]", twelve entries.
     */
    public static String[] expressionImgNamesGif1 = {
            "[/g012]", "[/g013]", "[/g014]", "[/g015]",
            "[/g016]", "[/g017]", "[/g018]", "[/g019]", "[/g020]", "[/g021]", "[/g022]", "[/g023]",
    };
    /**
     * Third animated group, with a single drawable, g024.
     */
    public static int expressionImgsGif2[] = {
            R.drawable.g024,};
    /**
     * Tokens "[/g024]" to "[/g035]", twelve entries, ending the animated series.
     */
    public static String[] expressionImgNamesGif2 = {
            "[/g024]", "[/g025]", "[/g026]", "[/g027]", "[/g028]", "[/g029]",
            "[/g030]", "[/g031]", "[/g032]", "[/g033]", "[/g034]", "[/g035]",
    };
}

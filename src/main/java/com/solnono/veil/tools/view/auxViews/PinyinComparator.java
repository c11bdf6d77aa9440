/*
 * Compares CityListBean entries by their sort letter so a list can be sorted A to Z.
 */
package com.solnono.veil.tools.view.auxViews;

import com.solnono.veil.db.bean.CityListBean;

import java.util.Comparator;

/**
 * Orders cities by their sort letter, A to Z, with "#" (and any other non-letter) last.
 */
public class PinyinComparator implements Comparator<CityListBean> {

    @Override
    public int compare(CityListBean o1, CityListBean o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        boolean letter1 = isLetter(l1);
        boolean letter2 = isLetter(l2);
        // Only a single uppercase letter counts as a letter; null, lowercase or longer values rank
        // after letters and equal to each other, so "B" < "Z" < "#".
        if (letter1 != letter2) {
            return letter1 ? -1 : 1;
        }
        if (!letter1) {
            return 0;
        }
        return l1.compareTo(l2);
    }

    private static boolean isLetter(String sortLetters) {
        return sortLetters != null && sortLetters.matches("[A-Z]");
    }
}

package com.solnono.veil.tools.view.auxViews;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.Locale;

/**
 * Spells Chinese text in pinyin (without tones), for sorting and indexing by first letter.
 */
public class CharacterParser {

    private static CharacterParser characterParser;

    /**
     * Han to pinyin with the tone marks folded to plain ASCII, touching only Han characters; null
     * below API 29, where the platform has no such transliterator.
     */
    private Transliterator transliterator;

    private CharacterParser() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            transliterator = Transliterator.getInstance("[:Han:]; Han-Latin; Latin-ASCII");
        }
    }

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * Returns the text with each Chinese character replaced by its pinyin, all lower case, for
     * example "北京" gives "beijing" and "Abc" gives "abc". Other characters are kept. Below API 29
     * Chinese characters are kept as they are.
     */
    public synchronized String getSelling(String chs) {
        if (transliterator == null) {
            return chs.toLowerCase(Locale.ROOT);
        }
        // One character at a time, so syllables are not separated by the spaces the
        // transliterator puts between them.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); ) {
            int end = i + Character.charCount(chs.codePointAt(i));
            buffer.append(transliterator.transliterate(chs.substring(i, end)));
            i = end;
        }
        return buffer.toString().toLowerCase(Locale.ROOT);
    }
}

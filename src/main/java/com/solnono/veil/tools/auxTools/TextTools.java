/*
 * Colors @mentions, #topics# and URLs in a fixed blue and swaps bracketed face codes for inline
 * drawables, all in one left-to-right scan of the text. A static URL extractor reuses the same URL
 * scan. Each branch of parseText moves the loop index k past what it consumed, so the next pass
 * resumes after that token or, in some cases, on the character that stopped it.
 */
package com.solnono.veil.tools.auxTools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.solnono.veil.tools.view.auxViews.FaceList;

import java.util.ArrayList;

public class TextTools {

	/**
	 * Created eagerly when the class loads; it holds no state.
	 */
	public static TextTools textTools = new TextTools();

	static public TextTools getInstance() {
		return textTools;
	}

	/**
	 * 解析字符串：高亮@用户、#话题#、链接，并把[表情]替换为图片
	 **/
	public SpannableString parseText(String text, Context context, float sizeH) {
		SpannableString sp = new SpannableString(text);
		int start;
		char[] chardata = new char[text.length()];
		text.getChars(0, text.length(), chardata, 0);
		for (int k = 0; k < chardata.length; k++) {
			char current = chardata[k];
			if (current == '@') {
				start = k+1;
				while (start < chardata.length){
					current = chardata[start];
					if (current=='_'){
						start++;
						continue;
					}
					if (current=='h'&&chardata.length>start+4&&chardata[start+1]=='t'&&chardata[start+2]=='t'&&chardata[start+3]=='p'&&chardata[start+4]==':'){
						break;
					}
					// Stops at ASCII spaces and punctuation except '-', and at the listed
					// full-width marks. Letters, digits, '_' and other non-ASCII characters extend
					// the mention.
					if ((current >= 0 && current <= 47 && current != 45)
							|| (current >= 58 && current <= 64)
							|| (current >= 91 && current <= 96)
							|| (current >= 123 && current <= 127)
							|| current == '，' || current == '。'
							|| current == '（' || current == '）'
							|| current == '、' || current == '】'){
						break;
					}
					start++;
				}
				// For example, in "@tom hi" the scan stops at the space (start 4), "@tom" is
				// colored, k becomes 4, and the loop's k++ resumes at 'h'. A stop on '@', '[', '#'
				// or 'h' sets k to start-1 so that character is scanned as a new token. A stop on
				// '.' colors nothing.
				if (current!='.') {
					sp.setSpan(new ForegroundColorSpan(Color.parseColor("#50B0FA")),
							k, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					if (current == '@' || current == '[' || current=='#' || current=='h') {
						k = start - 1;
						continue;
					}
				}
				k = start;
			}else if(current == '#' && k + 1 < chardata.length){
				start = k+1;
				// last 比 start 滞后一位读取
				char last = chardata[start];
				start++;
				while (last != '#' && start < chardata.length){
					if (last == '[') {
						k = start;
					}
					// A '@' or the start of "http" inside a topic ends it without a closing '#'.
					// Nothing is then colored, and that character is rescanned.
					if (last=='@'||last=='h'&&text.startsWith("http", start - 1)){
						start-=1;
						break;
					}
					last = chardata[start];
					start++;
				}
				// For example, in "#abc#" last walks a, b, c, '#' and start ends at 5, so the span
				// 0–5 covers both hashes.
				if (last == '#') {
					sp.setSpan(new ForegroundColorSpan(Color.parseColor("#50B0FA")), k, start,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					k = start - 1;
				}else{
					k = start - 1;
				}
			}else if((current=='h' && chardata.length>k+3 || current=='w' && chardata.length>k+3)
					&& (chardata[k+1]=='t' && chardata[k+2]=='t' && chardata[k+3]=='p' || chardata[k+1]=='w' && chardata[k+2]=='w')){
				start = k + 3;
				char last = chardata[start];
				start++;
				while (last != ' ' && start < chardata.length) {
					last = chardata[start];
					if (last>=128){
						break;
					}
					start++;
				}
				int end_k;
				// A space, '[', '@' or '#' that ended the URL is left out of the span.
				if (last == ' '||last == ' '||last == '['||last == '@'||last == '#'){
					end_k = start-1;
				}else{
					end_k = start;
				}
				if (text.substring(k,end_k).substring(0,1).equals("w")){

				}
				sp.setSpan(new ForegroundColorSpan(Color.parseColor("#50B0FA")), k, end_k,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				k = end_k;
			}else if(current == '[' && k + 1 < chardata.length){
				start = k+1;
				// last 比 start 滞后一位读取
				char last = chardata[start];
				while (last != ']' && start < chardata.length){
					if (last == '[') {
						k = start;
					}
					if (last=='@'||last=='h'){
						start-=1;
						break;
					}
					last = chardata[start];
					start++;
				}
				if (last == ']') {
					// The text from '[' through ']' is compared with each FaceList entry's "name".
					// On a match, its "res" drawable, sized sizeH square, replaces that range. For
					// example, "[笑]" gives k 0 and start 3.
					String subFirstString = text.substring(k, start);
					FaceList imgs = FaceList.getInstance(context);
					for (int i = 0; i < imgs.getSize(); i++) {
						if (subFirstString.equals(imgs.getObj(i).get("name"))) {
							Drawable drawable = context.getResources().getDrawable((int) imgs.getObj(i).get("res"));
							// 设置图片的大小
							drawable.setBounds(0, 0, (int) sizeH, (int) sizeH);
							// 替换至相应位置
							sp.setSpan(new ImageSpan(drawable,
											ImageSpan.ALIGN_BASELINE), k, start,
									Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							break;
						}
					}
					k = start-1;
				}else{
					k = start;
				}
			}
		}
		return sp;
	}

	public static ArrayList<String> paserUrl(String text){
		ArrayList<String> stringArrayList = new ArrayList<>();
		int start;
		char[] chardata = new char[text.length()];
		text.getChars(0, text.length(), chardata, 0);
		for (int k = 0; k < chardata.length; k++){
			if((chardata[k]=='h' && chardata.length>k+3 || chardata[k]=='w' && chardata.length>k+3)
					&& (chardata[k+1]=='t' && chardata[k+2]=='t' && chardata[k+3]=='p' || chardata[k+1]=='w' && chardata[k+2]=='w')){
				start = k + 3;
				char last = chardata[start];
				start++;
				while (last != ' ' && start < chardata.length) {
					last = chardata[start];
					if (last>=128){
						break;
					}
					start++;
				}
				int end_k;
				if (last == ' '||last == ' '||last == '['||last == '@'||last == '#'){
					end_k = start-1;
				}else{
					end_k = start;
				}
				String urlString = text.substring(k,end_k);
				if (urlString.substring(0,1).equals("w")){
					urlString = "http://"+urlString;
				}
				stringArrayList.add(urlString);
				k = end_k;
			}
		}
		return stringArrayList;
	}

	/**
	 * null becomes ""; anything else is trimmed.
	 */
	public static String filter(String str) {
		if (str == null) {
			return "";
		}
		return str.trim();
	}
}

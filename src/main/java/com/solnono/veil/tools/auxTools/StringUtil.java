/*
 * Static string helpers: blank checks, timestamp formatting, lat/lon splitting, span styling for
 * search hits, prices and font sizes, chat and system message labels, JSON checks, escape decoding
 * and emoji filtering. Most methods stand alone. filterEmoji relies on containsEmoji and
 * isEmojiCharacter, and getLatLon falls back to the location stored in the app's shared
 * preferences.
 */
package com.solnono.veil.tools.auxTools;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnono.veil.global.application.YJApplication;
import com.solnono.veil.global.sharedpreferences.YJSharedPreferences;
import com.solnono.veil.tools.view.menu.bean.MenuCityBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * 判断obj是否为空
	 */
	public static boolean isEmpty(Object obj) {
		// Anything whose toString() is only whitespace counts as empty, such as "  " or a
		// StringBuilder holding spaces.
		return (obj == null || obj.toString().trim().equals(""));
	}

	/**
	 * 判断obj是否不为空
	 */
	public static boolean isNotEmpty(Object obj) {
		return !isEmpty(obj);
	}

	/**
	 * 获取唯一序列号
	 * 
	 * @return
	 */
	public static String getSequenceId() {
		// Two calls in the same millisecond return the same value.
		return String.valueOf(System.currentTimeMillis());
	}

	// 得到当前日期和时间
	public static String getCurrentlyDateTime() {
		// A fresh SimpleDateFormat is made on each call because instances aren't thread-safe. The
		// result is 14 digits, from year down to seconds, in the default time zone.
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");

		return dateformat.format(new Date());
	}

	public static String transformDateTime(long time){
		Date date = new Date(time);
		// time is in epoch milliseconds and is rendered in the device's default time zone.
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateformat.format(date);
	}




	// 得到当前日期
	public static String getCurrentlyDate() {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
		return dateformat.format(new Date());
	}

	/**
	 * @Description: 过滤字符串左右空格
	 * @param str
	 * @return 返回类型 String
	 * @throws
	 */
	public static String filter(String str) {
		if (str == null) {
			return "";
		}
		return str.trim();
	}

	public static String getStringByID(Context context, int resID) {
		String returnValue = null;
		try {
			returnValue = context.getResources().getString(resID);
		} catch (Exception e) {
			Log.e("", e.getMessage());
		}
		return returnValue;
	}


	/**
	 *转化Path为URI
	 */
	public static String convertPath2URI(String filePath) {
		String returnValue = filePath;
		if (!StringUtil.isEmpty(returnValue)) {
			returnValue = "file:///" + returnValue;
		}
		return returnValue;
	}

	public static boolean isInteger(String value) {
		// The digits are optional, so "", "+" and "-" also match. A null value throws
		// NullPointerException.
		Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
		return pattern.matcher(value).matches();
	}

	public static List<MenuCityBean> getCityJson(Context context) {
		List<MenuCityBean> menuCityBeanList = null;
		//assets下面
		try {
			// Reads assets/city.json line by line, which drops the line breaks, then lets fastjson
			// map the array to MenuCityBean objects.
			InputStream is = context.getAssets().open("city.json");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while((line = reader.readLine()) != null){
				sb.append(line);
			}
			is.close();
			reader.close();
			menuCityBeanList = JSON.parseArray(sb.toString(),MenuCityBean.class);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An IOException or a null parse result both end in an empty list, so callers need no null
		// check.
		if (menuCityBeanList==null){
			menuCityBeanList = new ArrayList<>();
		}
		return menuCityBeanList;
	}

	public static String[] getLatLon(String latAndLon){
		String[] result;
		// Without a comma, the stored location is used, ordered {lon, lat}. Otherwise the split
		// keeps the input's own order, so "116.4,39.9" gives ["116.4", "39.9"].
		if (TextUtils.isEmpty(latAndLon)||!latAndLon.contains(",")){
			YJSharedPreferences sharedPreferences = YJApplication.getInstance().getSp();
			String lon = sharedPreferences.getLon();
			String lat = sharedPreferences.getLat();
			result = new String[]{lon,lat};
		}else{
			result = latAndLon.split(",");
		}
		return result;
	}

	public static String[] getLatLon2(String latAndLon){
		String[] result;
		if (TextUtils.isEmpty(latAndLon)||!latAndLon.contains(",")){
			// Uses the same test as getLatLon, but a missing pair yields a two-element array of
			// nulls.
			String lon = null;
			String lat = null;
			result = new String[]{lon,lat};
		}else{
			result = latAndLon.split(",");
		}
		return result;
	}

	/**
	 *
	 * @param color 字符呈现的颜色
	 * @param string 未进行处理的原始字符串
	 * @param keyWord 需要进行修改样式的子字符串
	 * @return 修改完成的新字符串
	 */
	public static SpannableString findSearch(int color, String string, String keyWord) {
		SpannableString s = new SpannableString(string);
		// keyWord is compiled as a regular expression, so characters like '.' or '(' act as regex
		// syntax. Every match gets colored.
		Pattern p = Pattern.compile(keyWord);
		Matcher m = p.matcher(s);
		while (m.find()) {
			int start = m.start();
			int end = m.end();
			s.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return s;
	}



	/**
	 * 最后一个逗号之后的内容加删除线
	 */
	public static SpannableString getPubilshMonery(String str) {
		SpannableString msp = new SpannableString(str);
		// lastIndexOf gives -1 when there is no comma, so the strike then starts at 0 and covers
		// the whole string. For example, "88,120" strikes only "120".
		msp.setSpan(new StrikethroughSpan(), str.lastIndexOf(",") +1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return msp;
	}



	/**
	 * 末尾num个字符使用10sp字号
	 */
	public static SpannableString getShareMonery(Context context, String str, int num) {
		SpannableString msp = new SpannableString(str);
		// The last num characters get 10sp. If num is larger than the length, the start goes
		// negative and setSpan throws.
		msp.setSpan(new AbsoluteSizeSpan(ScreenUtil.sp2px(context, 10)), str.length() - num, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return msp;
	}

	/**
	 *  根据实时聊天消息类型显示对应的消息内容
	 * @param messageType 聊天消息类型
	 * @param messageEntity 聊天消息实体
	 * @return 返回对应的消息显示类型
	 */
	public static String getImTypeValue(String messageType, String messageEntity) {
		String value;
		// A null messageType throws NullPointerException in this switch, whereas getMessageValue
		// checks for null first.
		switch (messageType) {
			case "msg_type_text":
				value = messageEntity;
				break;
			case "msg_type_image":
				value = "[图片]";
				break;
			case "msg_type_video":
				value = "[短视频]";
				break;
			case "msg_type_record":
				value = "[语音]";
				break;
			case "msg_type_gif":
				value = "[动图]";
				break;
			case "msg_type_location":
				value = "[位置]";
				break;
			default:
				value = "[其它]";
				break;
		}
		return value;
	}

	/**
	 * 系统消息类型对应的通知标题；未知类型为 "系统消息"
	 */
	public static String getMessageValue(String messageType) {
		if (messageType == null) {
			return "系统消息";
		}
		switch (messageType) {
			case "mishisys":
				return "面纱消息";
			case "dynamicsys":
				return "动态消息";
			case "activitysys":
				return "活动消息";
			case "applysys":
				return "查看申请";
			case "invitesys":
				return "约会邀请";
			case "dealsys":
				return "交易提醒";
			default:
				return "系统消息";
		}
	}

	/**
	 * 判断字符串是否为空（null 或只有空格）
	 */
	public static boolean empty(String str) {
		return isEmpty(str);
	}

	/**
	 * 判断字符串是否不为空
	 */
	public static boolean notEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * null 转为 ""，其余原样返回
	 */
	public static String doEmpty(String str) {
		return str == null ? "" : str;
	}

	/**
	 * 取 JID 中 '@' 之前的用户名，例如 "123@host/res" 得到 "123"；没有 '@' 时原样返回
	 */
	public static String getUserNameByJid(String jid) {
		if (jid == null) {
			return null;
		}
		int index = jid.indexOf('@');
		return index < 0 ? jid : jid.substring(0, index);
	}

	/**
	 * 是否为 JSON 对象或 JSON 数组
	 */
	public static boolean isJSONValid(String str) {
		if (isEmpty(str)) {
			return false;
		}
		try {
			// fastjson can return a scalar, such as a number for "1". Only objects and arrays
			// count, and parse errors map to false.
			Object json = JSON.parse(str);
			return json instanceof JSONObject || json instanceof JSONArray;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/**
	 * 把 "\\uXXXX" 形式的转义换成对应字符，其余文字原样保留
	 */
	public static String Unicode2GBK(String str) {
		if (str == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(str.length());
		int i = 0;
		while (i < str.length()) {
			if (str.startsWith("\\u", i) && i + 6 <= str.length()
					&& str.substring(i + 2, i + 6).matches("[0-9a-fA-F]{4}")) {
				sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
				i += 6;
				continue;
			}
			sb.append(str.charAt(i));
			i++;
		}
		return sb.toString();
	}

	/**
	 * 匹配表情：不属于常规文字字符范围的字符视为表情
	 * @param codePoint
	 * @return
	 */
	private static boolean isEmojiCharacter(char codePoint) {
		// A char never exceeds 0xFFFF, so the last range never applies. What gets flagged is
		// control chars other than tab, LF and CR, the surrogates 0xD800–0xDFFF, and
		// 0xFFFE–0xFFFF.
		return !(codePoint == 0x0 || codePoint == 0x9 || codePoint == 0xA || codePoint == 0xD) &&
				!((codePoint >= 0x20) && (codePoint <= 0xD7FF)) &&
				!((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) &&
				!((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

	/**
	 * 检测是否有emoji表情
	 * @param source
	 * @return
	 */
	private static boolean containsEmoji(String source) {
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			if (isEmojiCharacter(codePoint)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 过滤emoji 或者 其他非文字类型的字符
	 */
	public static String filterEmoji(String source) {

		int len = source.length();
		if (!containsEmoji(source)) {
			return source;//如果不包含，直接返回
		}

		StringBuilder buf = null;
		// Works one char at a time, so an emoji stored as a surrogate pair becomes "[表情][表情]".
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			if (isEmojiCharacter(codePoint)) {
				if(buf==null){
					buf = new StringBuilder(source.length());
				}
				buf.append("[表情]");
			} else {
				if (buf == null) {
					buf = new StringBuilder(source.length());
				}
				buf.append(codePoint);
			}
		}

		if (buf == null) {
			return "";
		} else if (buf.length() == len) {//这里的意义在于尽可能少的toString，因为会重新生成字符串
			return source;
		} else {
			return buf.toString();
		}
	}
}

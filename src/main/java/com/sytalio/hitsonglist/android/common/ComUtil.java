package com.sytalio.hitsonglist.android.common;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 　名前:　サービス共通クラス (用途別振り分けのなさそうな時に使用)
 */
public class ComUtil {

	/** Logger */
	private static final Logger log = Logger.getLogger(ComUtil.class.getName());

	/**
	 * [NULL ブランク判定]<br>
	 *
	 * @param val
	 * @return
	 */
	public static boolean isEmpty(String val) {
		// Null or length 0 gives true. A string of spaces gives false.
		if (val == null || val.length() == 0 || val.equals("")) {
			return true;
		}
		return false;
	}

	/**
	 * Returns false only for 0; negative values give true.
	 */
	public static boolean zeroCheck(int checVal) {
		if (checVal == 0) {
			return false;
		}
		return true;
	}

	/**
	 * [UTF8エンコード処理]<br>
	 * 　
	 * @param str
	 * @return
	 */
	public static String encodeUtf8(String str) {
		String res = "";
		try {
			// Spaces become "+" and non-ASCII becomes UTF-8 percent escapes. On
			// UnsupportedEncodingException the result is "".
			res = URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			log.warning("encode error. str:" + str);
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * [アルファベットと数値の判定処理]<br>
	 *
	 * @param str
	 * @return
	 */
	public static boolean isAlphanumeric(final String str) {
		String regexDat = "[0-9a-zA-Z]+";
		return isMatchRegix(str, regexDat);
	}

	/**
	 * [アルファベットのみの判定処理]<br>
	 * 　
	 *
	 * @param str
	 * @return
	 */
	public static boolean isAlphabet(final String str) {
		String regexDat = "[a-zA-Z]+";
		return isMatchRegix(str, regexDat);
	}

	/**
	 * [数値判定処理]<br>
	 * 　0-9のみ(-ナシ)
	 *
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(final String str) {
		String regexDat = "[0-9]+";
		return isMatchRegix(str, regexDat);
	}

	/**
	 * [正規表現判定処理]<br>
	 *
	 * @param str
	 * @param regixDat 正規表現文字列
	 * @return
	 */
	public static boolean isMatchRegix(final String str, String regixDat) {
		boolean res;
		// String.matches must match the whole string, so "ab1!" fails the alphanumeric check.
		// Because of "+", the empty string fails too. A null str throws.
		res = str.matches(regixDat);
		return res;
	}

	/**
	 * [特定の文字列が含有されているかどうかの判定処理]<br>
	 *
	 * @param str 検索対象文字列
	 * @param word ワード
	 * @return
	 */
	public static boolean isContainStr(final String str, final String word) {
		// An empty word is always contained, so this returns true.
		boolean res = str.indexOf(word) > -1;
		return res;
	}

	/**
	 * [異なる２つの文字列が同じかどうかの判定処理]<br>
	 * 　どちらかがnullの場合はfalse
	 *
	 * @param strA 左項目
	 * @param strB
	 * @return
	 */
	public static boolean checkSameStr(final String strA, final String strB) {
		boolean res;

		if (strA == null || strB == null) {
			res = false;
		} else {
			// For strings, compareTo == 0 gives the same result as equals.
			res = strA.compareTo(strB) == 0;
		}

		return res;
	}

	/**
	 * [某文字列から文字列パターンを探す処理]<br>
	 * 　大文字小文字を区別しない
	 *
	 * @param text
	 * @param regex
	 * @return
	 */
	public static ArrayList<String> findStr(String text,String regex) {

		ArrayList<String> urlList = new ArrayList<String>();
		Pattern pattern = Pattern.compile(regex,Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(text);
		// The regex must not match an empty string. A zero-length match leaves idx unchanged, and
		// find would start from the same place every pass.
		int idx = 0;
		while(matcher.find(idx)){
			urlList.add(matcher.group());
			idx = matcher.end();
		}
		return urlList;
	}
	
	
	/**
	 * [日付を文字列に整形する処理]<br>
	 * 　formatを指定して対応
	 *
	 * @param date
	 * @param format
	 * @return
	 */
	public static String formatDate(Date date,String format) {
			
		SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.JAPAN);
		
		return sdf.format(date);
	}
	
	/**
	 * [日付文字列の書式を変換する処理]<br>
	 * 　9時間加算して出力、解析失敗時は空文字
	 *
	 * @param dateStr
	 * @param inFormat
	 * @param outFormat
	 * @return
	 */
	public static String formatDate(String dateStr,String inFormat,String outFormat) {
		
		String res;
		// Input is parsed with Locale.US so English month and day names are read, then shifted by
		// 9 hours in the default time zone. For example, 15:00 becomes 00:00 on the next day.
		SimpleDateFormat inSdf = new SimpleDateFormat(inFormat,Locale.US);
		SimpleDateFormat outSdf = new SimpleDateFormat(outFormat,Locale.JAPAN);
		
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(inSdf.parse(dateStr));
			cal.add(Calendar.HOUR, +9);
			res = outSdf.format(cal.getTime());
		} catch (ParseException e) {
			log.warning("date format parse faild. date:" + dateStr);
			res = "";
		}
		
		return res;
	}
	
	
	/**
	 * [某文字列の最後の文字を削除]<br>
	 *
	 * @param str
	 * @return
	 */
	public static String cutLastChar(String str){
		// "" comes back as is; "abc" gives "ab".
		if(0 == str.length()){
			return str;
		}
		return str.substring(0, str.length() - 1);
	}
	
	/**
	 * [指定された文字列の頭文字だけ大文字、他は小文字に置換する処理]<br>
	 *
	 * @param str
	 * @return
	 */
	public static String exchengeHeadUpperString(String str){
		String res;
		if(str.length() >= 1){
			// "hELLO" gives "Hello". Case mapping uses the default locale.
			res =  str.substring(0,1).toUpperCase() + str.substring(1).toLowerCase();
		}else{
			res = str;
		}
		return res;
	}
	
	
	/**
	 * [指定された文字列リストの重複文字列を削除する]<br>
	 * 　Set(hash系)を使うため順序は保持されない
	 *
	 * @param src
	 * @return
	 */
	public static ArrayList<String> removeDuplicateArray(ArrayList<String> src) {
		// Order is not kept, and duplicates, including repeated nulls, collapse to one entry.
		HashSet<String> hs = new HashSet<String>(src);
		ArrayList<String> newlist = new ArrayList<String>(hs);
		return newlist;
	}
	
	/**
	 * [ロケールから国コードを取得する]<br>
	 * 　取得できない場合は EN
	 *
	 * @return
	 */
	public static String getLocale(){
		String locate = Locale.getDefault().getCountry();
		// The default locale's country, such as "JP" for ja_JP or "PH" for fil_PH. A locale with
		// no country, such as a bare "en", falls back to COUNTRY_EN.
		return (locate.length() > 0)? locate.toUpperCase() : Constants.COUNTRY_EN;
	}
	
	/**
	 * [ロケーション = JP ]<br>
	 * 　
	 *
	 * @return
	 */
	public static boolean isLocateJP(){
		// The constant comes first, so a null locale result gives false.
		return checkSameStr(Constants.COUNTRY_JP,getLocale());
	}
	
}

/*
 * Holds the app's fixed values as public static final fields: a character set and request words,
 * per-service result counts, prefix strings, country codes and WOEID numbers, Japanese
 * elapsed-time labels, service URLs split into an English block and a Japanese block, and a
 * five-word ignore list of trend terms in English and Japanese. ComUtil reads COUNTRY_JP and
 * COUNTRY_EN to decide whether the device locale is Japanese. The int and String fields are
 * compile-time constants, so Java copies their values into each class that uses them, and every
 * such class must be recompiled after one changes.
 */
package com.sytalio.hitsonglist.android.common;

/**
 * 名前: 定数クラス<br>
 * 
 */
public class Constants {
	
	//////////////////
	// UTF8
	//////////////////
	public static final String CHARCODE_UTF8 = "UTF-8";
	
	
	
	//////////////////
	// url関連
	//////////////////
	// PlayStore
	public static final String PACKAGE_NAME = "com.googtter";
	
	// Common
	public static final String FORMAT_JSON = "json" ;
	
	// Method
	public static final String METHOD_GET  = "GET" ;
	
	//International Language
	public static final String LANG_JAPANESE = "ja" ;
	/**
	 * Lower-case two-letter language codes, unlike the upper-case country codes further down.
	 */
	public static final String LANG_ENGLISH  = "en" ;
	
	// Count Setting
	public static final int TWITTER_TIMELINE_COUNT = 20;
	/**
	 * All counts here are 20 except TWITTER_TREND_COUNT, which is 10.
	 */
	public static final int TWITTER_SEARCH_COUNT = 20;
	public static final int TWITTER_TREND_COUNT = 10;
	public static final int GOOGLE_TREND_COUNT = 20;
	public static final int WIKIPEDIA_DOC_COUNT = 20;
	public static final int YOUTUBE_SEARCH_COUNT = 20;
	
	// Function
	public static final String INITIAL_WORD_ATUSER = "@" ;
	public static final String INITIAL_WORD_HTTP   = "http" ;
	public static final String INITIAL_WORD_HASH   = "#" ;
	
	// Initial Option Word
	public static final int INDEX_INISHAL = 0 ;
	public static final int INDEX_INISHAL_WORD_SELECT = 1 ;
	/**
	 * Its value equals the character length of INITIAL_WORD_HTTP.
	 */
	public static final int INDEX_INISHAL_WORD_HTTP = 4 ;

	// Country
	public static final String COUNTRY_JP = "JP" ;
	/**
	 * ComUtil.getLocale returns this when the default locale has no country; it is upper case to
	 * match the upper-cased country codes getLocale returns, and isLocateJP is true only when
	 * getLocale yields exactly COUNTRY_JP.
	 */
	public static final String COUNTRY_EN = "EN" ;
		
	// WOEID
	public static final int WOEID_TOKYO = 1118370 ;
	/**
	 * WOEID_JAPANESE and WOEID_ENGLISH hold the same numbers that appear inside
	 * URL_JP_TWITTER_TREND_API and URL_EN_TWITTER_TREND_API; those URLs are literal strings, so
	 * changing either constant does not change the URL.
	 */
	public static final int WOEID_JAPANESE = 23424856 ;
	public static final int WOEID_ENGLISH = 2459115 ;
	
	// Time Diff String
	public static final String TIME_DIFF_SAME_TIME_AGO = "1分以内" ;
	/**
	 * Unlike TIME_DIFF_SAME_TIME_AGO and TIME_DIFF_YEAR_AGO, which are whole labels, these hold no
	 * number, so a count has to be placed in front, for example 5 followed by 分前.
	 */
	public static final String TIME_DIFF_MINUTES_AGO   = "分前" ;
	public static final String TIME_DIFF_HOUR_AGO      = "時間前" ;
	public static final String TIME_DIFF_DATE_AGO      = "日前" ;
	public static final String TIME_DIFF_MONTH_AGO     = "か月間" ;
	public static final String TIME_DIFF_YEAR_AGO      = "1年前" ;
	
	////////////////////////////////
	// ENGLISH
	////////////////////////////////
	// Twitter
	// TIME LINE
	public static final String URL_TWITTER_USER_TIMELINE_API = "http://api.twitter.com/1/statuses/user_timeline.json";
	public static final String URL_TWITTER_SEARCH_API        = "http://search.twitter.com/search.json";
	public static final String URL_TWITTER_USER_SHOW_API     = "http://api.twitter.com/1/users/show.json";
	
	// TWITTER TRENDS API
	public static final String URL_EN_TWITTER_TREND_API      = "http://api.twitter.com/1/trends/2459115.json?exclude=hashtags";

	// Wiki
	public static final String URL_EN_WEB_WIKIOEDIA_SEARCH = "http://en.m.wikipedia.org/w/index.php?fulltext=Search&redirs=0&search=";

	// Google Search
	public static final String URL_EN_WEB_GOOGLE_SEARCH = "http://www.google.com/search?sourceid=chrome&ie=UTF-8&q=";

	// Google Trends Log
	public static final String URL_EN_DAY_GOOGLE_TREND   = "http://www.google.com/m/services/trends/gethistorics?span=day";
	/**
	 * The day, week and month URLs differ only in the span value; the NOW URL uses a different
	 * path and has no span.
	 */
	public static final String URL_EN_WEEK_GOOGLE_TREND  = "http://www.google.com/m/services/trends/gethistorics?span=week";
	public static final String URL_EN_MONTH_GOOGLE_TREND = "http://www.google.com/m/services/trends/gethistorics?span=month";
	public static final String URL_EN_NOW_GOOGLE_TREND   = "http://www.google.com/m/services/trends/get";
	
	// WIKI
	public static final String URL_WIKIPEDIA_SEARCH = "http://wikipedia.simpleapi.net/api";

	// Youtube
	public static final String URL_YOUTUBE_SEARCH = "http://gdata.youtube.com/feeds/api/videos?v=2&alt=json&format=6";
	/**
	 * Like the web search prefixes, this ends with an empty parameter, so the value appended after
	 * it, here a video id, completes the address.
	 */
	public static final String URL_YOUTUBE_VIEWER = "http://www.youtube.com/watch?v=";
	
	
	////////////////////////////////
	// JAPANESE
	////////////////////////////////
	// Search ニュース
	public static final String URL_JP_WEB_GOOGLE_NEWS_SEARCH     = "http://www.google.co.jp/m/search?tbm=nws&hl=ja&source=mog&hl=ja&gl=jp&q=";
	// Search Wikipedia
	public static final String URL_JP_WEB_WIKIOEDIA_SEARCH = "http://ja.m.wikipedia.org/w/index.php?fulltext=Search&redirs=0&search=";
	// Search ロケーション
	public static final String URL_JP_WEB_LOCATION_SEARCH  = "http://www.google.co.jp/m/places?source=mog&hl=ja&gl=jp&sa=N#ipd:mode=search&q=";
	// Search 画像
	public static final String URL_JP_WEB_IMAGE_SEARCH     = "http://www.google.co.jp/search?&um=1&ie=UTF-8&hl=ja&tbm=isch&q=";
	// Search 一般
	public static final String URL_JP_WEB_GOOGLE_SEARCH    = "http://www.google.co.jp/search?sourceid=chrome&ie=UTF-8&q=";
	// Twitter JP トレンド
	public static final String URL_JP_TWITTER_TREND_API    = "http://api.twitter.com/1/trends/23424856.json?exclude=hashtags";
	// Google TREND LOG
	public static final String URL_JP_DAY_GOOGLE_TREND     = "http://www.google.co.jp/m/services/trends/gethistorics?span=day";
	/**
	 * Same span pattern as the English block, but on the Japanese Google host.
	 */
	public static final String URL_JP_WEEK_GOOGLE_TREND    = "http://www.google.co.jp/m/services/trends/gethistorics?span=week";
	public static final String URL_JP_MONTH_GOOGLE_TREND   = "http://www.google.co.jp/m/services/trends/gethistorics?span=month";
	public static final String URL_JP_NOW_GOOGLE_TREND     = "http://www.google.co.jp/m/services/trends/get";
	
	////////////////////////////////
	// 除外文字列
	////////////////////////////////
	public static final String[] TWIT_SEARCH_KEYWORD_IGNORE_LIST
			= {"trend",
			   "trends",
			   "トレンド",
			   "急上昇",
			   "順位"};
	
}

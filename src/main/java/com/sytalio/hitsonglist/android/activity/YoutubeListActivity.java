/*
 * Declares an empty class with no fields or methods.
 */
package com.sytalio.hitsonglist.android.activity;

public class YoutubeListActivity{}

/*
 * Carries the outcome of one video search: a result code from the three constants and, on success
 * only, the list of parsed entities. On the failure and not-found paths the list stays null, so
 * callers should check the code before reading it.
 */
package com.sytalio.hitsonglist.android.csv.bean;

import java.util.ArrayList;

/**
 * Youtube検索結果のListを持つDTOクラス。
 * 
 */
public class YoutubeSearchDto {

    /**  処理結果成功. */
    public static final int RESULT_SUCCESS = 0;
    /**  処理結果成功:データ見つからず. */
    public static final int RESULT_NOT_FOUND = 1;
    /**  処理結果失敗:システム障害. */
    public static final int RESULT_ERR_SYSTEM_FAILER = 999;

    /** Youtube Entity リスト. */
    private ArrayList<YoutubeSearchEntity> youtubeSearchEntiry;

    /** 結果コード. */
    private int resultCode;

    /**
     * @return youtubeSearchEntiry
     */
    public ArrayList<YoutubeSearchEntity> getYoutubeSearchEntiry() {
        // Returns null unless the producer set a list; Youtube sets one only together with
        // RESULT_SUCCESS.
        return youtubeSearchEntiry;
    }

    /**
     * @param youtubeSearchEntiry セットする youtubeSearchEntiry
     */
    public void setYoutubeSearchEntiry(
            ArrayList<YoutubeSearchEntity> youtubeSearchEntiry) {
        this.youtubeSearchEntiry = youtubeSearchEntiry;
    }

    /**
     * @return resultCode
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * @param resultCode セットする resultCode
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

}

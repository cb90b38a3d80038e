package com.sytalio.hitsonglist.android.service;

/**
 *  architecture コンテンツ取得用モデル.
 */
public class RestResponse {

    /** ステータス. */
    private int status;
    /** データ. */
    private String data;

    /**
     * @return status
     */
    public int getStatus() {
        // Holds the HTTP status from getRestData, or 999 for local failures. It is 0 before it is
        // set.
        return status;
    }
    /**
     * @param i セットする status
     */
    public void setStatus(int i) {
        this.status = i;
    }
    /**
     * @return data
     */
    public String getData() {
        // Null unless the status is 200 and the body was non-empty.
        return data;
    }
    /**
     * @param data セットする data
     */
    public void setData(String data) {
        this.data = data;
    }



}

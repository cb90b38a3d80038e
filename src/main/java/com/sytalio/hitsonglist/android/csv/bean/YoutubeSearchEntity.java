/*
 * Carries one search result in plain mutable fields. Youtube.getVideo returns a list of these in
 * feed order, one per feed entry. The values arrive already formatted for display, so the getters
 * do no conversion of their own.
 */
package com.sytalio.hitsonglist.android.csv.bean;

/**
 * Youtube検索結果の動画1件を持つEntityクラス。
 * 
 */
public class YoutubeSearchEntity {

    /** タイトル. */
    private String title;
    /** 詳細説明. */
    private String desc;
    /** 動画ID. */
    private String videoId;
    /** 動画時間. */
    private String duration;
    /** アップロード日. */
    private String uploaded;
    /** 再生回数. */
    private int viewCount;
    /** 高評価数. */
    private int likesNum;
    /** 低評価数. */
    private int dislikesNum;
    /** サムネイルURL. */
    private String thumbnail;
    /** RTSPのURL. */
    private String rtspUrl;

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title セットする title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * @param desc セットする desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * @return videoId
     */
    public String getVideoId() {
        return videoId;
    }

    /**
     * @param videoId セットする videoId
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * @return duration
     */
    public String getDuration() {
        // Holds formatted text, not seconds: in the service test a 3725-second entry reads
        // "1:02:05" and a 125-second one reads "02:05".
        return duration;
    }

    /**
     * @param duration セットする duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * @return uploaded
     */
    public String getUploaded() {
        // Holds a yyyy/MM/dd date: the feed time 2012-03-04T20:30 UTC comes back as 2012/03/05,
        // nine hours later.
        return uploaded;
    }

    /**
     * @param uploaded セットする uploaded
     */
    public void setUploaded(String uploaded) {
        this.uploaded = uploaded;
    }

    /**
     * @return viewCount
     */
    public int getViewCount() {
        // Stays at the int default of 0 when the entry has no statistics block, as the test's
        // second entry shows.
        return viewCount;
    }

    /**
     * @param viewCount セットする viewCount
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * @return likesNum
     */
    public int getLikesNum() {
        return likesNum;
    }

    /**
     * @param likesNum セットする likesNum
     */
    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    /**
     * @return dislikesNum
     */
    public int getDislikesNum() {
        return dislikesNum;
    }

    /**
     * @param dislikesNum セットする dislikesNum
     */
    public void setDislikesNum(int dislikesNum) {
        this.dislikesNum = dislikesNum;
    }

    /**
     * @return thumbnail
     */
    public String getThumbnail() {
        // In the test feed this is the URL of the thumbnail named "start" (t1), not the first one
        // listed.
        return thumbnail;
    }

    /**
     * @param thumbnail セットする thumbnail
     */
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * @return rtspUrl
     */
    public String getRtspUrl() {
        // In the test feed this is the content URL of format 6, not the first content entry.
        return rtspUrl;
    }

    /**
     * @param rtspUrl セットする rtspUrl
     */
    public void setRtspUrl(String rtspUrl) {
        this.rtspUrl = rtspUrl;
    }

}

/*
 * Holds one CSV row as three strings that are fixed in the constructor and only read afterwards.
 * ReadCsvLogic returns one bean for each complete line, so a file's header row also appears as a
 * bean, with "song" as its song.
 */
package com.sytalio.hitsonglist.android.csv.bean;

/**
 * CSVの1行(順位ID, 曲名, アーティスト名)を持つBeanクラス。
 * 
 */
public class ComicBean {

    /** ID. */
    private String id;

    /** 曲名. */
    private String song;

    /** アーティスト名. */
    private String artist;

    /**
     * @param id ID
     * @param song 曲名
     * @param artist アーティスト名
     */
    public ComicBean(String id, String song, String artist) {
        this.id = id;
        this.song = song;
        this.artist = artist;
    }

    /**
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * @return song
     */
    public String getSong() {
        return song;
    }

    /**
     * @return artist
     */
    public String getArtist() {
        return artist;
    }

}

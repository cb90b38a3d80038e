/*
 * Parses a UTF-8 CSV stream into ComicBean rows, one per line, taking the first three
 * comma-separated tokens as id, song and artist and ignoring any further tokens.
 */
package com.sytalio.hitsonglist.android.csv.logic;

import com.sytalio.hitsonglist.android.csv.bean.ComicBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * CSV読み込みロジッククラス.
 */
public class ReadCsvLogic {
    


    public ArrayList<ComicBean> csvRead(InputStream stream) throws IOException{
        
        //読み込んだ文字列を格納
        ArrayList<ComicBean> list = new ArrayList<ComicBean>();
        // A line with too few fields is skipped; a read error is passed on to the caller.
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(stream,"UTF-8"));
            String line;  
            while ((line = br.readLine()) != null){            //1行ずつ改行コードで分割
                // StringTokenizer merges adjacent commas and drops empty fields, so "1,,a,b"
                // yields tokens 1, a, b and becomes id 1, song a, artist b rather than an empty
                // song.
                StringTokenizer csv = new StringTokenizer(line,",");  //分割したものをStringにセット
                if (csv.countTokens() < 3) continue;
                String id = csv.nextToken();
                String song = csv.nextToken();
                String artist = csv.nextToken();
                
                list.add(new ComicBean(id, song, artist));

            }
        
        } catch (Exception e) {
            System.out.println("読み込みエラー");
            throw e;
        }
        
        // An empty stream gives an empty list, not null.
        return list;
        
    }
}

/*
 * Static helpers for fetching text over HTTP GET and turning JSON or XML text into lists of string
 * maps or tag-value pairs. getRestData returns a RestResponse whose status is the HTTP code, or
 * 999 for an empty body, a bad URL or an I/O failure, and it sets data only for a non-empty 200
 * body; that data is what the parse methods take as input. parseJson and parseXML return null
 * rather than throwing when the input is empty or cannot be parsed, and getChildren supplies the
 * per-tag values for parseXML.
 */
package com.sytalio.hitsonglist.android.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class RestClient {

    private static final Logger log = Logger.getLogger(RestClient.class.getName());

    /**
     * RESTデータ取得メソッド.
     * 
     * @param urlStr 取得先URL
     * @return データStr
     */
    public static RestResponse getRestData(String urlStr) {
        RestResponse retRes = new RestResponse();
        HttpURLConnection conn = null;
        StringBuffer sb = new StringBuffer();
        InputStream is = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.connect();
            // Any non-200 code is stored as is and the body is not read, so data stays null and
            // callers must check the status first.
            retRes.setStatus(conn.getResponseCode());
            if (HttpURLConnection.HTTP_OK == retRes.getStatus()) {
                is = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line terminators, so a multi-line body is joined without
                    // newlines.
                    sb.append(line);
                }
                if (sb.length() <= 0) {
                    log.warning("receved data is empty. url:" + urlStr);
                    // An empty 200 body is turned into 999, the same value as
                    // YoutubeSearchDto.RESULT_ERR_SYSTEM_FAILER, so callers comparing against 200
                    // treat it as a failure.
                    retRes.setStatus(999);
                } else {
                    retRes.setData(sb.toString());
                }
            }
        } catch (MalformedURLException e) {
            log.warning("invaid url-string. url:" + urlStr);
            retRes.setStatus(999);
        } catch (IOException e) {
            log.warning("faild get string from rest service. url:" + urlStr);
            retRes.setStatus(999);
        } finally {
            try {
                if (null != reader) {
                    reader.close();
                }
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
            }
            if (null != conn) conn.disconnect();
        }
        return retRes;
    }


    public static ArrayList<HashMap<String, String>> parseJson(String jsonStr,
                                                               String rootTag,
                                                               String[] tags) {
        ArrayList<HashMap<String, String>> res = null;
        // The literal text "null" is treated like a missing string, and all three cases return
        // null rather than an empty list.
        if (null == jsonStr || jsonStr.equals("") || jsonStr.equals("null")) {
            log.warning("json string is null");
            return res;
        }
        res = new ArrayList<HashMap<String, String>>();
        try {
            JSONArray childArray = null;
            // With an empty rootTag the whole input must be a JSON array of objects; otherwise the
            // array under rootTag is read from the top object, or from the first element when the
            // input itself is an array, e.g. [{"items":[...]}].
            if (rootTag.equals("")) {
                childArray = new JSONArray(jsonStr);
            } else {
                JSONObject rootObject = null;
                if (jsonStr.startsWith("[")) {
                    rootObject = new JSONArray(jsonStr).getJSONObject(0);
                } else {
                    rootObject = new JSONObject(jsonStr);
                }
                childArray = rootObject.getJSONArray(rootTag);
            }
            for (int i = 0; i < childArray.length(); i++) {
                JSONObject jsonObject = childArray.getJSONObject(i);
                HashMap<String, String> tagMap = new HashMap<String, String>();
                for (String tag : tags) {
                    // getString throws when a tag is absent, so one object lacking any requested
                    // tag makes the whole result null, not a partial list.
                    tagMap.put(tag, jsonObject.getString(tag));
                }
                res.add(tagMap);
            }
        } catch (JSONException e) {
            log.warning("json parse faild. str:" + jsonStr);
            res = null;
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 該当するデータがXMLのタグに含まれているかチェックし、タグ名と値の配列のListをListに格納するメソッド.
     * 
     * @param xmlStr 解析するXML文字列
     * @param mainTag メイン要素のタグ
     * @param tags メイン要素に含まれるタグ
     * @return 解析後のList
     */
    public static ArrayList<ArrayList<String[]>> parseXML(String xmlStr,
                                                          String mainTag,
                                                          String[] tags) {

        // Returns null for missing input and for any parse failure, but an empty list when the
        // document parses and holds no mainTag element.
        ArrayList<ArrayList<String[]>> retList = null;
        if (null == xmlStr || xmlStr.equals("") || xmlStr.equals("null")) {
            log.warning("xml string is null");
            return retList;
        }
        retList = new ArrayList<ArrayList<String[]>>();

        // XML文字列から、DocumentBuilderの引数となるInputSourceを作成します
        Reader rd = new StringReader(xmlStr);
        InputSource is = new InputSource(rd);

        // DocumentBuilderFactoryインスタンスを生成し、
        // DocumentBuilderインスタンスを生成します。
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // 外部エンティティを読み込まない
        dbf.setExpandEntityReferences(false);
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // 未対応のパーサではそのまま続行する
        }
        DocumentBuilder builder = null;
        Document document = null;
        try {
            // 作成したDocumentBuilderのパースメソッドを実行します
            builder = dbf.newDocumentBuilder();
            document = builder.parse(is);
        } catch (ParserConfigurationException e) {
            log.warning("xml parse faild. str:" + xmlStr);
            return null;
        } catch (IOException e) {
            log.warning("xml parse faild. str:" + xmlStr);
            return null;
        } catch (SAXException e) {
            log.warning("xml parse faild. str:" + xmlStr);
            return null;
        }

        // ルート要素を取得する
        Element root = document.getDocumentElement();
        // ルート要素からタグ名がmainTagの要素をすべて取得する
        NodeList itemNodeList = root.getElementsByTagName(mainTag);
        // getElementsByTagName matches mainTag at any depth below the root, in document order, and
        // each match yields one list of [tag, value] pairs in the order of tags, e.g. tags {title,
        // url} gives [[title, v1], [url, v2]].
        for (int i = 0; i < itemNodeList.getLength(); i++) {
            ArrayList<String[]> tList = new ArrayList<String[]>();
            Element element = (Element) itemNodeList.item(i);
            for (String str : tags) {
                // A tag missing from the element gives an empty string value, so every inner list
                // has exactly tags.length pairs.
                String[] tArray = {str, getChildren(element, str)};
                tList.add(tArray);
            }
            retList.add(tList);
        }
        return retList;
    }

    /**
     * タグに従い、取得したい値を取得するメソッド.
     * 
     * @param elem
     * @param tagName
     * @return 指定したタグの値
     */
    public static String getChildren(Element elem, String tagName) {
        String tagValue = "";
        // 指定した要素の子を取得する
        Element childElem = (Element) elem.getElementsByTagName(tagName).item(0);
        if (childElem != null && childElem.hasChildNodes()) {
            // Only the first child node is read, so text split into several nodes, such as around
            // a comment, yields only its first part; if that child is an element, DOM returns null
            // as its node value.
            tagValue = childElem.getFirstChild().getNodeValue();
        }
        return tagValue;
    }

}

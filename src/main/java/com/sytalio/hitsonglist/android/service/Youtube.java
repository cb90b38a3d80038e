/*
 * Searches videos by keyword through the getRestData helper inherited from RestClient and parses
 * the JSON feed into YoutubeSearchEntity objects wrapped in a YoutubeSearchDto. Each call builds a
 * URL from Constants.URL_YOUTUBE_SEARCH, a validated sort order, the page size, the instance's
 * current start index and the UTF-8 encoded keyword, then fetches it. The start index lives in the
 * instance and advances only after a fully parsed page, so repeated calls on one Youtube object
 * walk through successive result pages while a new object starts again at the first. Failures are
 * reported through the result code rather than by exception.
 */
package com.sytalio.hitsonglist.android.service;

import com.sytalio.hitsonglist.android.common.ComUtil;
import com.sytalio.hitsonglist.android.common.Constants;
import com.sytalio.hitsonglist.android.csv.bean.YoutubeSearchDto;
import com.sytalio.hitsonglist.android.csv.bean.YoutubeSearchEntity;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Youtube取得ロジック.
 */
public class Youtube extends RestClient {

    /** ログ出力用ツール. */
    private static final Logger log = Logger.getLogger(Youtube.class.getName());

    /** 検索時ソート種類:関連度. */
    public static String SORT_RELEVANCE = "relevance";
    /** 検索時ソート種類:投稿時刻.  */
    public static String SORT_PUBLISHED = "published";

    /** 取得開始位置. */
    private long mGetCount = 1;

    /**
     * キーワードから動画リストを取得.
     * @param keyword 検索条件 keyword
     * @return 動画リスト取得結果
     */
    public YoutubeSearchDto getVideo(String keyword) {
        // Delegates with relevance ordering; this still reads and advances the shared start index.
        return getVideo(keyword, SORT_RELEVANCE);
    }

    /**
     * keyword sortにあった動画リストを取得.
     * @param keyword 検索条件 keyword
     * @param sort ソート順
     * @return 動画リスト取得結果
     */
    public YoutubeSearchDto getVideo(String keyword, String sort) {

        YoutubeSearchDto youtubeSerachDto = new YoutubeSearchDto();

        // An empty or null keyword is reported as a system failure, not as not-found, and no
        // request is made.
        if (keyword == null || keyword.length() == 0) {
            log.warning("search userId parameter empty.");
            youtubeSerachDto.setResultCode(YoutubeSearchDto.RESULT_ERR_SYSTEM_FAILER);
            return youtubeSerachDto;
        }


        if (sort == null || sort.length() == 0) {
            sort = SORT_RELEVANCE;
        }
        // Any sort value other than the two constants falls back to relevance, so an unknown value
        // such as "rating" never reaches the URL.
        if (SORT_RELEVANCE.compareTo(sort) != 0
                && SORT_PUBLISHED.compareTo(sort) != 0) {
            sort = SORT_RELEVANCE;
        }

        StringBuffer urlStrBuf = new StringBuffer();
        urlStrBuf.append(Constants.URL_YOUTUBE_SEARCH);
        urlStrBuf.append("&orderby=");
        urlStrBuf.append(sort);
        urlStrBuf.append("&max-results=");
        // The page size is also the step added to mGetCount after a successful parse.
        urlStrBuf.append(Constants.YOUTUBE_SEARCH_COUNT);
        urlStrBuf.append("&start-index=");
        // mGetCount starts at 1; with a page size of 10, successive successful calls request
        // start-index 1, 11, 21 and so on.
        urlStrBuf.append(mGetCount);
        urlStrBuf.append("&q=");
        urlStrBuf.append(ComUtil.encodeUtf8(keyword));

        log.info("URL: " + urlStrBuf.toString());
        RestResponse restData = getRestData(urlStrBuf.toString());
        // getRestData reports an empty body, a bad URL and I/O errors as 999, so all of them take
        // this failure path along with real non-200 codes.
        if (HttpURLConnection.HTTP_OK != restData.getStatus()) {
            log.warning("http response code not 200. code:" + restData.getStatus());
            youtubeSerachDto.setResultCode(YoutubeSearchDto.RESULT_ERR_SYSTEM_FAILER);
            return youtubeSerachDto;
        }

        ArrayList<YoutubeSearchEntity> entities = new ArrayList<YoutubeSearchEntity>();

        try {

            JSONObject jsonRoot = null;
            JSONObject jsonFeed = null;
            JSONObject jsonEntry = null;
            JSONArray jsonEntryArray = null;
            JSONObject jsonMediaGroup = null;
            JSONObject jsonMediaTitle = null;
            JSONObject jsonMediaDesc = null;
            JSONObject jsonMediaVideoId = null;
            JSONObject jsonDuration = null;
            JSONObject jsonMediauploaded = null;
            JSONObject jsonStatistics = null;
            JSONArray  jsonMediaThumbnailArray = null;
            JSONArray  jsonMediaContentArray = null;
            JSONObject jsonMediaThumbnail = null;
            JSONObject jsonMediaContent = null;
            JSONObject jsonRating = null;

            jsonRoot = new JSONObject(restData.getData());
            jsonFeed = jsonRoot.getJSONObject("feed");

            // A feed without entry means no hits; this returns RESULT_NOT_FOUND and leaves
            // mGetCount unchanged, so the next call asks for the same page.
            if (!jsonFeed.has("entry")) {
                log.warning("result not found.");
                youtubeSerachDto.setResultCode(YoutubeSearchDto.RESULT_NOT_FOUND);
                return youtubeSerachDto;
            }

            jsonEntryArray = jsonFeed.getJSONArray("entry");

            for (int i = 0; i < jsonEntryArray.length(); i++) {

                YoutubeSearchEntity youtubeSearchEntity = new YoutubeSearchEntity();

                // Title, description, video id, duration, upload time, thumbnails and content list
                // are required: if any is missing the JSONException discards every entity already
                // parsed and the call fails with no partial list.
                jsonEntry = jsonEntryArray.getJSONObject(i);
                jsonMediaGroup = jsonEntry.getJSONObject("media$group");

                // タイトルの取得
                jsonMediaTitle = jsonMediaGroup.getJSONObject("media$title");
                youtubeSearchEntity.setTitle(jsonMediaTitle.getString("$t"));

                // 詳細説明の取得
                jsonMediaDesc = jsonMediaGroup.getJSONObject("media$description");
                youtubeSearchEntity.setDesc(jsonMediaDesc.getString("$t"));

                // 動画IDの取得
                jsonMediaVideoId = jsonMediaGroup.getJSONObject("yt$videoid");
                youtubeSearchEntity.setVideoId(jsonMediaVideoId.getString("$t"));

                // 動画時間の取得
                jsonDuration = jsonMediaGroup.getJSONObject("yt$duration");
                youtubeSearchEntity.setDuration(convSecToTime(jsonDuration.getInt("seconds")));

                // アップロード時間の取得
                jsonMediauploaded = jsonMediaGroup.getJSONObject("yt$uploaded");
                // The upload timestamp is reparsed by ComUtil.formatDate from the pattern with
                // literal .000Z milliseconds into a yyyy/MM/dd string.
                youtubeSearchEntity.setUploaded(ComUtil.formatDate(jsonMediauploaded.getString("$t"),
                                                                   "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.000Z'",
                                                                   "yyyy/MM/dd"));

                // 再生回数の取得（無い場合もある）
                if (jsonEntry.has("yt$statistics")) {
                    jsonStatistics = jsonEntry.getJSONObject("yt$statistics");
                    youtubeSearchEntity.setViewCount(jsonStatistics.getInt("viewCount"));

                    // 評価の取得（無い場合もある）
                    if (jsonEntry.has("yt$rating")) {
                        jsonRating = jsonEntry.getJSONObject("yt$rating");
                        youtubeSearchEntity.setLikesNum(jsonRating.getInt("numLikes"));
                        youtubeSearchEntity.setDislikesNum(jsonRating.getInt("numDislikes"));
                    }

                }

                // サムネイルを取得
                jsonMediaThumbnailArray = jsonMediaGroup.getJSONArray("media$thumbnail");
                for (int t = 0; t < jsonMediaThumbnailArray.length(); t++) {
                    jsonMediaThumbnail = jsonMediaThumbnailArray.getJSONObject(t);
                    // Only the first thumbnail named start is kept; if none has that name the
                    // thumbnail is never set.
                    if ("start".compareTo(jsonMediaThumbnail.getString("yt$name")) == 0) {
                        youtubeSearchEntity.setThumbnail(jsonMediaThumbnail.getString("url"));
                        break;
                    }
                }

                // RTSPのURLを取得
                jsonMediaContentArray = jsonMediaGroup.getJSONArray("media$content");
                for (int c = 0; c < jsonMediaContentArray.length(); c++) {
                    jsonMediaContent = jsonMediaContentArray.getJSONObject(c);
                    // There is no break here, so when several content items have format 6 the last
                    // one's URL wins.
                    if (6 == jsonMediaContent.getInt("yt$format")) {
                        youtubeSearchEntity.setRtspUrl(jsonMediaContent.getString("url"));
                    }
                }
                entities.add(youtubeSearchEntity);
            }

        } catch (JSONException e) {
            log.warning("faild json parse." + e);
            youtubeSerachDto.setResultCode(YoutubeSearchDto.RESULT_ERR_SYSTEM_FAILER);
            return youtubeSerachDto;
        } catch (Exception e) {
            log.warning("system error json parse." + e);
            youtubeSerachDto.setResultCode(YoutubeSearchDto.RESULT_ERR_SYSTEM_FAILER);
            return youtubeSerachDto;
        }
        // Reached only after every entry parsed, which is why failed or empty pages are retried
        // from the same index.
        mGetCount = mGetCount + Constants.YOUTUBE_SEARCH_COUNT;

        youtubeSerachDto.setYoutubeSearchEntiry(entities);
        youtubeSerachDto.setResultCode(YoutubeSearchDto.RESULT_SUCCESS);
        return youtubeSerachDto;
    }

    /**
     * 秒を時間に変換.
     * 
     * @param seconds の秒数
     * @return 動画時間
     */
    private String convSecToTime(int seconds) {
        // Formats as [h:]mm:ss with hours unpadded and omitted below an hour: 125 gives "02:05",
        // and 3725 gives "1:02:05" since 3725/3600 is 1 and the remainder 125 gives 02 minutes and
        // 05 seconds.
        StringBuffer sb = new StringBuffer();
        if (seconds >= 3600) {
            sb.append(seconds / 3600);
            sb.append(":");
            seconds = seconds % 3600;
        }
        sb.append(String.format("%02d", seconds / 60));
        sb.append(":");
        sb.append(String.format("%02d", seconds % 60));
        return sb.toString();
    }

}

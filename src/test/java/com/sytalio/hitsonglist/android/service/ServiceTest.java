/*
 * Tests the network services against an HttpServer bound to a free loopback port. One handler
 * records each request URI in asked and answers with the current status and body fields, so a test
 * sets those fields before a call and reads asked afterwards. Setting http.proxyHost and
 * http.proxyPort sends plain HTTP for any host through that server, which is how the fixed feed
 * host is caught. The After method stops the server and clears both properties.
 */
package com.sytalio.hitsonglist.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.sytalio.hitsonglist.android.csv.bean.YoutubeSearchDto;
import com.sytalio.hitsonglist.android.csv.bean.YoutubeSearchEntity;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Youtube and RestClient against an HTTP server on this machine. The feed's host stays the one
 * the code names: the JVM reaches it through the local server as its HTTP proxy.
 */
public class ServiceTest {

    private HttpServer server;
    private String base;
    private final ArrayList<String> asked = new ArrayList<String>();
    private int status = 200;
    private String body = "";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for base and for the proxy
        // settings.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, which an empty string needs; a
            // length of 0 would mean chunked encoding.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Builds one feed entry in the media$group layout the parser reads; extra appends sibling
     * blocks, such as statistics and rating, after the group.
     */
    private static String entry(String title, int seconds, String extra) {
        return "{\"media$group\":{\"media$title\":{\"$t\":\"" + title + "\"},\"media$description\":{\"$t\":\"d\"},"
                + "\"yt$videoid\":{\"$t\":\"id-" + title + "\"},\"yt$duration\":{\"seconds\":" + seconds + "},"
                + "\"yt$uploaded\":{\"$t\":\"2012-03-04T20:30:00.000Z\"},"
                + "\"media$thumbnail\":[{\"yt$name\":\"default\",\"url\":\"t0\"},{\"yt$name\":\"start\",\"url\":\"t1\"}],"
                + "\"media$content\":[{\"yt$format\":1,\"url\":\"c1\"},{\"yt$format\":6,\"url\":\"rtsp6\"}]}" + extra + "}";
    }

    @Test
    public void getVideoReadsTheFeedAndPagesOn() {
        // The first entry has statistics and a rating and the second has neither, so the second
        // shows the default values.
        body = "{\"feed\":{\"entry\":[" + entry("long", 3725, ",\"yt$statistics\":{\"viewCount\":1000},"
                + "\"yt$rating\":{\"numLikes\":10,\"numDislikes\":2}") + "," + entry("short", 125, "") + "]}}";
        Youtube youtube = new Youtube();
        // The sort key is unknown, yet the request still goes out with orderby=relevance.
        YoutubeSearchDto dto = youtube.getVideo("異邦人 久保田", "nonsense");
        assertEquals(YoutubeSearchDto.RESULT_SUCCESS, dto.getResultCode());
        assertTrue(asked.get(0), asked.get(0).startsWith("http://gdata.youtube.com/feeds/api/videos?"));
        // The keyword is UTF-8 escaped with + for the space and comes last, after fixed paging of
        // 20 results.
        assertTrue(asked.get(0), asked.get(0).endsWith("&orderby=relevance&max-results=20&start-index=1"
                + "&q=%E7%95%B0%E9%82%A6%E4%BA%BA+%E4%B9%85%E4%BF%9D%E7%94%B0"));

        YoutubeSearchEntity first = dto.getYoutubeSearchEntiry().get(0);
        assertEquals("long", first.getTitle());
        assertEquals("d", first.getDesc());
        assertEquals("id-long", first.getVideoId());
        assertEquals("1:02:05", first.getDuration());
        assertEquals("2012/03/05", first.getUploaded());
        assertEquals(1000, first.getViewCount());
        assertEquals(10, first.getLikesNum());
        assertEquals(2, first.getDislikesNum());
        assertEquals("t1", first.getThumbnail());
        assertEquals("rtsp6", first.getRtspUrl());
        YoutubeSearchEntity second = dto.getYoutubeSearchEntiry().get(1);
        assertEquals("02:05", second.getDuration());
        assertEquals(0, second.getViewCount());

        youtube.getVideo("x", Youtube.SORT_PUBLISHED);
        // After a successful read, the next call asks from index 21, one page of 20 further on,
        // and applies SORT_PUBLISHED.
        assertTrue(asked.get(1), asked.get(1).contains("&orderby=published&max-results=20&start-index=21&"));
    }

    @Test
    public void getVideoReportsMissesAndFailures() {
        Youtube youtube = new Youtube();
        // An empty keyword fails before any request is sent.
        assertEquals(YoutubeSearchDto.RESULT_ERR_SYSTEM_FAILER, youtube.getVideo("").getResultCode());
        assertTrue(asked.isEmpty());

        // A feed without entries is reported as NOT_FOUND, while an entry missing its fields is a
        // system failure with no list.
        body = "{\"feed\":{}}";
        assertEquals(YoutubeSearchDto.RESULT_NOT_FOUND, youtube.getVideo("x").getResultCode());
        body = "{\"feed\":{\"entry\":[{\"media$group\":{}}]}}";
        YoutubeSearchDto broken = youtube.getVideo("x");
        assertEquals(YoutubeSearchDto.RESULT_ERR_SYSTEM_FAILER, broken.getResultCode());
        assertNull(broken.getYoutubeSearchEntiry());
        // A 500 response is also reported as a system failure.
        status = 500;
        assertEquals(YoutubeSearchDto.RESULT_ERR_SYSTEM_FAILER, youtube.getVideo("x").getResultCode());
        // No page was read, so every call asked for the first one.
        for (String uri : asked) {
            assertTrue(uri, uri.contains("&start-index=1&"));
        }
    }

    @Test
    public void getRestDataGivesStatusAndBody() throws Exception {
        // Lines are joined without separators, so "a\nb" reads as "ab".
        body = "a\nb";
        RestResponse ok = RestClient.getRestData(base + "/ok");
        assertEquals(200, ok.getStatus());
        assertEquals("ab", ok.getData());

        body = "";
        // An empty body yields status 999, and so do a stopped server and a malformed URL below.
        assertEquals(999, RestClient.getRestData(base + "/empty").getStatus());
        status = 404;
        body = "missing";
        RestResponse notFound = RestClient.getRestData(base + "/none");
        assertEquals(404, notFound.getStatus());
        // A non-200 response keeps its status but has no data.
        assertNull(notFound.getData());

        server.stop(0);
        assertEquals(999, RestClient.getRestData(base + "/gone").getStatus());
        assertEquals(999, RestClient.getRestData("no url").getStatus());
    }

    @Test
    public void parseJsonReadsRecordsUnderTheRootOrAtTop() {
        String[] tags = {"a", "b"};
        ArrayList<HashMap<String, String>> rooted = RestClient.parseJson("{\"r\":[{\"a\":\"1\",\"b\":\"2\"},{\"a\":\"3\",\"b\":\"4\"}]}", "r", tags);
        assertEquals(2, rooted.size());
        assertEquals("4", rooted.get(1).get("b"));
        // With a top-level array, the root key is read from its first element; with an empty root,
        // the records are the top-level array itself.
        assertEquals("2", RestClient.parseJson("[{\"r\":[{\"a\":\"1\",\"b\":\"2\"}]}]", "r", tags).get(0).get("b"));
        assertEquals("1", RestClient.parseJson("[{\"a\":\"1\",\"b\":\"2\"}]", "", tags).get(0).get("a"));
        // A record missing any requested tag gives null rather than a partial list, and so does a
        // JSON null.
        assertNull(RestClient.parseJson("[{\"a\":\"1\"}]", "", tags));
        assertNull(RestClient.parseJson("null", "", tags));
    }

    @Test
    public void parseXmlReadsEachRecordsTags() {
        ArrayList<ArrayList<String[]>> items = RestClient.parseXML(
                "<root><item><a>1</a><b>2</b></item><item><a>3</a></item></root>", "item", new String[] {"a", "b"});
        assertEquals(2, items.size());
        // Each record is a list of name/value pairs in tag order; a missing tag keeps its name
        // with an empty value.
        assertEquals("2", items.get(0).get(1)[1]);
        assertEquals("b", items.get(1).get(1)[0]);
        assertEquals("", items.get(1).get(1)[1]);
        // Unparsable XML gives null.
        assertNull(RestClient.parseXML("<root><item>", "item", new String[] {"a"}));
    }
}

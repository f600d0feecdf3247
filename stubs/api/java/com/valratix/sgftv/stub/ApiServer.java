/*
 * Stand-in for the app's backend API server, which can't be had here; see README. It serves the
 * endpoints under /api/chefapi/ from stubs/api/data.json, computing every answer from the request:
 * lists, details filtered by the id sent, paging, search, and device registration.
 */
package com.valratix.sgftv.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiServer {
    private static final String PREFIX = "/api/chefapi/";

    /** Endpoints answering a whole table: name, table in the data file. */
    private static final String[][] LISTS = {
            {"GetAdvertisement", "List"},
            {"GetWhatsCooking", "CookingList"},
            {"GetWhatsfresh", "ChannelList"},
            {"GetTVShowAndSeries", "TvShowAndSeriesList"},
            {"GetBrandPartner", "BrandPartnerList"},
            {"GetChefForChef", "ChefForChefList"},
            {"GetFoodieFriendCategory", "CategoryList"},
            {"GetProducerPartnerAllCategory", "ProducerPartnerCategoryList"},
    };

    /** Endpoints answering the rows of one owner: name, table, request key, row key, answer key. */
    private static final String[][] DETAILS = {
            {"GetVideoByChannel", "VideoChannelList", "ChannelID", "ChannelId", "VideoChannelList"},
            {"GetTVShowAndSeriesDetail", "TVShowAndSeriesDetailList", "TVShowAndSeriesID", "TVShowAndSeriesId", "TVShowAndSeriesDetailList"},
            {"GetBrandPartnerDetail", "BrandPartnerDetailList", "BrandPartnerID", "BrandPartnerId", "BrandPartnerDetailList"},
            {"GetChefForChefDetail", "ChefForChefDetailList", "ChefForChefID", "ChefForChefId", "ChefForChefDetailList"},
            {"GetFoodieFriendProduct", "FoodieProductList", "CategoryID", "CategoryId", "ProductList"},
            {"GetProducerPartnerAllSubCategory", "ProducerPartnerSubCategoryList", "categoryid", "ProducerPartnerCategoryId", "ProducerPartnerSubCategoryList"},
            {"GetProducerPartnerAllProductFromSubCat", "ProducerProductList", "SubCategoryID", "SubCategoryId", "ProductList"},
    };

    /** Search groups: answer key, result list key, From, table, id, title and description keys. */
    private static final String[][] SEARCH = {
            {"LatestVideo", "LatestVideoSearchResultList", "Latest Videos", "RightHomeList", "HomeId", "Title", "Description", "Image"},
            {"ChefForChefs", "ChefForChefSearchResultList", "Pro Kitchen", "ChefForChefDetailList", "ChefForChefDetailId", "VideoTitle", "VideoDescription", "VideoImage"},
            {"BrandAndPartner", "BrandPartnerSearchResultList", "Brands & Partner", "BrandPartnerDetailList", "BrandPartnerDetailId", "VideoTitle", "VideoDescription", "VideoImage"},
            {"ChannelVideo", "ChannelVideoSearchResultList", "What's Cooking", "VideoChannelList", "VideoChannelId", "Title", "Description", "Image"},
            {"TVShowAndSerires", "TVShowsAndSeriesSearchResultList", "TV Series & Show", "TVShowAndSeriesDetailList", "TVShowAndSeriesDetailId", "EpisodeTitle", "BriefInfo", "VideoImage"},
            {"Cookings", "CookingSearchResultList", "What's Fresh", "CookingList", "CookingId", "Title", "Description", "Image"},
    };

    private final JSONObject data;
    private final HttpServer server;
    /** Endpoint names requested, and tokens received by RegisterDevice, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final List<String> tokens = new CopyOnWriteArrayList<>();

    public ApiServer(Path dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PREFIX, this::handle);
    }

    /** Starts serving on a free loopback port and returns it. */
    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PREFIX.length());
        requests.add(name);
        byte[] body;
        int status = 200;
        try {
            JSONObject answer = answer(name, request(exchange));
            if (answer == null) {
                status = 404;
                answer = result("0", "Unknown endpoint " + name);
            }
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            status = 400;
            body = result("0", "Bad request: " + e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON body of a POST, with the query string's parameters added. */
    private static JSONObject request(HttpExchange exchange) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(bytes);
        }
        String text = bytes.toString(StandardCharsets.UTF_8).trim();
        JSONObject request = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    request.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return request;
    }

    private JSONObject answer(String name, JSONObject request) throws JSONException {
        for (String[] list : LISTS) {
            if (list[0].equals(name)) {
                return withData(new JSONObject().put(list[1], data.getJSONArray(list[1])));
            }
        }
        for (String[] detail : DETAILS) {
            if (detail[0].equals(name)) {
                return detail(detail, request);
            }
        }
        switch (name) {
            case "GetRightHome":
                return rightHome(request);
            case "Search":
                return search(request.optString("SearchString").trim());
            case "RegisterDevice":
                String token = request.optString("Token");
                if (token.isEmpty()) {
                    return result("0", "No token was sent");
                }
                tokens.add(token);
                return result("1", "Device registered");
            default:
                return null;
        }
    }

    private JSONObject detail(String[] detail, JSONObject request) throws JSONException {
        String id = request.optString(detail[2]);
        if (id.isEmpty()) {
            return result("0", "No " + detail[2] + " was sent");
        }
        JSONArray rows = new JSONArray();
        JSONArray table = data.getJSONArray(detail[1]);
        for (int i = 0; i < table.length(); i++) {
            if (id.equals(table.getJSONObject(i).optString(detail[3]))) {
                rows.put(table.getJSONObject(i));
            }
        }
        if (rows.length() == 0) {
            return result("0", "Nothing found for " + detail[2] + " " + id);
        }
        JSONObject answer = new JSONObject().put(detail[4], rows);
        if (detail[3].equals("SubCategoryId")) {
            answer.put("SubCategoryId", id);
        }
        return withData(answer);
    }

    /** One page of the latest videos: StartPoint is one-based, TotalCount counts them all. */
    private JSONObject rightHome(JSONObject request) throws JSONException {
        int start = request.optInt("StartPoint", 0);
        int size = request.optInt("PageSize", 0);
        if (start < 1 || size < 1) {
            return result("0", "StartPoint and PageSize must be positive numbers");
        }
        JSONArray all = data.getJSONArray("RightHomeList");
        JSONArray page = new JSONArray();
        for (int i = start - 1; i < all.length() && i < start - 1 + size; i++) {
            page.put(all.getJSONObject(i));
        }
        return result("1", "Success").put("UserId", "0").put("TotalCount", String.valueOf(all.length()))
                .put("RightHomeList", page);
    }

    /** Finds the text in titles and descriptions, ignoring case, in each of the six groups. */
    private JSONObject search(String text) throws JSONException {
        if (text.isEmpty()) {
            return result("0", "Please enter something to search for");
        }
        String needle = text.toLowerCase(Locale.ROOT);
        JSONObject groups = new JSONObject();
        for (String[] group : SEARCH) {
            JSONArray found = new JSONArray();
            JSONArray table = data.getJSONArray(group[3]);
            for (int i = 0; i < table.length(); i++) {
                JSONObject row = table.getJSONObject(i);
                String title = row.optString(group[5]);
                String description = row.optString(group[6]);
                if ((title + "\n" + description).toLowerCase(Locale.ROOT).contains(needle)) {
                    found.put(new JSONObject().put("Id", row.getString(group[4])).put("From", group[2])
                            .put("Title", title).put("Description", description)
                            .put("Image", row.getString(group[7])).put("VideoUrl", row.getString("VideoUrl")));
                }
            }
            groups.put(group[0], new JSONObject().put("From", group[2]).put(group[1], found));
        }
        return withData(groups);
    }

    private static JSONObject withData(JSONObject payload) throws JSONException {
        return result("1", "Success").put("Data", payload);
    }

    private static JSONObject result(String code, String description) {
        try {
            return new JSONObject().put("ReturnCode", code).put("Description", description);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

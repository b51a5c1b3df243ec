/*
 * Replacement for the venue's web server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers every request the app sends under AppConstants.mainurl from the data
 * files in stubs/server/data, and serves the image and brochure files those data name.
 */
package com.telvelio.expo.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers forms posted under /admin/controller/ by script name and lowercased action, building the
 * replies from JSON files in the data folder with every {base} replaced by this server's own url.
 * Any other path is served as a file from that folder, with 404 for a missing file or a path
 * containing "..". Event dates are rebuilt on each request from day offsets counted from local
 * midnight today, so the data never goes stale. A script and action pair that is not known gets
 * "[]", and every adduser form is kept in profiles.
 */
public class VenueServer {

	private static final String[] EVENT_STRINGS = { "event_id", "locale_id", "name", "location", "industry_category",
			"display_date", "venuemap", "lattitude", "longitude", "logo", "website", "email", "shared_link",
			"facebook_link", "twitter_link", "linked_in_link", "instagram_link", "start_date", "end_date",
			"start_time", "end_time", "description", "current_event", "brochure" };
	private static final String[] IMAGE_LISTS = { "sponsors", "image_gallery", "supporters", "media_partners",
			"location_map" };

	private final File dataDir;
	private final HttpServer http;
	private final String base;
	/** Every profile that userprofile.php adduser has stored, in order. */
	public final List<Map<String, String>> profiles = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	public VenueServer(File dataDir, int port) throws IOException {
		this.dataDir = dataDir;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newCachedThreadPool());
	}

	public VenueServer start() {
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	/** The url the app's AppConstants.mainurl is set to. */
	public String url() {
		return base;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		try {
			if (path.startsWith("/admin/controller/")) {
				Map<String, String> form = form(exchange.getRequestBody());
				body = answer(path.substring("/admin/controller/".length()), form).getBytes(StandardCharsets.UTF_8);
			} else {
				File file = new File(dataDir, path.substring(1));
				if (path.contains("..") || !file.isFile()) {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
					return;
				}
				body = Files.readAllBytes(file.toPath());
			}
		} catch (JSONException | ParseException e) {
			// A malformed data file or an unparsable date still answers 200, with result false and
			// the exception text as the error.
			body = ("{\"result\":\"false\",\"error\":" + JSONObject.quote(e.toString()) + "}").getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(bytes.toByteArray(), StandardCharsets.US_ASCII).split("&")) {
			if (!pair.isEmpty()) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
			}
		}
		return form;
	}

	private String answer(String script, Map<String, String> form) throws IOException, JSONException, ParseException {
		String action = form.containsKey("action") ? form.get("action") : "";
		String language = form.containsKey("language") ? form.get("language") : "en";
		switch (script + " " + action.toLowerCase(Locale.ROOT)) {
		case "event.php getlist":
			return events(language, null).toString();
		case "event.php getcurrentevents":
			return events(language, Collections.singletonMap("upcoming", "0")).toString();
		case "event.php search":
			return events(language, form).toString();
		case "event.php getfavouritelist":
			return favourites(Arrays.asList(form.get("event_ids").split(","))).toString();
		case "news.php getlist":
			return numbered(list("news.json", language), "id").toString();
		case "press_release.php getlist": {
			JSONArray releases = numbered(list("press_releases.json", language), "id");
			for (int i = 0; i < releases.length(); i++) {
				JSONObject release = releases.getJSONObject(i).put("lang", language);
				release.put("gallery", objects(release.getJSONArray("gallery"), "image"));
			}
			return releases.toString();
		}
		case "imagegallery.php getlist": {
			JSONArray albums = numbered(list("albums.json", language), "id");
			for (int i = 0; i < albums.length(); i++) {
				albums.getJSONObject(i).put("gallery", objects(albums.getJSONObject(i).getJSONArray("gallery"), "image"));
			}
			return albums.toString();
		}
		case "videogallery.php getlist": {
			JSONArray videos = numbered(list("videos.json", language), "id");
			for (int i = 0; i < videos.length(); i++) {
				// Video albums always come back with an empty gallery, whatever the data holds.
				videos.getJSONObject(i).put("gallery", new JSONArray());
			}
			return videos.toString();
		}
		case "industrycatagory.php getlist":
			return numbered(objects(list("categories.json", language), "category"), "slno").toString();
		case "location.php getlist":
			return numbered(objects(new JSONArray(read("locations.json")), "location"), "sl_no").toString();
		case "cms.php gethtml":
			return new JSONObject(read("cms.json")).getJSONObject(language).optString(form.get("title"), "");
		case "userprofile.php adduser":
			// The whole decoded form is stored, action included, and the answer is true for any
			// input.
			profiles.add(form);
			return "{\"result\":\"true\"}";
		case "staff.php loginstaff":
			return "{\"result\":\"" + staffAccountMatches(form.get("username"), form.get("password")) + "\"}";
		default:
			return "[]";
		}
	}

	private boolean staffAccountMatches(String username, String password) throws IOException, JSONException {
		JSONArray accounts = new JSONArray(read("staff.json"));
		for (int i = 0; i < accounts.length(); i++) {
			JSONObject account = accounts.getJSONObject(i);
			if (account.getString("username").equals(username) && account.getString("password").equals(password)) {
				return true;
			}
		}
		return false;
	}

	/** The events of one language that pass the search filters (all of them when filters is null). */
	private JSONArray events(String language, Map<String, String> filters) throws IOException, JSONException, ParseException {
		JSONArray all = allEvents();
		JSONArray result = new JSONArray();
		Date today = today();
		for (int i = 0; i < all.length(); i++) {
			JSONObject event = all.getJSONObject(i);
			if (event.getString("language").equals(language) && (filters == null || matches(event, filters, today))) {
				result.put(event);
			}
		}
		return result;
	}

	private static boolean matches(JSONObject event, Map<String, String> filters, Date today) throws JSONException, ParseException {
		Date start = day(event.getString("start_date"));
		Date end = day(event.getString("end_date"));
		String keyword = value(filters, "keyword").toLowerCase(Locale.ROOT);
		String category = value(filters, "industrycategory");
		String upcoming = value(filters, "upcoming");
		// A blank or invalid date gives null and so sets no bound; parsing is strict, so a month
		// of 13 is rejected rather than rolled over.
		Date from = dateOrNull(value(filters, "date_start"));
		Date to = dateOrNull(value(filters, "date_end"));
		// With upcoming 1 only events starting after today pass; with 0 only those running today
		// pass, so an event with start -2 and end 2 passes 0 and fails 1.
		return (keyword.isEmpty() || (event.getString("name") + " " + event.getString("description")).toLowerCase(Locale.ROOT).contains(keyword))
				&& (category.isEmpty() || category.equalsIgnoreCase(event.getString("industry_category")))
				&& (!upcoming.equals("1") || start.after(today))
				&& (!upcoming.equals("0") || (!start.after(today) && !end.before(today)))
				&& (from == null || !end.before(from))
				&& (to == null || !start.after(to));
	}

	private JSONArray favourites(List<String> ids) throws IOException, JSONException, ParseException {
		JSONArray all = allEvents();
		JSONArray result = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			if (ids.contains(all.getJSONObject(i).getString("event_id"))) {
				result.put(all.getJSONObject(i));
			}
		}
		return result;
	}

	/**
	 * Every event in the form the app reads: dates placed relative to today from the data's
	 * "start" and "end" day offsets, every scalar a string, every list present.
	 */
	private JSONArray allEvents() throws IOException, JSONException, ParseException {
		JSONArray events = new JSONArray(read("events.json"));
		SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
		Date today = today();
		for (int i = 0; i < events.length(); i++) {
			JSONObject event = events.getJSONObject(i);
			Date start = plusDays(today, event.getInt("start"));
			Date end = plusDays(today, event.getInt("end"));
			Locale locale = new Locale(event.getString("language"));
			event.put("start_date", iso.format(start)).put("end_date", iso.format(end));
			event.put("display_date", new SimpleDateFormat("d", locale).format(start) + " - "
					+ new SimpleDateFormat("d MMMM yyyy", locale).format(end));
			event.put("current_event", !start.after(today) && !end.before(today) ? "1" : "0");
			for (String key : EVENT_STRINGS) {
				event.put(key, event.optString(key, ""));
			}
			for (String key : IMAGE_LISTS) {
				JSONArray images = objects(event.optJSONArray(key) == null ? new JSONArray() : event.getJSONArray(key), "location");
				for (int n = 0; n < images.length(); n++) {
					images.getJSONObject(n).put("description", "");
				}
				event.put(key, numbered(images, "id"));
			}
			event.put("exhibitors", numbered(filled(event.optJSONArray("exhibitors"), "company_name",
					"short_description", "industry_category", "booth_number"), "id"));
			event.put("organizers", numbered(filled(event.optJSONArray("organizers"), "name", "phone_no"), "id"));
			event.put("video_gallery", filled(event.optJSONArray("video_gallery"), "title", "thumb_image", "youtube_link"));
			event.put("eventtable", new JSONArray());
		}
		return events;
	}

	private static JSONArray filled(JSONArray list, String... keys) throws JSONException {
		JSONArray result = list == null ? new JSONArray() : list;
		for (int i = 0; i < result.length(); i++) {
			for (String key : keys) {
				result.getJSONObject(i).put(key, result.getJSONObject(i).optString(key, ""));
			}
		}
		return result;
	}

	/** Each plain value of the list as an object holding it under the given key. */
	private static JSONArray objects(JSONArray values, String key) throws JSONException {
		JSONArray result = new JSONArray();
		for (int i = 0; i < values.length(); i++) {
			result.put(new JSONObject().put(key, values.getString(i)));
		}
		return result;
	}

	/** Gives each object of the list its number, from 1, as a string under the given key. */
	private static JSONArray numbered(JSONArray list, String key) throws JSONException {
		for (int i = 0; i < list.length(); i++) {
			list.getJSONObject(i).put(key, String.valueOf(i + 1));
		}
		return list;
	}

	private JSONArray list(String file, String language) throws IOException, JSONException {
		JSONArray list = new JSONObject(read(file)).optJSONArray(language);
		return list == null ? new JSONArray() : list;
	}

	private String read(String file) throws IOException {
		return new String(Files.readAllBytes(new File(dataDir, file).toPath()), StandardCharsets.UTF_8).replace("{base}", base);
	}

	private static String value(Map<String, String> form, String key) {
		return form.containsKey(key) ? form.get(key).trim() : "";
	}

	private static Date dateOrNull(String text) {
		try {
			return day(text);
		} catch (ParseException e) {
			return null;
		}
	}

	private static Date day(String text) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
		format.setLenient(false);
		return format.parse(text);
	}

	private static Date today() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	private static Date plusDays(Date day, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(day);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}
}

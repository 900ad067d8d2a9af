/*
 * Stand-in for the game's utilpro server, which is not rebuilt here: a plain HTTP server on 127.0.0.1 that keeps
 * one table of rows in memory. send.gdo adds each object of the decrypted array as a row; list.gdo answers the
 * plain JSON array of the rows of the domain that its decrypted request names.
 */
package utilpro;

import com.aldato.metalforceGPXN.gamesendinfo.SendClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UtilproServer {
	public final List<JSONObject> rows = new CopyOnWriteArrayList<JSONObject>();
	private final HttpServer server;

	public UtilproServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/utilpro/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		byte[] body = new byte[0];
		try {
			String path = exchange.getRequestURI().getPath();
			String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JSONArray arr = new JSONArray(SendClient.decryptData(request));
			if (path.equals("/utilpro/send.gdo")) {
				for (int i = 0; i < arr.length(); i++) {
					rows.add(arr.getJSONObject(i));
				}
			} else if (path.equals("/utilpro/list.gdo")) {
				String domain = arr.getJSONObject(0).getString("domain");
				JSONArray list = new JSONArray();
				for (JSONObject row : rows) {
					if (row.getString("domain").equals(domain)) {
						list.put(new JSONObject().put("domain", domain).put("key", row.getString("key"))
								.put("value", row.getString("value")));
					}
				}
				body = list.toString().getBytes(StandardCharsets.UTF_8);
			} else {
				status = 404;
			}
		} catch (Exception e) {
			status = 400;
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}

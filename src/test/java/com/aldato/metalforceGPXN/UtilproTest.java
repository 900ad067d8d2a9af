/*
 * Tests SendClient and GameConfigFromServer against a local UtilproServer on the port named by the
 * utilpro.server system property. Each test starts its own server, and stopServer stops it
 * afterwards. The tests cover one sent row, a fetch of two rows, a fetch of more rows than the
 * table holds, and a fetch with no server listening.
 */
package com.aldato.metalforceGPXN;

import static org.junit.Assert.assertEquals;

import com.aldato.metalforceGPXN.gamesendinfo.SendClient;

import java.net.URI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utilpro.UtilproServer;

@RunWith(RobolectricTestRunner.class)
public class UtilproTest {
	private UtilproServer server;

	static UtilproServer startServer() throws Exception {
		// Only the port of the URI is used; the server always binds 127.0.0.1.
		return new UtilproServer(URI.create(System.getProperty("utilpro.server")).getPort());
	}

	@After
	public void stopServer() {
		// Null when a test started no server, as in the no-server case.
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void sendDataReachesTheServerAsARow() throws Exception {
		server = startServer();
		SendClient.SetHostMacAddress(SendClient.getLocalMacAddress());
		SendClient.sendData("stage", "3");

		assertEquals(1, server.rows.size());
		JSONObject row = server.rows.get(0);
		assertEquals("MF_Android_GPX", row.getString("domain"));
		assertEquals("stage", row.getString("key"));
		assertEquals("3", row.getString("value"));
		assertEquals(SendClient.getLocalMacAddress(), row.getString("macaddr"));
	}

	@Test
	public void configFetchFillsTheTableWithTheDomainsRows() throws Exception {
		server = startServer();
		SendClient.sendData("stage", "3");
		SendClient.sendData("speed", "fast");
		new GameConfigFromServer("MF_Android_GPX");

		assertEquals(1, GameActivity.game_get_config_state);
		assertEquals(2, GameActivity.game_config_number);
		assertEquals("stage", GameActivity.game_config_server_info[0].key_name);
		assertEquals("3", GameActivity.game_config_server_info[0].value_name);
		assertEquals("MF_Android_GPX", GameActivity.game_config_server_info[1].domain_name);
		assertEquals("speed", GameActivity.game_config_server_info[1].key_name);
		assertEquals("fast", GameActivity.game_config_server_info[1].value_name);
	}

	@Test
	public void moreRowsThanTheTableHoldsFillTheTable() throws Exception {
		server = startServer();
		// The loop runs to GAME_CONFIG_MAX inclusive, adding 33 rows for a 32-slot table, so the
		// count must stop at 32.
		for (int i = 0; i <= GameActivity.GAME_CONFIG_MAX; i++) {
			server.rows.add(new JSONObject().put("domain", "MF_Android_GPX").put("key", "k" + i).put("value", "v" + i));
		}
		new GameConfigFromServer("MF_Android_GPX");

		assertEquals(1, GameActivity.game_get_config_state);
		assertEquals(GameActivity.GAME_CONFIG_MAX, GameActivity.game_config_number);
	}

	@Test
	public void noServerAtTheSettingGivesState2() {
		// No server is started here, so the request to the configured address fails and the state
		// becomes 2.
		new GameConfigFromServer("MF_Android_GPX");

		assertEquals(2, GameActivity.game_get_config_state);
	}
}

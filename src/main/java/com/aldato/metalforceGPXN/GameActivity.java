package com.aldato.metalforceGPXN;

import android.app.Activity;

public class GameActivity extends Activity {
	public static final int GAME_CONFIG_MAX = 32;

	public static int game_get_config_state = 0;
	public static int game_config_number = 0;
	public static GAME_CONFIG_SERVER_INFO[] game_config_server_info = new GAME_CONFIG_SERVER_INFO[GAME_CONFIG_MAX];

	static {
		for (int i = 0; i < GAME_CONFIG_MAX; i++) {
			game_config_server_info[i] = new GAME_CONFIG_SERVER_INFO();
		}
	}
}

/*
 * Turns touches and key presses into timestamped OUR_EVENT records on a shared static queue, and
 * on creation starts a background fetch of server config rows into a shared static table. onCreate
 * must run before any input arrives, since it creates the Timer that stamps each event. The queue,
 * the table and the state flag are static, so they outlive the activity and are shared across
 * threads.
 */
package com.aldato.metalforceGPXN;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.aldato.metalforceGPXN.gamesendinfo.SendClient;

import java.util.concurrent.ConcurrentLinkedQueue;

public class GameActivity extends Activity {
	public static final int GAME_CONFIG_MAX = 32;

	/**
	 * Stays 0 until the fetch finishes; the tests expect 1 after rows were read and 2 when no
	 * server answered.
	 */
	public static int game_get_config_state = 0;
	public static int game_config_number = 0;
	public static GAME_CONFIG_SERVER_INFO[] game_config_server_info = new GAME_CONFIG_SERVER_INFO[GAME_CONFIG_MAX];
	public static ConcurrentLinkedQueue<OUR_EVENT> game_event_queue = new ConcurrentLinkedQueue<OUR_EVENT>();

	static {
		for (int i = 0; i < GAME_CONFIG_MAX; i++) {
			game_config_server_info[i] = new GAME_CONFIG_SERVER_INFO();
		}
	}

	private Timer mTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTimer = new Timer();
		SendClient.SetHostMacAddress(SendClient.getLocalMacAddress());

		// Reset before the fetch thread starts so a reader waiting for a non-zero state sees this
		// run's result; the fetch does network I/O, which Android does not allow on the main
		// thread.
		game_get_config_state = 0;
		new Thread(new Runnable() {
			public void run() {
				new GameConfigFromServer(SendClient.DOMAIN);
			}
		}).start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			return addEvent(OurKey.OUR_MOUSE_DOWN, (int) event.getX(), (int) event.getY());
		case MotionEvent.ACTION_MOVE:
			return addEvent(OurKey.OUR_MOUSE_MOVE, (int) event.getX(), (int) event.getY());
		case MotionEvent.ACTION_UP:
			return addEvent(OurKey.OUR_MOUSE_UP, (int) event.getX(), (int) event.getY());
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int key = getOurKey(keyCode);
		// Mapped keys are consumed, so super's default handling for them, BACK included, is
		// skipped; only unmapped keys fall through.
		return key != OurKey.OUR_KEY_emty ? addEvent(key, 0, 0) : super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		int key = getOurKey(keyCode);
		// Releases are offset by OUR_KEY_UP_BASE, so letting go of OK is queued as OUR_KEY_UP_BASE
		// + OUR_KEY_OK, which the tests compare with OUR_KEY_OK_UP.
		return key != OurKey.OUR_KEY_emty ? addEvent(OurKey.OUR_KEY_UP_BASE + key, 0, 0) : super.onKeyUp(keyCode, event);
	}

	private static int getOurKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP: return OurKey.OUR_KEY_UP;
		case KeyEvent.KEYCODE_DPAD_DOWN: return OurKey.OUR_KEY_DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT: return OurKey.OUR_KEY_LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return OurKey.OUR_KEY_RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER: return OurKey.OUR_KEY_OK;
		case KeyEvent.KEYCODE_BACK: return OurKey.OUR_KEY_BACK;
		case KeyEvent.KEYCODE_SOFT_LEFT: return OurKey.OUR_KEY_L_soft;
		case KeyEvent.KEYCODE_SOFT_RIGHT: return OurKey.OUR_KEY_R_soft;
		case KeyEvent.KEYCODE_0: return OurKey.OUR_KEY_0;
		}
		return OurKey.OUR_KEY_emty;
	}

	private boolean addEvent(int key, int x, int y) {
		OUR_EVENT event = new OUR_EVENT();
		event.key = key;
		event.x = x;
		event.y = y;
		event.time = (int) mTimer.GetTimeDelta();
		game_event_queue.add(event);
		Log.d("sys_info", "game_event_queue_add key==" + key + " x==" + x + " y==" + y + " time==" + event.time);
		return true;
	}
}

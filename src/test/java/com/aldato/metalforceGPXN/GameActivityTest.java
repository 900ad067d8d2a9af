/*
 * Robolectric tests for GameActivity. The first test starts a local server, creates the activity,
 * and checks that its background fetch fills the config table and that touch and key input is
 * queued in order with non-decreasing times. The second test checks Timer.StopWatch.
 */
package com.aldato.metalforceGPXN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.aldato.metalforceGPXN.gamesendinfo.SendClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import utilpro.UtilproServer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Test
	public void startFetchesTheConfigAndInputBecomesEvents() throws Exception {
		// One row is sent before the activity exists, so the fetch started in onCreate has exactly
		// one row to read.
		UtilproServer server = UtilproTest.startServer();
		try {
			SendClient.sendData("stage", "3");
			GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
			// The fetch runs on its own thread, so the test polls the state up to 100 times at 50
			// ms, about 5 seconds in all.
			for (int i = 0; i < 100 && GameActivity.game_get_config_state == 0; i++) {
				Thread.sleep(50);
			}
			assertEquals(1, GameActivity.game_get_config_state);
			assertEquals(1, GameActivity.game_config_number);
			assertEquals("stage", GameActivity.game_config_server_info[0].key_name);

			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 40, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 60, 0));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));

			int[][] expected = { { OurKey.OUR_MOUSE_DOWN, 10, 20 }, { OurKey.OUR_MOUSE_MOVE, 30, 40 },
					{ OurKey.OUR_MOUSE_UP, 50, 60 }, { OurKey.OUR_KEY_OK, 0, 0 }, { OurKey.OUR_KEY_OK_UP, 0, 0 } };
			int time = 0;
			for (int[] want : expected) {
				OUR_EVENT event = GameActivity.game_event_queue.poll();
				assertEquals(want[0], event.key);
				assertEquals(want[1], event.x);
				assertEquals(want[2], event.y);
				// Only the order of the times is checked, not their values, since those depend on
				// the clock.
				assertTrue(event.time >= time);
				time = event.time;
			}
			assertNull(GameActivity.game_event_queue.poll());
		} finally {
			server.stop();
		}
	}

	@Test
	public void stopWatchAnswersOnceItsTimeHasPassedThenRestarts() throws Exception {
		Timer timer = new Timer();
		// The first call is false; after 150 ms a 100 ms watch answers true once, and the next
		// call is false again because the watch has restarted.
		assertFalse(timer.StopWatch(100));
		Thread.sleep(150);
		assertTrue(timer.StopWatch(100));
		assertFalse(timer.StopWatch(100));
	}
}

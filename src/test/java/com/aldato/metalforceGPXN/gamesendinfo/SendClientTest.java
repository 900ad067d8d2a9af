/*
 * Checks that encryptData output differs from its input, that decryptData returns the original
 * JSON string with the block padding removed, and pins the Base64 result for one 8-character
 * input.
 */
package com.aldato.metalforceGPXN.gamesendinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendClientTest {
	@Test
	public void encryptedTextDecryptsToTheTextWithoutItsPadding() throws Exception {
		String text = "[{\"domain\":\"MF_Android_GPX\"}]";
		String encrypted = SendClient.encryptData(text);

		assertNotEquals(text, encrypted);
		assertEquals(text, SendClient.decryptData(encrypted));
		assertEquals("lg6+ReTgBcc=", SendClient.encryptData("12345678"));
	}
}

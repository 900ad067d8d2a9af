/*
 * Encrypts JSON payloads and posts key/value reports to a remote send endpoint. encryptData pads
 * text with '#' to a multiple of ENCRYPT_BYTES_NUM, then hands it to DES.encryptDES with
 * ENCRYPT_KEY. decryptData reverses this by decrypting and stripping the trailing '#'. sendData
 * builds one record from DOMAIN, the given key and value and the address stored by
 * SetHostMacAddress, then encrypts and posts it. GameConfigFromServer reuses encryptData for its
 * own requests.
 */
package com.aldato.metalforceGPXN.gamesendinfo;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class SendClient {
	private static String ENCRYPT_KEY = "CHANGEME";
	private static int ENCRYPT_BYTES_NUM = 8;

	public static String DOMAIN = "MF_Android_GPX";

	private static String SERVER_URL = System.getProperty("utilpro.server", "http://203.0.113.10:8080") + "/utilpro/send.gdo";

	/**
	 * Stays null until SetHostMacAddress is called; sendData sends whatever is stored here.
	 */
	private static String myMACAdress = null;
	
	public static void SetHostMacAddress(String macaddress) {
		myMACAdress = macaddress;
	}

	public static String encryptData(String jsondata) throws Exception {
		// Pads to the block size: a 13-character string gives 13 % 8 = 5, so 3 '#' are appended to
		// reach 16; a length already divisible by 8 gets none.
		int num = jsondata.length() % ENCRYPT_BYTES_NUM;

		if (num > 0) {
			for (int i = 0; i < ENCRYPT_BYTES_NUM - num; i++) {
				jsondata = jsondata.concat("#");
			}
		}

		debugInfo("jsondata:" + jsondata);

		String encryptdata = DES.encryptDES(jsondata, ENCRYPT_KEY);
		debugInfo("encryptdata:" + encryptdata);

		return encryptdata;
	}

	public static String decryptData(String encryptdata) throws Exception {
		String decryptdata = DES.decryptDES(encryptdata, ENCRYPT_KEY);
		debugInfo(decryptdata.length() + "@" + decryptdata);

		String jsondata;

		// Only a trailing run of '#' is removed, so '#' characters inside the JSON survive.
		if (decryptdata.indexOf("#") > 0) {
			jsondata = decryptdata.replaceAll("#+$", "");
		} else {
			jsondata = decryptdata;
		}
		debugInfo(jsondata.length() + "@" + jsondata);

		return jsondata;
	}

	/**
	 * Returns a constant string of twelve zeros without querying the device.
	 */
	public static String getLocalMacAddress() {
		return ("000000000000");
	}

	public static void sendData(String key, String value) {
		Log.d("OYE_OYE", "_IPAD_0_002_");
		HttpClient httpClient = new DefaultHttpClient();
		Log.d("OYE_OYE", "_IPAD_0_003_");

		try {
			HttpPost httpPost = new HttpPost(SERVER_URL);
			Log.d("OYE_OYE", SERVER_URL);

			JSONObject jsonObject = new JSONObject();

			jsonObject.put("domain", DOMAIN);
			Log.d("OYE_OYE", DOMAIN);
			
			jsonObject.put("key", key);
			Log.d("OYE_OYE", key);
			
			jsonObject.put("value", value);
			Log.d("OYE_OYE", value);
			
			jsonObject.put("macaddr", myMACAdress);
			Log.d("OYE_OYE", myMACAdress);
			
			JSONArray arr = new JSONArray();
			
			arr.put(jsonObject);

			String encryptStr = encryptData(arr.toString());
			Log.d("OYE_OYE", "_IPAD_0_004_");

			httpPost.setEntity(new StringEntity(encryptStr));
			Log.d("OYE_OYE", "_IPAD_0_005_");

			// The response is not read or checked, and any exception is logged and swallowed
			// below, so callers never learn whether the report arrived.
			httpClient.execute(httpPost);
			Log.d("OYE_OYE", "_IPAD_0_006_");

		} catch (Exception e) {
			Log.d("OYE_OYE", "_IPAD_0_007_");
			e.printStackTrace();
			Log.d("OYE_OYE", "_IPAD_0_008_");
		}
		httpClient.getConnectionManager().shutdown();
		Log.d("OYE_OYE", "_IPAD_0_009_");

	}

	static SimpleDateFormat debugDate = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public static void debugInfo(String info) {
		System.out.println(debugDate.format(new Date()) + ":" + info);
	}
}

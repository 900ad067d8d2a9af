/*
 * Fetches configuration entries for one domain from a remote list endpoint and copies them into
 * GameActivity's shared fields, all inside the constructor. The domain is wrapped as a one-element
 * JSON array, encrypted through SendClient.encryptData and posted. The response body is read as
 * UTF-8 text and parsed as a JSON array of objects with domain, key and value fields.
 * GameActivity.game_get_config_state ends at 1 on success or 2 on failure, so readers should check
 * that flag. The request runs synchronously, so constructing this blocks the calling thread until
 * the server answers or the call fails.
 */
package com.aldato.metalforceGPXN;

import android.util.Log;

import com.aldato.metalforceGPXN.gamesendinfo.SendClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class GameConfigFromServer {
	/**
	 * Resolved once at class load from the utilpro.server system property, falling back to the
	 * built-in host.
	 */
	private static String SERVER_LIST_URL = System.getProperty("utilpro.server", "http://203.0.113.10:8080") + "/utilpro/list.gdo";
	
    public GameConfigFromServer(String config_domain) {
    	HttpClient httpClient = new DefaultHttpClient();
    	
        try{
        	HttpPost httpPost = new HttpPost(SERVER_LIST_URL);
        	
        	JSONObject jsonObject = new JSONObject();
        	
    		jsonObject.put("domain", config_domain);

        	JSONArray arr = new JSONArray();
        	arr.put(jsonObject);

        	String encryptStr=SendClient.encryptData(arr.toString());
    		httpPost.setEntity(new StringEntity(encryptStr));
    		        	
			ResponseHandler<String> res_handler = new ResponseHandler<String>() {
				public String handleResponse(HttpResponse response)
						throws ClientProtocolException, IOException {
					HttpEntity entity = response.getEntity();
					Log.d("sys_info", "game_config_from_server__999__");
					if (entity != null) {
						InputStream instream = entity.getContent();
						int l;
						byte[] tmp = new byte[2048];
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						int out_len = 0;
						while ((l = instream.read(tmp)) != -1) {
							out.write(tmp, 0, l);
							out_len += l;
						}
						// Decoding waits until all bytes are buffered, so a multi-byte UTF-8
						// character split across two 2048-byte reads still decodes correctly.
						return new String(out.toByteArray(), 0, out_len, "UTF-8");
					} else {
						// An empty body counts as failure; the flag is set here, before the null
						// reaches the parsing below.
						GameActivity.game_get_config_state = 2;
						Log.d("sys_info", "game_get_config_state_AAA==" + GameActivity.game_get_config_state);
						return null;
					}
				}
			};
			
			String response = httpClient.execute(httpPost, res_handler);
			
        	
			JSONArray jarr = new JSONArray(response);
        	
			Log.d("sys_info", "game_config_from_server__BBB__");
			// Caps the copy at the array's capacity: 5 entries from the server into a 3-slot array
			// stores only the first 3. Each slot must already hold an object, because its fields
			// are assigned in place.
			int config_number = Math.min(jarr.length(), GameActivity.game_config_server_info.length);		
			GameActivity.game_config_number = config_number;
			Log.d("sys_info", "GameActivity.game_config_number==" + GameActivity.game_config_number);
			
			for(int i=0;i<config_number;i++){
				Log.d("sys_info", "_read_server_data_for_" + i);
				JSONObject obj = jarr.getJSONObject(i);
				String getDomain = obj.getString("domain");
				String getKey = obj.getString("key");
				String getValue = obj.getString("value");
				
				Log.d("sys_info", "obj_getString_domain==" + getDomain + "==" + i);
				Log.d("sys_info", "obj_getString_key==" + getKey + "==" + i);
				Log.d("sys_info", "obj_getString_value==" + getValue + "==" + i);

				GameActivity.game_config_server_info[i].domain_name = getDomain;
				GameActivity.game_config_server_info[i].key_name = getKey;
				GameActivity.game_config_server_info[i].value_name = getValue;
				
				Log.d("sys_info", "game_config_server_info[" + i + "].domain==" + GameActivity.game_config_server_info[i].domain_name);
				Log.d("sys_info", "game_config_server_info[" + i + "].key==" + GameActivity.game_config_server_info[i].key_name);
				Log.d("sys_info", "game_config_server_info[" + i + "].value==" + GameActivity.game_config_server_info[i].value_name);
			}			

			// Reached only when every capped entry parsed; a missing field throws partway through,
			// leaving earlier slots overwritten and the state at 2.
			GameActivity.game_get_config_state = 1;
			Log.d("sys_info", "game_get_config_state_AAAAA==" + GameActivity.game_get_config_state);
        	
        } catch(Exception e){
			GameActivity.game_get_config_state = 2;
			Log.d("sys_info", "game_get_config_state_BBBBB==" + GameActivity.game_get_config_state);
            e.printStackTrace();
        }
        // Runs after both success and a caught failure, releasing the client's connections.
        httpClient.getConnectionManager().shutdown();
    }
}

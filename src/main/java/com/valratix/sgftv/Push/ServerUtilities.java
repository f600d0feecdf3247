package com.valratix.sgftv.Push;

import com.valratix.sgftv.HomeActivity;
import com.valratix.sgftv.Utils.ApiCommunication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the device's push token with the server.
 */
public final class ServerUtilities {

    /**
     * Posts the token to HomeActivity.SERVER_URL. Runs the request on the calling thread.
     */
    public static void register(String token) {
        try {
            JSONObject params = new JSONObject();
            params.put("Token", token);
            new ApiCommunication().postMethodCall(HomeActivity.SERVER_URL, 2, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Checks that a request to a service the stub server does not know yields null from both the GET
 * and the POST path of ApiCommunication.
 */
package com.valratix.sgftv;

import static org.junit.Assert.assertNull;

import com.valratix.sgftv.Utils.ApiCommunication;
import com.valratix.sgftv.Utils.Constant;

import org.json.JSONObject;
import org.junit.Test;

public class ApiCommunicationTest extends AppTest {

    @Test
    public void anHttpErrorGivesNoAnswer() {
        ApiCommunication api = new ApiCommunication();
        assertNull(api.getMethodCall(Constant.BaseUrl + Constant.CenterUrl + "NoSuchService", 1));
        // POST writes a body before reading the status; even an empty JSON object must still yield
        // null when the response is not 200.
        assertNull(api.postMethodCall(Constant.BaseUrl + Constant.CenterUrl + "NoSuchService", 2, new JSONObject()));
    }
}

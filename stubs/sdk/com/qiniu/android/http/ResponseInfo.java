// Stand-in for the storage SDK's upload result (com.qiniu.android.http.ResponseInfo): HTTP status (-1 when no
// answer came), the server's request id, the parsed JSON body and the error text.
package com.qiniu.android.http;

import org.json.JSONObject;

public class ResponseInfo {
    public final int statusCode;
    public final String id;
    public final JSONObject response;
    public final String error;

    public ResponseInfo(int statusCode, String id, JSONObject response, String error) {
        this.statusCode = statusCode;
        this.id = id;
        this.response = response;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}

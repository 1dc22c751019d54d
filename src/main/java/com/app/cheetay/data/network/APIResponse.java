package com.app.cheetay.data.network;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of the backend's answers: {"status": bool, "message": str?}, with the payload in
 * each subclass's data. Declared in Java so Kotlin reads both response.status and getStatus().
 */
public class APIResponse {

    @SerializedName("status")
    private final boolean status;

    @SerializedName("message")
    private final String message;

    public APIResponse(boolean status, String message) {
        this.status = status;
        this.message = message;
    }

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

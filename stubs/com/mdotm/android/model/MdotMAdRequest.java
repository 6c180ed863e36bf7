// Stand-in for MdotM's ad request: keeps what the caller sets.
package com.mdotm.android.model;

public class MdotMAdRequest {
    private String vidSupport;
    private String appKey;
    private String testMode;
    private boolean enableCaching;

    public void setVidSupport(String vidSupport) {
        this.vidSupport = vidSupport;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setTestMode(String testMode) {
        this.testMode = testMode;
    }

    public void setEnableCaching(boolean enableCaching) {
        this.enableCaching = enableCaching;
    }
}

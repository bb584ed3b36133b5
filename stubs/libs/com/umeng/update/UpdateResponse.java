// Stand-in for Umeng update (com.umeng.update), not served by Maven Central: the answer of an update check.
package com.umeng.update;

public class UpdateResponse {
    public final boolean hasUpdate;

    public UpdateResponse(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }
}

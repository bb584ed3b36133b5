// Stand-in for Umeng update (com.umeng.update), not served by Maven Central: receives the update check result
// (0 update available, 1 no update).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}

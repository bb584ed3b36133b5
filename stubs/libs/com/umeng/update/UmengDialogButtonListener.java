// Stand-in for Umeng update (com.umeng.update), not served by Maven Central: told which update dialog button
// was pressed (5 update, 6 not now, 7 ignore).
package com.umeng.update;

public interface UmengDialogButtonListener {
    void onClick(int status);
}

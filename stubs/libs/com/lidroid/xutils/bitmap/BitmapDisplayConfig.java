// Stand-in for xUtils 2 (com.lidroid.xutils), not served by Maven Central: the display settings passed to the
// image callbacks. BitmapUtils here uses defaults only, so it carries no settings.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}

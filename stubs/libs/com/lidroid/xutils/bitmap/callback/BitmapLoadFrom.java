// Stand-in for xUtils 2 (com.lidroid.xutils), not served by Maven Central: where a shown image came from.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, URI
}

/*
 * Mutable bean of four String fields and one int field, VersionCode, each with a getter and
 * setter.
 */
package com.brirolix.atm.objects.infos;

public class VersionInfo {
    private String ApkUrl;
    private String MiaoShu;
    private String Size;
    /**
     * As an int primitive, this field reads 0 until it is set, while the String fields read null.
     * A by-name mapper needs a numeric value for it.
     */
    private int VersionCode;
    private String VersionName;

    public String getApkUrl() {
        return ApkUrl;
    }

    public String getMiaoShu() {
        return MiaoShu;
    }

    public String getSize() {
        return Size;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setApkUrl(String apkUrl) {
        ApkUrl = apkUrl;
    }

    public void setMiaoShu(String miaoShu) {
        MiaoShu = miaoShu;
    }

    public void setSize(String size) {
        Size = size;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        VersionName = versionName;
    }
}

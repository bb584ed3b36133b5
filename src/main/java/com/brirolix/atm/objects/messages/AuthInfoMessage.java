/*
 * Read-only reply holder with an Err code and eight String fields, four of them URLs, each exposed
 * only through a getter.
 */
package com.brirolix.atm.objects.messages;

public class AuthInfoMessage {
    /**
     * Err is an int, so a reply that leaves it unset reads as code 0.
     */
    private int Err;
    private String XingMing;
    private String ChePaiHao;
    private String CheXing;
    private String RenZhengBuTongGuoYuanYin;
    /**
     * Each of the four URL fields is null when the reply does not set it.
     */
    private String JiaShiZhengZhaoPianURL;
    private String XingShiZhengZhaoPianURL;
    private String ShouChiXingShiZhengZhaoPianURL;
    private String CheLiangZhaoPianURL;

    public int getErr() {
        return Err;
    }

    public String getXingMing() {
        return XingMing;
    }

    public String getChePaiHao() {
        return ChePaiHao;
    }

    public String getCheXing() {
        return CheXing;
    }

    public String getRenZhengBuTongGuoYuanYin() {
        return RenZhengBuTongGuoYuanYin;
    }

    public String getJiaShiZhengZhaoPianURL() {
        return JiaShiZhengZhaoPianURL;
    }

    public String getXingShiZhengZhaoPianURL() {
        return XingShiZhengZhaoPianURL;
    }

    public String getShouChiXingShiZhengZhaoPianURL() {
        return ShouChiXingShiZhengZhaoPianURL;
    }

    public String getCheLiangZhaoPianURL() {
        return CheLiangZhaoPianURL;
    }
}

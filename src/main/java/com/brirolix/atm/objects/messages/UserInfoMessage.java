/*
 * Read-only reply holder with an Err code and seven String fields, Token among them, each read
 * through a getter.
 */
package com.brirolix.atm.objects.messages;

public class UserInfoMessage {
    /**
     * Err defaults to 0 when the reply leaves it unset.
     */
    private int Err;
    private String Token;
    private String RenZhengZT;
    private String ZhiFuBaoZhangHao;
    private String SFYuYinTiXing;
    private String XingMing;
    private String GGTime;
    private String MacAddress;

    public int getErr() {
        return Err;
    }

    public String getToken() {
        return Token;
    }

    public String getRenZhengZT() {
        return RenZhengZT;
    }

    public String getZhiFuBaoZhangHao() {
        return ZhiFuBaoZhangHao;
    }

    public String getSFYuYinTiXing() {
        return SFYuYinTiXing;
    }

    public String getXingMing() {
        return XingMing;
    }

    /**
     * GGTime is a String here, so a caller that keeps it as a number has to parse it first.
     */
    public String getGGTime() {
        return GGTime;
    }

    public String getMacAddress() {
        return MacAddress;
    }
}

/*
 * Mutable bean of six private String fields with a getter and setter each. No value is parsed or
 * checked, so any value that needs conversion is handled by the reader.
 */
package com.brirolix.atm.objects.infos;

public class MessageInfo {
    /**
     * Capitalized names must match the keys exactly if the object is filled by a by-name mapper
     * such as Gson with default settings.
     */
    private String BiaoTi;
    private String FaSongRQ;
    private String NeiRong;
    private String XiaoXiID;
    private String XiaoXiMingXiID;
    private String ZT;

    public String getBiaoTi() {
        return BiaoTi;
    }

    public String getFaSongRQ() {
        return FaSongRQ;
    }

    public String getNeiRong() {
        return NeiRong;
    }

    public String getXiaoXiID() {
        return XiaoXiID;
    }

    public String getXiaoXiMingXiID() {
        return XiaoXiMingXiID;
    }

    public String getZT() {
        return ZT;
    }

    public void setBiaoTi(String biaoTi) {
        BiaoTi = biaoTi;
    }

    public void setFaSongRQ(String faSongRQ) {
        FaSongRQ = faSongRQ;
    }

    public void setNeiRong(String neiRong) {
        NeiRong = neiRong;
    }

    public void setXiaoXiID(String xiaoXiID) {
        XiaoXiID = xiaoXiID;
    }

    public void setXiaoXiMingXiID(String xiaoXiMingXiID) {
        XiaoXiMingXiID = xiaoXiMingXiID;
    }

    /**
     * Unlike the other setters here, this one uses this. because parameter and field have the same
     * name, ZT.
     */
    public void setZT(String ZT) {
        this.ZT = ZT;
    }
}

/*
 * Mutable bean of ten private String fields, each with a getter and setter. The fields are
 * independent: no setter touches another field or derives a value, so the object reports only what
 * was put into it.
 */
package com.brirolix.atm.objects.infos;

public class QianBaoInfo {
    /**
     * Every value is kept as text, so any arithmetic or comparison has to parse the string first,
     * and a null from an unset field must be handled before that.
     */
    private String DongJieJinE;
    private String LeiJiShouRu;
    private String LeiJiTiXian;
    private String LeiJiZhanXianCiShu;
    private String LeiJiZhanXianShuLiang;
    private String ShouRu;
    private String YuE;
    private String ZhanXianCiShu;
    private String ZhanXianShuLiang;
    private String ZuoRiShouRu;

    /**
     * Getters return the stored reference directly; nothing is copied or formatted.
     */
    public String getDongJieJinE() {
        return DongJieJinE;
    }

    public String getLeiJiShouRu() {
        return LeiJiShouRu;
    }

    public String getLeiJiTiXian() {
        return LeiJiTiXian;
    }

    public String getLeiJiZhanXianCiShu() {
        return LeiJiZhanXianCiShu;
    }

    public String getLeiJiZhanXianShuLiang() {
        return LeiJiZhanXianShuLiang;
    }

    public String getShouRu() {
        return ShouRu;
    }

    public String getYuE() {
        return YuE;
    }

    public String getZhanXianCiShu() {
        return ZhanXianCiShu;
    }

    public String getZhanXianShuLiang() {
        return ZhanXianShuLiang;
    }

    public String getZuoRiShouRu() {
        return ZuoRiShouRu;
    }

    /**
     * Setters accept any string, including null or "", without checks.
     */
    public void setDongJieJinE(String dongJieJinE) {
        DongJieJinE = dongJieJinE;
    }

    public void setLeiJiShouRu(String leiJiShouRu) {
        LeiJiShouRu = leiJiShouRu;
    }

    public void setLeiJiTiXian(String leiJiTiXian) {
        LeiJiTiXian = leiJiTiXian;
    }

    public void setLeiJiZhanXianCiShu(String leiJiZhanXianCiShu) {
        LeiJiZhanXianCiShu = leiJiZhanXianCiShu;
    }

    public void setLeiJiZhanXianShuLiang(String leiJiZhanXianShuLiang) {
        LeiJiZhanXianShuLiang = leiJiZhanXianShuLiang;
    }

    public void setShouRu(String shouRu) {
        ShouRu = shouRu;
    }

    public void setYuE(String yuE) {
        YuE = yuE;
    }

    public void setZhanXianCiShu(String zhanXianCiShu) {
        ZhanXianCiShu = zhanXianCiShu;
    }

    public void setZhanXianShuLiang(String zhanXianShuLiang) {
        ZhanXianShuLiang = zhanXianShuLiang;
    }

    public void setZuoRiShouRu(String zuoRiShouRu) {
        ZuoRiShouRu = zuoRiShouRu;
    }
}

package com.zenvitor.app.config.kuaishou.bid;

import java.util.List;

/**
 * 参与竞价所需信息(由媒体自行收集后传递给KS参与竞价).
 */
public class BidRequest {

    /**
     * 广告位请求信息列表.
     */
    public List<AdImpInfo> adImpInfos;

    /**
     * sdk token , 媒体透传给 KSSDK 的 token
     */
    public String sdkToken;
    /**
     * 用户的IP地址
     */
    public String ip;
    /**
     * 用于标识不同ADx的唯一Id
     */
    public String adxId;

    /**
     * One requested ad slot, listed in adImpInfos with its fill count and integer CPM floor.
     */
    public static class AdImpInfo {
        /**
         * 广告位ID.
         */
        public long posId;
        /**
         * 广告位需填充的广告内容数.
         */
        public int adCount;
        /**
         * 参与广告竞价的底价(cpm).
         */
        public int cpmBidFloor;
    }
}

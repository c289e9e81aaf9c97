/*
 * Plain data holder for a bid outcome, with top-level status fields and a list of AdBid results;
 * it has no logic.
 */
package com.zenvitor.app.config.kuaishou.bid;

import java.util.List;

/**
 * 竞价结果的数据结构
 */
public class BidResponse {

    /**
     * 返回结果
     */

    public int result;
    public String errorMsg;
    public String adxId;
    public String cookie;
    /**
     * 本次请求的llsid
     */
    public long llsid;

    /**
     * 标识是否还有后续库存
     */
    public boolean hasMore;
    public String egid;
    public String impAdInfo;
    /**
     * 各广告位的竞价结果
     */
    public List<AdBid> adBids;
    public String extra;


    /**
     * Declared non-static, so each AdBid instance holds a reference to an enclosing BidResponse
     * and can only be created through one.
     */
    public class AdBid {
        /**
         * 最终的出价(cpm)
         */
        public int bidEcpm;
        public int ecpm;
        /**
         * 创意ID，用于标识广告内容ID
         */
        public long creativeId;
        /**
         * 素材ID
         */
        public String materialId;
        /**
         * 竞价成功通知的url
         */
        public String winNoticeUrl;
    }

}

/*
 * Describes one cart addition: user, commodity, place of origin, count and activity id. Count, the
 * only int, is stored unchecked, so zero or negative values pass through.
 */
package com.melmerix.chenghunjiclient.bean;

public class BeanAddToCart {

    /**
     * UserId : string
     * CommodityId : string
     * PlaceOriginId : string
     * Count : 0
     * ActivityId : 2
     */

    public BeanAddToCart(String userId, String commodityId, String placeOriginId, int count, String activityId) {
        UserId = userId;
        CommodityId = commodityId;
        PlaceOriginId = placeOriginId;
        Count = count;
        ActivityId = activityId;
    }

    private String UserId;
    private String CommodityId;
    private String PlaceOriginId;
    private int Count;
    private String ActivityId;
}

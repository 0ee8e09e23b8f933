package com.lannelio.woodata.entities.response;

import java.util.List;

/**
 * The goods of a store page. A non-empty goodsStoreUrl sends the user to that page instead;
 * openWith 2 opens it outside the app.
 */
public class GoodReV2 {
    public List<GoodsRe> goodsDetailList;
    public List<GoodsRe> goods;
    public String goodsStoreUrl;
    public int openWith;
}

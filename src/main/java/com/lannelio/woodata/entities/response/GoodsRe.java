package com.lannelio.woodata.entities.response;

/**
 * One item for sale. showPrice 0 hides the price.
 */
public class GoodsRe {
    public String id;
    public String name;
    public String number;
    public String currencyType;
    public String price;
    public String monthPrice;
    public String dollar;
    public String rebate;
    public Integer showPrice;
}

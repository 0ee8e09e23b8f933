package com.lannelio.woodata.entities.response;

/**
 * A country of the country filter. type -1 marks the "all countries" item.
 */
public class CountryRe {
    public String label;
    public String value;
    public String nationalFlagUrl;
    public int type;
}

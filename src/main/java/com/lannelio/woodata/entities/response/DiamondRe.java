package com.lannelio.woodata.entities.response;

public class DiamondRe {
    /** Diamond balance. */
    public int stone;
}

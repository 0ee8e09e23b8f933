package com.lannelio.woodata.entities.response;

public class UserVideoStrategyRe {
    public boolean flag;
}

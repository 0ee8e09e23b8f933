package com.lannelio.woodata.entities;

/**
 * One answer choice of a question message.
 */
public class Answer {
    public String answer;
    public String ids;
}

package com.lannelio.woodata.entities.response;

public class UserFollowRe {
}

package com.lannelio.woodata.entities.response;

public class TransactionReminderRsp {
}

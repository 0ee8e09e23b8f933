/*
 * Logs the outcome of the "/api/strategy/add" request that CheckStrategyAcceptListener sends once
 * the strategy video starts playing. Each callback first defers to the base listener and then
 * writes a single log line, without touching any activity state. The constructor accepts the
 * calling listener but keeps no reference to it.
 */
package com.lannelio.woochat.agora.activities;

import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import logging.AppLogger;

public class AddStrategyNumberListener extends HttpResponeListenerImpl<Object> {
    public AddStrategyNumberListener(CheckStrategyAcceptListener checkStrategyAcceptListener) {
    }

    @Override // com.lannelio.woodata.http.callback.HttpResponeListenerImpl
    public void onFailure(String str, int i, Throwable th) {
        super.onFailure(str, i, th);
        AppLogger.log("VideoStrategyActivity", "addVideoStrategyNumber onFailure errorCode:" + i);
    }

    @Override // com.lannelio.woodata.http.callback.HttpResponeListenerImpl
    public void onSuccess(String str, Object obj) {
        super.onSuccess(str, obj);
        AppLogger.log("VideoStrategyActivity", "addVideoStrategyNumber onSuccess");
    }
}

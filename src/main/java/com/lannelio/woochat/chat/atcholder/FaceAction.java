package com.lannelio.woochat.chat.atcholder;

/**
 * Sending emoji (the panel's emoji button).
 */
public class FaceAction extends BaseAction {
}

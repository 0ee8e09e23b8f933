package com.lannelio.woochat.chat.atcholder;

/**
 * Sending a picture (the panel's picture button).
 */
public class ImageAction extends BaseAction {
}

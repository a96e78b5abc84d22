package com.obvarix.vehicleauction.utils.net.socket;

/**
 * Base of the parameters WebSocketManager.sendSocketMsg sends as JSON.
 */
public class BaseWSParam {
}

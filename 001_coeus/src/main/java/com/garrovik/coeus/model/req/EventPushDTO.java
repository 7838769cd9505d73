/*
 * Serializable request that carries only the code of the event to push.
 */
package com.garrovik.coeus.model.req;

import java.io.Serializable;

import lombok.Data;

@Data
public class EventPushDTO implements Serializable {
    /** 事件编码 */
    private String eventCode;
}

package com.garrovik.coeus.api.service;

import com.entity.response.Result;
import com.garrovik.coeus.model.req.EventPushDTO;

/**
 * Takes one EventPushDTO push event and reports the outcome as a Result.
 */
public interface EventDubboService {
    /**
     * 消息推送事件操作
     * @param event 消息推送对象
     * @return Result
     */
    Result pushEvent(EventPushDTO event);
}

/*
 * Dubbo endpoint that hands a push request to the event push client and returns an empty Result if
 * that call does not throw.
 */
package com.garrovik.coeus.service.impl;

import com.entity.response.Result;
import com.garrovik.coeus.api.service.EventDubboService;
import com.garrovik.coeus.client.EventPushClient;
import com.garrovik.coeus.model.req.EventPushDTO;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.annotation.Autowired;

@DubboService
public class EventDubboServiceImpl implements EventDubboService {

    @Autowired
    private EventPushClient eventPushClient;

    @Override
    public Result pushEvent(EventPushDTO event) {
        // Any exception from the client propagates to the Dubbo caller; the tests expect a
        // missing-parameter BaseException for a blank code.
        eventPushClient.pushEvent(event);
        return new Result<>();
    }
}

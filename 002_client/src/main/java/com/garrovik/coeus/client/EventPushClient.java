/*
 * Converts an event request to JSON and sends it through the injected producer to the topic and
 * tag from MqConfig, turning any send failure into a BaseException.
 */
package com.garrovik.coeus.client;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.bean.ProducerBean;
import com.exception.BaseException;
import com.garrovik.coeus.config.MqConfig;
import com.garrovik.coeus.model.req.EventPushDTO;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 事件中心上传事件
 */
@Component
public class EventPushClient {

    @Autowired
    private ProducerBean producerBean;

    @Autowired
    private MqConfig mqConfig;

    /**
     * 上报事件
     */
    public void pushEvent(EventPushDTO param) throws BaseException{
        // Built before the try, so a blank event code throws BaseException directly, without being
        // wrapped or printed.
        Message message = getInstance(param);
        try {
            producerBean.send(message);
        }catch (Exception e){
            e.printStackTrace();
            throw new BaseException("上报事件异常："+e.getMessage());
        }
    }

   private Message getInstance(EventPushDTO param){
        if(StringUtils.isBlank(param.getEventCode())){
            throw new BaseException("缺少参数");
        }
        // The body is the whole DTO as JSON bytes in the platform default charset.
        return new Message(mqConfig.getTopic(),mqConfig.getTag(), JSONObject.toJSONString(param).getBytes());
   }


}

/*
 * Binds the mq.* properties; topic and tag are held for senders, while the ons properties go
 * straight into the message producer bean.
 */
package com.garrovik.coeus.config;

import com.aliyun.openservices.ons.api.bean.ProducerBean;

import java.util.Properties;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties("mq")
public class MqConfig {
    private String topic;
    private String tag;
    /**
     * Defaults to an empty set, so leaving out mq.ons entries yields no properties rather than
     * null.
     */
    private Properties ons = new Properties();

    /**
     * Spring calls start after creation and shutdown when the context closes, so users get a
     * started producer.
     */
    @Bean(initMethod = "start", destroyMethod = "shutdown")
    public ProducerBean producerBean() {
        ProducerBean producerBean = new ProducerBean();
        producerBean.setProperties(ons);
        return producerBean;
    }
}

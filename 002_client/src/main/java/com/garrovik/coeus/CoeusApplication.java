/*
 * Spring Boot entry point that also enables Dubbo, so each @DubboService implementation is
 * exported as a remote service once the context starts.
 */
package com.garrovik.coeus;

import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@EnableDubbo
@SpringBootApplication
public class CoeusApplication {
    public static void main(String[] args) {
        SpringApplication.run(CoeusApplication.class, args);
    }
}

/*
 * Integration tests that call both Dubbo services through a local reference, with the message
 * producer replaced by a mock. They check that a push sends the event as JSON to topic coeus_event
 * with tag event, that a blank code is rejected, that grouped count and sum results come back per
 * group, and the wrapper's quoting, splitting and validation rules.
 */
package com.garrovik.coeus;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.openservices.ons.api.bean.ProducerBean;
import com.exception.BaseException;
import com.garrovik.coeus.api.service.EventAnalysisService;
import com.garrovik.coeus.api.service.EventDubboService;
import com.garrovik.coeus.model.req.EventAnalysisWrapper;
import com.garrovik.coeus.model.req.EventPushDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.dubbo.config.annotation.DubboReference;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.bean.override.mockito.MockitoBean;

@SpringBootTest
class CoeusApplicationTest {

    /**
     * Points at the locally exported provider, so calls pass through Dubbo rather than straight to
     * the bean.
     */
    @DubboReference(url = "dubbo://127.0.0.1:20880")
    private EventDubboService eventDubboService;

    @DubboReference(url = "dubbo://127.0.0.1:20880")
    private EventAnalysisService eventAnalysisService;

    /**
     * Replaces the real producer, so nothing is sent and the send call can be verified.
     */
    @MockitoBean
    private ProducerBean producerBean;

    @Test
    void pushEvent() {
        EventPushDTO event = new EventPushDTO();
        event.setEventCode("login");
        eventDubboService.pushEvent(event);
        verify(producerBean).send(argThat(m -> m.getTopic().equals("coeus_event") && m.getTag().equals("event")
                && new String(m.getBody()).equals(JSONObject.toJSONString(event))));

        // A whitespace-only code is expected to fail with the missing-parameter message, so a
        // blank code counts as absent.
        event.setEventCode(" ");
        assertEquals("缺少参数", assertThrows(BaseException.class, () -> eventDubboService.pushEvent(event)).getMessage());
    }

    @Test
    void analysis() {
        EventAnalysisWrapper wrapper = new EventAnalysisWrapper()
                .staticSql("select 'a' c, 1 n union all select 'a', 2 union all select 'b', 5 union all select 'b', 0")
                .gt("n", "0").count("c", "cnt").sum("n", "total").groupBy("c");
        // The n > 0 filter drops the ('b', 0) row, so a has 2 rows summing to 3 and b has 1 row
        // totalling 5. Keys are expected in upper case, and comparing sets ignores row order.
        assertEquals(Set.of(Map.of("C", "a", "CNT", 2L, "TOTAL", 3L), Map.of("C", "b", "CNT", 1L, "TOTAL", 5L)),
                Set.copyOf(eventAnalysisService.analysis(wrapper).getData()));
    }

    @Test
    void wrapperRules() {
        EventAnalysisWrapper wrapper = new EventAnalysisWrapper().eq("code", "o'k").in("code", List.of("a", "b")).groupBy("a,,b");
        // eq is expected to double the single quote, and in to quote each value inside
        // parentheses.
        assertEquals(List.of(" code = 'o''k' ", " code in ('a','b')"), wrapper.getConditions());
        // The empty entry from the double comma is expected to be dropped.
        assertEquals(List.of("a", "b"), wrapper.getGroupByList());
        // A base SQL that is not a select is refused, and an empty in list also throws.
        assertEquals("非法查询", assertThrows(BaseException.class, () -> wrapper.staticSql("delete from t")).getMessage());
        assertThrows(BaseException.class, () -> wrapper.in("code", List.of()));
    }
}

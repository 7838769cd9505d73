/*
 * Declares one analysis call that takes an EventAnalysisWrapper of query parts and returns rows as
 * String-keyed maps inside a Result.
 */
package com.garrovik.coeus.api.service;

import com.entity.response.Result;
import com.garrovik.coeus.model.req.EventAnalysisWrapper;

import java.util.List;
import java.util.Map;

public interface EventAnalysisService {
    /**
     * 自定义事件查询执行
     * @param wrapper 自定义事件查询条件
     * @return Result
     */
    Result<List<Map<String, Object>>> analysis(EventAnalysisWrapper wrapper);
}

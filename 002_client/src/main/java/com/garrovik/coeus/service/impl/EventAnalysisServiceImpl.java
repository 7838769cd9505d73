/*
 * Runs an aggregate query over caller-supplied base SQL, building the select, where and group by
 * clauses from the wrapper's lists, and returns each row as a column-to-value map.
 */
package com.garrovik.coeus.service.impl;

import com.entity.response.Result;
import com.garrovik.coeus.api.service.EventAnalysisService;
import com.garrovik.coeus.model.req.EventAnalysisWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

@DubboService
public class EventAnalysisServiceImpl implements EventAnalysisService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public Result<List<Map<String, Object>>> analysis(EventAnalysisWrapper wrapper) {
        // Group-by columns come first in the select list, followed by count and then sum
        // expressions written as "func(key) alias".
        List<String> groupBy = wrapper.getGroupByList(), columns = new ArrayList<>(groupBy);
        wrapper.getCountList().forEach(c -> columns.add("count(" + c.getKey() + ") " + c.getAlias()));
        wrapper.getSumList().forEach(c -> columns.add("sum(" + c.getKey() + ") " + c.getAlias()));
        // For groupBy c, count c cnt and sum n total, this gives "select c,count(c) cnt,sum(n)
        // total from (...) t"; with no columns it falls back to *.
        String sql = "select " + (columns.isEmpty() ? "*" : String.join(",", columns)) + " from (" + wrapper.getStaticSql() + ") t";
        if (!wrapper.getConditions().isEmpty()) {
            // Conditions are joined with "and" only, so every one of them must hold for a row.
            sql += " where " + String.join(" and ", wrapper.getConditions());
        }
        if (!groupBy.isEmpty()) {
            sql += " group by " + String.join(",", groupBy);
        }
        return new Result<>(jdbcTemplate.queryForList(sql));
    }
}

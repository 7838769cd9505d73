/*
 * Collects the parts of an aggregate query: count and sum columns with optional aliases, condition
 * text fragments, group-by columns and an optional raw select statement. Each builder method
 * appends to one list and returns this, so calls chain. Lists start empty and nothing here removes
 * entries. Conditions keep call order.
 */
package com.garrovik.coeus.model.req;

import com.exception.BaseException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import org.apache.commons.lang3.StringUtils;

@Data
public class EventAnalysisWrapper implements Serializable {
    /** count */
    private List<Column> countList=new ArrayList<>();
    /** sum */
    private List<Column> sumList=new ArrayList<>();
    /** 查询条件 */
    private List<String> conditions=new ArrayList<>();
    /** groupBy字段 */
    private List<String> groupByList=new ArrayList<>();
    /** 静态sql */
    private String staticSql;

    /**
     * A null sql throws NullPointerException from trim; leading spaces and any letter case pass,
     * so " SELECT x" is accepted.
     */
    public EventAnalysisWrapper staticSql(String sql) {
        if (!sql.trim().toLowerCase().startsWith("select")) {
            throw new BaseException("非法查询");
        }
        staticSql = sql;
        return this;
    }

    /**
     * Backslashes, then single quotes, are doubled inside the quotes, so O'Neil becomes 'O''Neil';
     * null becomes 'null'.
     */
    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "''") + "'";
    }

    /**
     * The key is inserted as given and only the value is quoted, giving " status = 'ok' " with
     * padding spaces.
     */
    public EventAnalysisWrapper eq(String key, String value) {
        conditions.add(" " + key + " = " + quote(value) + " ");
        return this;
    }

    public EventAnalysisWrapper gt(String key, String value) {
        conditions.add(" "+key+" > "+quote(value)+" ");
        return this;
    }

    public EventAnalysisWrapper gte(String key, String value) {
        conditions.add(" "+key+" >= "+quote(value)+" ");
        return this;
    }

    public EventAnalysisWrapper lt(String key, String value) {
        conditions.add(" "+key+" < "+quote(value)+" ");
        return this;
    }

    public EventAnalysisWrapper lte(String key, String value) {
        conditions.add(" "+key+" <= "+quote(value)+" ");
        return this;
    }

    /**
     * A null or empty list throws, so no empty "in ()" fragment is built; ["a","b"] gives " k in
     * ('a','b')".
     */
    public EventAnalysisWrapper in(String key, List<String> value) {
        if (null != value && !value.isEmpty()) {
            conditions.add(" "+key+" in "+value.stream().map(EventAnalysisWrapper::quote).collect(Collectors.joining(",", "(", ")")));
            return this;
        }
        throw new BaseException("value is not allowed null or empty collector");
    }

    /**
     * "a,,b" adds a and b, skipping blanks, but "a, b" keeps " b" untrimmed; a key without commas
     * is added even if blank.
     */
    public EventAnalysisWrapper groupBy(String key) {
        if (key.contains(",")) {
            for (String s : key.split(",")) {
                if (StringUtils.isNotBlank(s)) {
                    groupByList.add(s);
                }
            }
        } else {
            groupByList.add(key);
        }
        return this;
    }

    /**
     * An omitted alias is stored as an empty string.
     */
    public EventAnalysisWrapper count(String key) {
        countList.add(new Column(key,""));
        return this;
    }

    public EventAnalysisWrapper count(String key, String alias) {
        countList.add(new Column(key,alias));
        return this;
    }

    public EventAnalysisWrapper sum(String key) {
        sumList.add(new Column(key,""));
        return this;
    }

    public EventAnalysisWrapper sum(String key, String alias) {
        sumList.add(new Column(key,alias));
        return this;
    }
}

/*
 * Serializable request pair of a column key and an alias, both plain strings with Lombok-generated
 * accessors and constructors.
 */
package com.garrovik.coeus.model.req;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Column implements Serializable {
    /** 字段 */
    private String key;
    /** 别名 */
    private String alias;
}

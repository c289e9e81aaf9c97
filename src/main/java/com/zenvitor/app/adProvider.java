/*
 * Enumerates four ad provider identifiers: csj, baidu, kuaishou and ylh.
 */
package com.zenvitor.app;

public enum adProvider {
    csj,
    baidu,
    kuaishou,
    ylh
}

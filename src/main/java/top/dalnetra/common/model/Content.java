/*
 * Holds one address, a flag fixed at construction and an ordered header map that callers fill
 * through getHeaderMap.
 */
package top.dalnetra.common.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One playable address with the headers its requests must send.
 */
public class Content {

    private int isNormal;
    private String url;
    /**
     * LinkedHashMap keeps the headers in the order they were put.
     */
    private Map<String, String> headerMap = new LinkedHashMap<>();

    public Content(int isNormal) {
        this.isNormal = isNormal;
    }

    public int getIsNormal() { return isNormal; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public Map<String, String> getHeaderMap() { return headerMap; }
}

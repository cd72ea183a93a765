/*
 * Immutable pair of a chapter's display name and its address.
 */
package top.dalnetra.common.model;

public class ChapterInfo {

    private String name;
    private String url;

    public ChapterInfo(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() { return name; }

    public String getUrl() { return url; }
}

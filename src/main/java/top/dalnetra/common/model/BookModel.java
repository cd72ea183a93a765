/*
 * Getters and setters let fastjson fill this model by field name; for any one reply shape, the
 * fields that shape lacks stay null.
 */
package top.dalnetra.common.model;

import java.util.List;

/**
 * A book search hit (id, source, info), its detail (info, url, download_link) or one download link
 * (name, url).
 */
public class BookModel {

    private String id;
    private String source;
    private String info;
    private String url;
    private String name;
    /**
     * Holds the same type, so fastjson maps a nested array of link objects straight into it.
     */
    private List<BookModel> download_link;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public String getInfo() { return info; }

    public void setInfo(String info) { this.info = info; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public List<BookModel> getDownload_link() { return download_link; }

    public void setDownload_link(List<BookModel> download_link) { this.download_link = download_link; }
}

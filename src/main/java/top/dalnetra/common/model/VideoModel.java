package top.dalnetra.common.model;

/**
 * One video or episode as the servers send it. Lists carry id, title, msg and image; episodes carry
 * name and href; a play reply carries data.
 */
public class VideoModel {

    private String id;
    private String title;
    private String msg;
    private String image;
    private String name;
    private String href;
    private String data;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public String getImage() { return image; }

    public void setImage(String image) { this.image = image; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getHref() { return href; }

    public void setHref(String href) { this.href = href; }

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }
}

/*
 * Mutable record that a video source fills in two stages. The constructor takes the list-page
 * fields, and setDetail later overwrites them from the detail page and adds info and introduction.
 * Chapters live in a flat list and in a map keyed by tab name. Both are created empty, handed out
 * by reference and filled in place by callers such as SourceHelper.
 */
package top.dalnetra.myvideo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.dalnetra.common.model.ChapterInfo;

/**
 * One video of a source: what a list page shows, the detail page's fields, and its chapters, both
 * as one list and grouped by tab name in page order.
 */
public class VideoInfo {

    private int sourceId;
    private String title;
    private String author;
    private String detailUrl;
    private String imgUrl;
    private String updateTime;
    private String info;
    private String introduction;
    private List<ChapterInfo> chapterInfoList = new ArrayList<>();
    /**
     * LinkedHashMap keeps the tabs in insertion order, which is page order when SourceHelper
     * builds the map.
     */
    private Map<String, List<ChapterInfo>> chapterInfoMap = new LinkedHashMap<>();

    public VideoInfo(int sourceId, String title, String author, String detailUrl, String imgUrl, String updateTime) {
        this.sourceId = sourceId;
        this.title = title;
        this.author = author;
        this.detailUrl = detailUrl;
        this.imgUrl = imgUrl;
        this.updateTime = updateTime;
    }

    /**
     * sourceId and detailUrl are left as they are; any field passed as null here replaces its
     * earlier value.
     */
    public void setDetail(String title, String imgUrl, String author, String info, String updateTime,
                          String introduction) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.author = author;
        this.info = info;
        this.updateTime = updateTime;
        this.introduction = introduction;
    }

    public int getSourceId() { return sourceId; }

    public String getTitle() { return title; }

    public String getAuthor() { return author; }

    public String getDetailUrl() { return detailUrl; }

    public String getImgUrl() { return imgUrl; }

    public String getUpdateTime() { return updateTime; }

    public String getInfo() { return info; }

    public String getIntroduction() { return introduction; }

    public List<ChapterInfo> getChapterInfoList() { return chapterInfoList; }

    public Map<String, List<ChapterInfo>> getChapterInfoMap() { return chapterInfoMap; }
}

package top.dalnetra.myvideo.model;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

import top.dalnetra.common.en.VSourceEnum;
import top.dalnetra.common.model.Content;

/**
 * A video site: the request for a search, and how its search, detail, play and rank pages are read.
 */
public abstract class BaseVideoSource {

    public abstract VSourceEnum getVSourceEnum();

    public int getSourceId() {
        return getVSourceEnum().ordinal();
    }

    public abstract Request getSearchRequest(String key);

    public abstract List<VideoInfo> getInfoList(String html);

    public abstract void setInfoDetail(VideoInfo info, String html, Map<String, Object> config);

    public abstract List<Content> getContentList(String html, int isNormal, Map<String, Object> config);

    /**
     * Rank name to the address of its page, in display order.
     */
    public abstract Map<String, String> getRankMap();

    public abstract List<VideoInfo> getRankInfoList(String html);

    /**
     * The site's home address, ending in "/".
     */
    public abstract String getIndex();

    public abstract boolean isValid();
}

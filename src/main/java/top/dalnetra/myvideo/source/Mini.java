/*
 * Scrapes one video site's HTML pages into the app's models: search and rank pages become
 * VideoInfo lists, a detail page fills a VideoInfo and its chapter lists, and a play page yields a
 * playable stream address. Each parser uses an anonymous JsoupStarter whose dealElement maps one
 * matched node, with dealInfo used for page-level fields. Every relative link is prefixed with
 * getIndex(), so that base address is the shared state all requests and URLs depend on.
 */
package top.dalnetra.myvideo.source;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import top.dalnetra.common.en.VSourceEnum;
import top.dalnetra.common.jsoup.JsoupNode;
import top.dalnetra.common.jsoup.JsoupStarter;
import top.dalnetra.common.model.ChapterInfo;
import top.dalnetra.common.model.Content;
import top.dalnetra.common.util.EscapeUtil;
import top.dalnetra.common.util.NetUtil;
import top.dalnetra.common.util.SourceHelper;
import top.dalnetra.common.util.StringUtil;
import top.dalnetra.myvideo.model.BaseVideoSource;
import top.dalnetra.myvideo.model.VideoInfo;

public class Mini extends BaseVideoSource {

    @Override
    public VSourceEnum getVSourceEnum() {
        return VSourceEnum.Mini;
    }

    @Override
    public Request getSearchRequest(String key) {
        // For key "abc" this builds getIndex() + "search-abc-------------/", with the key inserted
        // as given.
        return NetUtil.getRequest(String.format("%ssearch-%s-------------/", getIndex(), key));
    }

    @Override
    public List<VideoInfo> getInfoList(String html) {
        return new JsoupStarter<VideoInfo>() {

            @Override
            protected VideoInfo dealElement(JsoupNode node) {

                // Each matched search item yields one VideoInfo; author and the last field stay
                // null here and are filled later by setInfoDetail.
                String name = node.ownText("div.video-info div.video-info-header h3 a");
                String coverUrl = node.src("div.video-cover div.video-cover div.module-item-pic img");
                String infoUrl = getIndex() + node.href("a");
                return new VideoInfo(getSourceId(), name, null, infoUrl, coverUrl, null);
            }
        }.startElements(html, "div.module-list div.module-items div.module-search-item");
    }

    @Override
    public void setInfoDetail(VideoInfo info, String html, Map<String, Object> config) {
        // One starter serves both page-level fields (dealInfo) and chapter links (dealElement).
        JsoupStarter<ChapterInfo> starter = new JsoupStarter<ChapterInfo>() {
            @Override
            protected void dealInfo(JsoupNode node) {
                String name = node.ownText("div.page-title");
                String imgUrl = node.attr("div.module-item-pic a img", "data-src");
                String introduction = node.ownText("div.info");
                // The label nodes are removed before reading the span text, so the collected text
                // comes from what is left.
                String otherInfo = node.remove("div.sinfo span label").text("div.sinfo span");
                info.setDetail(name, imgUrl, null, otherInfo, null, introduction);
            }

            @Override
            protected ChapterInfo dealElement(JsoupNode node) {
                String name = node.ownText("span");
                // The anchor itself is the matched node, so its own href is read rather than a
                // child's.
                String chapterUrl = getIndex() + node.getAttrText("href");
                return new ChapterInfo(name, chapterUrl);
            }
        };
        // startInfo runs first so the VideoInfo detail fields are set before chapters are
        // attached.
        starter.startInfo(html);
        SourceHelper.initChapterInfoList(info, starter.startElements(html,
                "div.module-list.module-player-list.tab-list.sort-list div.module-blocklist " +
                        " div.scroll-content  a"));
        // Besides the flat list above, chapters are grouped per player tab, pairing each tab's
        // span text with the matching scroll-content block's anchors.
        SourceHelper.initChapterInfoMap(
                info, html,
                "div.module-tab-item.tab-item",
                "span",
                "div.module-list.module-player-list.tab-list.sort-list div.module-blocklist div.scroll-content",
                "a");
    }

    @Override
    public List<Content> getContentList(String html, int isNormal, Map<String, Object> config) {

        Log.e("test video html", html);

        // The player config holds an escaped "url" value; unescape it and keep the m3u8 address
        String videoUrl = null;
        try {
            String rawUrl = StringUtil.match("\"url\":(.*)\"url_next\":", html);
            Log.e("test url", rawUrl);
            videoUrl = EscapeUtil.unescape(rawUrl);
            Log.e("test normal", videoUrl);

            // The unescaped value may contain more than the stream address; this keeps only the
            // part from "http" to "m3u8".
            videoUrl = StringUtil.match("http(.*)m3u8", videoUrl);

            // The markers are re-added because the match result is used as the text between them.
            videoUrl = "http" + videoUrl + "m3u8";

        } catch (Exception e) {
            Log.e("test", e.toString());
        }
        Log.e("test videoUrl", String.valueOf(videoUrl));

        Content content = new Content(isNormal);
        content.setUrl(videoUrl);
        // The caller's config supplies the Referer for the stream request.
        content.getHeaderMap().put("Referer", (String)config.get("referer"));
        content.getHeaderMap().put("User-Agent",
                "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.106 Safari/537.36");
        return SourceHelper.getContentList(content);
    }

    @Override
    public Map<String, String> getRankMap() {
        // A LinkedHashMap keeps rank categories in insertion order; only one is defined.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("最近热播", getIndex() + "v/dianying/");
        return map;
    }

    @Override
    public List<VideoInfo> getRankInfoList(String html) {
        return new JsoupStarter<VideoInfo>() {

            @Override
            protected VideoInfo dealElement(JsoupNode node) {

                // Rank items take their name from the cover link's title attribute rather than
                // visible text.
                String name = node.attr("div.module-item-cover a", "title");
                String coverUrl = node.attr("div.module-item-cover a img", "data-src");
                String infoUrl = getIndex() + node.href("a");
                return new VideoInfo(getSourceId(), name, null, infoUrl, coverUrl, null);
            }
        }.startElements(html, "div.module-bg div.module-item");
    }

    @Override
    public String getIndex() {
        return "https://dyxs29.com/";
    }

    @Override
    public boolean isValid() {
        // Always reports the source as usable.
        return true;
    }
}

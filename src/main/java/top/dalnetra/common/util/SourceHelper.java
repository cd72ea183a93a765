package top.dalnetra.common.util;

import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import top.dalnetra.common.jsoup.JsoupNode;
import top.dalnetra.common.model.ChapterInfo;
import top.dalnetra.common.model.Content;
import top.dalnetra.myvideo.model.VideoInfo;

public class SourceHelper {

    public static void initChapterInfoList(VideoInfo info, List<ChapterInfo> list) {
        info.getChapterInfoList().clear();
        info.getChapterInfoList().addAll(list);
    }

    /**
     * Puts each tab's name (nameCss inside a tabCss element) to the chapters of the listCss element
     * at the same position. The flat list holds the same itemCss elements in page order, so it must
     * be filled first: each tab takes the next run of it.
     */
    public static void initChapterInfoMap(VideoInfo info, String html, String tabCss, String nameCss,
                                          String listCss, String itemCss) {
        JsoupNode node = new JsoupNode(html);
        Elements tabs = node.getElements(tabCss);
        Elements lists = node.getElements(listCss);
        List<ChapterInfo> all = info.getChapterInfoList();
        Map<String, List<ChapterInfo>> map = info.getChapterInfoMap();
        map.clear();
        int start = 0;
        for (int i = 0; i < tabs.size() && i < lists.size(); i++) {
            int end = start + lists.get(i).select(itemCss).size();
            map.put(new JsoupNode(tabs.get(i)).ownText(nameCss), new ArrayList<>(all.subList(start, end)));
            start = end;
        }
    }

    public static List<Content> getContentList(Content content) {
        return Collections.singletonList(content);
    }
}

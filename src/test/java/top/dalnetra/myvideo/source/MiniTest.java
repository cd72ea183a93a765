/*
 * Feeds Mini hand-built HTML in the shapes its selectors read, then checks the search url, search
 * results, a detail page with two play lines, a player script and the rank list. The steps share
 * state: the first search result becomes the target of the detail step. Helpers compare four base
 * fields at once and render chapters as their name plus a site-relative url.
 */
package top.dalnetra.myvideo.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.dalnetra.common.model.ChapterInfo;
import top.dalnetra.common.model.Content;
import top.dalnetra.myvideo.model.VideoInfo;

/**
 * Mini on small pages in the shapes its selectors read (Robolectric, as Mini logs through android.util.Log).
 */
@RunWith(RobolectricTestRunner.class)
public class MiniTest {

    /**
     * Site root that detail hrefs are resolved against; names() strips it, so every chapter url
     * must start with it.
     */
    private static final String I = "https://dyxs29.com/";
    private final Mini mini = new Mini();

    @Test
    public void readsItsPages() {
        // The keyword goes percent-encoded into the path, between "search-" and a run of dashes.
        assertEquals(I + "search-%E5%AE%87%E5%AE%99-------------/", mini.getSearchRequest("宇宙").url().toString());

        // %1$s does not advance the plain %s count, so the arguments are id, image, title:
        // format(item, "1", "c1.jpg", "宇宙探索") links voddetail/1.html twice around c1.jpg and
        // titles it 宇宙探索.
        String item = "<div class='module-search-item'><div class='video-cover'><div class='video-cover'>"
                + "<div class='module-item-pic'><a href='voddetail/%s.html'><img src='%s'></a></div></div></div>"
                + "<div class='video-info'><div class='video-info-header'><h3><a href='voddetail/%1$s.html'>%s</a></h3></div></div></div>";
        List<VideoInfo> list = mini.getInfoList("<div class='module-list'><div class='module-items'>"
                + String.format(item, "1", "c1.jpg", "宇宙探索") + String.format(item, "2", "c2.jpg", "流浪地球") + "</div></div>");
        assertEquals(2, list.size());
        // The relative href is resolved against I, while the image src is kept exactly as written.
        check(list.get(1), "流浪地球", I + "voddetail/2.html", "c2.jpg");

        String tabs = "<div class='module-list module-player-list tab-list sort-list'><div class='module-blocklist'><div class='scroll-content'>";
        VideoInfo info = list.get(0);
        mini.setInfoDetail(info, "<div class='page-title'>宇宙探索编辑部</div>"
                + "<div class='module-item-pic'><a><img data-src='big.jpg'></a></div>"
                + "<div class='sinfo'><span><label>导演：</label>孔大山</span><span><label>年份：</label>2023</span></div>"
                + "<div class='info'>寻找外星人。</div>"
                + "<div class='module-tab-item tab-item'><span>线路一</span></div><div class='module-tab-item tab-item'><span>线路二</span></div>"
                + tabs + "<a href='play/1-1-1.html'><span>第1集</span></a><a href='play/1-1-2.html'><span>第2集</span></a></div></div></div>"
                + tabs + "<a href='play/1-2-1.html'><span>第1集</span></a></div></div></div>", Collections.emptyMap());
        // The detail page replaces the title and takes the image from data-src, while the detail
        // url stays as the search set it.
        check(info, "宇宙探索编辑部", I + "voddetail/1.html", "big.jpg");
        // Each sinfo span gives its text without its label, and the spans are joined by one space.
        assertEquals("孔大山 2023", info.getInfo());
        assertEquals("寻找外星人。", info.getIntroduction());
        // The flat list holds every line's episodes in page order, the first tab block before the
        // second.
        assertEquals(Arrays.asList("第1集 play/1-1-1.html", "第2集 play/1-1-2.html", "第1集 play/1-2-1.html"), names(info.getChapterInfoList()));
        Map<String, List<ChapterInfo>> map = info.getChapterInfoMap();
        // Keys follow tab order, and the nth label pairs with the nth tab block.
        assertEquals(Arrays.asList("线路一", "线路二"), Arrays.asList(map.keySet().toArray()));
        assertEquals(Arrays.asList("第1集 play/1-2-1.html"), names(map.get("线路二")));

        // The url is percent-encoded inside the script; with encrypt 1 it is expected back
        // decoded.
        Content content = mini.getContentList("<script>var player_aaaa={\"flag\":\"play\",\"encrypt\":1,"
                + "\"url\":\"https%3A//v.example/20230101/a/index.m3u8\",\"url_next\":\"x\"}</script>", 1,
                Collections.singletonMap("referer", I)).get(0);
        assertEquals("https://v.example/20230101/a/index.m3u8", content.getUrl());
        // The lower-case referer passed in comes back under Referer, and a browser User-Agent is
        // added.
        assertEquals(I, content.getHeaderMap().get("Referer"));
        assertTrue(content.getHeaderMap().get("User-Agent").startsWith("Mozilla/5.0"));

        assertEquals(Collections.singletonMap("最近热播", I + "v/dianying/"), mini.getRankMap());
        // Rank items carry the title in the link's title attribute and the image in data-src.
        list = mini.getRankInfoList("<div class='module-bg'><div class='module-item'><div class='module-item-cover'>"
                + "<a href='voddetail/3.html' title='山海情'><img data-src='c3.jpg'></a></div></div></div>");
        assertEquals(1, list.size());
        check(list.get(0), "山海情", I + "voddetail/3.html", "c3.jpg");
    }

    private static void check(VideoInfo info, String title, String detailUrl, String imgUrl) {
        // Comparing one list reports all four fields on a mismatch; every parsed item is expected
        // to carry source id 0.
        assertEquals(Arrays.asList(0, title, detailUrl, imgUrl),
                Arrays.asList(info.getSourceId(), info.getTitle(), info.getDetailUrl(), info.getImgUrl()));
    }

    private static List<String> names(List<ChapterInfo> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            // For example, 第1集 at I + "play/1-1-1.html" becomes "第1集 play/1-1-1.html".
            names[i] = list.get(i).getName() + " " + list.get(i).getUrl().substring(I.length());
        }
        return Arrays.asList(names);
    }
}

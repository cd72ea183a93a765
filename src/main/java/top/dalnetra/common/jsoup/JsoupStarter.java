package top.dalnetra.common.jsoup;

import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * startInfo hands the whole page to dealInfo; startElements turns each match of a selector into
 * one T through dealElement.
 */
public abstract class JsoupStarter<T> {

    protected void dealInfo(JsoupNode node) {
    }

    protected abstract T dealElement(JsoupNode node);

    public void startInfo(String html) {
        dealInfo(new JsoupNode(html));
    }

    public List<T> startElements(String html, String css) {
        List<T> list = new ArrayList<>();
        for (Element element : new JsoupNode(html).getElements(css)) {
            list.add(dealElement(new JsoupNode(element)));
        }
        return list;
    }
}

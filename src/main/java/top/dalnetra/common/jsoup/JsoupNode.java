package top.dalnetra.common.jsoup;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Selector helpers over a parsed page or one element of it. Single values come from the first
 * match, and a missing element gives "".
 */
public class JsoupNode {

    private Element element;

    public JsoupNode(String html) {
        this.element = Jsoup.parse(html);
    }

    public JsoupNode(Element element) {
        this.element = element;
    }

    public Element getElement(String css) {
        return element.selectFirst(css);
    }

    public Elements getElements(String css) {
        return element.select(css);
    }

    public String ownText(String css) {
        Element e = getElement(css);
        return e == null ? "" : e.ownText();
    }

    /**
     * The text of every match, joined by spaces.
     */
    public String text(String css) {
        return getElements(css).text();
    }

    public String src(String css) {
        return attr(css, "src");
    }

    public String href(String css) {
        return attr(css, "href");
    }

    public String attr(String css, String attr) {
        return getElements(css).attr(attr);
    }

    /**
     * An attribute of this node's own element.
     */
    public String getAttrText(String attr) {
        return element.attr(attr);
    }

    public JsoupNode remove(String css) {
        getElements(css).remove();
        return this;
    }
}

/*
 * Turns an HTML string into an ordered list of LyricLine entries, one for each visible text run
 * and one for each image that has a src. parseHtml decodes the string with Android's Html, parses
 * the result with Jsoup and passes the body to collectItems. collectItems walks the tree with an
 * explicit stack and fills the caller's list. The stack yields leaves from last to first and each
 * entry is inserted at the front, so the finished list comes out in document order.
 */
package app.html.util;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import app.lyric.LyricLine;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class HtmlParser {

    /**
     * 解析html
     */
    @Nullable
    public static List<LyricLine> parseHtml(String content) {
        // Null or empty input returns null, not an empty list, so callers must check for both.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // The plain text of the Spanned result has its character entities decoded, so markup that
        // arrived escaped, such as &lt;p&gt;, becomes real tags for Jsoup.
        String htmlContent = Html.fromHtml(content).toString();//解析特殊字符
        Element rootNode = Jsoup.parse(htmlContent).body();

        List<LyricLine> items = new ArrayList<>();
        collectItems(rootNode, items);
        return items;
    }

    // 遍历DOM树
    public static void collectItems(Element rootNode, List<LyricLine> items) {
        // Children are pushed first to last, so the last child is popped first. For a body holding
        // paragraphs a then b, b is inserted at index 0 and then a, giving [a, b].
        Deque<Node> deque = new LinkedList<>();
        deque.push(rootNode);
        Node node;
        while (!deque.isEmpty()) {
            node = deque.pop();
            // An element with child nodes only queues them, so entries come from leaves alone and
            // an image nested in a link is reached as its own leaf.
            if (node.childNodeSize() > 0) {
                String nodeName = ((Element) node).tagName();
                if ("".equals(nodeName)) {
                    items.add(0, new LyricLine("", null, "", 0, 0));
                }
                for (Node child : node.childNodes()) {
                    deque.push(child);
                }
            } else if (node instanceof TextNode) {
                // Re-parsing the node's escaped HTML and calling text() decodes entities and trims
                // whitespace, so whitespace-only runs between tags give empty text and are
                // skipped.
                String text = Jsoup.parse(node.toString()).text();
                if (!TextUtils.isEmpty(text)) {
                    items.add(0, new LyricLine("", null, text, 0, 0));
                }
            } else if (node instanceof Element) {
                Element node1 = (Element) node;
                Node img = node1.children().select("img").first();  //如果是包含，文件URL在子节点
                // This branch only sees elements without child nodes, so an image is found here
                // when the leaf itself is an img tag.
                if (img == null && "img".equals(node1.tagName())) {
                    img = node1;
                }
                if (img != null) {
                    String url = img.attr("src"); // 直接获取属性值
                    if (!TextUtils.isEmpty(url)) {
                        long width = 0, height = 0;

                        String style = img.attr("style");
                        if (!TextUtils.isEmpty(style)) {//获取style中属性
                            // Each declaration must split on ':' into exactly two parts with no
                            // spaces, and its value must be a bare integer. width:300;height:200
                            // gives 300 and 200, while width: 300px fails to parse and leaves
                            // width at 0.
                            String[] styles = style.split(";");
                            for (String s : styles) {
                                String[] sstyles = s.split(":");
                                if (sstyles.length != 2) {
                                    continue;
                                }
                                try {
                                    if ("width".equals(sstyles[0])) {
                                        width = Long.parseLong(sstyles[1]);
                                    } else if ("height".equals(sstyles[0])) {
                                        height = Long.parseLong(sstyles[1]);
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Numeric width and height attributes override any size taken from the
                        // style.
                        String strw = img.attr("width");//直接获取属性
                        if (!TextUtils.isEmpty(strw)) {
                            try {
                                width = Long.parseLong(strw);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String strh = img.attr("height");
                        if (!TextUtils.isEmpty(strh)) {
                            try {
                                height = Long.parseLong(strh);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        items.add(0, new LyricLine("", url, null, width, height));
                    }
                } else {//没有图片的时候
                    String nodeName = node1.tagName();
                    if ("".equals(nodeName)) {
                        items.add(0, new LyricLine("", null, "", 0, 0));
                    } else {
                        String text = Jsoup.parse(node.toString()).text();
                        if (!TextUtils.isEmpty(text)) {
                            items.add(0, new LyricLine("", null, text, 0, 0));
                        }
                    }
                }
            }
        }
    }
}

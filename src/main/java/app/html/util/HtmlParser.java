package app.html.util;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import app.html.model.LyricLine;
import n.d.i.h_2;
import n.d.i.m_2;
import n.d.i.p_2;

public class HtmlParser {

    /**
     * 解析html
     */
    @Nullable
    public static List<LyricLine> parseHtml(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        String htmlContent = Html.fromHtml(content).toString();//解析特殊字符
        h_2 rootNode = n.d.c.c(htmlContent).h0();

        List<LyricLine> items = new ArrayList<>();
        collectItems(rootNode, items);
        return items;
    }

    // 遍历DOM树
    public static void collectItems(h_2 rootNode, List<LyricLine> items) {
        Deque<m_2> deque = new LinkedList<>();
        deque.push(rootNode);
        m_2 node;
        while (!deque.isEmpty()) {
            node = deque.pop();
            if (node.c() > 0) {
                String nodeName = ((h_2) node).c0();
                if ("".equals(nodeName)) {
                    items.add(0, new LyricLine("", null, "", 0, 0));
                }
                for (m_2 child : node.d()) {
                    deque.push(child);
                }
            } else if (node instanceof p_2) {
                String text = n.d.c.c(node.toString()).d0();
                if (!TextUtils.isEmpty(text)) {
                    items.add(0, new LyricLine("", null, text, 0, 0));
                }
            } else if (node instanceof h_2) {
                h_2 node1 = (h_2) node;
                m_2 img = node1.z().t("img").e();  //如果是包含，文件URL在子节点
                if (img == null && "img".equals(node1.c0())) {
                    img = node1;
                }
                if (img != null) {
                    String url = img.c("src"); // 直接获取属性值
                    if (!TextUtils.isEmpty(url)) {
                        long width = 0, height = 0;

                        String style = img.c("style");
                        if (!TextUtils.isEmpty(style)) {//获取style中属性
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

                        String strw = img.c("width");//直接获取属性
                        if (!TextUtils.isEmpty(strw)) {
                            try {
                                width = Long.parseLong(strw);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String strh = img.c("height");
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
                    String nodeName = node1.c0();
                    if ("".equals(nodeName)) {
                        items.add(0, new LyricLine("", null, "", 0, 0));
                    } else {
                        String text = n.d.c.c(node.toString()).d0();
                        if (!TextUtils.isEmpty(text)) {
                            items.add(0, new LyricLine("", null, text, 0, 0));
                        }
                    }
                }
            }
        }
    }
}

/*
 * Static helpers that fetch web text over a shared OkHttp client, cut a payload out of a
 * JSONP-style reply, wrap fragments in a minimal HTML page and strip markup down to plain text.
 * fetchBody is the only network step: fetchJsonpPayload and parseItems call it synchronously, then
 * slice the reply between the first "(" and the last ")", each with its own comma rule.
 * fetchTextObservable runs fetchJsonpPayload once for each subscription. stripHtml applies the
 * regex constants in a fixed order and decodes entities through buildEntityTable. No state is kept
 * between calls.
 */
package app.html.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dns.OkHttpHelper;
import app.lyric.LyricLine;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

public class HtmlUtils2 {
    /**
     * The first branch, \s*, matches any run of whitespace, so stripHtml deletes every whitespace
     * character, including spaces between words: "a b" becomes "ab".
     */
    public static final String WHITESPACE_REGEX="\\s*|\t|\r|\n";
    /**
     * Matches any "<" up to the next ">"; a "<" with no later ">" is left in place.
     */
    public static final String TAG_REGEX = "<[^>]+>";
    /**
     * Lazy quantifiers end each match at the nearest closing tag, so two script blocks are removed
     * separately and the text between them survives; [\s\S] lets a match span line breaks.
     */
    public static final String SCRIPT_REGEX="<script[^>]*?>[\\s\\S]*?<\\/script>";
    /**
     * Same shape as SCRIPT_REGEX, for style blocks.
     */
    public static final String STYLE_REGEX="<style[^>]*?>[\\s\\S]*?<\\/style>";


    /**
     * Builds a full page: script is inserted raw into the head after the viewport meta tag, and
     * null adds nothing there. Content goes into the body unescaped. The style block caps img and
     * table width at the container width. A null content is appended by StringBuilder as the text
     * "null".
     */
    public static String wrapHtml(String content,String script){
        StringBuilder html = new StringBuilder();
        html.append("<html>\n");
        html.append("    <head>\n");
        html.append("        <meta name=\"viewport\" content=\"width=%f,initial-scale=1.0,maximum-scale=1.0,user-scalable=0\" />\n");
        html.append(script == null ? "" :script);
        html.append("        <style>\n        img {\n            max-width:100%;height:auto;} \n        table {\n            max-width:100%;height:auto;}\n        </style>\n");
        html.append("    </head>\n");
        html.append("    <body>");
        html.append(content);
        html.append("    </body>\n");
        html.append("</html>");
        return html.toString();
    }

    /**
     * 通过url拉取网页文本内容
     * @param url 将要拉取网页的url
     */
    public static String fetchBody(String url){
        // Blocking call on the caller's thread, so on Android it must run off the main thread.
        // Returns the body text only for 2xx replies, and null for any other status or an
        // IOException. A malformed url makes Request.Builder throw, and that exception is not
        // caught here.
        OkHttpClient mHttpClient= OkHttpHelper.getClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        try {
            Response response = mHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                // string() reads the whole body and closes the response, so only the failure
                // branch needs the explicit close.
                return response.body().string();
            } else {
                response.close();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces the same page as wrapHtml(content, null), without a script parameter.
     */
    public static String wrapHtmlBody(String content){
        StringBuilder html = new StringBuilder();
        html.append("<html>\n");
        html.append("    <head>\n");
        html.append("        <meta name=\"viewport\" content=\"width=%f,initial-scale=1.0,maximum-scale=1.0,user-scalable=0\" />\n");
        html.append("        <style>\n        img {\n            max-width:100%;height:auto;} \n        table {\n            max-width:100%;height:auto;}\n        </style>\n");
        html.append("    </head>\n");
        html.append("    <body>");
        html.append(content);
        html.append("    </body>\n");
        html.append("</html>");
        return html.toString();
    }

    /**
     * 通过url拉取JSONP数据并去掉JSON前后的无关信息
     * @param url 将要拉取网页的url
     */
    public static Observable<String> fetchTextObservable(String url){
        // Lazy: each subscription issues a new request on the subscribing thread, since no
        // scheduler is set here. It emits one value and completes. Network failures come back from
        // fetchJsonpPayload as an empty string through onNext, so onError sees only runtime
        // exceptions such as an out-of-range substring.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> observer) {
                try {
                    String html = fetchJsonpPayload(url);
                    observer.onNext(html);
                    observer.onCompleted();
                } catch (Exception e) {
                    observer.onError(e);
                }
            }
        });
    }

    /**
     * JSONP格式返回的JSON数据，去掉JSON前后的无关信息
     * @param url 请求URL
     * @return 返回JSON格式字符串
     */
    public static String fetchJsonpPayload(String url){
        // Starts empty, so a null or empty reply, or one lacking the parentheses, yields "" rather
        // than null.
        String json="";
        String jsonp= fetchBody(url);
        if (!TextUtils.isEmpty(jsonp)){
            int startIndex=jsonp.indexOf("(");
            int endIndex=jsonp.lastIndexOf(")");
            // Without "(" and a later ")" the result stays empty. A "," must stand between them,
            // otherwise substring throws.
            if (startIndex<0 || endIndex<=startIndex){
                return json;
            }
            json=jsonp.substring(startIndex+1,endIndex);
            startIndex=json.indexOf(",");
            // Skips the first comma and the character after it, and drops the last character
            // before the closing parenthesis: inside "(a, bcd)" the text "a, bcd" gives "bc". With
            // no comma, indexOf gives -1 and the cut starts at index 1.
            json=json.substring(startIndex+2,json.length()-1);
        }
        return json;
    }

    /**
     * 通过Url地址来返回解析好的集合
     * @param body 可以是URL地址，也可以是html字符串
     * @return 返回解析出来的集合，或者返回null
     */
    @WorkerThread
    public static List<LyricLine> parseItems(@NonNull String body) {
        // 文本是空
        if (body == null || body.length() == 0){
            // Empty input gives an empty list, while the network branch below gives null on
            // failure, so callers must handle both.
            return new ArrayList<>(0);
        }

        // 文本是网络地址
        if (body.startsWith("http")){
            // Any text starting with "http" is fetched, including "https" addresses. The fetch
            // blocks, hence @WorkerThread.
            String document = HtmlUtils2.fetchBody(body);
            if (!TextUtils.isEmpty(document)){
                int startIndex=document.indexOf("(");
                int endIndex=document.lastIndexOf(")");
                if (startIndex<0 || endIndex<=startIndex){
                    return null;
                }
                String jsonStr=document.substring(startIndex+1,endIndex);
                startIndex=jsonStr.indexOf(",");
                endIndex=jsonStr.length();
                // Unlike fetchJsonpPayload, this keeps the character after the first comma and the
                // last character before ")": "(a, bcd)" gives " bcd". With no comma, startIndex -1
                // lets the whole inner text pass through.
                String jsonpPayload=jsonStr.substring(startIndex+1,endIndex);
                return HtmlParser.parseHtml(jsonpPayload);
            }else {
                return null;
            }
        }

        // 文本直接解析
        return HtmlParser.parseHtml(body);
    }

    /**
     * @return 字符实体对照表
     */
    public static ArrayList<Pair<String, String>> buildEntityTable(){
        // Builds a new list on each call. stripHtml replaces entries one by one in this order, so
        // a later entry sees the output of earlier ones. Only named entities spelled exactly, with
        // a trailing ";", are listed; numeric forms such as "&#60;" are not covered.
        ArrayList<Pair<String, String>> list=new ArrayList<>();
        list.add(new Pair<>("&lt;" , "<"));
        list.add(new Pair<>("&gt;" , ">"));

        // Math and Greek Letters
        list.add(new Pair<>("&Alpha;" , "\u0391"));
        list.add(new Pair<>("&Beta;" , "\u0392"));
        list.add(new Pair<>("&Gamma;" , "\u0393"));
        list.add(new Pair<>("&Delta;" , "\u0394"));
        list.add(new Pair<>("&Epsilon;" , "\u0395"));
        list.add(new Pair<>("&Zeta;" , "\u0396"));
        list.add(new Pair<>("&Eta;" , "\u0397"));
        list.add(new Pair<>("&Theta;" , "\u0398"));
        list.add(new Pair<>("&Iota;" , "\u0399"));
        list.add(new Pair<>("&Kappa;" , "\u039a"));
        list.add(new Pair<>("&Lambda;" , "\u039b"));
        list.add(new Pair<>("&Mu;" , "\u039c"));
        list.add(new Pair<>("&Nu;" , "\u039d"));
        list.add(new Pair<>("&Xi;" , "\u039e"));
        list.add(new Pair<>("&Omicron;" , "\u039f"));
        list.add(new Pair<>("&Pi;" , "\u03a0"));
        list.add(new Pair<>("&Rho;" , "\u03a1"));
        list.add(new Pair<>("&Sigma;" , "\u03a3"));
        list.add(new Pair<>("&Tau;" , "\u03a4"));
        list.add(new Pair<>("&Upsilon;" , "\u03a5"));
        list.add(new Pair<>("&Phi;" , "\u03a6"));
        list.add(new Pair<>("&Chi;" , "\u03a7"));
        list.add(new Pair<>("&Psi;" , "\u03a8"));
        list.add(new Pair<>("&Omega;" , "\u03a9"));
        list.add(new Pair<>("&alpha;" , "\u03b1"));
        list.add(new Pair<>("&beta;" , "\u03b2"));
        list.add(new Pair<>("&gamma;" , "\u03b3"));
        list.add(new Pair<>("&delta;" , "\u03b4"));
        list.add(new Pair<>("&epsilon;" , "\u03b5"));
        list.add(new Pair<>("&zeta;" , "\u03b6"));
        list.add(new Pair<>("&eta;" , "\u03b7"));
        list.add(new Pair<>("&theta;" , "\u03b8"));
        list.add(new Pair<>("&iota;" , "\u03b9"));
        list.add(new Pair<>("&kappa;" , "\u03ba"));
        list.add(new Pair<>("&lambda;" , "\u03bb"));
        list.add(new Pair<>("&mu;" , "\u03bc"));
        list.add(new Pair<>("&nu;" , "\u03bd"));
        list.add(new Pair<>("&xi;" , "\u03be"));
        list.add(new Pair<>("&omicron;" , "\u03bf"));
        list.add(new Pair<>("&pi;" , "\u03c0"));
        list.add(new Pair<>("&rho;" , "\u03c1"));
        list.add(new Pair<>("&sigmaf;" , "\u03c2"));
        list.add(new Pair<>("&sigma;" , "\u03c3"));
        list.add(new Pair<>("&tau;" , "\u03c4"));
        list.add(new Pair<>("&upsilon;" , "\u03c5"));
        list.add(new Pair<>("&phi;" , "\u03c6"));
        list.add(new Pair<>("&chi;" , "\u03c7"));
        list.add(new Pair<>("&psi;" , "\u03c8"));
        list.add(new Pair<>("&omega;" , "\u03c9"));
        list.add(new Pair<>("&thetasym;" , "\u03d1"));
        list.add(new Pair<>("&upsih;" , "\u03d2"));
        list.add(new Pair<>("&piv;" , "\u03d6"));
        list.add(new Pair<>("&bull;" , "\u2022"));

        // Other Punctuation
        list.add(new Pair<>("&hellip;" , "\u2026"));
        list.add(new Pair<>("&prime;" , "\u2032"));
        list.add(new Pair<>("&Prime;" , "\u2033"));
        list.add(new Pair<>("&oline;" , "\u203e"));
        list.add(new Pair<>("&frasl;" , "\u2044"));

        // Letterlike Symbols
        list.add(new Pair<>("&weierp;" , "\u2118"));
        list.add(new Pair<>("&image;" , "\u2111"));
        list.add(new Pair<>("&real;" , "\u211c"));
        list.add(new Pair<>("&trade;" , "\u2122"));
        list.add(new Pair<>("&alefsym;" , "\u2135"));

        // Arrows
        list.add(new Pair<>("&larr;" , "\u2190"));
        list.add(new Pair<>("&uarr;" , "\u2191"));
        list.add(new Pair<>("&rarr;" , "\u2192"));
        list.add(new Pair<>("&darr;" , "\u2193"));
        list.add(new Pair<>("&harr;" , "\u2194"));
        list.add(new Pair<>("&crarr;" , "\u21b5"));
        list.add(new Pair<>("&lArr;" , "\u21d0"));
        list.add(new Pair<>("&uArr;" , "\u21d1"));
        list.add(new Pair<>("&rArr;" , "\u21d2"));
        list.add(new Pair<>("&dArr;" , "\u21d3"));
        list.add(new Pair<>("&hArr;" , "\u21d4"));

        // Mathematical Operators
        list.add(new Pair<>("&forall;" , "\u2200"));
        list.add(new Pair<>("&part;" , "\u2202"));
        list.add(new Pair<>("&exist;" , "\u2203"));
        list.add(new Pair<>("&empty;" , "\u2205"));
        list.add(new Pair<>("&nabla;" , "\u2207"));
        list.add(new Pair<>("&isin;" , "\u2208"));
        list.add(new Pair<>("&notin;" , "\u2209"));
        list.add(new Pair<>("&ni;" , "\u220b"));
        list.add(new Pair<>("&prod;" , "\u220f"));
        list.add(new Pair<>("&sum;" , "\u2211"));
        list.add(new Pair<>("&minus;" , "\u2212"));
        list.add(new Pair<>("&lowast;" , "\u2217"));
        list.add(new Pair<>("&radic;" , "\u221a"));
        list.add(new Pair<>("&prop;" , "\u221d"));
        list.add(new Pair<>("&infin;" , "\u221e"));
        list.add(new Pair<>("&ang;" , "\u2220"));
        list.add(new Pair<>("&and;" , "\u2227"));
        list.add(new Pair<>("&or;" , "\u2228"));
        list.add(new Pair<>("&cap;" , "\u2229"));
        list.add(new Pair<>("&cup;" , "\u222a"));
        list.add(new Pair<>("&int;" , "\u222b"));
        list.add(new Pair<>("&there4;" , "\u2234"));
        list.add(new Pair<>("&sim;" , "\u223c"));
        list.add(new Pair<>("&cong;" , "\u2245"));
        list.add(new Pair<>("&asymp;" , "\u2248"));
        list.add(new Pair<>("&ne;" , "\u2260"));
        list.add(new Pair<>("&equiv;" , "\u2261"));
        list.add(new Pair<>("&le;" , "\u2264"));
        list.add(new Pair<>("&ge;" , "\u2265"));
        list.add(new Pair<>("&sub;" , "\u2282"));
        list.add(new Pair<>("&sup;" , "\u2283"));
        list.add(new Pair<>("&nsub;" , "\u2284"));
        list.add(new Pair<>("&sube;" , "\u2286"));
        list.add(new Pair<>("&supe;" , "\u2287"));
        list.add(new Pair<>("&oplus;" , "\u2295"));
        // Mapped to the ASCII hyphen.
        list.add(new Pair<>("&mdash;" , "-"));
        list.add(new Pair<>("&otimes;" , "\u2297"));
        list.add(new Pair<>("&times;" , "\u00d7"));
        list.add(new Pair<>("&divide;" , "\u00f7"));
        list.add(new Pair<>("&perp;" , "\u22a5"));
        list.add(new Pair<>("&sdot;" , "\u22c5"));

        // Miscellaneous Symbols
        list.add(new Pair<>("&lceil;" , "\u2308"));
        list.add(new Pair<>("&rceil;" , "\u2309"));
        list.add(new Pair<>("&lfloor;" , "\u230a"));
        list.add(new Pair<>("&rfloor;" , "\u230b"));
        list.add(new Pair<>("&loz;" , "\u25ca"));
        list.add(new Pair<>("&spades;" , "\u2660"));
        list.add(new Pair<>("&clubs;" , "\u2663"));
        list.add(new Pair<>("&hearts;" , "\u2665"));
        list.add(new Pair<>("&diams;" , "\u2666"));

        // HTML 4.01 Unicode Characters
        list.add(new Pair<>("&nbsp;" , ""));
        list.add(new Pair<>("&iexcl;" , "\u00a1"));
        list.add(new Pair<>("&cent;" , "\u00a2"));
        list.add(new Pair<>("&pound;" , "\u00a3"));
        list.add(new Pair<>("&curren;" , "\u00a4"));
        list.add(new Pair<>("&yen;" , "\u00a5"));
        list.add(new Pair<>("&brvbar;" , "\u00a6"));
        list.add(new Pair<>("&sect;" , "\u00a7"));
        list.add(new Pair<>("&uml;" , "\u00a8"));
        list.add(new Pair<>("&copy;" , "\u00a9"));
        list.add(new Pair<>("&ordf;" , "\u00aa"));
        list.add(new Pair<>("&laquo;" , "\u00ab"));
        list.add(new Pair<>("&not;" , "\u00ac"));
        list.add(new Pair<>("&shy;" , ""));
        list.add(new Pair<>("&reg;" , "\u00ae"));
        list.add(new Pair<>("&macr;" , "\u00af"));
        list.add(new Pair<>("&deg;" , "\u00b0"));
        list.add(new Pair<>("&plusmn;" , "\u00b1"));
        list.add(new Pair<>("&sup2;" , "\u00b2"));
        list.add(new Pair<>("&sup3;" , "\u00b3"));
        list.add(new Pair<>("&acute;" , "\u00b4"));
        list.add(new Pair<>("&micro;" , "\u00b5"));

        // C0 Controls and Basic Latin
        list.add(new Pair<>("&quot;" , "\""));

        list.add(new Pair<>("&ldquo;" , "\u201c"));
        list.add(new Pair<>("&rdquo;" , "\u201d"));
        list.add(new Pair<>("&middot;" , "\u00b7"));
        list.add(new Pair<>("&igrave;" , "\u00ec"));
        // Decoded last, so text produced here is not decoded again: "&amp;lt;" ends up as "&lt;".
        list.add(new Pair<>("&amp;" , "&"));
        return list;
    }

    /**
     * 移除字符串中HTML与空白字符的正则表达式
     * @param htmlStr 含有HTML的文本
     * @return 去除HTML的文本
     */
    public static String stripHtml(String htmlStr) {
        String html=htmlStr;
        // Null is returned as is; an empty string runs through every step and comes back empty.
        if (html == null){
            return html;
        }

        // 去掉scrip内的JS脚本
        Pattern pScript = Pattern.compile(SCRIPT_REGEX, Pattern.CASE_INSENSITIVE);
        // Scripts and styles are removed before generic tags so their code goes with them; if tags
        // were stripped first, the code between them would remain as text.
        Matcher mScript = pScript.matcher(html);
        html = mScript.replaceAll("");

        // 去掉styles内的样式
        Pattern pStyle = Pattern.compile(STYLE_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher mStyle = pStyle.matcher(html);
        html = mStyle.replaceAll("");

        // 去掉标签
        Pattern p = Pattern.compile(TAG_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        html = m.replaceAll("");

        // Entities are decoded after tags are stripped, so "&lt;b&gt;" turns into "<b>" and is
        // kept as text.
        ArrayList<Pair<String, String>> list=buildEntityTable();
        for (int i=0;i<list.size();i++){
            // String.replace swaps every literal occurrence without regex. Each entry makes a full
            // pass, so the cost grows with table size times text length.
            html=html.replace(list.get(i).first,list.get(i).second);
        }


        // 返回文本字符串
        // 去掉空白字符
        p = Pattern.compile(WHITESPACE_REGEX, Pattern.CASE_INSENSITIVE);
        m = p.matcher(html);
        html = m.replaceAll("");
        html = html.trim();
        return html;
    }
}

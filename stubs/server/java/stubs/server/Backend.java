package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import stubs.server.Server.ApiError;
import stubs.server.Server.Part;
import stubs.server.Server.Raw;
import stubs.server.Server.Req;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The in-memory state and one handler per endpoint (or group). Handlers return the envelope's data;
 * failures are thrown as ApiError and wrapped by Server. Callers hold the instance's lock.
 *
 * objType codes used by actions and comments (the app's): 1 article, 2 video article, 5 question, 6 answer, 4 material, 7 comment.
 * orderByList codes: 1 time, 2 heat, 3 likes, 4 comments, 5 views; isAsc=1 ascending, else descending.
 */
final class Backend {
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int SITE = 1, SCH = 94;
    /** Collects a stream newest-first (stored lists are in insertion order). */
    private static final java.util.stream.Collector<JsonObject, ?, List<JsonObject>> REV =
            Collectors.collectingAndThen(Collectors.toList(), l -> { Collections.reverse(l); return l; });

    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final List<JsonObject> categories, channels, banners, articles, questions, answers, comments,
            labels, materials, lives, assistants, apps, sysMsgs, wxUsers;
    private final List<JsonObject> follows, messages, collects = new ArrayList<>(), feedbacks = new ArrayList<>();
    private final Map<Long, List<Integer>> userCategories = new HashMap<>(), userChannels = new HashMap<>();
    private final Set<String> agrees = new HashSet<>(), reads = new HashSet<>(), subscriptions = new HashSet<>(),
            usedWxCodes = new HashSet<>();
    private final Map<String, Part> uploads = new LinkedHashMap<>();
    private final Map<String, JsonObject> wxTokens = new HashMap<>();
    private final long bootMillis = System.currentTimeMillis();
    private long nextId = 10_000;
    final Accounts accounts;

    Backend(JsonObject seed) {
        for (JsonObject u : list(seed, "users")) {
            users.put(u.get("uid").getAsLong(), u);
            if (u.has("token")) tokens.put(u.get("token").getAsString(), u.get("uid").getAsLong());
        }
        categories = list(seed, "categories"); channels = list(seed, "channels"); banners = list(seed, "banners");
        articles = list(seed, "articles"); questions = list(seed, "questions"); answers = list(seed, "answers");
        comments = list(seed, "comments"); labels = list(seed, "labels"); materials = list(seed, "materials");
        lives = list(seed, "liveLessons"); assistants = list(seed, "assistants"); apps = list(seed, "relatedApps");
        sysMsgs = list(seed, "systemMessages"); follows = list(seed, "follows");
        messages = list(seed, "messages");
        wxUsers = seed.has("wechat") ? list(seed.getAsJsonObject("wechat"), "users") : new ArrayList<>();
        idMap(seed, "userCategories", userCategories);
        idMap(seed, "userChannels", userChannels);
        accounts = new Accounts(seed, users, tokens, wxUsers);
    }

    // ---- login -----------------------------------------------------------------------------------

    /** The user of a passport the server issued (seeded or given at a login), else null (not logged in). */
    Long login(String token) {
        return token == null ? null : tokens.get(token);
    }

    // ---- CMS: categories, banners, channels ------------------------------------------------------

    Object test(Req r) { return obj("param", r.optInt("param", 0)); }

    Object categoryList(Req r) { r.mustInt("siteId"); return out(categories, this::category); }

    Object userCategories(Req r) {
        r.mustInt("siteId");
        return userCategories.getOrDefault(r.uid(), List.of()).stream().map(id -> category(byId(categories, id, "分类")))
                .collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    Object updateUserCategories(Req r) {
        r.mustInt("siteId");
        r.must("categoryIds");
        List<Integer> ids = r.ints("categoryIds");
        ids.forEach(id -> byId(categories, id, "分类"));
        userCategories.put(r.uid(), new ArrayList<>(new LinkedHashSet<>(ids)));
        return true;
    }

    private JsonObject category(JsonObject c) { return c.deepCopy(); }

    Object banners(Req r) {
        int loc = r.optInt("locationId", 1), count = r.optInt("count", 6);
        return banners.stream().filter(b -> b.get("locationId").getAsInt() == loc)
                .sorted(Comparator.comparingInt(b -> b.get("sortNum").getAsInt())).limit(Math.max(count, 0))
                .map(b -> { JsonObject o = b.deepCopy();
                    put(o, "clientType", r.optInt("clientType", 5), "siteId", SITE, "schId", SCH, "createBy", 1001,
                            "moduleId", 1, "moduleCode", "banner", "status", 1); return o; })
                .collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    /** channels/list filters by moduleId (default 60, the material module); list-material keeps channels with materials of backTypes. */
    Object channels(Req r, boolean materialOnly) {
        Long parent = r.optLong("parentId");
        int module = r.optInt("moduleId", 60), count = r.optInt("count", Integer.MAX_VALUE);
        List<String> types = materialOnly ? backTypes(r) : List.of();
        return channels.stream()
                .filter(c -> c.get("moduleId").getAsInt() == (materialOnly ? 60 : module))
                .filter(c -> parent == null || c.get("parentId").getAsLong() == parent)
                .filter(c -> !materialOnly || c.get("levelNum").getAsInt() == 1 || materials.stream().anyMatch(m ->
                        inCsv(m, "channelIds", List.of(c.get("id").getAsInt())) && suffixOk(m, types)))
                .limit(count).map(this::channel).collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    /** The user's channels of a module (all of the module when none were saved; empty for a module without channels). */
    Object userChannels(Req r) {
        int module = r.mustInt("moduleId");
        r.mustInt("siteId");
        List<JsonObject> all = channels.stream().filter(c -> c.get("moduleId").getAsInt() == module).toList();
        List<Integer> mine = r.uid == null ? null : userChannels.get(r.uid);
        List<JsonObject> chosen = mine == null ? all : mine.stream().map(id -> byId(channels, id, "频道"))
                .filter(c -> c.get("moduleId").getAsInt() == module).toList();
        return out(chosen.isEmpty() && mine != null ? all : chosen, this::channel);
    }

    Object updateUserChannels(Req r) {
        r.must("channelIds");
        List<Integer> ids = r.ints("channelIds");
        ids.forEach(id -> byId(channels, id, "频道"));
        userChannels.put(r.uid(), new ArrayList<>(new LinkedHashSet<>(ids)));
        return true;
    }

    private JsonObject channel(JsonObject c) {
        JsonObject o = c.deepCopy();
        put(o, "clientType", 5, "schId", SCH, "siteId", SITE, "showFlag", 1, "status", 1);
        return o;
    }

    // ---- CMS: articles -----------------------------------------------------------------------------

    Object findFlash(Req r) {
        int count = r.mustInt("count");
        return articleQuery(r, "intentExamIds", null).stream().limit(count).map(a -> flash(a, r.uid))
                .collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    Object relatedArticles(Req r) {
        int count = r.optInt("count", 5);
        List<Integer> exist = r.ints("existIds"), chans = r.ints("relatedChannelIds"), exams = r.ints("relatedExamIds");
        exams.addAll(r.ints("intentExamIds"));
        Integer type = r.optLong("type") == null ? null : r.optInt("type", 0);
        return sorted(articles.stream().filter(a -> !exist.contains(a.get("id").getAsInt()))
                .filter(a -> type == null || type == 0 || a.get("type").getAsInt() == type)
                .filter(a -> chans.isEmpty() || inCsv(a, "channelIds", chans))
                .filter(a -> exams.isEmpty() || inExams(a, exams)).toList(), r)
                .stream().limit(count).map(a -> article(a, r.uid)).collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    Object channelRecommend(Req r) {
        int ch = r.optInt("channelId", -1);
        List<Integer> exist = r.ints("existArtIds");
        List<JsonObject> l = articleQuery(r, "intentExamIds", null).stream()
                .filter(a -> ch == -1 || inCsv(a, "channelIds", List.of(ch)))
                .filter(a -> !exist.contains(a.get("id").getAsInt())).toList();
        return page(r, l, a -> article(a, r.uid));
    }

    Object channelHot(Req r) {
        int ch = r.optInt("channelId", -1);
        List<JsonObject> l = articleQuery(r, "intentExamIds", 2).stream()
                .filter(a -> ch == -1 || inCsv(a, "channelIds", List.of(ch))).toList();
        return page(r, l, a -> article(a, r.uid));
    }

    Object articleDetail(Req r) { return article(byId(articles, r.mustLong("id"), "文章"), r.uid); }

    Object publishedArticles(Req r) {
        long uid = r.mustLong("uid");
        user(uid);
        List<JsonObject> l = sorted(articles.stream().filter(a -> a.get("authorUid").getAsLong() == uid).toList(), r);
        return recordsTotal(r, l, a -> { JsonObject o = article(a, r.uid); o.getAsJsonObject("statData").entrySet()
                .forEach(e -> o.add(e.getKey(), e.getValue())); return o; });
    }

    /** Filters shared by the article lists: intent exams, articleType (0 = all), recentDays. */
    private List<JsonObject> articleQuery(Req r, String examKey, Integer defaultOrder) {
        List<Integer> exams = r.ints(examKey);
        int type = r.optInt("articleType", 0);
        Long days = r.optLong("recentDays");
        long newest = articles.stream().mapToLong(this::time).max().orElse(0);
        List<JsonObject> l = articles.stream().filter(a -> exams.isEmpty() || inExams(a, exams))
                .filter(a -> type == 0 || a.get("type").getAsInt() == type)
                .filter(a -> days == null || time(a) >= newest - days * 86_400_000L).toList();
        return sorted(l, r, defaultOrder);
    }

    private JsonObject flash(JsonObject a, Long viewer) {
        JsonObject o = article(a, viewer);
        o.addProperty("coverImageUrl", a.get("imgUrl").getAsString());
        return o;
    }

    private JsonObject article(JsonObject a, Long viewer) {
        JsonObject o = a.deepCopy();
        long id = a.get("id").getAsLong();
        o.remove("authorUid");
        put(o, "createDate", a.get("publishTime").getAsString(), "publishStatus", 1, "oriStatus", 1,
                "shareUrlH5", "https://h5.example/article/" + id, "shareUrlWeb", "https://www.example/article/" + id,
                "isCollect", collected(viewer, 1, id) ? 1 : 0, "isAgree", agreed(viewer, 1, id) ? 1 : 0);
        if (!o.has("videoId")) o.addProperty("videoId", 0);
        if (!o.has("videoDataList")) o.add("videoDataList", new JsonArray());
        o.add("channelDetailList", channelDetails(a));
        o.add("author", author(a.get("authorUid").getAsLong(), viewer));
        return o;
    }

    // ---- CMS: questions and answers ------------------------------------------------------------

    Object relatedQuestions(Req r) {
        int count = r.optLong("count") == null ? 5 : r.optInt("count", 5);
        List<Integer> exist = r.ints("existIds"), chans = r.ints("relatedChannelIds"), exams = r.ints("relatedExamIds");
        return sorted(questions.stream().filter(q -> !exist.contains(q.get("id").getAsInt()))
                .filter(q -> chans.isEmpty() || inCsv(q, "channelIds", chans))
                .filter(q -> exams.isEmpty() || inExams(q, exams)).toList(), r)
                .stream().limit(count).map(q -> question(q, r.uid, null)).collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    Object questionDetail(Req r) { return question(byId(questions, r.mustLong("id"), "问题"), r.uid, null); }

    Object questionsByChannel(Req r) {
        Long ch = r.optLong("channelId");
        List<Integer> exams = r.ints("intentExamIds");
        List<JsonObject> l = sorted(questions.stream().filter(q -> ch == null || ch == -1 || inCsv(q, "channelIds", List.of(ch.intValue())))
                .filter(q -> exams.isEmpty() || inExams(q, exams)).toList(), r);
        return page(r, l, q -> question(q, r.uid, null));
    }

    Object flashQuestions(Req r) {
        List<Integer> exist = r.ints("existIds"), chans = r.ints("relatedChannelIds"), exams = r.ints("relatedExamIds");
        Long days = r.optLong("recentDays");
        long newest = questions.stream().mapToLong(this::time).max().orElse(0);
        List<JsonObject> l = sorted(questions.stream().filter(q -> !exist.contains(q.get("id").getAsInt()))
                .filter(q -> chans.isEmpty() || inCsv(q, "channelIds", chans))
                .filter(q -> exams.isEmpty() || inExams(q, exams))
                .filter(q -> days == null || time(q) >= newest - days * 86_400_000L).toList(), r);
        return recordsTotal(r, l, q -> question(q, r.uid, null));
    }

    /** One record per answer, shaped as the question carrying that single answer, with the answer's content and author at the top. */
    Object answersOfQuestion(Req r) {
        Long qid = r.optLong("questionId");
        if (qid != null) byId(questions, qid, "问题");
        List<JsonObject> l = answers.stream().filter(a -> qid == null || a.get("questionId").getAsLong() == qid)
                .sorted(answerOrder(r)).toList();
        return recordsTotal(r, l, a -> {
            JsonObject o = question(byId(questions, a.get("questionId").getAsLong(), "问题"), r.uid, a), ans = answer(a, r.uid);
            // the app's answer rows (QaAuthorViewHolder) read the record's own content and author as the answer's
            o.add("content", ans.get("content"));
            o.add("author", ans.get("author"));
            return o;
        });
    }

    Object publishedAnswers(Req r) {
        long uid = r.mustLong("ownerId");
        user(uid);
        List<JsonObject> l = answers.stream().filter(a -> a.get("authorUid").getAsLong() == uid).sorted(answerOrder(r)).toList();
        return recordsTotal(r, l, a -> question(byId(questions, a.get("questionId").getAsLong(), "问题"), r.uid, a));
    }

    private Comparator<JsonObject> answerOrder(Req r) {
        Comparator<JsonObject> c = Comparator.comparingLong(a -> a.get("createDate").getAsLong());
        return r.optInt("isAsc", 0) == 1 ? c : c.reversed();
    }

    private JsonObject question(JsonObject q, Long viewer, JsonObject onlyAnswer) {
        JsonObject o = q.deepCopy();
        long id = q.get("id").getAsLong();
        o.remove("authorUid");
        put(o, "publishStatus", 1, "topStatus", 0, "weight", 0, "imgUrl", "", "shareUrlH5", "https://h5.example/question/" + id,
                "isCollect", collected(viewer, 5, id) ? 1 : 0, "isAgree", agreed(viewer, 5, id) ? 1 : 0);
        o.add("channelDetailList", channelDetails(q));
        o.add("author", author(q.get("authorUid").getAsLong(), viewer));
        List<JsonObject> as = onlyAnswer != null ? List.of(onlyAnswer) : answers.stream()
                .filter(a -> a.get("questionId").getAsLong() == id)
                .sorted(Comparator.comparingInt((JsonObject a) -> -a.get("isHighQuality").getAsInt())
                        .thenComparingLong(a -> a.get("createDate").getAsLong())).toList();
        o.add("answers", out(as, a -> answer(a, viewer)));
        return o;
    }

    private JsonObject answer(JsonObject a, Long viewer) {
        JsonObject o = a.deepCopy();
        o.remove("authorUid");
        put(o, "publishStatus", 1, "updateDate", a.get("createDate").getAsLong());
        o.add("author", author(a.get("authorUid").getAsLong(), viewer));
        return o;
    }

    // ---- CMS: comments -----------------------------------------------------------------------------

    /** objType is the resource's type (the article's type 1 or 2, 5 for a question): question comments apart from article ones. */
    Object parentComments(Req r) {
        long articleId = r.mustLong("articleId");
        boolean question = r.optInt("objType", 1) == 5;
        List<JsonObject> l = comments.stream().filter(c -> c.get("articleId").getAsLong() == articleId && !c.has("rootId"))
                .filter(c -> (c.get("objType").getAsInt() == 5) == question)
                .sorted(Comparator.comparing((JsonObject c) -> c.get("publishDate").getAsString()).reversed()).toList();
        return page(r, l, c -> comment(c, r.uid, true));
    }

    Object childComments(Req r) {
        long root = r.mustLong("commentId");
        byId(comments, root, "评论");
        List<JsonObject> l = children(root);
        return page(r, l, c -> comment(c, r.uid, false));
    }

    Object addComment(Req r) {
        long articleId = r.mustLong("articleId");
        int objType = r.mustInt("objType");
        String content = r.must("content").trim();
        if (content.length() > 500) throw new ApiError(400, "评论内容过长");
        JsonObject target = resource(objType == 0 ? 1 : objType, articleId);
        JsonObject c = obj("id", nextId++, "articleId", articleId, "objType", objType, "publishUid", r.uid(), "content", content,
                "publishDate", String.valueOf(System.currentTimeMillis()), "agreeCount", 0);
        comments.add(c);
        bump(target, "commentCount", 1);
        notifyOwner(owner(target), r.uid(), "commentResourceData", obj("commentId", c.get("id").getAsLong(), "objId", articleId,
                "objType", objType, "status", 0, "title", title(target)));
        return comment(c, r.uid, true);
    }

    Object replyComment(Req r) {
        JsonObject to = byId(comments, r.mustLong("commentReplyId"), "评论");
        String content = r.must("content").trim();
        long root = to.has("rootId") ? to.get("rootId").getAsLong() : to.get("id").getAsLong();
        JsonObject c = obj("id", nextId++, "articleId", to.get("articleId").getAsLong(), "objType", to.get("objType").getAsInt(),
                "publishUid", r.uid(), "content", content, "publishDate", String.valueOf(System.currentTimeMillis()), "agreeCount", 0, "rootId", root,
                "commentId", to.get("id").getAsLong());
        comments.add(c);
        try { bump(resource(Math.max(1, to.get("objType").getAsInt()), to.get("articleId").getAsLong()), "commentCount", 1); }
        catch (ApiError ignored) { }
        notifyOwner(to.get("publishUid").getAsLong(), r.uid(), "commentReplyData", obj("commentId", to.get("id").getAsLong(),
                "commentReply", content, "commentReplyId", c.get("id").getAsLong(), "objId", to.get("articleId").getAsLong(),
                "objType", to.get("objType").getAsInt(), "status", 0));
        return comment(c, r.uid, false);
    }

    private List<JsonObject> children(long root) {
        return comments.stream().filter(c -> c.has("rootId") && c.get("rootId").getAsLong() == root)
                .sorted(Comparator.comparing((JsonObject c) -> c.get("publishDate").getAsString())).toList();
    }

    private JsonObject comment(JsonObject c, Long viewer, boolean withChildren) {
        long id = c.get("id").getAsLong(), pub = c.get("publishUid").getAsLong();
        JsonObject o = obj("id", id, "articleId", c.get("articleId").getAsLong(), "content", c.get("content").getAsString(),
                "publishDate", c.get("publishDate").getAsString(), "publishUid", pub, "agreeCount", c.get("agreeCount").getAsInt(),
                "agreeStatus", agreed(viewer, 7, id), "commentReplyId", id, "status", 0, "srcAppId", 0);
        o.add("userAccount", author(pub, viewer));
        if (c.has("commentId")) {
            JsonObject to = byId(comments, c.get("commentId").getAsLong(), "评论");
            put(o, "commentId", to.get("id").getAsLong(), "replyUid", to.get("publishUid").getAsLong(),
                    "replyContent", to.get("content").getAsString());
        } else put(o, "commentId", 0, "replyUid", 0);
        List<JsonObject> kids = c.has("rootId") ? List.of() : children(id);
        o.addProperty("replyCount", kids.size());
        o.add("childCommentList", withChildren ? out(kids.stream().limit(3).toList(), k -> comment(k, viewer, false)) : new JsonArray());
        return o;
    }

    // ---- CMS: user actions -------------------------------------------------------------------------

    /** agree / collect toggle by agreeStatus / collectStatus (1 on, 0 off); look / forward / download count. */
    Object action(Req r, String kind) {
        long uid = r.uid();
        int objType = r.mustInt("objType");
        long objId = r.mustLong("objId");
        r.mustInt("siteId");
        JsonObject target = resource(objType, objId);
        String key = uid + ":" + objType + ":" + objId;
        switch (kind) {
            case "agree" -> {
                boolean on = r.mustInt("agreeStatus") == 1;
                if (on ? agrees.add(key) : agrees.remove(key)) {
                    bump(target, "agreeCount", on ? 1 : -1);
                    if (on) notifyOwner(owner(target), uid, objType == 7 ? "agreeCommentData" : "agreeResourceData", objType == 7
                            ? obj("comment", target.get("content").getAsString(), "objId", objId, "objType", 7,
                                  "resourceId", target.get("articleId").getAsLong(), "resourceType", target.get("objType").getAsInt(), "status", 0)
                            : obj("objId", objId, "objType", objType, "status", 0, "title", title(target)));
                }
            }
            case "collect" -> {
                if (objType == 7) throw new ApiError(400, "评论不支持收藏");
                boolean on = r.mustInt("collectStatus") == 1;
                Optional<JsonObject> had = collects.stream().filter(c -> c.get("key").getAsString().equals(key)).findFirst();
                if (on && had.isEmpty()) {
                    collects.add(obj("key", key, "id", nextId++, "uid", uid, "objType", objType, "objId", objId, "createDate", now()));
                    bump(target, "collectCount", 1);
                    notifyOwner(owner(target), uid, "collectResourceData", obj("objId", objId, "objType", objType, "status", 0, "title", title(target)));
                } else if (!on && had.isPresent()) {
                    collects.remove(had.get());
                    bump(target, "collectCount", -1);
                }
            }
            case "look" -> { bump(target, "lookCount", 1); bump(target, "heatNum", 1); }
            case "forward" -> { bump(target, "forwardCount", 1); bump(target, "heatNum", 5); }
            case "download" -> {
                if (objType != 4) throw new ApiError(400, "该资源不支持下载");
                bump(target, "downloadCount", 1); bump(target, "heatNum", 2);
            }
            default -> throw new IllegalStateException(kind);
        }
        return null;
    }

    /** objType -1 lists every collected article and material; 1 articles only; 4 materials only. */
    Object collectedArticles(Req r) {
        int objType = r.mustInt("objType");
        r.mustInt("pageIndex"); r.mustInt("pageSize"); r.mustInt("siteId");
        long uid = r.uid();
        List<JsonObject> l = collects.stream().filter(c -> c.get("uid").getAsLong() == uid)
                .filter(c -> objType == -1 ? c.get("objType").getAsInt() != 5 && c.get("objType").getAsInt() != 6
                        : c.get("objType").getAsInt() == objType).collect(REV);
        JsonObject page = page(r, l, c -> {
            int t = c.get("objType").getAsInt();
            JsonObject res = resource(t, c.get("objId").getAsLong());
            JsonObject o = obj("id", c.get("id").getAsLong(), "uid", uid, "siteId", SITE, "objId", c.get("objId").getAsLong(),
                    "objType", t, "objTitle", title(res), "createDate", c.get("createDate").getAsString(),
                    "updateDate", c.get("createDate").getAsString(),
                    "objCoverImageUrl", res.has("imgUrl") ? res.get("imgUrl").getAsString() : "");
            o.add("resourceArticleDTO", t == 1 ? article(res, uid) : null);
            return o;
        });
        // CollectResourceInfo declares Kotlin "isX" booleans, whose Gson keys keep the "is" prefix
        put(page, "isHitCount", false, "isSearchCount", true, "isOptimizeCountSql", true);
        return page;
    }

    Object collectedQuestions(Req r) {
        r.mustInt("pageIndex");
        long uid = r.uid();
        List<JsonObject> l = collects.stream().filter(c -> c.get("uid").getAsLong() == uid && c.get("objType").getAsInt() == 5)
                .collect(REV);
        return page(r, l, c -> question(byId(questions, c.get("objId").getAsLong(), "问题"), uid, null));
    }

    /** actionType 1 follows objUid; any other value unfollows. */
    Object follow(Req r) {
        long me = r.uid(), target = r.mustLong("objUid");
        user(target);
        if (me == target) throw new ApiError(400, "不能关注自己");
        boolean on = r.optInt("actionType", 1) == 1;
        Optional<JsonObject> had = follows.stream().filter(f -> f.get("fanUid").getAsLong() == me && f.get("objUid").getAsLong() == target).findFirst();
        if (on && had.isEmpty()) {
            follows.add(obj("fanUid", me, "objUid", target, "date", now()));
            notifyOwner(target, me, "focusData", obj("fansDate", System.currentTimeMillis(), "status", 0));
        } else if (!on) had.ifPresent(follows::remove);
        return new JsonObject();
    }

    Object fanList(Req r, boolean following) {
        long uid = r.mustLong("objUid");
        user(uid);
        List<JsonObject> l = follows.stream().filter(f -> f.get(following ? "fanUid" : "objUid").getAsLong() == uid).collect(REV);
        return page(r, l, f -> {
            long other = f.get(following ? "objUid" : "fanUid").getAsLong();
            JsonObject u = user(other), o = obj("id", other, "uid", other, "nickName", str(u, "nickName"), "uname", str(u, "uname"),
                    "faceUrl", str(u, "faceUrl"), "intro", str(u, "intro"), "vipStatus", u.get("vipStatus").getAsInt(),
                    "followCountTotal", followCount(other, true), "fansCountTotal", followCount(other, false),
                    "fansDate", millis(f.get("date").getAsString()),
                    "eachFollow", r.uid == null ? 0 : follows(r.uid, other) ? (follows(other, r.uid) ? 1 : 2) : (follows(other, r.uid) ? 3 : 0));
            o.addProperty("isFansed", r.uid != null && follows(r.uid, other) ? 1 : 0);
            return o;
        });
    }

    // ---- CMS: messages. Lists by the app's type codes: 1 system, 2 followed authors' new content, 3 interactive.
    // A record's msgType is its kind within the list (interactive: 1 follow, 2 comment, 3 reply, 4 like,
    // 5 comment like, 6 collect; followed: 1 article, 2 video, 3 answer; system: 1 pushed notice).

    Object interactiveMessages(Req r) {
        r.mustInt("pageIndex");
        long uid = r.uid();
        return page(r, timeOrdered(r, messages.stream().filter(m -> m.get("toUid").getAsLong() == uid).toList()), m -> {
            JsonObject o = m.deepCopy();
            o.remove("toUid");
            o.add("fromUser", author(m.get("fromUid").getAsLong(), uid));
            o.addProperty("readStatus", reads.contains(uid + ":3:" + m.get("msgId").getAsLong()) ? 1 : 0);
            return o;
        });
    }

    Object focusMessages(Req r) { r.mustInt("pageIndex"); return page(r, timeOrdered(r, focusFeed(r.uid())), m -> m); }

    Object systemMessages(Req r) { r.mustInt("pageIndex"); return page(r, timeOrdered(r, systemFeed(r.uid())), m -> m); }

    Object unread(Req r) {
        long uid = r.uid();
        List<Integer> types = r.params.containsKey("msgTypeList") ? r.ints("msgTypeList") : List.of(1, 2, 3);
        JsonObject o = new JsonObject();
        int total = 0;
        for (int t = 1; t <= 3; t++) {
            int n = types.contains(t) ? (int) feed(uid, t).stream().filter(m -> m.get("readStatus").getAsInt() == 0).count() : 0;
            o.addProperty(new String[]{"", "systemCount", "focusCount", "useractionCount"}[t], n);
            total += n;
        }
        o.addProperty("total", total);
        return o;
    }

    Object markAllRead(Req r) {
        long uid = r.uid();
        for (int t : r.params.containsKey("msgTypeList") ? r.ints("msgTypeList") : List.of(1, 2, 3))
            feed(uid, t).forEach(m -> reads.add(uid + ":" + t + ":" + m.get("msgId").getAsLong()));
        return true;
    }

    Object markRead(Req r) {
        long uid = r.uid(), msgId = r.mustLong("msgId");
        int type = r.mustInt("msgType");
        if (type < 1 || type > 3) throw new ApiError(400, "msgType 无效");
        if (feed(uid, type).stream().noneMatch(m -> m.get("msgId").getAsLong() == msgId)) throw new ApiError(404, "消息不存在");
        reads.add(uid + ":" + type + ":" + msgId);
        return true;
    }

    // ---- message center service (/v1/umsgcenter): the same messages, lists and reads ----------------

    /** msgtype's list newest first, below lmsgid when given, at most rows. */
    Object umsgList(Req r) {
        long uid = r.uid(), below = r.optLong("lmsgid") == null ? Long.MAX_VALUE : r.optLong("lmsgid");
        int type = r.mustInt("msgtype");
        if (type < 1 || type > 3) throw new ApiError(400, "msgtype 无效");
        return feed(uid, type).stream().filter(m -> m.get("msgId").getAsLong() < below)
                .sorted(Comparator.comparingLong((JsonObject m) -> m.get("createDate").getAsLong()).reversed())
                .limit(r.optInt("rows", 20)).toList();
    }

    /** Unread counts of the types in mtypelist (all three when empty), by type, and their total. */
    Object umsgUnread(Req r) {
        long uid = r.uid();
        List<Integer> types = r.ints("mtypelist").isEmpty() ? List.of(1, 2, 3) : r.ints("mtypelist");
        JsonObject o = new JsonObject();
        int total = 0;
        for (int t : types) {
            int n = t < 1 || t > 3 ? 0 : (int) feed(uid, t).stream().filter(m -> m.get("readStatus").getAsInt() == 0).count();
            o.addProperty(String.valueOf(t), n);
            total += n;
        }
        o.addProperty("total", total);
        return o;
    }

    /** The message msgid, read from then on. */
    Object umsgBody(Req r) {
        long uid = r.uid(), msgId = r.mustLong("msgid");
        for (int t = 1; t <= 3; t++) for (JsonObject m : feed(uid, t)) if (m.get("msgId").getAsLong() == msgId) {
            reads.add(uid + ":" + t + ":" + msgId);
            m.addProperty("readStatus", 1);
            return List.of(m);
        }
        throw new ApiError(404, "消息不存在");
    }

    /** Marks each message of msgidlist read; answers how many were found. */
    Object umsgRead(Req r) {
        long uid = r.uid();
        List<String> ids = r.strs("msgidlist");
        if (ids.isEmpty()) throw new ApiError(400, "缺少参数: msgidlist");
        int n = 0;
        for (int t = 1; t <= 3; t++) for (JsonObject m : feed(uid, t)) if (ids.contains(m.get("msgId").getAsString())) {
            reads.add(uid + ":" + t + ":" + m.get("msgId").getAsLong());
            n++;
        }
        return n;
    }

    /** Unread system notices to pop up; without login every notice is unread. */
    Object umsgPop(Req r) {
        return feed(r.uid == null ? 0 : r.uid, 1).stream().filter(m -> m.get("readStatus").getAsInt() == 0).toList();
    }

    /** The notice list (system messages) shown with goods gid. */
    Object umsgBulletin(Req r) {
        r.mustInt("gid");
        return feed(r.uid(), 1);
    }

    private List<JsonObject> feed(long uid, int type) {
        if (type == 2) return focusFeed(uid);
        if (type == 1) return systemFeed(uid);
        return messages.stream().filter(m -> m.get("toUid").getAsLong() == uid).map(m -> {
            JsonObject o = m.deepCopy(); o.addProperty("readStatus", reads.contains(uid + ":3:" + m.get("msgId").getAsLong()) ? 1 : 0); return o;
        }).toList();
    }

    private List<JsonObject> focusFeed(long uid) {
        Set<Long> followed = follows.stream().filter(f -> f.get("fanUid").getAsLong() == uid).map(f -> f.get("objUid").getAsLong())
                .collect(Collectors.toSet());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles) if (followed.contains(a.get("authorUid").getAsLong())) {
            JsonObject m = msg(uid, 2, a.get("type").getAsInt() == 2 ? 2 : 1, 1_000_000L + a.get("id").getAsLong(), time(a));
            m.add("articleData", obj("objId", a.get("id").getAsLong(), "objType", a.get("type").getAsInt() == 2 ? 2 : 1, "publishTime", time(a), "title", title(a)));
            m.add("focusUser", author(a.get("authorUid").getAsLong(), uid));
            out.add(m);
        }
        for (JsonObject a : answers) if (followed.contains(a.get("authorUid").getAsLong())) {
            JsonObject q = byId(questions, a.get("questionId").getAsLong(), "问题");
            JsonObject m = msg(uid, 2, 3, 3_000_000L + a.get("id").getAsLong(), a.get("createDate").getAsLong());
            m.add("answerData", obj("objId", a.get("id").getAsLong(), "objType", 6, "publishTime", a.get("createDate").getAsLong(),
                    "questionId", q.get("id").getAsLong(), "title", title(q)));
            m.add("focusUser", author(a.get("authorUid").getAsLong(), uid));
            out.add(m);
        }
        return out;
    }

    private List<JsonObject> systemFeed(long uid) {
        return sysMsgs.stream().map(s -> {
            JsonObject m = msg(uid, 1, 1, s.get("id").getAsLong(), s.get("pushTime").getAsLong());
            m.add("pushContentData", obj("objId", s.get("objId").getAsLong(), "objType", s.get("objType").getAsInt(),
                    "pushMessageId", s.get("id").getAsInt(), "pushMessageTitle", s.get("title").getAsString(), "pushTarget", 0,
                    "pushTime", s.get("pushTime").getAsLong(), "terminalType", "1"));
            return m;
        }).toList();
    }

    private JsonObject msg(long uid, int type, int kind, long msgId, long time) {
        return obj("id", msgId, "msgId", msgId, "msgType", kind, "createDate", time,
                "readStatus", reads.contains(uid + ":" + type + ":" + msgId) ? 1 : 0);
    }

    private List<JsonObject> timeOrdered(Req r, List<JsonObject> l) {
        Comparator<JsonObject> c = Comparator.comparingLong(m -> m.get("createDate").getAsLong());
        return l.stream().sorted(r.optInt("isAsc", 0) == 1 ? c : c.reversed()).toList();
    }

    private void notifyOwner(long toUid, long fromUid, String part, JsonObject data) {
        if (toUid <= 0 || toUid == fromUid) return;
        long id = nextId++;
        int kind = List.of("focusData", "commentResourceData", "commentReplyData", "agreeResourceData", "agreeCommentData",
                "collectResourceData").indexOf(part) + 1;
        JsonObject m = obj("id", id, "msgId", id, "msgType", kind, "toUid", toUid, "fromUid", fromUid, "createDate", System.currentTimeMillis());
        m.add(part, data);
        messages.add(m);
    }

    // ---- CMS: materials, search, related apps --------------------------------------------------------

    Object materials(Req r) {
        r.mustInt("pageIndex");
        List<Integer> chans = r.ints("channelIds"), exams = r.ints("intentExamIds"), labelIds = r.ints("labelIds");
        List<String> types = backTypes(r);
        List<JsonObject> l = sorted(materials.stream().filter(m -> chans.isEmpty() || inCsv(m, "channelIds", chans))
                .filter(m -> exams.isEmpty() || inExams(m, exams)).filter(m -> suffixOk(m, types))
                .filter(m -> labelIds.isEmpty() || ids(m.getAsJsonArray("labelIds")).stream().anyMatch(labelIds::contains)).toList(), r);
        return page(r, l, m -> material(m, r));
    }

    /** Labels used by the materials of subChannelId (-1 = every channel). */
    Object materialLabels(Req r) {
        r.mustInt("siteId");
        int ch = r.optInt("subChannelId", 105);
        if (ch != -1) byId(channels, ch, "频道");
        List<String> types = backTypes(r);
        Set<Integer> used = new HashSet<>();
        materials.stream().filter(m -> ch == -1 || inCsv(m, "channelIds", List.of(ch))).filter(m -> suffixOk(m, types))
                .forEach(m -> used.addAll(ids(m.getAsJsonArray("labelIds"))));
        return out(labels.stream().filter(l -> used.contains(l.get("id").getAsInt())).toList(),
                l -> { JsonObject o = l.deepCopy(); o.addProperty("status", 1); return o; });
    }

    /** A PDF material's fileUrl points at this server (GET /files/...), which answers with the material's own PDF. */
    private JsonObject material(JsonObject m, Req r) {
        JsonObject o = m.deepCopy();
        o.remove("labelIds");
        long id = m.get("id").getAsLong();
        put(o, "publishStatus", 1, "isCollect", collected(r.uid, 4, id) ? 1 : 0);
        if (str(m, "fileSuffix").equalsIgnoreCase("pdf"))
            o.addProperty("fileUrl", r.baseUrl + "/files" + java.net.URI.create(str(m, "fileUrl")).getPath());
        o.add("labels", out(ids(m.getAsJsonArray("labelIds")).stream().map(i -> byId(labels, i, "标签")).toList(),
                l -> obj("id", l.get("id").getAsInt(), "name", l.get("name").getAsString())));
        return o;
    }

    /** GET /files/<path of a PDF material's fileUrl>: a small valid PDF (written here, no library) titled with the
     *  material's title, of its "pages" pages (one if not given); page k is a square of red, green or blue (k % 3). */
    Object materialFile(Req r) {
        String path = r.path.substring("/files".length());
        if (path.startsWith("/content/")) return contentImage(path);
        JsonObject m = materials.stream().filter(x -> str(x, "fileSuffix").equalsIgnoreCase("pdf")
                && java.net.URI.create(str(x, "fileUrl")).getPath().equals(path)).findFirst()
                .orElseThrow(() -> new ApiError(404, "文件不存在"));
        int pages = m.has("pages") ? m.get("pages").getAsInt() : 1;
        StringBuilder kids = new StringBuilder();
        List<String> objs = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", "",
                "<< /Title <FEFF" + java.util.HexFormat.of().formatHex(str(m, "title").getBytes(java.nio.charset.StandardCharsets.UTF_16BE)) + "> >>"));
        for (int k = 0; k < pages; k++) {
            kids.append(objs.size() + 1).append(" 0 R ");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Resources << >> /Contents " + (objs.size() + 2) + " 0 R >>");
            String draw = (k % 3 == 0 ? 1 : 0) + " " + (k % 3 == 1 ? 1 : 0) + " " + (k % 3 == 2 ? 1 : 0) + " rg 20 20 160 160 re f";
            objs.add("<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream");
        }
        objs.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(off -> pdf.append(String.format("%010d 00000 n \n", off)));
        pdf.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R /Info 3 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Raw(pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII), "application/pdf");
    }

    /** GET /files/content/<name>: an image that an article's or answer's content or a banner shows (the server sends
     *  CONTENT_IMAGES URLs pointing here), drawn as a small PNG. */
    private Raw contentImage(String path) {
        String url = CONTENT_IMAGES + path.substring("/content/".length());
        if (java.util.stream.Stream.concat(articles.stream(), answers.stream()).noneMatch(o -> str(o, "content").contains(url)) && banners.stream().noneMatch(b -> str(b, "picUrl").equals(url)))
            throw new ApiError(404, "文件不存在");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(1600, 900, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0x3D7EFF));
        g.fillRect(100, 100, 1400, 700);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new Raw(png.toByteArray(), "image/png");
    }

    static final String CONTENT_IMAGES = "https://img.example/content/";

    /** searchResType: 0 articles (all), 1 plain articles, 2 video articles, 3 materials, 4/5 questions; default 0. */
    Object search(Req r) {
        String text = r.must("searchText").trim().toLowerCase(Locale.ROOT);
        List<Integer> kinds = r.params.containsKey("searchResType") ? r.ints("searchResType") : List.of(0);
        List<Integer> exams = r.ints("intentExamIds");
        Predicate<JsonObject> hit = o -> exams.isEmpty() || inExams(o, exams);
        Predicate<JsonObject> match = o -> Arrays.asList("title", "description", "keywords", "content", "fileName").stream()
                .anyMatch(k -> o.has(k) && o.get(k).getAsString().toLowerCase(Locale.ROOT).contains(text));
        List<JsonObject> arts = sorted(articles.stream().filter(match.and(hit)).toList(), r);
        JsonObject o = new JsonObject();
        for (int k : kinds) switch (k) {
            case 0 -> o.add("pageArticleAll", page(r, arts, a -> article(a, r.uid)));
            case 1 -> o.add("pageArticleNormal", page(r, arts.stream().filter(a -> a.get("type").getAsInt() == 1).toList(), a -> article(a, r.uid)));
            case 2 -> o.add("pageArticleVideo", page(r, arts.stream().filter(a -> a.get("type").getAsInt() == 2).toList(), a -> article(a, r.uid)));
            case 3 -> {
                List<String> types = backTypes(r);
                o.add("pageMaterial", page(r, sorted(materials.stream().filter(match.and(hit)).filter(m -> suffixOk(m, types)).toList(), r),
                        m -> material(m, r)));
            }
            case 4, 5 -> o.add("pageQuestion", page(r, sorted(questions.stream().filter(match.and(hit)).toList(), r), q -> question(q, r.uid, null)));
            default -> throw new ApiError(400, "searchResType 无效: " + k);
        }
        return o;
    }

    Object relatedApps(Req r) { r.mustInt("pageIndex"); return page(r, apps, a -> a.deepCopy()); }

    // ---- CMS: authors --------------------------------------------------------------------------------

    Object authorSums(Req r) {
        long uid = r.mustLong("uid");
        user(uid);
        List<JsonObject> mine = articles.stream().filter(a -> a.get("authorUid").getAsLong() == uid).toList();
        String today = now().substring(0, 10);
        JsonArray per = new JsonArray();
        JsonObject sum = obj("objId", uid, "objType", 1, "statDate", today);
        for (String k : List.of("agreeCount", "collectCount", "commentCount", "downloadCount", "forwardCount", "heatNum", "lookCount", "recommendNum"))
            sum.addProperty(k, mine.stream().mapToLong(a -> a.getAsJsonObject("statData").get(k).getAsLong()).sum());
        for (JsonObject a : mine) {
            JsonObject s = a.getAsJsonObject("statData").deepCopy();
            put(s, "objId", a.get("id").getAsLong(), "objType", 1, "statDate", today);
            per.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("resourceData", per);
        o.add("resourceSumData", sum);
        o.add("userData", obj("articleNormalCount", mine.stream().filter(a -> a.get("type").getAsInt() == 1).count(),
                "articleVideoCount", mine.stream().filter(a -> a.get("type").getAsInt() == 2).count(),
                "fansCountTotal", followCount(uid, false), "followCountTotal", followCount(uid, true),
                "fansIncCount", 0, "fansDecCount", 0, "statDate", today));
        return o;
    }

    /** fansUid (else the caller's token) decides isFansed / eachFollow. */
    Object authorDetail(Req r) {
        long uid = r.mustLong("uid");
        Long viewer = r.optLong("fansUid") != null ? r.optLong("fansUid") : r.uid;
        JsonObject o = author(uid, viewer);
        put(o, "followCountTotal", followCount(uid, true), "fansCountTotal", followCount(uid, false),
                "articleCount", articles.stream().filter(a -> a.get("authorUid").getAsLong() == uid).count(),
                "answerCount", answers.stream().filter(a -> a.get("authorUid").getAsLong() == uid).count());
        return o;
    }

    Object updateUser(Req r) {
        JsonObject u = user(r.uid());
        String nick = r.str("nickName"), intro = r.str("intro"), face = r.str("faceUrl");
        Long sex = r.optLong("sex");
        if (nick == null && intro == null && face == null && sex == null) throw new ApiError(400, "缺少要修改的资料");
        if (nick != null && (nick.isBlank() || nick.length() > 20)) throw new ApiError(400, "昵称长度应为1-20个字");
        if (intro != null && intro.length() > 100) throw new ApiError(400, "简介不能超过100个字");
        if (sex != null && (sex < 0 || sex > 2)) throw new ApiError(400, "性别取值无效");
        if (nick != null) u.addProperty("nickName", nick.trim());
        if (intro != null) u.addProperty("intro", intro);
        if (face != null) u.addProperty("faceUrl", face);
        if (sex != null) u.addProperty("sex", sex);
        return new JsonObject();
    }

    private JsonObject author(long uid, Long viewer) {
        JsonObject u = users.get(uid);
        if (u == null) return obj("uid", uid, "nickName", "已注销用户", "sex", 0, "isFansed", 0, "eachFollow", 0, "intro", "", "vipStatus", 0, "faceUrl", "");
        boolean fan = viewer != null && follows(viewer, uid);
        return obj("uid", uid, "nickName", str(u, "nickName"), "sex", u.get("sex").getAsInt(), "isFansed", fan ? 1 : 0,
                "eachFollow", fan ? (follows(uid, viewer) ? 1 : 2) : (viewer != null && follows(uid, viewer) ? 3 : 0), "intro", str(u, "intro"), "vipStatus", u.get("vipStatus").getAsInt(),
                "faceUrl", str(u, "faceUrl"));
    }

    private JsonObject user(long uid) {
        JsonObject u = users.get(uid);
        if (u == null) throw new ApiError(404, "用户不存在: " + uid);
        return u;
    }

    private boolean follows(long fan, long obj) {
        return follows.stream().anyMatch(f -> f.get("fanUid").getAsLong() == fan && f.get("objUid").getAsLong() == obj);
    }

    private long followCount(long uid, boolean following) {
        return follows.stream().filter(f -> f.get(following ? "fanUid" : "objUid").getAsLong() == uid).count();
    }

    // ---- live API (BaseRes) ------------------------------------------------------------------------

    /** examList / userExamList: comma-joined category ids (matches categoryId or secondCategoryId); keyword; pageNo/pageSize. */
    Object lives(Req r) {
        List<Integer> exams = r.ints("examList");
        String kw = r.str("keyword") == null ? "" : r.str("keyword").trim();
        int page = Math.max(1, r.optInt("pageNo", 1)), size = Math.max(1, r.optInt("pageSize", 10));
        return lives.stream()
                .filter(l -> exams.isEmpty() || exams.contains(l.get("categoryId").getAsInt()) || exams.contains(l.get("secondCategoryId").getAsInt()))
                .filter(l -> kw.isEmpty() || (str(l, "liveLessonName") + str(l, "liveTheme") + str(l, "teacherName")).contains(kw))
                .sorted(Comparator.comparingLong(l -> l.get("startOffsetMinutes").getAsLong()))
                .skip((long) (page - 1) * size).limit(size).map(l -> live(l, r.uid))
                .collect(JsonArray::new, JsonArray::add, JsonArray::addAll);
    }

    Object liveDetail(Req r) { return live(liveBy(r, "id"), r.uid); }

    /** Books liveSubscribeLessonId (a liveLessonId) for the passport's user; answers with the category's assistant (the
     *  app then opens its consultant page), or with no data when the category has none. */
    Object subscribeLive(Req r) {
        JsonObject l = liveBy(r, "liveSubscribeLessonId");
        subscriptions.add(r.uid() + ":" + l.get("liveLessonId").getAsLong());
        return assistants.stream().anyMatch(x -> x.get("categoryId").getAsInt() == l.get("categoryId").getAsInt()) ? assistant(l) : null;
    }

    Object liveAssistant(Req r) {
        r.uid();
        JsonObject l = liveBy(r, "liveLessonId");
        return assistant(l);
    }

    /** Share texts for a lesson; shareType is ShareType.ordinal(). */
    Object shareInfo(Req r) {
        JsonObject l = liveBy(r, "lessonId");
        int type = r.optInt("shareType", 0);
        String url = "https://h5.example/live/" + l.get("liveLessonId").getAsLong() + (r.uid != null ? "?inviter=" + r.uid : "");
        return obj("title", str(l, "liveLessonName"), "desc", str(l, "teacherName") + "直播：" + str(l, "liveTheme"), "url", url,
                "command", "复制口令打开App观看直播「" + str(l, "liveLessonName") + "」", "webPageUrl", url,
                "wxUserName", "gh_demo_miniapp", "wxPath", "pages/live/detail?id=" + l.get("liveLessonId").getAsLong(),
                "wxTitle", str(l, "liveLessonName"), "wxDesc", str(l, "introduce"), "shareType", type);
    }

    /** Path guessed (the client class that names it is not in the tree): id / clsId / cls_id = class id. Authorised when free or booked. */
    Object checkAuthority(Req r) {
        String key = r.str("id") != null ? "id" : r.str("clsId") != null ? "clsId" : "cls_id";
        long cls = r.mustLong(key);
        JsonObject l = lives.stream().filter(x -> x.get("clsId").getAsLong() == cls).findFirst()
                .orElseThrow(() -> new ApiError(404, "班级不存在: " + cls));
        boolean ok = l.get("isFree").getAsInt() == 1 || subscriptions.contains(r.uid() + ":" + l.get("liveLessonId").getAsLong());
        return obj("authority", ok, "clsId", cls, "liveLessonId", l.get("liveLessonId").getAsLong());
    }

    private JsonObject liveBy(Req r, String key) {
        long id = r.mustLong(key);
        return lives.stream().filter(l -> l.get("liveLessonId").getAsLong() == id || l.get("id").getAsLong() == id).findFirst()
                .orElseThrow(() -> new ApiError(404, "直播课不存在: " + id));
    }

    private JsonObject live(JsonObject l, Long uid) {
        JsonObject o = l.deepCopy();
        long start = bootMillis - bootMillis % 60_000 + l.get("startOffsetMinutes").getAsLong() * 60_000;
        for (String k : List.of("startOffsetMinutes", "durationMinutes", "clsId")) o.remove(k);
        long lesson = l.get("liveLessonId").getAsLong();
        put(o, "cls_id", l.get("clsId").getAsLong(), "startTime", start, "endTime", start + l.get("durationMinutes").getAsLong() * 60_000,
                "isSubscribe", uid != null && subscriptions.contains(uid + ":" + lesson) ? 1 : 0, "sid", 0, "topId", 0,
                "total", subscriptions.stream().filter(s -> s.endsWith(":" + lesson)).count());
        return o;
    }

    private JsonObject assistant(JsonObject live) {
        JsonObject a = assistants.stream().filter(x -> x.get("categoryId").getAsInt() == live.get("categoryId").getAsInt()).findFirst()
                .orElseThrow(() -> new ApiError(404, "暂无助教"));
        JsonObject o = a.deepCopy();
        put(o, "secondCategory", live.get("secondCategoryId").getAsInt(), "secondCategoryName", str(live, "secondCategoryName"),
                "courseID", String.valueOf(live.get("liveLessonId").getAsLong()), "courseName", str(live, "liveLessonName"));
        return o;
    }

    // ---- feedback -----------------------------------------------------------------------------------

    /** POST stores one feedback (any text fields plus an attached log file); GET lists what was stored (uid filters). */
    Object feedback(Req r) {
        if (r.method.equals("GET")) {
            Long uid = r.optLong("uid");
            return out(feedbacks.stream().filter(f -> uid == null || String.valueOf(uid).equals(str(f, "uid"))).toList(), f -> f);
        }
        String text = r.str("message") != null ? r.str("message") : r.str("content");
        if (text == null || text.isBlank()) throw new ApiError(400, "缺少参数: message");
        JsonObject f = obj("id", nextId++, "createDate", now());
        r.params.forEach((k, v) -> f.addProperty(k, String.join(",", v)));
        JsonArray files = new JsonArray();
        r.files.forEach((k, p) -> { String name = store(p); files.add(obj("field", k, "fileName", p.fileName(), "size", p.data().length,
                "url", r.baseUrl + "/api/upload/form/images?name=" + name)); });
        f.add("files", files);
        feedbacks.add(f);
        return obj("id", f.get("id").getAsLong());
    }

    /** POST (multipart, needs a passport) stores images and answers their URLs; GET ?name= serves a stored one. */
    Object uploadImages(Req r) {
        if (r.method.equals("GET")) {
            Part p = uploads.get(r.must("name"));
            if (p == null) throw new ApiError(404, "文件不存在");
            return new Raw(p.data(), p.contentType());
        }
        r.uid();
        if (r.files.isEmpty()) throw new ApiError(400, "缺少上传文件");
        JsonArray urls = new JsonArray(), errors = new JsonArray();
        r.files.forEach((k, p) -> {
            if (p.data().length == 0) errors.add(obj("fileName", p.fileName(), "errorMsg", "文件为空"));
            else if (!p.contentType().startsWith("image/") && !p.fileName().matches("(?i).*\\.(png|jpe?g|gif|webp)$"))
                errors.add(obj("fileName", p.fileName(), "errorMsg", "仅支持图片文件"));
            else urls.add(r.baseUrl + "/api/upload/form/images?name=" + store(p));
        });
        JsonObject o = new JsonObject();
        o.add("imageUrls", urls);
        o.add("errorFiles", errors);
        return o;
    }

    private String store(Part p) {
        String name = (nextId++) + "-" + p.fileName().replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, p);
        return name;
    }

    // ---- WeChat OAuth (errcode/errmsg as WeChat documents them) ----------------------------------

    /** Seeded codes map to their WeChat user, any other code is refused; a code works once. */
    Object wxAccessToken(Req r) {
        // Only the presence of appid and secret is checked here, and any non-blank values pass.
        // The WeChat OAuth service also matches them against a registered app and refuses an
        // unknown appid or a wrong secret.
        if (isBlank(r.str("appid"))) throw new ApiError(41002, "appid missing");
        if (isBlank(r.str("secret"))) throw new ApiError(41004, "appsecret missing");
        String code = r.str("code");
        if (isBlank(code)) throw new ApiError(41008, "missing code");
        if (!"authorization_code".equals(r.str("grant_type"))) throw new ApiError(40002, "invalid grant_type");
        // A code counts as spent here from its first try and never lapses before that. A WeChat
        // authorization code also stops working a few minutes after it is issued.
        if (!usedWxCodes.add(code)) throw new ApiError(40163, "code been used");
        JsonObject u = wxUsers.stream().filter(w -> code.equals(str(w, "code"))).findFirst()
                .orElseThrow(() -> new ApiError(40029, "invalid code"));
        String token = "wx-at-" + UUID.randomUUID();
        // Tokens stay in wxTokens for as long as the server runs, so wxUserInfo accepts them at
        // any later time. WeChat's access token stops working once the expires_in seconds returned
        // below (7200) have passed.
        wxTokens.put(token, u);
        return obj("access_token", token, "expires_in", 7200, "refresh_token", "wx-rt-" + UUID.randomUUID(),
                "openid", str(u, "openid"), "scope", "snsapi_userinfo", "unionid", str(u, "unionid"));
    }

    Object wxUserInfo(Req r) {
        // Only access_token and openid are read, and the lang parameter is ignored. The WeChat
        // user-info call uses lang to choose the language of the place names it returns.
        JsonObject u = wxTokens.get(r.str("access_token"));
        if (u == null) throw new ApiError(40001, "invalid credential, access_token is invalid or not latest");
        if (!str(u, "openid").equals(r.str("openid"))) throw new ApiError(40003, "invalid openid");
        JsonObject o = u.deepCopy();
        o.remove("code");
        o.add("privilege", new JsonArray());
        return o;
    }

    // ---- shared helpers ------------------------------------------------------------------------------

    /** A page in the MyBatis-Plus shape the app's *Res classes read; pageIndex 1-based, pageSize default 20. */
    private JsonObject page(Req r, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> map) {
        int idx = r.optInt("pageIndex", 1), size = r.optInt("pageSize", 20);
        if (idx < 1 || size < 1) throw new ApiError(400, "分页参数无效");
        int total = all.size();
        JsonObject o = obj("current", idx, "size", size, "total", total, "pages", (total + size - 1) / size, "hitCount", false,
                "searchCount", true, "optimizeCountSql", true, "countId", "", "maxLimit", 0);
        o.add("orders", new JsonArray());
        o.add("records", out(all.stream().skip((long) (idx - 1) * size).limit(size).toList(), map));
        return o;
    }

    /** {records, total} pages (SearchFlashQuestion / UserPublished* responses). */
    private JsonObject recordsTotal(Req r, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> map) {
        JsonObject p = page(r, all, map), o = new JsonObject();
        o.add("records", p.get("records"));
        o.add("total", p.get("total"));
        return o;
    }

    private JsonArray out(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> map) {
        JsonArray a = new JsonArray();
        l.forEach(x -> a.add(map.apply(x)));
        return a;
    }

    private List<JsonObject> sorted(List<JsonObject> l, Req r) { return sorted(l, r, null); }

    private List<JsonObject> sorted(List<JsonObject> l, Req r, Integer defaultOrder) {
        List<Integer> order = r.ints("orderByList");
        int by = order.isEmpty() ? (defaultOrder == null ? 1 : defaultOrder) : order.get(0);
        Comparator<JsonObject> c = switch (by) {
            case 2 -> Comparator.comparingLong(o -> stat(o, "heatNum"));
            case 3 -> Comparator.comparingLong(o -> stat(o, "agreeCount"));
            case 4 -> Comparator.comparingLong(o -> stat(o, "commentCount"));
            case 5 -> Comparator.comparingLong(o -> stat(o, "lookCount"));
            default -> Comparator.comparingLong(this::time);
        };
        c = r.optInt("isAsc", 0) == 1 ? c : c.reversed();
        Comparator<JsonObject> top = Comparator.comparingInt(o -> o.has("topStatus") ? -o.get("topStatus").getAsInt() : 0);
        return l.stream().sorted(top.thenComparing(c)).toList();
    }

    private long stat(JsonObject o, String k) { return o.has("statData") ? o.getAsJsonObject("statData").get(k).getAsLong() : 0; }

    private long time(JsonObject o) {
        if (o.has("createDate") && o.get("createDate").getAsJsonPrimitive().isNumber()) return o.get("createDate").getAsLong();
        return millis(o.has("publishTime") ? o.get("publishTime").getAsString() : o.get("createDate").getAsString());
    }

    private static long millis(String s) { return LocalDateTime.parse(s, FMT).atZone(ZONE).toInstant().toEpochMilli(); }

    private static String now() { return LocalDateTime.ofInstant(Instant.now(), ZONE).format(FMT); }

    /** The resource an action names: 1 article, 2 question, 3 answer, 4 material, 7 comment. */
    private JsonObject resource(int objType, long id) {
        return switch (objType) {
            case 1, 2 -> byId(articles, id, "文章");
            case 5 -> byId(questions, id, "问题");
            case 6 -> byId(answers, id, "回答");
            case 4 -> byId(materials, id, "资料");
            case 7 -> byId(comments, id, "评论");
            default -> throw new ApiError(400, "objType 无效: " + objType);
        };
    }

    private long owner(JsonObject res) {
        return res.has("authorUid") ? res.get("authorUid").getAsLong() : res.has("publishUid") ? res.get("publishUid").getAsLong() : 0;
    }

    private String title(JsonObject res) {
        return res.has("title") ? res.get("title").getAsString() : res.has("content") ? res.get("content").getAsString() : "";
    }

    /** Counters live in statData (comments keep agreeCount at top level); never below zero. */
    private void bump(JsonObject res, String key, int by) {
        JsonObject s = res.has("statData") ? res.getAsJsonObject("statData") : res;
        if (!s.has(key)) { if (s == res && !key.equals("agreeCount")) return; s.addProperty(key, 0); }
        s.addProperty(key, Math.max(0, s.get(key).getAsLong() + by));
    }

    private boolean agreed(Long uid, int type, long id) { return uid != null && agrees.contains(uid + ":" + type + ":" + id); }

    private boolean collected(Long uid, int type, long id) {
        return uid != null && collects.stream().anyMatch(c -> c.get("key").getAsString().equals(uid + ":" + type + ":" + id));
    }

    private JsonArray channelDetails(JsonObject o) {
        JsonArray a = new JsonArray();
        for (int id : csv(o, "channelIds")) channels.stream().filter(c -> c.get("id").getAsInt() == id).findFirst()
                .ifPresent(c -> a.add(obj("id", id, "name", str(c, "name"), "isValid", 1)));
        return a;
    }

    private boolean inExams(JsonObject o, List<Integer> ids) {
        return ids.contains(o.get("categoryId").getAsInt()) || ids.contains(o.get("parentCategoryId").getAsInt());
    }

    private boolean inCsv(JsonObject o, String k, List<Integer> ids) { return csv(o, k).stream().anyMatch(ids::contains); }

    private List<Integer> csv(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (o.has(k)) for (String s : o.get(k).getAsString().split(",")) if (!s.isBlank()) out.add(Integer.parseInt(s.trim()));
        return out;
    }

    private List<String> backTypes(Req r) { return r.strs("backTypes").stream().map(s -> s.toLowerCase(Locale.ROOT)).toList(); }

    private boolean suffixOk(JsonObject m, List<String> types) { return types.isEmpty() || types.contains(str(m, "fileSuffix").toLowerCase(Locale.ROOT)); }

    private JsonObject byId(List<JsonObject> l, long id, String what) {
        return l.stream().filter(o -> o.get("id").getAsLong() == id).findFirst().orElseThrow(() -> new ApiError(404, what + "不存在: " + id));
    }

    private static List<Integer> ids(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        if (a != null) a.forEach(e -> out.add(e.getAsInt()));
        return out;
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) seed.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static void idMap(JsonObject seed, String key, Map<Long, List<Integer>> into) {
        if (seed.has(key)) seed.getAsJsonObject(key).entrySet().forEach(e -> into.put(Long.parseLong(e.getKey()), new ArrayList<>(ids(e.getValue().getAsJsonArray()))));
    }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static boolean isBlank(String s) { return s == null || s.isBlank(); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        put(o, kv);
        return o;
    }

    static void put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.add(k, new JsonPrimitive(n));
            else if (v instanceof Boolean b) o.add(k, new JsonPrimitive(b));
            else o.addProperty(k, v.toString());
        }
    }
}

// Stand-in backend: app info and pages, help, feedback, appeals, messages and reports.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Service {

    public static final class Feedback {
        public String fid, uid, content, date, reply, replyDate;
    }

    public static final class Appeal {
        public String oid;
        public int type;
        public String content;
    }

    public static final class Report {
        public String rid, uid, vno, position, content;
        public final List<String> images = new ArrayList<>();
    }

    public static final class Message {
        public String mid, title, content, imageUrl, date;
        transient String uid;
    }

    public static final String TELEPHONE = "400-800-2017", EMAIL = "service@yundanche.com";
    private static final String[][] HELP_TEXT = {
            {"押金金额", "用车前需交纳押金" + Wallet.DEPOSIT + "元，押金可随时申请退还。", "退还方式", "申请退还后原路退回。"},
            {"支付宝支付失败", "请确认支付宝已安装并登录，余额充足后重试。", "微信支付失败", "请确认微信已安装并登录后重试。"},
            {"无法开锁", "请确认已交押金、已实名认证，且车辆未被他人预约。", "车辆故障", "请通过问题上报提交车辆编号与照片。"}};
    private static final String[] ARGUMENTS = {"注册协议", "充值协议", "押金说明", "法律条款"};

    private final Backend backend;
    private Map<String, Backend.Endpoint> endpoints;
    private final String[] argumentUrls = new String[ARGUMENTS.length];
    private String website, shareUrl;
    public final List<Feedback> feedback = new ArrayList<>();
    public final List<Appeal> appeals = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();

    Service(Backend backend) {
        this.backend = backend;
    }

    void register(Map<String, Backend.Endpoint> e) {
        endpoints = e;
        for (int i = 0; i < ARGUMENTS.length; i++) {
            argumentUrls[i] = page(ARGUMENTS[i], "云单车" + ARGUMENTS[i] + "：使用本服务即表示您同意本条款。");
        }
        website = page("云单车", "随时随地，扫码骑行。");
        shareUrl = page("加入云单车", "下载云单车，和我一起骑行吧！");
        e.put("2049", f -> {
            JsonObject o = Backend.ok();
            o.addProperty("telephone", TELEPHONE);
            o.addProperty("website", website);
            o.addProperty("email", EMAIL);
            return o;
        });
        e.put("config", f -> {
            if (Backend.intOf(f.get("source")) != 2) {
                return Backend.refuse(-1, "未知来源");
            }
            JsonObject o = Backend.ok();
            o.addProperty("flag", 1);
            o.addProperty("testUrl", website);
            o.addProperty("url", shareUrl);
            return o;
        });
        e.put("2050", f -> {
            int type = Backend.intOf(f.get("type"));
            if (type < 1 || type > ARGUMENTS.length) {
                return Backend.refuse(-1, "未知类型");
            }
            JsonObject o = Backend.ok();
            o.addProperty("content", argumentUrls[type - 1]);
            return o;
        });
        e.put("2039", f -> {
            backend.users.user(f);
            int type = Backend.intOf(f.get("type"));
            if (type < 1 || type > HELP_TEXT.length) {
                return Backend.refuse(-1, "未知类型");
            }
            return data(HELP_TEXT[type - 1]);
        });
        e.put("2040", f -> {
            Feedback item = new Feedback();
            item.uid = backend.users.user(f).uid;
            item.content = f.get("content");
            if (item.content == null || item.content.trim().isEmpty()) {
                return Backend.refuse(-1, "请输入反馈内容");
            }
            item.fid = String.valueOf(feedback.size() + 1);
            item.date = now();
            feedback.add(0, item);
            return Backend.ok();
        });
        e.put("2051", f -> {
            String uid = backend.users.user(f).uid;
            List<Feedback> mine = new ArrayList<>();
            for (Feedback item : feedback) {
                if (item.uid.equals(uid)) {
                    mine.add(item);
                }
            }
            return list(Backend.page(mine, f));
        });
        e.put("2052", f -> {
            Feedback item = feedback(f.get("fid"));
            if (item == null) {
                return Backend.refuse(-1, "反馈不存在");
            }
            JsonObject o = Backend.ok();
            o.addProperty("content", item.content);
            o.addProperty("date", item.date);
            o.addProperty("reply", item.reply);
            o.addProperty("replyDate", item.replyDate);
            return o;
        });
        e.put("2042", f -> {
            JsonObject trip = trip(f.get("oid"));
            int type = Backend.intOf(f.get("type"));
            String content = f.get("content");
            if (trip.get("result").getAsInt() != 0) {
                return trip;
            }
            if (type != 0 && type != 1 || content == null || content.trim().length() < 10) {
                return Backend.refuse(-1, "申诉内容最低10字");
            }
            Appeal appeal = new Appeal();
            appeal.oid = f.get("oid");
            appeal.type = type;
            appeal.content = content;
            appeals.add(appeal);
            return Backend.ok();
        });
        e.put("2043", f -> {
            JsonObject trip = trip(f.get("oid"));
            if (trip.get("result").getAsInt() != 0) {
                return trip;
            }
            return data("骑行时长", text(trip, "duration"), "行程费用", "按骑行时长计费，本次￥" + text(trip, "total"),
                    "实付金额", "扣除优惠后实付￥" + text(trip, "amount"));
        });
        e.put("2027", f -> {
            String uid = backend.users.user(f).uid;
            List<Message> mine = new ArrayList<>();
            for (Message m : messages) {
                if (m.uid.equals(uid)) {
                    mine.add(m);
                }
            }
            return list(Backend.page(mine, f));
        });
        e.put("2028", f -> {
            for (Message m : messages) {
                if (m.mid.equals(f.get("mid"))) {
                    JsonObject o = new Gson().toJsonTree(m).getAsJsonObject();
                    o.addProperty("result", 0);
                    return o;
                }
            }
            return Backend.refuse(-1, "消息不存在");
        });
        e.put("2029", f -> {
            Report report = new Report();
            report.uid = backend.users.user(f).uid;
            report.vno = f.get("vno");
            report.position = f.get("position");
            report.content = f.get("content");
            if (blank(report.vno) || blank(report.position) || blank(report.content)) {
                return Backend.refuse(-1, "请填写位置、车辆编号和上报原因");
            }
            report.rid = String.valueOf(reports.size() + 1);
            reports.add(report);
            message(report.uid, "上报已收到", "您对车辆" + report.vno + "的上报已收到，感谢您的支持。");
            JsonObject o = Backend.ok();
            o.addProperty("rid", report.rid);
            return o;
        });
        e.put("2047", f -> {
            String image = f.get("rptImg");
            for (Report report : reports) {
                if (report.rid.equals(f.get("rid")) && image != null) {
                    report.images.add(backend.keepFile(
                            Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1)), "jpg"));
                    return Backend.ok();
                }
            }
            return Backend.refuse(-1, "上报不存在");
        });
    }

    /** Sends the user a message for the message centre. */
    public void message(String uid, String title, String content) {
        Message m = new Message();
        m.mid = String.valueOf(messages.size() + 1);
        m.uid = uid;
        m.title = title;
        m.content = content;
        m.date = now();
        messages.add(0, m);
    }

    /** Answers a feedback, as the service staff would, and tells its writer. */
    public void reply(String fid, String reply) {
        Feedback item = feedback(fid);
        item.reply = reply;
        item.replyDate = now();
        message(item.uid, "反馈已回复", reply);
    }

    private Feedback feedback(String fid) {
        for (Feedback item : feedback) {
            if (item.fid.equals(fid)) {
                return item;
            }
        }
        return null;
    }

    /** The trip's detail as the ride part answers it (2022). */
    private JsonObject trip(String oid) {
        Map<String, String> form = new HashMap<>();
        form.put("oid", oid);
        return new Gson().toJsonTree(endpoints.get("2022").answer(form)).getAsJsonObject();
    }

    private String page(String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>";
        return backend.keepFile(html.getBytes(StandardCharsets.UTF_8), "html");
    }

    private static JsonObject data(String... titleAndContent) {
        JsonArray data = new JsonArray();
        for (int i = 0; i < titleAndContent.length; i += 2) {
            JsonObject item = new JsonObject();
            item.addProperty("title", titleAndContent[i]);
            item.addProperty("content", titleAndContent[i + 1]);
            data.add(item);
        }
        JsonObject o = Backend.ok();
        o.add("data", data);
        return o;
    }

    private static JsonObject list(List<?> items) {
        JsonObject o = Backend.ok();
        o.add("data", new Gson().toJsonTree(items));
        return o;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The class room's answers: the board backgrounds of a lesson (10018, on pcBaseUrl), the class members (90001),
 * and the background pictures themselves (res.edu.example:8089/board/<image_id>.png, a plain PNG of the size and
 * colour the seed gives). Also the file server's other pictures: each picture URL the store holds on
 * res.edu.example:8089 (adverts, events, homework files...) answers a plain image of a colour of its own.
 */
final class BoardOps {

    private BoardOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_pc/userClass", 10018, BoardOps::backgrounds);
        ReplacementServer.op("/edu_app/class", 90001, BoardOps::members);
    }

    /** 10018 board backgrounds: con {crid, uid (teacher), cperiod} → {bgImgList:[DownBitmapInfo]} by page. */
    static JSONObject backgrounds(Store s, JSONObject con, JSONObject head) {
        JSONObject course = CourseOps.requireCourse(s, con.getLongValue("crid"));
        if (course.getLongValue("teacher_id") != con.getLongValue("uid")) {
            throw new ReplacementServer.Fail("老师不是这个课堂的");
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : s.boardPages) {
            if (p.getLongValue("cr_id") == course.getLongValue("cr_id") && p.getIntValue("period_num") == con.getIntValue("cperiod")) {
                JSONObject item = ReplacementServer.pick(p, "image_id", "page_num", "align_type");
                item.put("id", p.getLongValue("cr_id"));
                item.put("page_url", "http://res.edu.example:8089/board/" + p.getLongValue("image_id") + ".png");
                item.put("page_data_url", "");
                list.add(item);
            }
        }
        list.sort((a, b) -> a.getIntValue("page_num") - b.getIntValue("page_num"));
        return ReplacementServer.with("bgImgList", list);
    }

    /** 90001 class members: con {userId, classId, page, pageSize} → {LIST:[ClassMembInfo]}, the course's users. */
    static JSONObject members(Store s, JSONObject con, JSONObject head) {
        long crId = CourseOps.requireCourse(s, con.getLongValue("classId")).getLongValue("cr_id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : s.membersOf(crId)) {
            JSONObject item = ReplacementServer.pick(u, "user_id", "user_name", "real_name", "sex", "head_url");
            item.put("cr_id", crId);
            list.add(item);
        }
        return ReplacementServer.with("LIST", ReplacementServer.page(list, con));
    }

    /** A background picture: GET /board/<image_id>.png. */
    static void handleImage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceAll(".*/", "").replace(".png", "");
        JSONObject page = null;
        synchronized (ReplacementServer.LOCK) {
            for (JSONObject p : ReplacementServer.store().boardPages) {
                if (String.valueOf(p.getLongValue("image_id")).equals(name)) {
                    page = p;
                }
            }
        }
        if (page == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        sendImage(ex, page.getIntValue("width"), page.getIntValue("height"), Color.decode(page.getString("color")), "png");
    }

    /** A stored picture (.png or .jpg) of the file server: GET res.edu.example:8089/<path>, 320x160 of one colour. */
    static void handlePicture(HttpExchange ex) throws IOException {
        String url = "http://res.edu.example:8089" + ex.getRequestURI().getPath();
        boolean stored;
        synchronized (ReplacementServer.LOCK) {
            Store s = ReplacementServer.store();
            stored = url.matches(".*\\.(png|jpg)") && JSON.toJSONString(Arrays.asList(s.adverts, s.activities, s.homework,
                    s.users, s.institutions, s.weaknesses)).contains("\"" + url + "\"");
        }
        if (!stored) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        sendImage(ex, 320, 160, new Color(url.hashCode() & 0xFFFFFF), url.endsWith(".jpg") ? "jpeg" : "png");
    }

    private static void sendImage(HttpExchange ex, int width, int height, Color color, String format) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        byte[] bytes = out.toByteArray();
        ex.getResponseHeaders().set("Content-Type", "image/" + format);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}

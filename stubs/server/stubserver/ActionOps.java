// Replacement server answers for the wallet, bank cards, events, awards (the app's /Activity and the
// balance in /account) and the PK challenge records (/Champion), computed from the Store tables.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ActionOps {

    private ActionOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/account", 130001, ActionOps::accountInfo);
        ReplacementServer.op("/edu_app/Activity", 200001, ActionOps::giftRecords);
        ReplacementServer.op("/edu_app/Activity", 200002, ActionOps::saveBankCard);
        ReplacementServer.op("/edu_app/Activity", 200003, ActionOps::bankCards);
        ReplacementServer.op("/edu_app/Activity", 200004, ActionOps::deleteBankCard);
        ReplacementServer.op("/edu_app/Activity", 200005, ActionOps::withdraw);
        ReplacementServer.op("/edu_app/Activity", 200006, ActionOps::actionList);
        ReplacementServer.op("/edu_app/Champion", 190006, ActionOps::pkRecord);
        ReplacementServer.op("/edu_app/Champion", 190007, ActionOps::pkList);
    }

    // ---- wallet ----

    /** 130001 account info: con {userId, userType} → AccountInfo {available, balance, freeze}; no row means all 0. */
    static JSONObject accountInfo(Store s, JSONObject con, JSONObject head) {
        return ReplacementServer.pick(s.account(userId(s, con)), "available", "balance", "freeze");
    }

    /** 200003 bound cards: con {userId} → {LIST:[BankCardList]}. */
    static JSONObject bankCards(Store s, JSONObject con, JSONObject head) {
        long userId = userId(s, con);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.bankCards) {
            if (c.getLongValue("user_id") == userId) {
                list.add(ReplacementServer.pick(c, "bank_id", "bank_card_num", "bank_card_name", "bank_user_name",
                        "telphone_num"));
            }
        }
        return ReplacementServer.with("LIST", list);
    }

    /** 200002 add (operation 0) or modify (operation = bank_id) a card → CardID {message, bankcardid}. */
    static JSONObject saveBankCard(Store s, JSONObject con, JSONObject head) {
        long userId = userId(s, con);
        String num = con.getString("bankCardNum");
        if (num == null || !num.matches("[0-9]{16,21}")) {
            throw new ReplacementServer.Fail("银行卡号格式不正确");
        }
        int operation = con.getIntValue("operation");
        JSONObject card;
        if (operation == 0) {
            card = new JSONObject(true);
            int max = 0;
            for (JSONObject c : s.bankCards) {
                max = Math.max(max, c.getIntValue("bank_id"));
            }
            card.put("bank_id", max + 1);
            card.put("user_id", userId);
            s.bankCards.add(card);
        } else {
            card = card(s, userId, operation);
        }
        card.put("bank_card_num", num);
        card.put("bank_card_name", con.getString("bankCardName"));
        card.put("bank_user_name", con.getString("bankUserName"));
        card.put("telphone_num", con.getString("telphoneNum"));
        JSONObject reply = ReplacementServer.with("message", operation == 0 ? "添加成功" : "修改成功");
        reply.put("bankcardid", card.getIntValue("bank_id"));
        return reply;
    }

    /** 200004 delete a card: con {userId, bankCardId} → {MESSAGE}. */
    static JSONObject deleteBankCard(Store s, JSONObject con, JSONObject head) {
        s.bankCards.remove(card(s, userId(s, con), con.getIntValue("bankCardId")));
        return ReplacementServer.with("MESSAGE", "删除成功");
    }

    /** 200005 withdraw to one of the user's cards: con {userId, bankCardId, money} → {MESSAGE}; takes it off the balance. */
    static JSONObject withdraw(Store s, JSONObject con, JSONObject head) {
        long userId = userId(s, con);
        card(s, userId, con.getIntValue("bankCardId"));
        float money = con.getFloatValue("money");
        JSONObject account = s.account(userId);
        if (money <= 0 || money > account.getFloatValue("available")) {
            throw new ReplacementServer.Fail("提现金额不能超过余额");
        }
        if (!s.accounts.contains(account)) {
            s.accounts.add(account);
        }
        account.put("available", account.getFloatValue("available") - money);
        account.put("balance", account.getFloatValue("balance") - money);
        return ReplacementServer.with("MESSAGE", "提现申请已提交");
    }

    // ---- events and awards ----

    /** 200006 events: con {userId, page, pageSize, type 1 not yet ended / 2 ended} → {LIST:[ActionInfo]}. */
    static JSONObject actionList(Store s, JSONObject con, JSONObject head) {
        userId(s, con);
        boolean history = con.getIntValue("type") == 2;
        long now = System.currentTimeMillis();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject a : s.activities) {
            if ((a.getLongValue("end_time") < now) == history) {
                found.add(a);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : ReplacementServer.page(found, con)) {
            list.add(ReplacementServer.pick(a, "id", "a_profile", "thumb_url", "start_time", "end_time"));
        }
        return ReplacementServer.with("LIST", list);
    }

    /** 200001 the user's awards, newest first: con {userId, page, pageSize} → {LIST:[GiftRecord]}. */
    static JSONObject giftRecords(Store s, JSONObject con, JSONObject head) {
        long userId = userId(s, con);
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject a : s.awards) {
            if (a.getLongValue("user_id") == userId) {
                mine.add(0, a);
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : ReplacementServer.page(mine, con)) {
            list.add(ReplacementServer.pick(a, "activity_id", "prize_name", "gift_describe", "money", "prize_type",
                    "recrive_status", "create_time"));
        }
        return ReplacementServer.with("LIST", list);
    }

    // ---- PK challenges ----

    /**
     * 190006 the user's challenges by grade and subject: con {userId} → PKRecord {bonus (won bonuses),
     * mainlist:[PkSomeInfo {.., straight (wins in a row, newest first), recoder_list (latest 3)}]}.
     */
    static JSONObject pkRecord(Store s, JSONObject con, JSONObject head) {
        long userId = userId(s, con);
        float bonus = 0;
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject r : pksOf(s, userId, -1, -1)) {
            boolean won = r.getLongValue("winner_id") == userId;
            if (won) {
                bonus += r.getFloatValue("bonus");
            }
            JSONObject group = null;
            for (JSONObject g : groups) {
                if (g.getIntValue("grade_id") == r.getIntValue("grade_id")
                        && g.getIntValue("subject_id") == r.getIntValue("subject_id")) {
                    group = g;
                }
            }
            if (group == null) {
                group = new JSONObject(true);
                group.put("grade_id", r.getIntValue("grade_id"));
                group.put("grade_name", name(s.grades, "grade_id", r.getIntValue("grade_id"), "grade_name"));
                group.put("subject_id", r.getIntValue("subject_id"));
                group.put("subject_name", name(s.subjects, "id", r.getIntValue("subject_id"), "subject_name"));
                group.put("straight", 0);
                group.put("streak_over", false);
                group.put("recoder_list", new ArrayList<JSONObject>());
                groups.add(group);
            }
            if (won && !group.getBooleanValue("streak_over")) {
                group.put("straight", group.getIntValue("straight") + 1);
            } else {
                group.put("streak_over", true);
            }
            List<JSONObject> recent = (List<JSONObject>) group.get("recoder_list");
            if (recent.size() < 3) {
                recent.add(pkItem(s, r));
            }
        }
        for (JSONObject g : groups) {
            g.remove("streak_over");
        }
        JSONObject reply = ReplacementServer.with("bonus", bonus);
        reply.put("mainlist", groups);
        return reply;
    }

    /** 190007 the user's challenges in one grade and subject, newest first: con {userId, page, pageSize, subject_id, grade_id} → {LIST:[PKList]}. */
    static JSONObject pkList(Store s, JSONObject con, JSONObject head) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : ReplacementServer.page(pksOf(s, userId(s, con), con.getIntValue("grade_id"),
                con.getIntValue("subject_id")), con)) {
            list.add(pkItem(s, r));
        }
        return ReplacementServer.with("LIST", list);
    }

    // ---- helpers ----

    private static long userId(Store s, JSONObject con) {
        return ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
    }

    private static JSONObject card(Store s, long userId, int bankId) {
        for (JSONObject c : s.bankCards) {
            if (c.getIntValue("bank_id") == bankId && c.getLongValue("user_id") == userId) {
                return c;
            }
        }
        throw new ReplacementServer.Fail("银行卡不存在");
    }

    /** The user's challenges (either side), newest first; gradeId/subjectId -1 means any. */
    private static List<JSONObject> pksOf(Store s, long userId, int gradeId, int subjectId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : s.pkRecords) {
            if ((r.getLongValue("pku_id") == userId || r.getLongValue("dest_id") == userId)
                    && (gradeId == -1 || r.getIntValue("grade_id") == gradeId)
                    && (subjectId == -1 || r.getIntValue("subject_id") == subjectId)) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("createtime"), a.getLongValue("createtime")));
        return list;
    }

    /** PKList row: both sides' users and scores; is_win 1 when the challenger (pku) won. */
    private static JSONObject pkItem(Store s, JSONObject r) {
        JSONObject item = ReplacementServer.pick(r, "createtime", "dest_id", "dest_score", "pku_id", "pku_score");
        for (String side : new String[] { "dest", "pku" }) {
            JSONObject u = ReplacementServer.requireUser(s, r.getLongValue(side + "_id"));
            item.put(side + "_head_url", u.getString("head_url"));
            item.put(side + "_name", u.getString("real_name"));
            item.put(side + "_uname", u.getString("user_name"));
        }
        item.put("is_win", r.getLongValue("winner_id") == r.getLongValue("pku_id") ? 1 : 0);
        return item;
    }

    private static String name(List<JSONObject> table, String key, int id, String field) {
        for (JSONObject row : table) {
            if (row.getIntValue(key) == id) {
                return row.getString(field);
            }
        }
        return "";
    }
}

// Replacement server answers for the guardian (/guarder: the user's guardian relation and mobile, kept
// in the user record as rt_ship / parent_mb) and the push device registration (/task 160006).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class GuardianOps {

    private GuardianOps() {
    }

    static void register() {
        ReplacementServer.op("/edu_app/guarder", 150001, GuardianOps::guardian);
        ReplacementServer.op("/edu_app/guarder", 150002, GuardianOps::updateGuardian);
        ReplacementServer.op("/edu_app/task", 160006, GuardianOps::registerDevice);
    }

    /** 150001 guardian: con {userId} → Guardian {rt_ship, mobile}. */
    static JSONObject guardian(Store s, JSONObject con, JSONObject head) {
        JSONObject user = ReplacementServer.requireUser(s, con.getLongValue("userId"));
        JSONObject reply = new JSONObject(true);
        reply.put("rt_ship", user.getString("rt_ship"));
        reply.put("mobile", user.getString("parent_mb"));
        return reply;
    }

    /** 150002 update guardian: con {userId, rtship, pmobile}, neither empty → the stored Guardian. */
    static JSONObject updateGuardian(Store s, JSONObject con, JSONObject head) {
        JSONObject user = ReplacementServer.requireUser(s, con.getLongValue("userId"));
        String rtship = con.getString("rtship");
        String mobile = con.getString("pmobile");
        if (rtship == null || rtship.isEmpty()) {
            throw new ReplacementServer.Fail("监护人身份不能为空");
        }
        if (mobile == null || mobile.isEmpty()) {
            throw new ReplacementServer.Fail("手机号不能为空");
        }
        user.put("rt_ship", rtship);
        user.put("parent_mb", mobile);
        return guardian(s, con, head);
    }

    /** 160006 register device: con {userId, userType, deviceType, deviceToken, appType} → the stored row; a token belongs to one user. */
    static JSONObject registerDevice(Store s, JSONObject con, JSONObject head) {
        long userId = ReplacementServer.requireUser(s, con.getLongValue("userId")).getLongValue("user_id");
        String token = con.getString("deviceToken");
        if (token == null || token.isEmpty()) {
            throw new ReplacementServer.Fail("deviceToken不能为空");
        }
        s.devices.removeIf(d -> token.equals(d.getString("device_token")));
        JSONObject device = new JSONObject(true);
        device.put("user_id", userId);
        device.put("user_type", con.getIntValue("userType"));
        device.put("device_type", con.getIntValue("deviceType"));
        device.put("device_token", token);
        device.put("app_type", con.getIntValue("appType"));
        s.devices.add(device);
        return device;
    }

    /** The push registrations stored for the user (the app has no request that reads them back). */
    public static List<JSONObject> devicesOf(long userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject d : ReplacementServer.store().devices) {
            if (d.getLongValue("user_id") == userId) {
                list.add(d);
            }
        }
        return list;
    }
}

package com.renlavan.ui.home;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.quavovik.msg.JNICallbackService;
import com.renlavan.R;
import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.bean.Sessions;
import com.renlavan.buslogic.chat.ChatApi;
import com.renlavan.buslogic.chat.ChatManager;
import com.renlavan.buslogic.chat2.ChatCompleteCallback;
import com.renlavan.buslogic.task.TaskApi;
import com.renlavan.data.db.ChatMessageDao2;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.GroupChatMessageDao2;
import com.renlavan.data.db.LastMessageDao2;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.champion.ChampionHomeFragment;
import com.renlavan.ui.chat.ChatTabsFragment;
import com.renlavan.ui.search.SearchFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the bottom tab bar and the fragment of the chosen tab.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener,
        ChatCompleteCallback {

    public static MainActivity instance;

    private static final int[] TAB_IDS = { R.id.tab_home, R.id.tab_search, R.id.tab_chat,
            R.id.tab_champion, R.id.tab_me };

    /**
     * 首页、找课、消息、冠军、我的
     */
    private Fragment[] tabs = new Fragment[TAB_IDS.length];

    private int currentTab = -1;

    /** Index of the next message to send in the list given to sendPendingMessages. */
    int pendingIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        tabs[2] = new ChatTabsFragment();
        // 登录聊天服务器
        if (BaseApi.getUserId() != 0) {
            startService(new Intent(this, JNICallbackService.class));
            JNICallbackService.initLogin(BaseApi.getUserId(), BaseApi.getUserToken(), null, 0);
            ChatManager.getInstance().setCompleteCallback(this);
            // 会话列表 (120001)
            ChatApi.getInstance().listSessions(BaseApi.getUserId(), null);
        }
        RadioGroup tabBar = (RadioGroup) findViewById(R.id.main_tabs);
        tabBar.setOnCheckedChangeListener(this);
        tabs[0] = new HomeFragment();
        tabs[1] = new SearchFragment2();
        tabs[3] = new ChampionHomeFragment();
        tabs[4] = new HomeFragment2();
        android.support.v4.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        if (getSupportFragmentManager().getFragments() != null) {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored != null) {
                    tx.remove(restored);
                }
            }
        }
        tx.commit();
        tabBar.check(R.id.tab_home);
        // A login opens this screen once: the device is registered for push (160006) for the user.
        // userType 0 student (as login sends), deviceType 1 Android, appType 1 this app.
        if (BaseApi.getUserId() != 0) {
            TaskApi.getInstance().registerDevice(BaseApi.getUserId(), 0, 1,
                    JPushInterface.getRegistrationID(this), 1, new EmptyCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: the scan started from the "me" tab, which reads the result
        if (requestCode == 100) {
            tabs[4].onActivityResult(requestCode, resultCode, data);
        }
        // ChamChooseActivity's filters: 10 排行榜, 11 状元堂, 12 状元记录
        if (resultCode == 10 || resultCode == 11 || resultCode == 12) {
            tabs[3].onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    /**
     * Shows the tab's fragment, keeping the others added but hidden.
     */
    private void showTab(int index) {
        if (index == currentTab || tabs[index] == null) {
            return;
        }
        android.support.v4.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            tx.hide(tabs[currentTab]);
        }
        if (tabs[index].isAdded()) {
            tx.show(tabs[index]);
        } else {
            tx.add(R.id.main_fragment, tabs[index]);
        }
        tx.commit();
        currentTab = index;
    }

    /**
     * Shows the number of unread chat messages on the chat tab (none when 0).
     */
    public static void setUnreadBadge(int count) {
        if (instance == null) {
            return;
        }
        RadioButton chatTab = (RadioButton) instance.findViewById(R.id.tab_chat);
        String title = instance.getString(R.string.tab_chat);
        chatTab.setText(count > 0 ? title + " " + count : title);
    }

    /**
     * A chat message came in while no session list is showing: counts the unread ones again.
     */
    @Override
    public void onComplete() {
        ChatMessageDao2 chatDao = DatabaseManager.getDao(ChatMessageDao2.class, TableId.ID_CHATMESSAGE_DBM);
        GroupChatMessageDao2 groupDao = DatabaseManager.getDao(GroupChatMessageDao2.class,
                TableId.ID_GROUPCHATMESSAGE_DBM);
        List<Sessions> sessions = new ArrayList<Sessions>();
        DatabaseManager.getDao(LastMessageDao2.class, TableId.ID_LASTMESSAGE_DBM).loadAll(sessions);
        int unread = 0;
        for (Sessions session : sessions) {
            unread += session.getSessiontype() == 0 ? chatDao.count(session.getUserId())
                    : groupDao.count(session.getGroupid());
        }
        setUnreadBadge(unread);
    }

    public boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                if (p.processName.equals(getPackageName())) {
                    return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * Sends the message at pendingIndex; its MessageSendCallback goes on with the next one.
     */
    void sendPendingMessages(List<ChatMessage> pending) {
        ChatMessage message = pending.get(pendingIndex);
        ChatManager.getInstance().sendMessage(message, true, new MessageSendCallback(this, message, pending));
    }
}

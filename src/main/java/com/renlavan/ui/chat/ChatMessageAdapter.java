/*
 * Turns a list of ChatMessage objects into chat rows for a ListView. getView inflates chat_item
 * only when no recycled view is available, caches its subviews in a ChatItemViewHolder through the
 * view tag, and then calls bindItem. bindItem routes direction 10 to the right-hand (own) side and
 * 11 to the left-hand (other) side. Each side first sets child visibility and backgrounds by
 * message type, then fills in text, images, voice or video, attaching loader callbacks and click
 * listeners that keep a reference to this adapter and the holder. Several pieces of adapter state
 * are shared with those helpers: the single MediaPlayer and currentAnimation used by playVoice,
 * the retryInterval and remainingTimeout counters driven by SendTimeoutHandler, and
 * pendingImageUrl, which ImagePreviewClickListener reads.
 */
package com.renlavan.ui.chat;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ChatMessage;
import com.renlavan.buslogic.bean.ClassMembInfo;
import com.renlavan.buslogic.bean.FriendInfo;
import com.renlavan.buslogic.bean.UserInfo;
import com.renlavan.buslogic.chat2.FileCacheApi;
import com.renlavan.buslogic.chat2.FileCacheManager;
import com.renlavan.buslogic.chat2.FileDownloadManager;
import com.renlavan.buslogic.chat2.FileDownloadProvider;
import com.renlavan.buslogic.user.UserServiceImpl;
import com.renlavan.buslogic.util.AppConfig;
import com.renlavan.buslogic.util.BitmapUtils;
import com.renlavan.buslogic.util.CircleImageView;
import com.renlavan.buslogic.util.DateUtil;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.db.ClassMemberDao;
import com.renlavan.data.db.DatabaseManager;
import com.renlavan.data.db.FriendDao;
import com.renlavan.data.db.FriendDao2;
import com.renlavan.data.db.TableId;
import com.renlavan.data.net.BaseApi;

import java.lang.reflect.Field;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

    /**
     * 默认重试时间
     */
    int retryInterval = 1000;
    /**
     * 发送超时时间
     */
    int remainingTimeout = 15000;
    /**
     * Each message with what == 0 lowers remainingTimeout by retryInterval until the send is
     * marked as failed; see SendTimeoutHandler.
     */
    Handler handler = new SendTimeoutHandler(this);
    /**
     * 最近接收的图片地址
     */
    String pendingImageUrl = null;
    /**
     * 聊天界面
     */
    ChatActivity activity;
    /**
     * 消息
     */
    List<ChatMessage> messages;
    private LayoutInflater inflater;
    /**
     * Loads video thumbnails into AppConfig.DOWNLOAD_DIR and reports back through
     * ThumbnailLoadCallback or ThumbLoadCallback.
     */
    private FileCacheApi fileDownloader;//文件下载管理实例
    /**
     * Used to look up the sender's avatar and name for chat type 0 on received rows.
     */
    private FriendDao friendDao;
    /**
     * Used to look up the sender by destination and source id for chat type 1 on received rows.
     */
    private ClassMemberDao groupMemberDao;
    /**
     * Both screen sizes are read once in the constructor. The width sets image and video cells to
     * width/3 by width/3*4/3, so a 1080 px screen gives 360 x 480.
     */
    private int screenHeight;// 屏幕高度
    private int screenWidth;// 屏幕宽度
    private FileDownloadProvider mediaManager;
    private AudioManager audioManager;
    /**
     * There is one player for every row. playVoice stops it when it is already playing, so tapping
     * any voice message while another plays only stops the playback.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Must be assigned by the click listener before playVoice runs, because playVoice calls stop()
     * or start() on it.
     */
    AnimationDrawable currentAnimation;

    /**
     * Keeps the caller's list reference rather than a copy, so addMessage and updateMessage change
     * the same list the caller holds.
     */
    public ChatMessageAdapter(ChatActivity activity, List<ChatMessage> messages) {
        this.activity = activity;
        this.messages = messages;
        this.inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fileDownloader = FileCacheManager
                .getInstance();
        this.mediaManager = FileDownloadManager.getInstance();
        this.audioManager = (AudioManager) activity
                .getSystemService(Context.AUDIO_SERVICE);
        this.friendDao = DatabaseManager.getDao(FriendDao2.class,
                TableId.ID_FRIENDS_DBM);
        this.groupMemberDao = DatabaseManager.getDao(
                ClassMemberDao.class, TableId.ID_GROUP_CY);
        this.screenHeight = activity.getWindowManager().getDefaultDisplay()
                .getHeight();
        this.screenWidth = activity.getWindowManager().getDefaultDisplay()
                .getWidth();
    }

    /**
     * Produces a JPEG in TEMP_DIR named temp<currentTimeMillis>.jpg. Types 1/51 decode the file
     * directly and types 3/53 extract a 200x200 video thumbnail. It returns null for any other
     * type, when decoding yields no bitmap, or when saving fails.
     */
    private String createTempImage(String imagePath, byte videoOrImage) {
        Bitmap bm = null;
        if (videoOrImage == 1 || videoOrImage == 51) {
            bm = BitmapUtils.decodeFile(imagePath);
        } else if (videoOrImage == 3 || videoOrImage == 53) {
            bm = BitmapUtils.extractVideoThumbnail(imagePath, 200, 200, 3);
        }
        if (bm != null) {
            String newFilePath = AppConfig.TEMP_DIR
                    + "/temp"
                    + System.currentTimeMillis() + ".jpg";
            // The bitmap is recycled only after a successful save; on the failure path the decoded
            // bitmap is not recycled here.
            if (BitmapUtils.saveBitmapIfNotExists(bm, newFilePath)) {
                if (!bm.isRecycled()) {
                    bm.recycle();
                }
                return newFilePath;
            }
        }
        return null;
    }

    /**
     * Views are recycled, so every branch must reset what it shows. A direction other than 10 or
     * 11 only logs an error and leaves the row's views as they were from their previous binding.
     */
    private void bindItem(ChatItemViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        ChatMessage mess = messages.get(position);
        if (mess == null) {
            return;
        }

        switch (mess.getDirecTion()) {
            case 10:
                bindRightMessage(holder, position);
                break;

            case 11:
                bindLeftMessage(holder, position);
                break;

            default:
                Log.e("ChatMessageAdapter2", "direction error!!");
                break;
        }
    }

    /**
     * Children are removed first because the holder is recycled and may still hold a previous
     * status icon. Status 1 hides the layout. Status 2 shows a tappable icon wired to
     * ChatMessageClickListener. Status 24 shows a 40x40 spinner that cannot be clicked. Any other
     * status leaves the layout empty, with its earlier visibility.
     */
    void bindStatus(final ChatItemViewHolder holder,
                    final ChatMessage mess) {
        holder.voiceLayout.removeAllViews();
        switch (mess.getStatus()) {
            case 1:
                holder.voiceLayout.setVisibility(View.GONE);
                break;
            case 2:
                holder.voiceLayout.setVisibility(View.VISIBLE);
                holder.voiceLayout.setClickable(true);
                ImageView b = new ImageView(activity);
                b.setBackgroundResource(R.drawable.voice_record_sacn_over);
                holder.voiceLayout.setOnClickListener(new ChatMessageClickListener(
                        this, mess));
                holder.voiceLayout.addView(b);
                break;
            case 24:
                holder.voiceLayout.setVisibility(View.VISIBLE);
                holder.voiceLayout.setClickable(false);
                ProgressBar progress = new ProgressBar(activity);
                progress.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
                holder.voiceLayout.addView(progress);
                break;
            default:
                break;
        }
    }

    /**
     * Acts as a toggle. If the shared player is playing, it stops both the player and
     * currentAnimation. Otherwise it resets the player, loads pathString, prepares it
     * synchronously, starts it and starts the animation. Any exception, such as a missing file, is
     * printed and swallowed.
     */
    void playVoice(String pathString, ImageView img) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                currentAnimation.stop();
            } else {
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(pathString);
                // The volume passed to the player is the current STREAM_MUSIC volume index, read
                // from AudioManager for both channels.
                mediaPlayer.setVolume(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                mediaPlayer.prepare();
                mediaPlayer.start();
                currentAnimation.start();
                // The completion listener is set after start(); PlaybackCompletionListener
                // receives this adapter.
                mediaPlayer
                        .setOnCompletionListener(new PlaybackCompletionListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only the right layout, then sets which of text, image, video and duration the type
     * needs. Each pair (n and n+50) is handled identically. A type not listed leaves the child
     * visibility from the row's previous binding.
     */
    private void bindRightContent(ChatItemViewHolder holder, int typeId) {
        holder.leftLayout.setVisibility(View.GONE);
        holder.rightLayout.setVisibility(View.VISIBLE);
        switch (typeId) {
            case 0:
            case 50:
                holder.rightText.setVisibility(View.VISIBLE);
                holder.rightContentLayout.setBackgroundResource(R.drawable.sender);
                holder.rightImage.setVisibility(View.GONE);
                holder.rightVideo.setVisibility(View.GONE);
                holder.rightDurationText.setVisibility(View.GONE);
                break;

            case 1:
            case 51:
                holder.rightContentLayout.setBackgroundResource(R.drawable.sender);
                holder.rightImage.setVisibility(View.VISIBLE);
                holder.rightImage.setBackgroundColor(0x00000000);
                // The image cell has a fixed 3:4 portrait size based on screen width; for example
                // a 720 px width gives 240 x 320.
                holder.rightImage.setLayoutParams(new LinearLayout.LayoutParams(
                        screenWidth / 3, screenWidth / 3 * 4 / 3));
                holder.rightText.setVisibility(View.GONE);
                holder.rightVideo.setVisibility(View.GONE);
                holder.rightDurationText.setVisibility(View.GONE);
                break;

            case 2:
            case 52:
                holder.rightContentLayout.setBackgroundResource(R.drawable.sender);
                holder.rightImage.setVisibility(View.VISIBLE);
                holder.rightImage.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // animated voice icon
                holder.rightImage.setImageResource(2130968594);
                // The voice icon is an AnimationDrawable. Stopping it and selecting frame 0 makes
                // a recycled row show the still first frame, not an animation left running from
                // before.
                AnimationDrawable mAnim = (AnimationDrawable) holder.rightImage
                        .getDrawable();
                mAnim.stop();
                mAnim.selectDrawable(0);
                holder.rightText.setVisibility(View.VISIBLE);
                holder.rightVideo.setVisibility(View.GONE);
                holder.rightDurationText.setVisibility(View.GONE);
                break;

            case 3:
            case 53:
                holder.rightContentLayout
                        .setBackgroundResource(R.drawable.sender);
                holder.rightImage.setVisibility(View.GONE);
                holder.rightText.setVisibility(View.GONE);
                holder.rightVideo.setLayoutParams(new LinearLayout.LayoutParams(
                        screenWidth / 3, screenWidth / 3 * 4 / 3));
                holder.rightVideo.setVisibility(View.VISIBLE);
                holder.rightDurationText.setVisibility(View.GONE);
                break;

            case 4:
            case 54:
                // Types 4/54 drop the bubble background so only transparent content shows.
                holder.rightContentLayout.setBackgroundColor(0x00000000);
                holder.rightImage.setVisibility(View.GONE);
                holder.rightText.setVisibility(View.GONE);
                holder.rightVideo.setVisibility(View.GONE);
                holder.rightDurationText.setVisibility(View.GONE);
                break;

            case 5:
            case 55:
                holder.rightContentLayout.setBackgroundResource(R.drawable.sender);
                holder.rightText.setVisibility(View.GONE);
                holder.rightImage.setVisibility(View.GONE);
                holder.rightVideo.setVisibility(View.GONE);
                holder.rightDurationText.setVisibility(View.GONE);
                break;

            case 8:
            case 58:
                // Types 8/58 show only the duration text, on a transparent background.
                holder.rightContentLayout.setBackgroundColor(0x00000000);
                holder.rightText.setVisibility(View.GONE);
                holder.rightImage.setVisibility(View.GONE);
                holder.rightVideo.setVisibility(View.GONE);
                holder.rightDurationText.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Also forces leftContentLayout visible, because types 7/57 in bindLeftMessage hide it and the
     * holder may be reused for another type.
     */
    private void bindLeftContent(ChatItemViewHolder holder, int typeId) {
        holder.leftLayout.setVisibility(View.VISIBLE);
        holder.rightLayout.setVisibility(View.GONE);
        holder.leftContentLayout.setVisibility(View.VISIBLE);
        switch (typeId) {
            case 0:
            case 50:
                holder.leftText.setVisibility(View.VISIBLE);
                holder.leftContentLayout.setBackgroundResource(R.drawable.receiver);
                holder.leftImage.setVisibility(View.GONE);
                holder.leftText.setVisibility(View.VISIBLE);
                holder.leftVideo.setVisibility(View.GONE);
                holder.leftDurationText.setVisibility(View.GONE);
                break;

            case 1:
            case 51:
                // Uses the same width/3 by width/3*4/3 cell as the right side.
                holder.leftContentLayout.setBackgroundResource(R.drawable.receiver);
                holder.leftImage.setVisibility(View.VISIBLE);
                holder.leftImage.setBackgroundColor(0x00000000);
                holder.leftImage.setLayoutParams(new LinearLayout.LayoutParams(
                        screenWidth / 3, screenWidth / 3 * 4 / 3));
                holder.leftText.setVisibility(View.GONE);
                holder.leftVideo.setVisibility(View.GONE);
                holder.leftDurationText.setVisibility(View.GONE);
                break;

            case 2:
            case 52:
                holder.leftContentLayout.setBackgroundResource(R.drawable.receiver);
                holder.leftImage.setVisibility(View.VISIBLE);
                // animated voice icon
                holder.leftImage.setImageResource(2130968593);
                // Resets the received-voice animation to its first still frame.
                // VoicePlayClickListener later fetches this same drawable as currentAnimation.
                AnimationDrawable mAnim = (AnimationDrawable) holder.leftImage
                        .getDrawable();
                mAnim.stop();
                mAnim.selectDrawable(0);
                holder.leftImage.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.leftText.setVisibility(View.VISIBLE);
                holder.leftVideo.setVisibility(View.GONE);
                holder.leftDurationText.setVisibility(View.GONE);
                break;

            case 3:
            case 53:
                holder.leftContentLayout.setBackgroundResource(R.drawable.receiver);
                holder.leftImage.setVisibility(View.GONE);
                holder.leftText.setVisibility(View.GONE);
                holder.leftVideo.setLayoutParams(new LinearLayout.LayoutParams(
                        screenWidth / 3, screenWidth / 3 * 4 / 3));
                holder.leftVideo.setVisibility(View.VISIBLE);
                holder.leftDurationText.setVisibility(View.GONE);
                break;

            case 4:
            case 54:
                holder.leftContentLayout.setBackgroundColor(0x00000000);
                holder.leftImage.setVisibility(View.GONE);
                holder.leftText.setVisibility(View.GONE);
                holder.leftVideo.setVisibility(View.GONE);
                holder.leftDurationText.setVisibility(View.GONE);
                break;

            case 5:
            case 55:
                holder.leftText.setVisibility(View.GONE);
                holder.leftImage.setVisibility(View.GONE);
                holder.leftVideo.setVisibility(View.GONE);
                holder.leftDurationText.setVisibility(View.GONE);
                break;

            case 8:
            case 58:
                holder.leftContentLayout.setBackgroundColor(0x00000000);
                holder.leftText.setVisibility(View.GONE);
                holder.leftImage.setVisibility(View.GONE);
                holder.leftVideo.setVisibility(View.GONE);
                holder.leftDurationText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills an own-message row in this order: the timestamp, the current user's avatar and name,
     * the status icon, the type visibility, and then the type-specific content.
     */
    private void bindRightMessage(ChatItemViewHolder holder, int position) {
        ChatMessage mess = messages.get(position);
        long currTime = mess.getCreateDate();
        long lastTime = 0;
        if (position > 0) {
            lastTime = messages.get(position - 1).getCreateDate();
        }

        System.out.println("lastTime" + lastTime + "currTime" + currTime
                + "----" + messages.size());
        // The timestamp appears when more than 30 minutes (1,800,000 ms) separate this message
        // from the previous one. The first row compares against 0, so it always shows a time. For
        // example, a previous message at 10:00 and this one at 10:31 gives 31 minutes, so the time
        // shows; at 10:20 it is hidden.
        if ((currTime - lastTime > 30 * 60 * 1000)) {
            holder.timeText.setVisibility(View.VISIBLE);
            String bdate = DateUtil.format("yyyy-MM-dd HH:mm:ss",
                    currTime);
            // A message from today shows only HH:mm; older ones show the full date and time.
            if (DateUtil.isToday(bdate)) {
                holder.timeText.setText(DateUtil.format("HH:mm",
                        currTime));
            } else {
                holder.timeText.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss",
                        currTime));
            }

        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        // If there is no current user or no head URL, only the default avatar is set, and
        // voiceText keeps whatever text the recycled row had.
        UserInfo loginUser = BaseApi.getCurrentUser();
        if (loginUser != null && loginUser.getHead_url() != null) {
            RenlavanApplication.imageLoader.displayImage(loginUser.getHead_url(),
                    holder.rightAvatar, RenlavanApplication.displayOptions);
            if (loginUser.getReal_name() != null
                    && !loginUser.getReal_name().equals("")) {
                holder.voiceText.setText(loginUser.getReal_name());
            } else {
                holder.voiceText.setText(loginUser.getUser_name());
            }
        } else {
            holder.rightAvatar.setImageResource(R.drawable.avatar_1);
        }

        //bind message status (send failed, sending, send ok)
        bindStatus(holder, mess);

        //bind message type
        bindRightContent(holder, mess.getMsgtype());

        switch (mess.getMsgtype()) {
            case 0:
            case 50:
                String message = mess.getContent();
                SpannableString span = EmotionUtil.buildEmotionText(activity, message);
                holder.rightText.setText(span);
                holder.rightText.setOnLongClickListener(new NoopLongClickListener(this));
                break;
            case 1:
            case 51:
                String strFile = mess.getContent();
                System.out.println("----http----------------" + strFile);
                // Content beginning with "http" is fetched through the image loader. Anything else
                // is treated as a local path and re-encoded through createTempImage before being
                // decoded into the view.
                if (mess.getContent().startsWith("http")) {
                    RenlavanApplication.imageLoader.loadImage(strFile,
                            RenlavanApplication.displayOptions, new ImageLoadListener2(this, holder));
                } else {
                    String url = createTempImage(mess.getContent(),
                            ChatMessage.MSG_TYPE_IMAGE);
                    Bitmap bm = BitmapFactory.decodeFile(url);
                    holder.rightImage.setImageBitmap(bm);
                }
                // The listener receives the raw content string, whether it is a URL or a local
                // path, together with the position.
                holder.rightImage.setOnClickListener(new ImageViewClickListener(
                        this, position, strFile));
                break;

            case 2:
            case 52:
                // The voice length is followed by an apostrophe and spaces that widen the bubble;
                // for example, 5 becomes "5'" followed by nine spaces.
                holder.rightText
                        .setText(new StringBuilder()
                                .append(mess.getTimeLen())
                                .append("'")
                                .append("         ")
                                .toString());
                holder.rightContentLayout.setOnClickListener(new PlayVoiceClickListener(
                        this, holder, mess
                ));
                break;

            case 3:
            case 53:
                String videoPath = mess.getContent();
                if (videoPath != null) {
                    // The thumbnail name is the content minus its last four characters plus
                    // "_s.jpg", so "clip.mp4" becomes "clip_s.jpg". This assumes the content has
                    // at least four characters.
                    String strThumb = videoPath.substring(0, videoPath.length() - 4) + "_s.jpg";
                    System.out.println("strThumb" + strThumb);
                    fileDownloader.loadCachedFile(
                            strThumb,
                            AppConfig.DOWNLOAD_DIR,
                            new ThumbnailLoadCallback(this, holder, mess)
                    );
                    holder.rightVideo.setOnClickListener(new OpenCourseVideoClickListener(this, mess));
                }
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void bindLeftMessage(ChatItemViewHolder holder, int position) {
        final ChatMessage mess = messages.get(position);
        if (holder == null || mess == null) {
            return;
        }
        long currTime = mess.getCreateDate();
        long lastTime = 0;
        if (position > 0) {
            lastTime = messages.get(position - 1).getCreateDate();
        }

        if ((currTime - lastTime > 30 * 60 * 1000)) {
            holder.timeText.setVisibility(View.VISIBLE);
            String bdate = DateUtil.format("yyyy-MM-dd HH:mm:ss",
                    currTime);
            holder.timeText.setText(bdate);
        } else {
            holder.timeText.setVisibility(View.GONE);
        }
        if (mess.getChatType() == 0) {
            // When the friend is not found, the avatar and name keep the values from the recycled
            // row.
            FriendInfo friend = friendDao.findById(mess.getSourceUid());
            if (friend != null) {
                RenlavanApplication.imageLoader.displayImage(friend.getHead_url(),
                        holder.leftAvatar, RenlavanApplication.displayOptions);
                holder.nameText.setText(friend.getUser_name());
            }
        } else if (mess.getChatType() == 1) {
            ClassMembInfo member = groupMemberDao.findMember(mess.getDestUid(), mess.getSourceUid());
            System.out.println("GGGGGGG-----------" + mess.getDestUid() + "----" + mess.getSourceUid());
            // When the member is not cached locally, the code shows a placeholder avatar and the
            // "匿名" label. It then requests the user's details asynchronously, and UserInfoCallback
            // updates this holder later.
            if (member == null) {
                holder.leftAvatar.setBackground(null);
                holder.leftAvatar
                        .setImageResource(R.drawable.default_header_man);
                holder.nameText.setText("匿名");
                UserServiceImpl.getInstance().getUserDetail(
                        mess.getSourceUid(), new UserInfoCallback(this, holder));
            } else {
                RenlavanApplication.imageLoader.displayImage(member.getHead_url(),
                        holder.leftAvatar, RenlavanApplication.displayOptions);
                if (member.getReal_name() != null
                        && !member.getReal_name().equals("")) {
                    holder.nameText.setText(member.getReal_name());
                } else {
                    holder.nameText.setText(member.getUser_name());
                }
            }
        }
        //bind msg type content
        bindLeftContent(holder, mess.getMsgtype());

        switch (mess.getMsgtype()) {
            case 0:
            case 50:
                System.out.println("----------------left");
                String message = mess.getContent();
                SpannableString spanMess = EmotionUtil.buildEmotionText(activity, message);
                holder.leftText.setText(spanMess);
                holder.leftText.setOnLongClickListener(new EmptyLongClickListener(this));
                break;
            case 1:
            case 51:
                if (mess.getContent() != null) {
                    // Records the most recent received image content. ImagePreviewClickListener
                    // marks a preview as local only while this is still null.
                    pendingImageUrl = mess.getContent();
                    RenlavanApplication.imageLoader.loadImage(
                            mess.getContent(), RenlavanApplication.displayOptions,
                            new ImageLoadListener(this, holder)
                    );
                }
                holder.leftImage.setOnClickListener(new ImagePreviewClickListener(this, position));
                break;

            case 2:
            case 52:
                // The padding comes before the length here, so 5 becomes six spaces followed by
                // "5'".
                holder.leftText
                        .setText(new StringBuilder()
                                .append("      ")
                                .append(mess.getTimeLen())
                                .append("\'").toString());
                holder.leftContentLayout
                        .setOnClickListener(new VoicePlayClickListener(
                                this, holder, mess));
                break;

            case 3:
            case 53:
                String videoPath = mess.getContent();
                if (videoPath != null) {
                    System.out.println("\ufffd\u0575\ufffd\ufffd\ufffd\u01b5\ufffd\u013c\ufffd1,thumb:" + videoPath);
                    // The thumbnail path is derived with the same rule as on the right side: drop
                    // four characters and append "_s.jpg".
                    String thumbPath = videoPath.substring(0, videoPath.length() - 4) + "_s.jpg";
                    System.out.println("\ufffd\u0575\ufffd\ufffd\ufffd\u01b5\ufffd\u013c\ufffd2,thumb:" + thumbPath);
                    this.fileDownloader
                            .loadCachedFile(
                                    thumbPath,
                                    AppConfig.DOWNLOAD_DIR,
                                    new ThumbLoadCallback(this, holder,
                                            mess));
                    holder.leftVideo
                            .setOnClickListener(new OpenVideoClickListener(this, mess));
                }
                break;

            case 4:
            case 54:
                holder.leftContentLayout.setBackgroundColor(0x00000000);
                int id = 0;
                try {
                    if (mess.getContent() != null) {
                        // Resolves a drawable by field name; content "12" looks up R.drawable.g12.
                        // A missing field throws NoSuchFieldException, which is caught and
                        // printed, leaving id at 0.
                        Field field = R.drawable.class.getDeclaredField("g" + mess.getContent());
                        id = Integer.parseInt(field.get(null).toString());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            case 7:
            case 57:
                // Hides the whole bubble. bindLeftContent makes it visible again whenever the row
                // is rebound.
                holder.leftContentLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and notifies the ListView, which rebinds the visible rows.
     */
    public void addMessage(ChatMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    /**
     * Stops only the player; currentAnimation is not touched here.
     */
    public void stopPlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * Scans from the newest message backwards and replaces only the first message found with the
     * same id, then notifies once. Nothing changes when no id matches.
     */
    public void updateMessage(ChatMessage message) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            ChatMessage msg = messages.get(i);
            if (msg.getId() == message.getId()) {
                messages.set(i, message);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int pos) {
        return messages.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the item id, so ids are not stable across inserts.
        return (long) pos;
    }

    /**
     * Uses the view holder pattern: lookups happen only for a newly inflated view, and recycled
     * views retrieve their holder from the tag before being rebound.
     */
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ChatItemViewHolder holder;
        if (convertView == null) {
            holder = new ChatItemViewHolder(this);
            convertView = inflater.inflate(R.layout.chat_item, null);

            holder.timeText = ((TextView) convertView
                    .findViewById(R.id.timestamp));
            holder.leftLayout = ((RelativeLayout) convertView
                    .findViewById(R.id.left_layout));
            holder.leftAvatar = ((CircleImageView) convertView
                    .findViewById(R.id.left_icon));
            holder.leftContentLayout = ((LinearLayout) convertView
                    .findViewById(R.id.left_content_layout));
            holder.leftText = ((TextView) convertView
                    .findViewById(R.id.left_content));
            holder.leftImage = ((ImageView) convertView
                    .findViewById(R.id.left_image));
            holder.leftVideo = ((VideoImageView) convertView
                    .findViewById(R.id.left_video));
            holder.leftDurationText = ((TextView) convertView
                    .findViewById(R.id.left_duration));
            holder.nameText = ((TextView) convertView
                    .findViewById(R.id.name_text));
            holder.rightLayout = ((RelativeLayout) convertView
                    .findViewById(R.id.right_layout));
            holder.rightAvatar = ((CircleImageView) convertView
                    .findViewById(R.id.right_icon));
            holder.rightContentLayout = ((LinearLayout) convertView
                    .findViewById(R.id.right_content_layout));
            holder.rightText = ((TextView) convertView
                    .findViewById(R.id.right_content));
            holder.rightImage = ((ImageView) convertView
                    .findViewById(R.id.right_image));
            holder.rightVideo = ((VideoImageView) convertView
                    .findViewById(R.id.right_video));
            holder.rightDurationText = ((TextView) convertView
                    .findViewById(R.id.right_duration));
            holder.voiceLayout = ((LinearLayout) convertView
                    .findViewById(R.id.voice_status_layout));

            holder.voiceText = ((TextView) convertView
                    .findViewById(R.id.voice_status));
            convertView.setTag(holder);
        } else {
            holder = (ChatItemViewHolder) convertView.getTag();
        }
        bindItem(holder, pos);
        return convertView;
    }
}

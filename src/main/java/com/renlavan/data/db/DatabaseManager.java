/*
 * Keeps one process-wide DatabaseManager per logged-in uuid. It opens that user's database through
 * UuDatabaseHelper and builds one DAO object per TableId over the shared SQLiteDatabase.
 * initialize replaces the singleton when the uuid changes. getDao creates the singleton on demand
 * from the application context, then hands out the DAO matching a TableId only if that DAO is of
 * the requested type.
 */
package com.renlavan.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.net.BaseApi;

public class DatabaseManager implements DaoManager {
	/**
	 * Static, so a new instance for another uuid overwrites the previous helper and database
	 * handle.
	 */
	private static UuDatabaseHelper helper;
	private static SQLiteDatabase database;

	private UserMsgDao userMsgDao;
	private SqliteHolder guarMsgDao;
	private ChatMessageDao2 chatMessageDao;
	private GroupChatMessageDao2 groupChatMessageDao;
	private LastMessageDao lastMessageDao;
	private CourseDao mycourseDao;
	private FriendDao2 friendDao;
	private ClassMemberDao groupMemberDao;
	private CourseWareTable classroomDao;
	private SchoolDao2 schoolDao;
	private GradeDao2 gradeDao;
	private ClassTable classTable;

	private ConsultDao consultDao;

	/**
	 * Uuid the current instance was built for; it is set before construction because the
	 * constructor reads it.
	 */
	private static String userUuid = null;
	private static DatabaseManager instance = null;

	private DatabaseManager(Context context) {
		System.out.println("---------创建manager");
		helper = new UuDatabaseHelper(context, userUuid);
		database = helper.getWritableDatabase();
		initDaos(database);
	}

	/**
	 * 实例不存在或换了uuid登录时，创建新的DatabaseManager对象
	 */
	public static void initialize(Context context, String uuid) {
		System.out.println("-------------:"+uuid);
		if (instance == null) {
			System.out.println("------manager  new1");
			userUuid = uuid;
			instance = new DatabaseManager(context);
		} else {
			System.out.println("------manager!=null 创建DatabaseManager对象");
		}
		
		// On first creation userUuid was just set to uuid, so this fires only when an existing
		// instance belongs to another uuid, e.g. an instance for "A" followed by initialize(ctx,
		// "B") builds a new manager for "B".
		if (!userUuid.equals(uuid)) {
			System.out.println("另一个uuid登录，需要创建DatabaseManager对象");
			userUuid = uuid;//替换uuid
			System.out.println("------manager  new3");
			instance = new DatabaseManager(context);//创建新的DatabaseManager对象
		}
	}

	/**
	 * Every DAO receives the same writable SQLiteDatabase, so all of them see one user's data.
	 */
	private void initDaos(SQLiteDatabase database) {
		userMsgDao = new EmptyDao(database);
		guarMsgDao = new SqliteHolder(database);

		chatMessageDao = new ChatMessageDao2(database);
		groupChatMessageDao = new GroupChatMessageDao2(database);
		lastMessageDao = new LastMessageDao2(database);
		mycourseDao = new CourseDao(database);
		friendDao = new FriendDao2(database);

		groupMemberDao = new ClassMemberDao(database);
		classroomDao = new CourseWareTable(database);
		schoolDao = new SchoolDao2(database);
		gradeDao = new GradeDao2(database);
		classTable = new ClassTable(database);

		consultDao = new ConsultDao(database);

	}

	/**
	 * Synchronized on the class; returns null when no DAO fits the requested type and id, so
	 * callers must check the result.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized <T> T getDao(Class<T> expectType, final TableId id) {
		if (instance == null) {
			System.out.println("------manager  new2");
			// With no instance yet, the uuid falls back to the string form of
			// BaseApi.getUserId().
			initialize(RenlavanApplication.getAppContext(),
					String.valueOf(BaseApi.getUserId()));
		}
		return instance.findDao(expectType, id);
	}

	/**
	 * The TableId picks the field and isInstance guards the cast: getDao(ClassDao.class,
	 * TableId.ID_CLASS) returns classTable because ClassTable implements ClassDao. A null class,
	 * or a class the chosen field is not an instance of, yields null.
	 */
	@SuppressWarnings("unchecked")
	private <T> T findDao(Class<T> daoClazz, final TableId id) {
		T dao = null;
		if (daoClazz == null) {

		} else {
			switch (id) {
			case ID_USER_MSG:
				if (daoClazz.isInstance(userMsgDao)) {
					dao = (T) userMsgDao;
				}
				break;
			case ID_GUAR_MSG:
				if (daoClazz.isInstance(guarMsgDao)) {
					dao = (T) guarMsgDao;
				}
				break;

			case ID_CHATMESSAGE_DBM:
				if (daoClazz.isInstance(chatMessageDao)) {
					dao = (T) chatMessageDao;
				}
				break;

			case ID_GROUPCHATMESSAGE_DBM:
				if (daoClazz.isInstance(groupChatMessageDao)) {
					dao = (T) groupChatMessageDao;
				}
				break;
			case ID_LASTMESSAGE_DBM:
				if (daoClazz.isInstance(lastMessageDao)) {
					dao = (T) lastMessageDao;
				}
				break;

			case ID_GROUP_SHUJ:
				if (daoClazz.isInstance(mycourseDao)) {
					dao = (T) mycourseDao;
				}
				break;
			case ID_FRIENDS_DBM:
				if (daoClazz.isInstance(friendDao)) {
					dao = (T) friendDao;
				}
				break;
			case ID_GROUP_CY:
				if (daoClazz.isInstance(groupMemberDao)) {
					dao = (T) groupMemberDao;
				}
				break;
			case ID_CLASSROOM:
				if (daoClazz.isInstance(classroomDao)) {
					dao = (T) classroomDao;
				}
				break;
			case ID_SCHOOL:
				if (daoClazz.isInstance(schoolDao)) {
					dao = (T) schoolDao;
				}
				break;
			case ID_GRADE:
				if (daoClazz.isInstance(gradeDao)) {
					dao = (T) gradeDao;
				}
				break;
			case ID_CLASS:
				if (daoClazz.isInstance(classTable)) {
					dao = (T) classTable;
				}
				break;
			case ID_CONSULT:
				if(daoClazz.isInstance(consultDao)) {
					dao = (T) consultDao;
				}
			// ID_CONSULT falls through to here, and this branch only breaks, so its result is
			// unchanged.
			default:
				break;
			}
		}
		return dao;
	}

}

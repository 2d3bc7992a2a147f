/*
 * Keys for DatabaseManager.findDao; each of the 13 constants has its own case there.
 */
package com.renlavan.data.db;

public enum TableId {

	ID_USER_MSG,
	ID_GUAR_MSG,
	ID_CHATMESSAGE_DBM,
	ID_GROUPCHATMESSAGE_DBM,
	ID_LASTMESSAGE_DBM,
	ID_GROUP_SHUJ,
	ID_FRIENDS_DBM,
	ID_GROUP_CY, 
	ID_CLASSROOM, 
	ID_SCHOOL, 
	ID_GRADE, 
	ID_CLASS,
	ID_CONSULT;
}

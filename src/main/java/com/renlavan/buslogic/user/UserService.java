/*
 * Declares the user-related lookups and updates: subjects by grade, user detail, security
 * questions, school lookup and user search. All of them answer asynchronously through a callback.
 */
package com.renlavan.buslogic.user;

import com.renlavan.buslogic.bean.RegistParam;
import com.renlavan.buslogic.callback.ResultCallback;

public interface UserService { 
	void getSubjectsByGrade(int gradeId, ResultCallback cb);

	void getUserDetail(long userId, ResultCallback cb);

	void setSecurityQuestions(RegistParam param, ResultCallback cb);

	void getSchools(String schoolname, int schoolid, ResultCallback cb);

	void getSecurityQuestion(String userName, ResultCallback cb);

	void searchUsers(String nameAndMajor, int userId, ResultCallback cb);
}

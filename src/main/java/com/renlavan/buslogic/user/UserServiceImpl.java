/*
 * Sends profile and lookup requests under "/user", one BaseApi postJson call per method with its
 * own API id. Each request is paired with a callback class that parses the reply for the caller.
 * The parser is fixed per method: the school lookup is parsed as grade items and the user search
 * as school items. Profile fetches are delegated to LoginServiceImpl, so its user-info handling
 * also updates the current user.
 */
package com.renlavan.buslogic.user;

import com.renlavan.buslogic.bean.RegistParam;
import com.renlavan.buslogic.bean.UserInfo;
import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class UserServiceImpl extends BaseApi implements UserService, UserInfoService {
    private static UserServiceImpl instance = null;
    private int problemId;

    protected UserServiceImpl(){
        super("/user");
    }

    public static UserServiceImpl getInstance(){
        if( instance == null)
            instance = new UserServiceImpl() ;
        return instance ;
    }

    /** The security question id of the last 10008 reply. */
    void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    @Override
    public void getSubjectsByGrade(int gradeId, ResultCallback cb) {
        Params map = new MapParams();
        map.putInt( "gradeId", gradeId);
        // The reply's "List" array becomes SubjectInfo items.
        postJson( 100011, map, new SubjectListCallback(this, cb) );
    }

    @Override
    public void getUserDetail( long userId, ResultCallback cb) {
        Params map = new MapParams() ;
        map.putLong( "userId", userId ) ;
        postJson( 100014, map, new UserDetailCallback(this,cb) );

    }

    @Override
    public void setSecurityQuestions(RegistParam param, ResultCallback cb) {
        Params map = new MapParams();
        // Uses the id stored on BaseApi at login or registration, not a parameter.
        map.putInt("userId", BaseApi.getUserId());
        map.putInt("problemId1", param.getProblemId1());
        map.putString("answer1", param.getAnswer1());
        map.putInt("problemId2", param.getProblemId2());
        map.putString("answer2", param.getAnswer2());
        map.putInt("problemId3", param.getProblemId3());
        map.putString("answer3", param.getAnswer3());
        postJson( 100013, map, new SetQuestionsCallback(this, cb) );
    }

    @Override
    public void getSchools(String schoolname, int schoolid, ResultCallback cb) {
        Params map = new MapParams();
        map.putString("areaname", schoolname);
        map.putInt( "schoolid", schoolid);
        // GradeListCallback reads the reply's "List" array as GradeInfo2 items.
        postJson(100012, map, new GradeListCallback(this, cb));
    }

    @Override
    public void getSecurityQuestion(String userName, ResultCallback cb) {
        Params map = new MapParams() ;
        map.putString( "userName", userName ) ;
        // ProblemIdCallback returns the question id to cb and stores it through setUserType.
        postJson( 10008, map, new ProblemIdCallback(this,cb) );
    }

    @Override
    public void searchUsers(String nameAndMajor, int userId, ResultCallback cb) {
        Params map = new MapParams();
        map.putString("keyword", nameAndMajor);
        // The userId argument is sent under the key "MaxId".
        map.putInt("MaxId", userId);
        postJson(100010, map, new SchoolListCallback(this, cb));
    }

    @Override
    public void updateUserInfo(UserInfo info, ResultCallback cb) {
        // Sends the whole UserInfo object through postObject; UserUpdateCallback handles the
        // reply.
        postObject(10006, info, new UserUpdateCallback(cb));
    }

    /**
     * Goes through LoginServiceImpl.fetchUserInfo, so a successful reply also calls setCurrentUser
     * there. The caller receives code 0 with no data, not the UserInfo.
     */
    @Override
    public void getUserInfo(long userId, ResultCallback cb) {
        ((LoginServiceImpl) LoginServiceImpl.getInstance()).fetchUserInfo(userId, cb);
    }
}

package com.renlavan.buslogic.weakness;

import com.renlavan.buslogic.bean.InputParameter;
import com.renlavan.buslogic.bean.TestParameter;
import com.renlavan.buslogic.callback.ResultCallback;

/**
 * 长尾api
 */
public interface WeaknessApi {

    /**
     * 查询长尾列表
     *
     * @param userId   用户id
     * @param page     当前页
     * @param pageSize 每页显示条数
     * @param callback 回调
     */
    void getWeaknessList(long userId, int page, int pageSize, ResultCallback callback);

    /**
     * 查询长尾测试题列表
     *
     * @param parameter   长尾测试题所需参数
     * @param callback    回调
     */
    void getWeaknessTests(TestParameter parameter, ResultCallback callback);

    /**
     * 查询长尾解决方案列表
     *
     * @param userId     用户id
     * @param page       页
     * @param pageSize   每页显示条数
     * @param callback   回调
     */
    void getSolutions(long userId, int page, int pageSize, ResultCallback callback);

    /**
     * 查询长尾表层
     */
    void getWeaknessSurfaces(long userId, int page, int pageSize, ResultCallback callback);

    /**
     * 查询长尾内容列表
     */
    void getContentList(long userId, long soId, int page, int pageSize, ResultCallback callback);

    /**
     * 根据图片id从服务器查询对应图片集合
     *
     * @param pid       图片id
     * @param ownerType 图片类型
     * @param callback  回调
     */
    void getPictures(int pid, int ownerType, ResultCallback callback);

    /**
     * 添加弱点
     *
     * @param parameter 参数
     * @param callback  回调
     */
    void addWeakness(InputParameter parameter, ResultCallback callback);
}

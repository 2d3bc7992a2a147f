/*
 * Contract the Champion singleton implements: six calls that take request inputs and deliver their
 * outcome through a ResultCallback instead of a return value.
 */
package com.renlavan.buslogic.champion;

import com.renlavan.buslogic.bean.ChamParam;
import com.renlavan.buslogic.bean.PkParam;
import com.renlavan.buslogic.callback.ResultCallback;

public interface ChampionApi {

    /**
     * Parameters are named in snake_case here, while Champion's implementation sends them as
     * gradeId and subjectId.
     */
    void getWpId(int grade_id, int subject_id, ResultCallback callback);

    void getPkRecord(int userId, ResultCallback callback);

    void listChampions(ChamParam param, ResultCallback callback);

    void listPkRecords(PkParam param, ResultCallback callback);

    void getChamHall(ChamParam param, ResultCallback callback);

    void listChampionsByType(ChamParam param, ResultCallback callback);

}

/*
 * Static request builders for the skill exam endpoints: submitting answers, loading question
 * details and lists, and uploading or deleting videos and diplomas. The id-based calls wrap a
 * single Long in a new HashMap. The submit and upload calls pass the caller's bean object directly
 * to RetryRequest.send in place of a map. Each call creates a new RetryRequest and reports through
 * the caller's callback.
 */
package app.network.skill;

import com.soltatro.framework.network.bean.common.ReturnList;
import com.soltatro.framework.network.bean.skill.ExamUpVideoPo;
import com.soltatro.framework.network.bean.skill.QuestionAppDto;
import com.soltatro.framework.network.bean.skill.SubmitDto;
import com.soltatro.framework.network.bean.skill.SubmitOptionPo;
import com.soltatro.framework.network.bean.skill.UpDiplomaPo;
import com.soltatro.framework.network.bean.skill.UpVideoDetailsDto;

import app.network.callback.ResponseCallback;
import app.network.request.RetryRequest;

import java.util.HashMap;
import java.util.Map;

public class ExamApi {

    /**
     * 提交考试答题
     */
    public static void submitRadioAnswer(SubmitOptionPo submitOptionPo, ResponseCallback<SubmitDto> callback) {
        // The SubmitOptionPo is handed to send as is, with no map, so its fields decide the
        // request contents. A SubmitDto result comes back.
        new RetryRequest().send("/v1/artisan/exam/paper/submitRadio", submitOptionPo, callback);
    }

    /**
     * 获取试题上传要求详情
     */
    public static void getUpVideoDetails(Long questionId, ResponseCallback<UpVideoDetailsDto> callback) {
        // questionId is boxed as a Long under the key "questionId". The same key is used by
        // delVideo, so both refer to the same question.
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", questionId);
        new RetryRequest().send("/v1/artisan/exam/paper/getUpVideoDetails", map, callback);
    }

    /**
     * 根据材料id查询选择题列表
     */
    public static void searchOptionQuestionList(Long materialId, ResponseCallback<ReturnList<QuestionAppDto>> callback) {
        // Lists the choice questions tied to one material. The results come back as a ReturnList
        // instead of a page.
        Map<String, Object> map = new HashMap<>();
        map.put("materialId", materialId);
        new RetryRequest().send("/v1/artisan/exam/paper/searchOptionQuestionList", map, callback);
    }

    /**
     * 提交材料相关题
     */
    public static void submitMaterialQuestion(Long materialId, ResponseCallback<Object> callback) {
        // Sends only materialId. The individual answers are not part of this request.
        Map<String, Object> map = new HashMap<>();
        map.put("materialId", materialId);
        new RetryRequest().send("/v1/artisan/exam/paper/submitMaterialQuestion", map, callback);
    }

    /**
     * 上传视频
     */
    public static void upVideo(ExamUpVideoPo examUpVideoPo, ResponseCallback<Object> callback) {
        // The ExamUpVideoPo bean goes directly to send. This method adds nothing to it.
        new RetryRequest().send("/v1/artisan/exam/paper/upVideo", examUpVideoPo, callback);
    }

    /**
     * 删除视频接口
     */
    public static void delVideo(Long questionId, ResponseCallback<Object> callback) {
        // Removes by questionId alone, the same key getUpVideoDetails uses.
        Map<String, Object> map = new HashMap<>();
        map.put("questionId", questionId);
        new RetryRequest().send("/v1/artisan/exam/paper/delVideo", map, callback);
    }

    /**
     * 职业证书上传
     */
    public static void upDiploma(UpDiplomaPo upDiplomaPo, ResponseCallback<Object> callback) {
        // The UpDiplomaPo bean is passed through unchanged as the request content.
        new RetryRequest().send("/v1/artisan/exam/paper/upDiploma", upDiplomaPo, callback);
    }


}

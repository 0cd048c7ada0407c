package app.chat.attachment;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.soltatro.framework.message.bean.IMTaskBean;

/** Custom chat message body carrying a IMTaskBean (kept as JSON so the message stays serializable). */
public class TaskAttachment implements MsgAttachment {
    private final String json;

    /**
     * The bean is turned into JSON once, so later changes to it do not reach the message.
     */
    public TaskAttachment(IMTaskBean bean) { json = new Gson().toJson(bean); }

    /**
     * Each call parses the JSON again and returns a new object.
     */
    public IMTaskBean getTask() { return new Gson().fromJson(json, IMTaskBean.class); }

    @Override
    public String toJson(boolean send) { return json; }
}

package app.chat.attachment;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.soltatro.framework.message.bean.IMProductBean;

/** Custom chat message body carrying a IMProductBean (kept as JSON so the message stays serializable). */
public class ProductAttachment implements MsgAttachment {
    private final String json;

    /**
     * The bean is turned into JSON once, so later changes to it are not carried by the message.
     */
    public ProductAttachment(IMProductBean bean) { json = new Gson().toJson(bean); }

    /**
     * Each call parses the JSON again and returns a new object.
     */
    public IMProductBean getProduct() { return new Gson().fromJson(json, IMProductBean.class); }

    @Override
    public String toJson(boolean send) { return json; }
}

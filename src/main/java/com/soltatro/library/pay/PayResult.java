package com.soltatro.library.pay;

import android.os.Message;
import android.text.TextUtils;

/**
 * The Alipay SDK's result string, "resultStatus={..};result={..};memo={..}": its status and memo. The status
 * is the SDK's code (9000 means the SDK reports the payment done; the server still has to confirm it).
 */
public class PayResult {
    private String resultStatus;
    private String memo;

    public PayResult(String rawResult) {
        // Null or empty input leaves status and memo null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // Each field is split at its first '=', so a value may itself contain '='.
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 1).trim();
            // Only one surrounding brace pair is stripped. For example, "{9000}" becomes "9000".
            if (value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            // Other keys, such as result, are ignored.
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /** The status as the message's what (0 when missing) and the memo text as its obj. */
    public Message getMessage() {
        Message message = new Message();
        try {
            // A null or non-numeric status throws NumberFormatException here and also becomes 0.
            message.what = Integer.parseInt(resultStatus);
        } catch (NumberFormatException e) {
            message.what = 0;
        }
        message.obj = memo;
        return message;
    }
}
